/*
 * Robolectric tests of the album screen. Each test starts from fresh fixtures, builds MainActivity
 * through its full lifecycle and waits until two albums are listed. Helpers lay out the list so
 * that rows exist, click drawer items and run the drawer's slide to its end, and turn the grid
 * intent started by the main screen into a live AllPhotoActivity. The tests drive selection, back
 * handling, rotation, the menu, the hidden-album password, empty storage and the drawer's links,
 * checking toolbar titles, started intents, toasts and dialogs.
 */
package norvilin.galleryalbum.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import norvilin.galleryalbum.gallery.activities.AllPhotoActivity;
import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.activities.SettingsActivity;
import norvilin.galleryalbum.gallery.adapters.AlbumsAdapter;
import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.similardemo.SimilartPhotoViewerActivity;

import org.gs.customlist.module.apimaster.PrivacyPolicyFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExitDialog;
import unnamed.PasswordSecurity;
import unnamed.PreferenceStore;
import unnamed.SortingMode;
import unnamed.SortingOrder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsTest {
    public ActivityController<MainActivity> controller;
    public MainActivity main;

    @Before
    public void open() throws Exception {
        Fixtures.device();
        Fixtures.albums();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // setup returning is not enough on its own; waiting for the count makes each test start
        // from the full list.
        Fixtures.waitFor(() -> adapter().getItemCount() == 2);
    }

    public AlbumsAdapter adapter() {
        return main.albumsFragment.adapter;
    }

    public List<String> names() {
        List<String> names = new ArrayList<>();
        for (Album album : adapter().albums) names.add(album.getName());
        return names;
    }

    public View row(int position) {
        // A plain int used as a MeasureSpec has mode bits of zero, which means UNSPECIFIED with
        // sizes 480 and 800. Measuring and laying out creates the row views a headless test never
        // draws. The child index then serves as the position while the list sits at its top.
        StartTest.albumList(main).measure(480, 800);
        StartTest.albumList(main).layout(0, 0, 480, 800);
        return StartTest.albumList(main).getChildAt(position).findViewById(R.id.album_card);
    }

    public void drawerClick(int id) {
        main.findViewById(id).performClick();
        settleDrawer();
    }

    /**
     * Runs the drawer's slide, which a real device advances while drawing frames.
     */
    public void settleDrawer() {
        // Thirty steps of 20 ms give 600 ms of looper time, and computeScroll after each step lets
        // the drawer's scroller advance.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawer.computeScroll();
        }
    }

    public AllPhotoActivity startedGrid() {
        // getNextStartedActivity pops the recorded intent, so each started screen can be checked
        // only once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllPhotoActivity.class.getName(), intent.getComponent().getClassName());
        // The grid is built from the intent that main sent, so it opens with the same extras.
        return Robolectric.buildActivity(AllPhotoActivity.class, intent).setup().get();
    }

    @Test
    public void longPressSelectsAndTapOpensTheAlbum() throws Exception {
        row(1).performLongClick();
        // While items are selected, the toolbar title shows the selected count.
        assertEquals("1", main.toolbar.getTitle().toString());
        // The first back press only clears the selection and restores the app title.
        main.onBackPressed();
        assertEquals(0, adapter().getSelectedCount());
        assertEquals("Gallery", main.toolbar.getTitle().toString());

        row(0).performClick();
        AllPhotoActivity grid = startedGrid();
        // currentAlbum is static and is set once the grid has opened; Camera holds three pictures.
        assertEquals("Camera", AllPhotoActivity.currentAlbum.getName());
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == 3);

        // Back here after the grid closed, back clears a selection first again.
        grid.finish();
        main.onResume();
        row(1).performLongClick();
        main.onBackPressed();
        assertEquals(0, adapter().getSelectedCount());
        // No ExitDialog appears, so the back press was used up by the selection.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);
    }

    @Test
    public void selectionFollowsRowsMovedByAnInsertAndRemovalReachesTheSearch() {
        // Each row(0) call is made only for its layout pass, so the holders match adapter
        // positions after every change.
        row(0);
        // Beach sorts ahead of the others, which moves Travel from position 1 to 2, where the long
        // press then lands.
        adapter().insertAlbum(new Album(Fixtures.storage("Pictures/Beach").getPath(), "Beach"));
        row(0);
        ((AlbumsAdapter.ViewHolder) StartTest.albumList(main).findViewHolderForAdapterPosition(2)).card.performLongClick();
        row(0);
        AlbumsAdapter.ViewHolder travel = (AlbumsAdapter.ViewHolder) StartTest.albumList(main).findViewHolderForAdapterPosition(2);
        // The holder at 2 must show Travel with its count and the selection background, so the
        // selection followed the moved row.
        assertEquals("Travel (2)", travel.name.getText().toString());
        assertEquals(View.VISIBLE, travel.relativelayout_bgselection.getVisibility());

        adapter().removeSelected();
        // An empty filter rebuilds the shown list; Travel stays gone, so the removal reached the
        // list the search filters from.
        adapter().filter("");
        assertEquals(List.of("Beach", "Camera"), names());
    }

    @Test
    public void recreatedScreenKeepsItsAlbumsAndDrawer() throws Exception {
        // recreate destroys and rebuilds the activity, so main must be fetched again; adapter()
        // can be null until the new fragment has made its adapter.
        controller.recreate();
        main = controller.get();
        Fixtures.waitFor(() -> adapter() != null && adapter().getItemCount() == 2);
        drawerClick(R.id.ll_drawer_Setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    public void rotate(int orientation) {
        // The current configuration is copied so that only the orientation differs.
        Configuration config = new Configuration(main.getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void rotationMovesTheFabAsThePreferenceSays() {
        PreferenceStore.put(main.getString(R.string.preference_show_fab), true);
        // updateTheme is called so the screen picks up the changed preference, as onResume would.
        main.updateTheme();
        shadowOf(Looper.getMainLooper()).idle();
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        rotate(Configuration.ORIENTATION_PORTRAIT);
        // After a turn to portrait the FAB ends shifted down; after a turn to landscape it returns
        // to 0 and stays visible.
        assertTrue(main.fab.getTranslationY() > 0);
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(0f, main.fab.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, main.fab.getVisibility());

        PreferenceStore.put(main.getString(R.string.preference_show_fab), false);
        rotate(Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.GONE, main.fab.getVisibility());
    }

    @Test
    public void menuSearchesSortsAndSelectsAll() {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) main.toolbar.getMenu().findItem(R.id.search_action).getActionView();
        // Matching ignores case, so TRAV finds Travel.
        search.setQuery("TRAV", false);
        assertEquals(List.of("Travel"), names());
        search.setQuery("", false);

        shadowOf(main).clickMenuItem(R.id.ascending_sort_order);
        // With ascending order under the starting mode, Travel comes before Camera.
        assertEquals(List.of("Travel", "Camera"), names());
        shadowOf(main).clickMenuItem(R.id.size_sort_mode);
        // Choosing size also switches the order to descending, which puts Camera first.
        assertEquals(SortingOrder.DESCENDING, adapter().getSortOrder());
        assertEquals(List.of("Camera", "Travel"), names());
        main.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        // Rebuilding the menu must keep the size item checked.
        assertTrue(main.toolbar.getMenu().findItem(R.id.size_sort_mode).isChecked());

        shadowOf(main).clickMenuItem(R.id.select_all);
        assertEquals(2, adapter().getSelectedCount());
    }

    @Test
    public void hiddenAlbumsBehindThePassword() throws Exception {
        drawerClick(R.id.ll_drawer_hidden);
        Fixtures.waitFor(() -> names().equals(List.of("Secret")));
        drawerClick(R.id.ll_drawer_Default);
        Fixtures.waitFor(() -> adapter().getItemCount() == 2);

        // With a password and the on-hidden switch both set, the hidden list asks for the password
        // first.
        PasswordSecurity.setPassword("1234");
        PreferenceStore.put(PasswordSecurity.ON_HIDDEN_KEY, true);
        // The wrong entry goes first and the right one second; each opens a fresh dialog through
        // the drawer.
        for (String typed : new String[]{"0000", "1234"}) {
            drawerClick(R.id.ll_drawer_hidden);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(typed);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest toast is still the wrong-password one, so the right entry showed no toast,
        // and the hidden list then loads.
        assertEquals(main.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        Fixtures.waitFor(() -> names().equals(List.of("Secret")));
    }

    @Test
    public void emptyStoreShowsThePlaceholder() throws Exception {
        for (String path : new String[]{"DCIM/Camera/a1.jpg", "DCIM/Camera/a2.jpg", "DCIM/Camera/a3.jpg", "Pictures/Travel/t1.jpg", "Pictures/Travel/t2.jpg"})
            Fixtures.storage(path).delete();
        // The static dataChanged flag is set before onResume so that the screen reloads from
        // storage.
        AllPhotoActivity.dataChanged = true;
        main.onResume();
        Fixtures.waitFor(() -> main.findViewById(R.id.nothing_to_show_placeholder).getVisibility() == View.VISIBLE);
        assertEquals(0, adapter().getItemCount());
    }

    @Test
    public void allMediaAndDuplicatesOpenTheirScreens() throws Exception {
        drawerClick(R.id.ll_drawer_all_media);
        startedGrid();
        // All media lists the five pictures of Camera and Travel.
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == 5);

        drawerClick(R.id.ll_drawer_dublicate);
        assertEquals(SimilartPhotoViewerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // With storage access denied, the duplicates item asks for it instead of opening the scan.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        drawerClick(R.id.ll_drawer_dublicate);
        // Robolectric records the permission request as a started REQUEST_PERMISSIONS intent, with
        // request code 100 and the single permission asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        drawerClick(R.id.ll_drawer_dublicate);
        assertEquals(SimilartPhotoViewerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItems() {
        drawerClick(R.id.ll_drawer_Setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawerClick(R.id.ll_drawer_privacypolicy);
        assertEquals(PrivacyPolicyFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawerClick(R.id.ll_drawer_Share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text ends with the store link's id parameter for the app's package.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=norvilin.galleryalbum.gallery"));
        drawerClick(R.id.ll_drawer_Rate);
        assertEquals("https://play.google.com/store/apps/details?id=norvilin.galleryalbum.gallery", shadowOf(main).getNextStartedActivity().getDataString());
        drawerClick(R.id.ll_drawer_feedback);
        // The test device has no mail app, so feedback falls back to a toast.
        assertEquals("mail app not installed", ShadowToast.getTextOfLatestToast());
        drawerClick(R.id.ll_drawer_inappurchased);
        assertEquals("Coming soon..", ShadowToast.getTextOfLatestToast());
        main.fab.performClick();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(main).getNextStartedActivity().getAction());

        // The toolbar's ImageButton is its navigation button, and clicking it opens the drawer.
        for (int i = 0; i < main.toolbar.getChildCount(); i++)
            if (main.toolbar.getChildAt(i) instanceof android.widget.ImageButton) main.toolbar.getChildAt(i).performClick();
        settleDrawer();
        assertTrue(main.drawer.isDrawerOpen(Gravity.START));

        // With no active network, the privacy item shows a toast instead of opening.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        drawerClick(R.id.ll_drawer_privacypolicy);
        assertEquals("No network available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesSelectionThenDrawerThenAsksOrLeaves() {
        row(0).performLongClick();
        main.drawer.openDrawer(Gravity.START, false);
        // Back handles one thing per press: the selection goes first and the drawer stays open.
        main.onBackPressed();
        assertEquals(0, adapter().getSelectedCount());
        assertTrue(main.drawer.isDrawerOpen(Gravity.START));
        main.onBackPressed();
        // The second press starts the drawer's closing slide, which settleDrawer runs to its end.
        settleDrawer();
        assertFalse(main.drawer.isDrawerOpen(Gravity.START));
        // With nothing left to close, back asks through ExitDialog, and its negative button keeps
        // the screen open.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no network, back finishes at once without showing the dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
