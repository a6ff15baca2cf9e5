/*
 * Stores each album's sorting mode, sorting order and cover path in one private preferences file
 * and copies them back onto an Album in load. Every key is the album's path plus a suffix, so each
 * album's settings stay apart.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import norvilin.galleryalbum.gallery.data.Album;

/**
 * Sorting and cover of each album, kept under the album's path.
 */
public class AlbumPrefs {
    public final SharedPreferences prefs;

    public AlbumPrefs(Context context) {
        prefs = context.getSharedPreferences("albums", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new instance on every call, and every instance reads and writes the same "albums"
     * file.
     */
    public static AlbumPrefs getInstance(Context context) {
        return new AlbumPrefs(context);
    }

    public void setSortingMode(String path, int mode) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // later load already sees the new value.
        prefs.edit().putInt(path + ":sorting_mode", mode).apply();
    }

    public void setSortingOrder(String path, boolean descending) {
        prefs.edit().putBoolean(path + ":sorting_order", descending).apply();
    }

    public void setCover(String path, String coverPath) {
        prefs.edit().putString(path + ":cover", coverPath).apply();
    }

    /**
     * Gives the album what is stored for its path.
     */
    public void load(Album album) {
        String path = album.getPath();
        album.setSortingMode(SortingMode.fromValue(prefs.getInt(path + ":sorting_mode", SortingMode.DATE.getValue())));
        // With nothing stored, the mode is DATE and the flag passed to SortingOrder.fromValue is
        // true.
        album.setSortingOrder(SortingOrder.fromValue(prefs.getBoolean(path + ":sorting_order", true)));
        String cover = prefs.getString(path + ":cover", null);
        // Without a stored cover, the album keeps the cover it already has.
        if (cover != null) album.setCover(cover);
    }
}
