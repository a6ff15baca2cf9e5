/*
 * When run, starts SimilartPhotoViewerActivity from the held MainActivity. It checks no permission
 * itself, so storage access must be settled before it runs.
 */
package unnamed;

import android.content.Intent;

import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.similardemo.SimilartPhotoViewerActivity;

/**
 * Opens the similar-photo scan.
 */
public class ShowDuplicatesRunnable implements Runnable {
    public final MainActivity activity;

    public ShowDuplicatesRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, SimilartPhotoViewerActivity.class));
    }
}
