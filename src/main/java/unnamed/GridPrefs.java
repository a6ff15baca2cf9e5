/*
 * Reads column counts from PreferenceStore, falling back to 3 in portrait and 4 in landscape when
 * nothing is stored.
 */
package unnamed;

/**
 * Column counts of the media grid.
 */
public class GridPrefs {
    public static int getPortraitColumns() {
        return PreferenceStore.get("grid_columns_portrait", 3);
    }

    public static int getLandscapeColumns() {
        return PreferenceStore.get("grid_columns_landscape", 4);
    }
}
