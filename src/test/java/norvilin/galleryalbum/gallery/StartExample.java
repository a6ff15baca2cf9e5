package norvilin.galleryalbum.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import norvilin.galleryalbum.gallery.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, on sample pictures, and saves a PNG of each screen it
 * reaches under target/: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        Fixtures.device();
        Fixtures.albums();
        Activity splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        System.out.println("screen: " + splash.getClass().getSimpleName() + " -> " + Fixtures.screenshot(splash, "start-splash"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Fixtures.waitFor(() -> ((RecyclerView) ((android.view.ViewGroup) main.findViewById(R.id.content)).getChildAt(0)).getAdapter().getItemCount() == 2);
        System.out.println("screen: " + main.getClass().getSimpleName() + " -> " + Fixtures.screenshot(main, "start-albums"));
    }
}
