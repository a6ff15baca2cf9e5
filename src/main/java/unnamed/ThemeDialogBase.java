/*
 * Keeps the ThemedActivity passed in and hands it out through getActivity.
 */
package unnamed;

public class ThemeDialogBase {
    public final ThemedActivity activity;

    public ThemeDialogBase(ThemedActivity activity) {
        this.activity = activity;
    }

    public ThemedActivity getActivity() {
        return activity;
    }
}
