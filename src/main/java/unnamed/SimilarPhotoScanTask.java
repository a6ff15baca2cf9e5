/*
 * Runs as an AsyncTask. doInBackground reads every picture path from the media store, shrinks each
 * with thumbnail, publishes each path and then groups the paths with difference, storing the
 * result in the shared static groups list. onPostExecute then shows the result or starts a
 * notification. prepare clears an old result and stopScan cancels the task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import norvilin.galleryalbum.gallery.similardemo.SendNotification;

/**
 * Reads the device's pictures and groups those that look alike: each picture shrinks to 8x8
 * colour pixels, and pictures whose pixels differ on average by at most MAX_DIFFERENCE (of 255 per
 * colour) share a group. Copies that differ only in size or compression shrink to nearly the same
 * pixels.
 */
public class SimilarPhotoScanTask extends AsyncTask<Void, String, Void> {
    public static final int MAX_DIFFERENCE = 12;
    /**
     * Groups of two or more paths, kept after the task for the result screen.
     */
    public static final List<List<String>> groups = new ArrayList<>();

    public final Context context;
    public final Activity activity;
    public final ScanProgressListener listener;

    public SimilarPhotoScanTask(Context context, Activity activity, ScanProgressListener listener) {
        // The application context is kept for the query and for starting the notification service,
        // both of which must still work after the activity has finished.
        this.context = context.getApplicationContext();
        this.activity = activity;
        this.listener = listener;
    }

    public void prepare() {
        synchronized (groups) {
            groups.clear();
        }
    }

    public void stopScan() {
        // cancel(true) also interrupts the worker. The read loop stops at its next row, and
        // AsyncTask then calls onCancelled instead of onPostExecute.
        cancel(true);
    }

    @Override
    public Void doInBackground(Void... voids) {
        List<String> paths = new ArrayList<>();
        List<int[]> thumbnails = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext() && !isCancelled()) {
                String path = cursor.getString(0);
                int[] thumbnail = thumbnail(path);
                if (thumbnail != null) {
                    paths.add(path);
                    thumbnails.add(thumbnail);
                }
                // Progress is published for every row read, including files that could not be
                // decoded.
                publishProgress(path);
            }
        }
        List<List<String>> found = new ArrayList<>();
        boolean[] grouped = new boolean[paths.size()];
        // Greedy grouping: each ungrouped picture starts a group and takes every later ungrouped
        // picture within MAX_DIFFERENCE of it. Likeness is measured only against the first member.
        // So if A to B is 10, B to C is 10 and A to C is 20, then A and B share a group, B is
        // skipped as i, and C forms a group of one, which is dropped.
        for (int i = 0; i < paths.size(); i++) {
            if (grouped[i]) continue;
            List<String> group = new ArrayList<>();
            group.add(paths.get(i));
            for (int j = i + 1; j < paths.size(); j++) {
                if (!grouped[j] && difference(thumbnails.get(i), thumbnails.get(j)) <= MAX_DIFFERENCE) {
                    grouped[j] = true;
                    group.add(paths.get(j));
                }
            }
            if (group.size() > 1) found.add(group);
        }
        // The new result replaces the old one in a single locked step, so a reader never sees it
        // half filled.
        synchronized (groups) {
            groups.clear();
            groups.addAll(found);
        }
        return null;
    }

    /**
     * The red, green and blue values of the picture shrunk to 8x8; null when the file can't be
     * decoded.
     */
    public static int[] thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The decode is shrunk to roughly 64 pixels on the short side. For 4000x3000, 3000/64
        // gives 46, which the decoder rounds down to a power of two, 32, giving about 125x94.
        // Unreadable bounds report -1, the quotient is then 0, and max makes it 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 64);
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) return null;
        Bitmap small = Bitmap.createScaledBitmap(decoded, 8, 8, true);
        int[] values = new int[64 * 3];
        for (int i = 0; i < 64; i++) {
            // Index i is column i%8 and row i/8; its red, green and blue go to 3i, 3i+1 and 3i+2.
            int pixel = small.getPixel(i % 8, i / 8);
            values[3 * i] = (pixel >> 16) & 0xFF;
            values[3 * i + 1] = (pixel >> 8) & 0xFF;
            values[3 * i + 2] = pixel & 0xFF;
        }
        return values;
    }

    public static int difference(int[] a, int[] b) {
        int sum = 0;
        for (int i = 0; i < a.length; i++) sum += Math.abs(a[i] - b[i]);
        // The mean absolute difference over all 192 values, rounded down. With every value off by
        // 12, the sum is 2304 and 2304/192 = 12, which still matches at MAX_DIFFERENCE. Both
        // arrays come from thumbnail, so their lengths agree.
        return sum / a.length;
    }

    @Override
    public void onProgressUpdate(String... values) {
        listener.updateProgress(values);
    }

    /**
     * With the screen open and in front the result shows there; otherwise (closed, or in the
     * background, where no fragment may be committed) a notification tells of it.
     */
    @Override
    public void onPostExecute(Void result) {
        // The activity must be a LifecycleOwner for this cast; being at least STARTED means it is
        // visible, so a fragment can still be committed.
        if (!activity.isFinishing() && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
            listener.showResultFragment();
        else ContextCompat.startForegroundService(context, new Intent(context, SendNotification.class));
    }
}
