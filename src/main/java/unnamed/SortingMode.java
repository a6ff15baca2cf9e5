/*
 * Sort modes, each with the int it is stored as. fromValue finds the mode for a stored int by a
 * linear search over values().
 */
package unnamed;

public enum SortingMode {
    NAME(0), DATE(1), SIZE(2), NUMERIC(3);

    public final int value;

    SortingMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value gives DATE.
     */
    public static SortingMode fromValue(int value) {
        for (SortingMode mode : values())
            if (mode.value == value) return mode;
        return DATE;
    }
}
