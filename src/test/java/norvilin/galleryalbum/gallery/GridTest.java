/*
 * Drives the gallery's album screen end to end under Robolectric. open() prepares the device,
 * writes the Fixtures albums plus a one-byte v1.mp4 and g1.gif into Camera, starts MainActivity
 * and opens Camera with its five items. Tests then long-press or tap items, pick toolbar menu
 * entries and answer dialogs. They check files on disk, the store's album counts, toasts and
 * started intents. Opened grids share state through AllPhotoActivity's static mediaAdapter,
 * recyclerView and currentAlbum, so each openAlbum() call replaces what the earlier grid set, and
 * later assertions read the newest grid.
 */
package norvilin.galleryalbum.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import norvilin.galleryalbum.gallery.DeleteOperation.Services.DeleteService;
import norvilin.galleryalbum.gallery.activities.AllPhotoActivity;
import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.activities.PaletteActivity;
import norvilin.galleryalbum.gallery.activities.SplashScreen;
import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.data.Media;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.AdPrefKeys;
import unnamed.AdTimeDayPrefs;
import unnamed.MediaLoader;
import unnamed.PasswordSecurity;
import unnamed.PreferenceStore;
import unnamed.StorageHelper;

/**
 * NATIVE graphics mode gives real bitmap drawing and JPEG encoding, so pictures have real sizes
 * and pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {
    public MainActivity main;
    public AllPhotoActivity grid;

    @Before
    public void open() throws Exception {
        Fixtures.device();
        Fixtures.albums();
        // One byte is enough, since only the name and extension matter here; this gives Camera
        // five entries and two files of size 1.
        Files.write(Fixtures.storage("DCIM/Camera/v1.mp4").toPath(), new byte[]{0});
        Files.write(Fixtures.storage("DCIM/Camera/g1.gif").toPath(), new byte[]{0});
        // setup() runs create, start, post-create and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every test starts on the Camera grid with five items.
        grid = openAlbum("Camera", 5);
    }

    public AllPhotoActivity openAlbum(String name, int count) throws Exception {
        main.albumsFragment.refreshAlbums();
        // Two albums means Camera and Travel, since Secret is left out by its .nomedia file; the
        // list is reloaded first so newly written files are seen.
        Fixtures.waitFor(() -> main.albumsFragment.adapter.getItemCount() == 2);
        for (Album album : main.albumsFragment.adapter.albums)
            if (album.getName().equals(name)) main.openAlbum(album);
        // getNextStartedActivity consumes the intent that MainActivity.openAlbum started;
        // Robolectric does not launch activities by itself, so the grid is built from that intent
        // here.
        AllPhotoActivity opened = Robolectric.buildActivity(AllPhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The grid listens to its adapter from a background thread, as soon as that thread runs.
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == count
                && AllPhotoActivity.mediaAdapter.clicks.hasObservers() && AllPhotoActivity.mediaAdapter.selectionChanges.hasObservers());
        return opened;
    }

    public View item(int position) {
        // The raw ints act as measure specs whose mode bits are zero (UNSPECIFIED), with sizes 480
        // and 800; the layout pass creates the child views, and findViewByPosition returns null
        // for positions that were not laid out.
        AllPhotoActivity.recyclerView.measure(480, 800);
        AllPhotoActivity.recyclerView.layout(0, 0, 480, 800);
        return AllPhotoActivity.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Returns -1 when no item has the name, which makes a later select fail.
     */
    public static int indexOf(String name) {
        for (int i = 0; i < AllPhotoActivity.mediaAdapter.getItemCount(); i++)
            if (AllPhotoActivity.mediaAdapter.getMedia().get(i).getName().equals(name)) return i;
        return -1;
    }

    /**
     * The long press starts or extends the selection; the media is read afterwards, in the
     * adapter's current order.
     */
    public Media select(int position) {
        item(position).performLongClick();
        return AllPhotoActivity.mediaAdapter.getMedia().get(position);
    }

    public void menu(int id) {
        // Idling first lets a pending menu invalidation rebuild the items, so findItem sees their
        // current visibility and check state; idling afterwards runs the work the item posted.
        shadowOf(Looper.getMainLooper()).idle();
        grid.onOptionsItemSelected(grid.toolbar.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the dismissal and any work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public int storeRows(String folder) {
        // Counts come from the store, not from the grid, and albums sharing the name are summed;
        // after two Camera pictures move into Travel, 2 + 2 gives 4.
        return MediaLoader.getStoreAlbums(grid).stream().filter(a -> a.getName().equals(folder)).mapToInt(Album::getCount).sum();
    }

    @Test
    public void gridShowsTheAlbumAndReloads() throws Exception {
        // The album count includes all five files, the mp4 and the gif among them.
        assertEquals(5, AllPhotoActivity.currentAlbum.getCount());
        assertEquals("Camera", grid.toolbar.getTitle().toString());
        assertEquals("Gallery", main.toolbar.getTitle().toString());
        assertEquals(3, ((GridLayoutManager) AllPhotoActivity.recyclerView.getLayoutManager()).getSpanCount());
        // a4.jpg lands in Camera, so the reload takes the count from 5 to 6.
        Fixtures.picture("DCIM/Camera/a4.jpg", Color.BLACK, 64, 48);
        grid.reloadAlbum();
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == 6);
        for (int i = 0; i < grid.toolbar.getChildCount(); i++)
            if (grid.toolbar.getChildAt(i) instanceof android.widget.ImageButton) grid.toolbar.getChildAt(i).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void filterKeepsOneKindOfMedia() throws Exception {
        // Each pair is a menu id and the expected count: images 4 (three JPEGs plus g1.gif), video
        // 1, GIFs 1, all 5.
        int[][] filters = {{R.id.image_media_filter, 4}, {R.id.video_media_filter, 1}, {R.id.gifs_media_filter, 1}, {R.id.all_media_filter, 5}};
        for (int[] filter : filters) {
            menu(filter[0]);
            Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == filter[1]);
        }
        grid = openAlbum("Travel", 2);
        menu(R.id.video_media_filter);
        // Travel has no video, so the grid's placeholder shows; main has a view with the same id,
        // and it must stay hidden.
        Fixtures.waitFor(() -> grid.findViewById(R.id.nothing_to_show_placeholder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.nothing_to_show_placeholder).getVisibility());
    }

    @Test
    public void sortIsKeptForTheAlbum() throws Exception {
        menu(R.id.name_sort_mode);
        // The first press on the order item gives ascending name order, starting at a1.jpg; the
        // next press toggles to descending, so v1.mp4 leads ahead of g1.gif and the a-names.
        menu(R.id.ascending_sort_order);
        assertEquals("a1.jpg", AllPhotoActivity.mediaAdapter.getMedia().get(0).getName());
        menu(R.id.ascending_sort_order);
        assertEquals("v1.mp4", AllPhotoActivity.mediaAdapter.getMedia().get(0).getName());
        menu(R.id.size_sort_mode);
        // In descending size order the last item is one of the one-byte files.
        assertEquals(1, AllPhotoActivity.mediaAdapter.getMedia().get(4).getSize());

        grid.finish();
        grid = openAlbum("Camera", 5);
        // The reopened grid must read the stored sort for Camera: size mode, not ascending.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.toolbar.getMenu().findItem(R.id.size_sort_mode).isChecked());
        assertFalse(grid.toolbar.getMenu().findItem(R.id.ascending_sort_order).isChecked());
    }

    @Test
    public void numericSortReadsTheNameWithoutItsExtension() throws Exception {
        Files.write(Fixtures.storage("DCIM/Camera/clip.mp4").toPath(), new byte[]{0});
        Fixtures.picture("DCIM/Camera/a10.jpg", Color.BLACK, 8, 8);
        grid.reloadAlbum();
        // Camera now has seven items: the five from open() plus clip.mp4 and a10.jpg.
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == 7);
        menu(R.id.numeric_sort_mode);
        menu(R.id.ascending_sort_order);
        ArrayList<String> names = new ArrayList<>();
        for (Media media : AllPhotoActivity.mediaAdapter.getMedia()) names.add(media.getName());
        // Numbers come from the name before the extension: a1, g1 and v1 read 1, a2 reads 2, a3
        // reads 3 and a10 reads 10; clip has no digits and goes last. Reading the extension as
        // well would turn v1.mp4 into 14 and clip.mp4 into 4.
        assertEquals(java.util.List.of("a1.jpg", "g1.gif", "v1.mp4", "a2.jpg", "a3.jpg", "a10.jpg", "clip.mp4"), names);
    }

    @Test
    public void selectionByLongPressTapAndSelectAll() {
        select(0);
        // While a selection is active, a tap toggles the item instead of opening it.
        item(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AllPhotoActivity.mediaAdapter.getSelectedCount());
        // The title shows the selected count over the total, 2 of 5.
        assertEquals("2/5", grid.toolbar.getTitle().toString());
        assertTrue(grid.toolbar.getMenu().findItem(R.id.delete).isVisible());
        assertFalse(grid.toolbar.getMenu().findItem(R.id.rename).isVisible());
        menu(R.id.select_all);
        assertEquals(5, AllPhotoActivity.mediaAdapter.getSelectedCount());
        // Select all toggles, so with all five selected it clears the selection.
        menu(R.id.select_all);
        assertEquals(0, AllPhotoActivity.mediaAdapter.getSelectedCount());
        assertFalse(grid.toolbar.getMenu().findItem(R.id.delete).isVisible());
    }

    public void chooseFolder(String... names) {
        // The ListView is taken once from the latest dialog, so each later name is looked up in
        // that same list after it has changed to the chosen folder's contents.
        ListView list = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        for (String name : names) {
            for (int i = 0; i < list.getCount(); i++)
                if (list.getItemAtPosition(i).equals(name)) list.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void copyAndMoveToAChosenFolder() {
        Media media = select(0);
        menu(R.id.action_copy);
        // The "+ New folder" entry inside Pictures opens the name dialog.
        chooseFolder("Pictures", "+ New folder");
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("Kept");
        press(name, AlertDialog.BUTTON_POSITIVE);
        // The folder chooser sits second from the top of the shown dialogs, under the name dialog,
        // and its positive button starts the copy into Kept.
        press((AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Successfully Copy", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(media.getPath()).exists());
        assertTrue(Fixtures.storage("Pictures/Kept/" + media.getName()).exists());
        // A copy leaves the grid at five items.
        assertEquals(5, AllPhotoActivity.mediaAdapter.getItemCount());

        // The first name is taken in Kept, the second is not: the copy still fails.
        select(0);
        Media second = select(1);
        menu(R.id.action_copy);
        chooseFolder("Pictures", "Kept");
        press((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(grid.getString(R.string.copy_error), ShadowToast.getTextOfLatestToast());
        // Copying goes on after a name clash: the second file still arrives, while the toast
        // reports the error.
        assertTrue(Fixtures.storage("Pictures/Kept/" + second.getName()).exists());

        // Into Kept only the third moves: the move fails and the other two stay selected.
        Media third = select(2);
        menu(R.id.action_move);
        chooseFolder("Pictures", "Kept");
        press((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(grid.getString(R.string.copy_error), ShadowToast.getTextOfLatestToast());
        assertTrue(Fixtures.storage("Pictures/Kept/" + third.getName()).exists());
        // The moved picture leaves the grid, which goes from 5 to 4.
        assertEquals(4, AllPhotoActivity.mediaAdapter.getItemCount());
        assertEquals(2, AllPhotoActivity.mediaAdapter.getSelectedCount());

        menu(R.id.action_move);
        chooseFolder("Pictures", "Travel");
        press((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Successfully move your file", ShadowToast.getTextOfLatestToast());
        assertFalse(Fixtures.storage("DCIM/Camera/" + media.getName()).exists());
        // Travel had two pictures and gains the remaining two.
        assertEquals(4, storeRows("Travel"));
        // Two of the four items leave, so the grid holds two.
        assertEquals(2, AllPhotoActivity.mediaAdapter.getItemCount());
    }

    public void rename(String name) {
        menu(R.id.rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void renameKeepsTheExtension() {
        Media media = select(indexOf("a1.jpg"));
        String old = media.getPath();
        // An empty name changes nothing, and the toast says so.
        rename("");
        assertEquals(grid.getString(R.string.nothing_changed), ShadowToast.getTextOfLatestToast());
        // a2 plus the kept .jpg extension collides with the existing a2.jpg, so the rename fails.
        rename("a2");
        assertEquals(grid.getString(R.string.rename_error), ShadowToast.getTextOfLatestToast());
        rename("holiday");
        assertFalse(new File(old).exists());
        // The new name keeps the old extension, so holiday becomes holiday.jpg here.
        assertTrue(Fixtures.storage("DCIM/Camera/holiday" + old.substring(old.lastIndexOf('.'))).exists());
        // A successful rename clears the selection.
        assertEquals(0, AllPhotoActivity.mediaAdapter.getSelectedCount());
    }

    @Test
    public void shareCoverAndPaletteOfTheSelection() throws Exception {
        Media cover = select(1);
        menu(R.id.set_as_cover);
        assertEquals(cover.getPath(), AllPhotoActivity.currentAlbum.getCover().getPath());
        grid.finish();
        main.onResume();
        // Waits for main's reloaded albums; an album object other than the grid's own that carries
        // the cover path shows the cover was stored, not only set in memory.
        Fixtures.waitFor(() -> main.albumsFragment.adapter.albums.stream()
                .anyMatch(a -> a != AllPhotoActivity.currentAlbum && a.getCover().getPath().equals(cover.getPath())));
        grid = openAlbum("Camera", 5);
        assertEquals(cover.getPath(), AllPhotoActivity.currentAlbum.getCover().getPath());

        select(indexOf("a1.jpg"));
        menu(R.id.action_palette);
        Intent palette = shadowOf(main).getNextStartedActivity();
        assertEquals(PaletteActivity.class.getName(), palette.getComponent().getClassName());
        // The palette screen receives a content URI, not a file path.
        assertEquals("content", palette.getData().getScheme());
        PaletteActivity swatches = Robolectric.buildActivity(PaletteActivity.class, palette).setup().get();
        // The swatches are built off the main thread, hence the wait.
        Fixtures.waitFor(() -> swatches.swatches.getChildCount() > 0);

        select(0);
        menu(R.id.sharePhotos);
        // The started intent is a chooser, and the actual send intent is its EXTRA_INTENT.
        Intent send = shadowOf(grid).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One stream is expected for each of the two selected items.
        assertEquals(2, streams.size());
        // The streams use the app's FileProvider authority.
        assertEquals("norvilin.galleryalbum.gallery.provider", streams.get(0).getAuthority());
    }

    @Test
    public void deleteAfterConfirmationOrPassword() throws Exception {
        Media media = select(0);
        menu(R.id.delete);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == 4);
        assertFalse(new File(media.getPath()).exists());
        // The store loses the row too, so Camera falls from 5 to 4.
        assertEquals(4, storeRows("Camera"));

        PasswordSecurity.setPassword("1234");
        // With a password set and required on delete, the confirmation dialog asks for it.
        PreferenceStore.put(PasswordSecurity.ON_DELETE_KEY, true);
        media = select(0);
        menu(R.id.delete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("0000");
        press(ask, AlertDialog.BUTTON_POSITIVE);
        assertEquals(grid.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the file.
        assertTrue(new File(media.getPath()).exists());
    }

    @Test
    public void filesThatCannotBeDeletedGoToTheServiceOnce() throws Exception {
        // A folder with something in it stands where each of the two pictures was.
        for (Media media : new Media[]{select(0), select(1)}) {
            new File(media.getPath()).delete();
            // File.delete fails on a directory that has contents, so neither path can be deleted
            // directly.
            new File(media.getPath(), "kept").mkdirs();
        }
        menu(R.id.delete);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getSelectedCount() == 0);
        int services = 0;
        // Drains every recorded service start and counts only DeleteService ones; both undeletable
        // files must go in a single start.
        for (Intent started; (started = shadowOf(grid).getNextStartedService()) != null; )
            if (started.getComponent().getClassName().equals(DeleteService.class.getName())) services++;
        assertEquals(1, services);
    }

    @Test
    public void deleteServiceRemovesFilesAndTellsTheGrid() throws Exception {
        Media media = select(0);
        // pendingMedia tells the grid which items the service's result applies to.
        grid.pendingMedia = AllPhotoActivity.mediaAdapter.getSelected();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(media.getPath());
        // The paths go in the "FILE_PATHS" extra; startCommand passes flags 0 and start id 1.
        Robolectric.buildService(DeleteService.class, new Intent().putExtra("FILE_PATHS", paths)).create().startCommand(0, 1);
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == 4);
        assertFalse(new File(media.getPath()).exists());
        // The service's report clears the selection as well as removing the item.
        assertEquals(0, AllPhotoActivity.mediaAdapter.getSelectedCount());
    }

    @Test
    public void readOnlyFolderAsksForAStorageGrant() {
        StorageHelper helper = new StorageHelper(grid);
        File folder = Fixtures.storage("DCIM/Missing");
        // DCIM/Missing does not exist; the first call returns 2 and starts a document-tree
        // request.
        assertEquals(2, helper.getWriteState(folder));
        Intent request = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        // The grant comes back under request code 3 with a tree URI, and after it the same folder
        // reports 1.
        grid.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://tree/camera")));
        assertEquals(1, helper.getWriteState(folder));
    }

    @Test
    public void pickModeReturnsTheTappedItem() throws Exception {
        // ACTION_GET_CONTENT starts the splash in pick mode, which hands off to MainActivity for a
        // result.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_GET_CONTENT)).setup().get();
        Intent pick = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("pick_mode", false));
        main = Robolectric.buildActivity(MainActivity.class, pick).setup().get();
        grid = openAlbum("Travel", 2);
        item(0).performClick();
        // The tap finishes both main and the grid; waiting on main also covers a finish that was
        // posted.
        Fixtures.waitFor(main::isFinishing);
        assertTrue(grid.isFinishing());
        Intent result = shadowOf(main).getResultIntent();
        assertEquals("norvilin.galleryalbum.gallery.provider", result.getData().getAuthority());
        // Feeding main's result back to the splash passes the same URI on to the caller.
        shadowOf(splash).receiveResult(pick, Activity.RESULT_OK, result);
        assertTrue(splash.isFinishing());
        assertEquals(result.getData(), shadowOf(splash).getResultIntent().getData());
    }

    @Test
    public void bannerGoesThroughTheAdStandIn() {
        AdManager.getInstance().calls.clear();
        grid.loadBanner();
        // With no banner unit id stored, loadBanner does not ask AdManager to show a banner.
        assertFalse(AdManager.getInstance().calls.contains("showBanner"));
        AdTimeDayPrefs.putString(grid, AdPrefKeys.BANNER_AD_UNIT, "banner");
        grid.loadBanner();
        assertTrue(AdManager.getInstance().calls.contains("showBanner"));
        // The showBanner call adds no views to adView in this run.
        assertEquals(0, ((android.view.ViewGroup) grid.findViewById(R.id.adView)).getChildCount());
    }
}
