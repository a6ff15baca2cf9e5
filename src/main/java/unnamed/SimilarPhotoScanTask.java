package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import norvilin.galleryalbum.gallery.similardemo.SendNotification;

/**
 * Reads the device's pictures and groups those that look alike: each picture gets an average
 * hash (8x8 grey values, one bit per pixel above their mean), and pictures whose hashes differ in
 * at most MAX_DISTANCE bits share a group. Copies that differ only in size or compression keep
 * their hash.
 */
public class SimilarPhotoScanTask extends AsyncTask<Void, String, Void> {
    public static final int MAX_DISTANCE = 5;
    /**
     * Groups of two or more paths, kept after the task for the result screen.
     */
    public static final List<List<String>> groups = new ArrayList<>();

    public final Context context;
    public final Activity activity;
    public final ScanProgressListener listener;

    public SimilarPhotoScanTask(Context context, Activity activity, ScanProgressListener listener) {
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
        cancel(true);
    }

    @Override
    public Void doInBackground(Void... voids) {
        List<String> paths = new ArrayList<>();
        List<Long> hashes = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext() && !isCancelled()) {
                String path = cursor.getString(0);
                Long hash = averageHash(path);
                if (hash != null) {
                    paths.add(path);
                    hashes.add(hash);
                }
                publishProgress(path);
            }
        }
        List<List<String>> found = new ArrayList<>();
        boolean[] grouped = new boolean[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            if (grouped[i]) continue;
            List<String> group = new ArrayList<>();
            group.add(paths.get(i));
            for (int j = i + 1; j < paths.size(); j++) {
                if (!grouped[j] && Long.bitCount(hashes.get(i) ^ hashes.get(j)) <= MAX_DISTANCE) {
                    grouped[j] = true;
                    group.add(paths.get(j));
                }
            }
            if (group.size() > 1) found.add(group);
        }
        synchronized (groups) {
            groups.clear();
            groups.addAll(found);
        }
        return null;
    }

    /**
     * Null when the file can't be decoded.
     */
    public static Long averageHash(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 64);
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) return null;
        Bitmap small = Bitmap.createScaledBitmap(decoded, 8, 8, true);
        int[] grey = new int[64];
        long sum = 0;
        for (int i = 0; i < 64; i++) {
            int pixel = small.getPixel(i % 8, i / 8);
            grey[i] = (((pixel >> 16) & 0xFF) * 30 + ((pixel >> 8) & 0xFF) * 59 + (pixel & 0xFF) * 11) / 100;
            sum += grey[i];
        }
        long hash = 0;
        for (int i = 0; i < 64; i++)
            if (grey[i] * 64L > sum) hash |= 1L << i;
        return hash;
    }

    @Override
    public void onProgressUpdate(String... values) {
        listener.updateProgress(values);
    }

    /**
     * With the screen still open the result shows there; otherwise a notification tells of it.
     */
    @Override
    public void onPostExecute(Void result) {
        if (!activity.isFinishing() && !activity.isDestroyed()) listener.showResultFragment();
        else context.startService(new Intent(context, SendNotification.class));
    }
}
