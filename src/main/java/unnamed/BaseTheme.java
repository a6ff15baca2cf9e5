/*
 * Each theme has a fixed int value apart from its declaration order, so a stored value keeps
 * mapping to the same theme; for example, fromValue(3) gives AMOLED.
 */
package unnamed;

public enum BaseTheme {
    LIGHT(1), DARK(2), AMOLED(3);

    public final int value;

    BaseTheme(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value gives LIGHT.
     */
    public static BaseTheme fromValue(int value) {
        for (BaseTheme theme : values())
            if (theme.value == value) return theme;
        return LIGHT;
    }
}
