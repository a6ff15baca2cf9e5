/*
 * ThemedActivity calls applyTheme on itself after each themed-view refresh, when it implements
 * this interface.
 */
package unnamed;

public interface Themeable {
    void applyTheme(ThemeHelper themeHelper);
}
