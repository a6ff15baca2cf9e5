/*
 * Walks the launcher path once on sample albums: it captures the splash, answers the first-launch
 * rate prompt with its negative button, then builds MainActivity from the intent the splash
 * recorded and captures the album list.
 */
package norvilin.galleryalbum.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher does, on sample pictures, and saves a PNG of each screen it
 * reaches under target/: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * Prints the screen's class name next to whatever Fixtures.screenshot returns for it.
     */
    public static void show(Activity screen, String name) throws Exception {
        System.out.println("screen: " + screen.getClass().getSimpleName() + " -> " + Fixtures.screenshot(screen, name));
    }

    @Test
    public void start() throws Exception {
        Fixtures.device();
        Fixtures.albums();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        show(splash, "start-splash");
        // 1600 ms of looper time lets the splash's delayed step run and show the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The first launch asks for a rating; "Later" goes on to the albums.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric doesn't start the next activity by itself, so MainActivity is built from the
        // splash's recorded intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Fixtures.waitFor(() -> main.albumsFragment.adapter.getItemCount() == 2);
        // the album covers load in the background
        Thread.sleep(500);
        // Runs the callbacks posted back to the main thread by then, so the capture includes the
        // loaded covers.
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "start-albums");
    }
}
