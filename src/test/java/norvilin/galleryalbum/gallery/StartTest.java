/*
 * Follows the app start through the splash, its storage permission request, the first-launch rate
 * prompt and the album shortcut, ending in MainActivity or AllPhotoActivity. Robolectric records
 * but never starts the next activity, so each test takes the intent the previous screen left and
 * builds the next screen from it. A screen's rows exist only after it is measured and laid out,
 * which the album checks do first.
 */
package norvilin.galleryalbum.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import norvilin.galleryalbum.gallery.activities.AllPhotoActivity;
import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdTimeDayPrefs;
import unnamed.AppConstants;
import unnamed.PreferenceStore;
import unnamed.PromptDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * The albums fragment's root view is the album RecyclerView itself; the cast fails if that
     * stops being so.
     */
    public static RecyclerView albumList(MainActivity main) {
        return (RecyclerView) main.albumsFragment.getView();
    }

    @Test
    public void launcherOpensTheAlbumsOfTheMediaStore() throws Exception {
        Fixtures.device();
        Fixtures.albums();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // After the splash has run, a fresh install must hold 0xFF3F51B5 as its primary colour.
        assertEquals(0xFF3F51B5, PreferenceStore.get(splash.getString(R.string.preference_primary_color), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The rate prompt of the first launch stays until it is answered.
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The splash waits for an answer instead of moving on beneath the prompt.
        assertFalse(splash.isFinishing());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fixtures.waitFor(() -> albumList(main).getAdapter().getItemCount() == 2);
        // Measure and layout create the rows; without them getChildAt(0) is null.
        albumList(main).measure(480, 800);
        albumList(main).layout(0, 0, 480, 800);
        TextView first = albumList(main).getChildAt(0).findViewById(R.id.album_name);
        // Name and picture count are shown together in a single label.
        assertEquals("Camera (3)", first.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.nothing_to_show_placeholder).getVisibility());
    }

    @Test
    public void deniedStoragePermissionToastsAndCloses() {
        // The splash must ask for WRITE_EXTERNAL_STORAGE on start; a denial reported with request
        // code 12 must toast and finish.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        splash.onRequestPermissionsResult(12, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void albumShortcutOpensItsAlbum() throws Exception {
        Fixtures.device();
        Fixtures.albums();
        // Marks the prompt as shown so the rate dialog can't hold the splash.
        AdTimeDayPrefs.putBoolean(RuntimeEnvironment.getApplication(), AppConstants.PROMPT_SHOWN_KEY, true);
        Intent shortcut = new Intent("org.horaapps.leafpic.OPEN_ALBUM");
        // With no albumPath extra the shortcut finds no album and only toasts.
        Robolectric.buildActivity(SplashScreen.class, shortcut).setup();
        assertEquals("Album not found", ShadowToast.getTextOfLatestToast());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, shortcut.putExtra("albumPath", Fixtures.storage("DCIM/Camera").getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity in turn opens AllPhotoActivity for that album; its static adapter must then
        // hold three pictures, and its toolbar must show the album name.
        AllPhotoActivity grid = Robolectric.buildActivity(AllPhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == 3);
        assertEquals("Camera", grid.toolbar.getTitle().toString());
    }
}
