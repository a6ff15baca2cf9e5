/*
 * When run, opens on MainActivity an album rooted at the external storage directory, titled with
 * the all-media string.
 */
package unnamed;

import android.os.Environment;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.data.Album;

/**
 * Opens the grid of every picture and video of the device.
 */
public class ShowAllMediaRunnable implements Runnable {
    public final MainActivity activity;

    public ShowAllMediaRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Album album = new Album(Environment.getExternalStorageDirectory().getPath(), activity.getString(R.string.all_media));
        // The flag is set before openAlbum, so the album is already marked when it opens.
        album.allMedia = true;
        activity.openAlbum(album);
    }
}
