/*
 * When run, calls unlockAndLoadAlbums with false on the MainActivity it was built with.
 */
package unnamed;

import norvilin.galleryalbum.gallery.activities.MainActivity;

/**
 * Shows the albums that the media store lists.
 */
public class ShowDefaultAlbumsRunnable implements Runnable {
    public final MainActivity activity;

    public ShowDefaultAlbumsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.unlockAndLoadAlbums(false);
    }
}
