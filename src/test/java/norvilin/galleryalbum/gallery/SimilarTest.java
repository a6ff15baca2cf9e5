/*
 * Exercises the similar-photo scan, in which SimilartPhotoViewerActivity runs a
 * SimilarPhotoScanTask that fills the static SimilarPhotoScanTask.groups list and then hands the
 * screen to a result fragment. Setup stores three pictures, so a scan must yield exactly one group
 * of two. Other tests cover stopping and rescanning, the notification sent when the scan ends with
 * the screen finished or stopped, the native ad area, and the font text views.
 */
package norvilin.galleryalbum.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;
import java.util.List;

import norvilin.galleryalbum.gallery.similardemo.MyCustomGridView;
import norvilin.galleryalbum.gallery.similardemo.SendNotification;
import norvilin.galleryalbum.gallery.similardemo.SimilartPhotoViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdPrefKeys;
import unnamed.AdTimeDayPrefs;
import unnamed.SimilarPhotoResultFragment;
import unnamed.SimilarPhotoScanTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarTest {

    @Before
    public void pictures() throws Exception {
        Fixtures.device();
        Fixtures.picture("DCIM/Camera/big.jpg", Color.RED, 400, 300);
        Fixtures.picture("Pictures/small.jpg", Color.RED, 100, 75);
        // Same colour and size as big.jpg, yet the scan must leave it out of the group; only the
        // extra true argument sets it apart.
        Fixtures.picture("DCIM/Camera/other.jpg", Color.RED, 400, 300, true);
    }

    @Test
    public void scanGroupsTheCopiesAndShowsThem() throws Exception {
        // Built without the notification extra, the screen starts its own scan during setup.
        SimilartPhotoViewerActivity screen = Robolectric.buildActivity(SimilartPhotoViewerActivity.class).setup().get();
        Fixtures.waitFor(() -> screen.scanFinished);
        // All three pictures are counted even though only two end up in a group.
        assertEquals("3", screen.photoCountView.getText().toString());
        assertEquals(1, SimilarPhotoScanTask.groups.size());
        List<String> group = SimilarPhotoScanTask.groups.get(0);
        assertEquals(2, group.size());
        // The order inside a group is not fixed, so each file is looked for in either slot.
        assertTrue(group.get(0).endsWith("big.jpg") || group.get(1).endsWith("big.jpg"));
        assertTrue(group.get(0).endsWith("small.jpg") || group.get(1).endsWith("small.jpg"));

        // Idling runs the posted switch to the result fragment, after which the scanning layout is
        // gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.rootView.getVisibility());
        View result = screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The result layout must be a column whose second child is the grid holding the group's
        // two pictures.
        ViewGroup column = (ViewGroup) ((ViewGroup) result).getChildAt(0);
        MyCustomGridView grid = (MyCustomGridView) column.getChildAt(1);
        assertEquals(2, grid.getAdapter().getCount());
        Fixtures.screenshot(screen, "similar");
        // Thumbnails load off the main thread, so the test waits until both image views have a
        // drawable.
        Fixtures.waitFor(() -> ((ImageView) grid.getChildAt(0)).getDrawable() != null && ((ImageView) grid.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void stopResetsTheCountAndRescanStartsANewTask() throws Exception {
        SimilartPhotoViewerActivity screen = Robolectric.buildActivity(SimilartPhotoViewerActivity.class).setup().get();
        SimilarPhotoScanTask first = screen.scanTask;
        // The first click during a scan stops it and resets the count to 0; the second starts a
        // new task, which must not be the first one.
        screen.scanButton.performClick();
        assertEquals("0", screen.photoCountView.getText().toString());
        assertEquals("Rescan Photos", screen.scanButton.getText().toString());
        screen.scanButton.performClick();
        assertEquals("Stop scan", screen.scanButton.getText().toString());
        assertNotEquals(first, screen.scanTask);
        Fixtures.waitFor(() -> screen.scanFinished);
    }

    @Test
    public void scanEndingAfterTheScreenClosedNotifies() throws Exception {
        // The notification extra keeps this screen from starting a scan of its own, so scanTask is
        // null and the test can run one after the screen is finished.
        SimilartPhotoViewerActivity gone = Robolectric.buildActivity(SimilartPhotoViewerActivity.class,
                new Intent().putExtra("IsFromNotification", true)).setup().get();
        assertNull(gone.scanTask);
        gone.finish();
        // Prepared and run on the thread pool by hand, so it ends only after the screen has
        // finished.
        SimilarPhotoScanTask task = new SimilarPhotoScanTask(gone, gone, gone);
        task.prepare();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // With the screen gone the task starts SendNotification instead. Robolectric only records
        // the start, so the test waits for it and then runs the service itself.
        Fixtures.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SendNotification.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(SendNotification.class, service).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) gone.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("Completed Dublicate Photo Scaning.", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // The tap intent carries IsFromNotification; opening the screen with it must show the
        // result fragment straight away, using the groups still held statically from the scan.
        assertTrue(tap.getBooleanExtra("IsFromNotification", false));

        SimilartPhotoViewerActivity opened = Robolectric.buildActivity(SimilartPhotoViewerActivity.class, tap).setup().get();
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SimilarPhotoResultFragment);
        assertEquals(1, SimilarPhotoScanTask.groups.size());
    }

    @Test
    public void scanEndingWhileTheScreenIsStoppedNotifies() throws Exception {
        // Stopped rather than finished: a scan that ends while the screen is out of the foreground
        // must notify too.
        SimilartPhotoViewerActivity stopped = Robolectric.buildActivity(SimilartPhotoViewerActivity.class,
                new Intent().putExtra("IsFromNotification", true)).setup().pause().stop().get();
        new SimilarPhotoScanTask(stopped, stopped, stopped).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Fixtures.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(SendNotification.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void nativeAdStandInLeavesTheAdAreaHidden() {
        // Both native ad settings are given, yet after a second of looper time the ad area must
        // stay hidden and empty.
        AdTimeDayPrefs.putString(RuntimeEnvironment.getApplication(), AdPrefKeys.NATIVE_AD_UNIT, "native");
        AdTimeDayPrefs.putString(RuntimeEnvironment.getApplication(), AdPrefKeys.NATIVE_AD_CHECK, "on");
        SimilartPhotoViewerActivity screen = Robolectric.buildActivity(SimilartPhotoViewerActivity.class,
                new Intent().putExtra("IsFromNotification", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup ad = screen.findViewById(R.id.rlt_adlayout);
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void fontViewsLoadTheirFontAndParseHtml() {
        SimilartPhotoViewerActivity screen = Robolectric.buildActivity(SimilartPhotoViewerActivity.class,
                new Intent().putExtra("IsFromNotification", true)).setup().get();
        // Both views load a font of their own, so neither keeps the default typeface.
        assertNotEquals(Typeface.DEFAULT, screen.photoCountView.getTypeface());
        assertNotEquals(Typeface.DEFAULT, screen.scanButton.getTypeface());
        // The count view parses HTML, so the bold tags are dropped, and null text becomes an empty
        // string instead of failing.
        screen.photoCountView.setText("<b>12</b>");
        assertEquals("12", screen.photoCountView.getText().toString());
        screen.photoCountView.setText(null);
        assertEquals("", screen.photoCountView.getText().toString());
    }
}
