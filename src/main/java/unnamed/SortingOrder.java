/*
 * The two sort directions, each mapped to the boolean it is stored as; every boolean maps back to
 * exactly one of them.
 */
package unnamed;

/**
 * The stored value is true for descending.
 */
public enum SortingOrder {
    ASCENDING(false), DESCENDING(true);

    public final boolean value;

    SortingOrder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public static SortingOrder fromValue(boolean value) {
        return value ? DESCENDING : ASCENDING;
    }
}
