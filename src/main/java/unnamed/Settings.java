/*
 * Fixed display settings; the view mode is always COMPACT.
 */
package unnamed;

public class Settings {
    /**
     * The album list has one look, the compact one.
     */
    public static ViewMode getViewMode() {
        return ViewMode.COMPACT;
    }
}
