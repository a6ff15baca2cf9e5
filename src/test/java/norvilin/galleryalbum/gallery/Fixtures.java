/*
 * Prepares a Robolectric device for the gallery tests and writes the files they read. device()
 * clears FileProvider's cached roots, registers MediaStoreStandIn under the MediaStore authority
 * and grants both storage permissions; tests call it before writing any pictures. storage() places
 * every path under the current external storage directory. picture() draws and saves a JPEG there,
 * and albums() lays out the shared Camera, Travel and Secret folders with it. waitFor() lets
 * background work post back to the main looper, and screenshot() renders a window at a fixed 480 x
 * 800.
 */
package norvilin.galleryalbum.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.MediaStoreStandIn;

/**
 * The host's part of a run: the media-store stand-in over pictures written into external storage,
 * the storage permission, and waiting for the app's background work.
 */
public class Fixtures {
    public static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    public static void device() throws Exception {
        // Each test has its own external storage: forget the file provider's roots of the last one.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Content resolver queries against MediaStore.AUTHORITY then reach MediaStoreStandIn
        // rather than the framework's media provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Both read and write are granted, so the app's permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A JPEG of width x height: the colour with a white diagonal bar, so its copies at other sizes
     * look alike and pictures of other colours or bars don't.
     */
    public static File picture(String path, int color, int width, int height) throws IOException {
        return picture(path, color, width, height, false);
    }

    /**
     * mirrored draws the bar from the bottom left instead.
     */
    public static File picture(String path, int color, int width, int height, boolean mirrored) throws IOException {
        File file = storage(path);
        // Creates the album folder; mkdirs returns false when the folder already exists, and that
        // result is ignored.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // The bar is a sixth of the width, about 10.7 px at 64 px wide, so it scales with the
        // picture.
        paint.setStrokeWidth(width / 6f);
        // The plain bar runs from (0, 0) to (width, height); the mirrored one runs from (0,
        // height) to (width, 0).
        canvas.drawLine(0, mirrored ? height : 0, width, mirrored ? 0 : height, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Two albums of pictures, Camera (3) and Travel (2), and a hidden album Secret (1).
     */
    public static void albums() throws IOException {
        picture("DCIM/Camera/a1.jpg", Color.RED, 64, 48);
        picture("DCIM/Camera/a2.jpg", Color.GREEN, 64, 48);
        picture("DCIM/Camera/a3.jpg", Color.BLUE, 64, 48);
        picture("Pictures/Travel/t1.jpg", Color.YELLOW, 64, 48);
        picture("Pictures/Travel/t2.jpg", Color.CYAN, 64, 48);
        picture("Secret/s1.jpg", Color.MAGENTA, 64, 48);
        // A .nomedia file tells media scanners to skip its folder, which is what keeps Secret out
        // of the album list.
        storage("Secret/.nomedia").createNewFile();
    }

    /**
     * Runs the main looper until the condition holds, while background threads work.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1500 rounds with a 10 ms sleep give roughly 15 seconds before the timeout, plus the time
        // spent idling and checking.
        for (int i = 0; i < 1500; i++) {
            // Runs the tasks that background threads have posted to the main looper, so the
            // condition sees their results.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the first sleep, so a condition that already holds
            // returns at once.
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Draws the activity's window into a PNG under target/.
     */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Exact specs force a 480 x 800 layout even when the window was never attached to a
        // screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target/ must already exist, or
        // FileOutputStream throws.
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
