/*
 * Robolectric tests that walk from the album grid into the full-screen viewer, then into the photo
 * editor and the crop screen, checking what each screen starts, returns, shows and saves. Before
 * each test, Fixtures.device() runs and a red 200×100 picture is written under DCIM/Camera, so
 * every test starts from a picture twice as wide as it is high. The editor() helper opens
 * EditorActivity on that file and waits until its image view holds a bitmap. Several checks read
 * static state that the activities share, such as SingleMediaActivity.closeGrid,
 * AllPhotoActivity.dataChanged and AppConstants.croppedBitmap, so the order of steps inside each
 * test matters.
 */
package norvilin.galleryalbum.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import norvilin.galleryalbum.gallery.activities.AllPhotoActivity;
import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.activities.SingleMediaActivity;
import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.data.Media;
import norvilin.galleryalbum.gallery.editor.CropActivity;
import norvilin.galleryalbum.gallery.editor.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.MediaLoader;
import unnamed.SaveUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerEditorTest {
    /**
     * Set afresh by pictures() before every test, so a test that overwrites this file's bytes does
     * not affect the others.
     */
    public File picture;

    @Before
    public void pictures() throws Exception {
        Fixtures.device();
        picture = Fixtures.picture("DCIM/Camera/wide.jpg", Color.RED, 200, 100);
    }

    public EditorActivity editor() throws Exception {
        // setup() drives the activity through create, start and resume, so the editor has begun
        // loading the file before the wait below.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent().putExtra(AppConstants.EXTRA_IMAGE_PATH, picture.getPath())).setup().get();
        // Blocks until the view's image is not null, so later steps never press tools or save
        // before the picture has reached the view.
        Fixtures.waitFor(() -> editor.gpuImageView.getGPUImage().getBitmapWithFilterApplied() != null);
        return editor;
    }

    /**
     * Presses the cancel (0) or apply (1) button of a tool's layout.
     */
    public static void press(LinearLayout tool, int which) {
        // Only Button children count, so 0 and 1 are the first and second buttons whatever other
        // views the layout holds; a layout with fewer buttons than which + 1 throws
        // IndexOutOfBoundsException.
        ArrayList<View> buttons = new ArrayList<>();
        for (int i = 0; i < tool.getChildCount(); i++)
            if (tool.getChildAt(i) instanceof android.widget.Button) buttons.add(tool.getChildAt(i));
        buttons.get(which).performClick();
    }

    @Test
    public void viewerShowsTheTappedItemAndStartsTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Album album = new Album(picture.getParent(), "Camera");
        main.openAlbum(album);
        // Drops whatever openAlbum started, so the next started intent read below is the one the
        // media tap produces.
        shadowOf(main).clearNextStartedActivities();
        // Two items, so index 1, the wide picture, is the one reported as tapped on the next line.
        ArrayList<Media> media = new ArrayList<>(Arrays.asList(new Media(Fixtures.picture("DCIM/Camera/a.jpg", Color.BLUE, 20, 20)), new Media(picture)));
        AllPhotoActivity.albumListener.onMediaSelected(album, media, 1);
        Intent view = shadowOf(main).getNextStartedActivity();
        SingleMediaActivity viewer = Robolectric.buildActivity(SingleMediaActivity.class, view).setup().get();
        // The viewer opens on the tapped position and takes the file name as its title.
        assertEquals(1, viewer.mViewPager.getCurrentItem());
        assertEquals("wide.jpg", viewer.toolbar.getTitle().toString());

        shadowOf(viewer).clickMenuItem(R.id.action_edit);
        ShadowActivity.IntentForResult edit = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(EditorActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(picture.getPath(), edit.intent.getStringExtra(AppConstants.EXTRA_IMAGE_PATH));
        // Reporting RESULT_OK from the editor must set closeGrid and finish the viewer.
        shadowOf(viewer).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertTrue(SingleMediaActivity.closeGrid);
        assertTrue(viewer.isFinishing());
        // A grid built while closeGrid is set finishes itself at once, yet its load still fills
        // the shared adapter with both pictures, sets dataChanged and clears closeGrid again.
        AllPhotoActivity grid = Robolectric.buildActivity(AllPhotoActivity.class).setup().get();
        assertTrue(grid.isFinishing());
        Fixtures.waitFor(() -> AllPhotoActivity.mediaAdapter.getItemCount() == 2);
        assertTrue(AllPhotoActivity.dataChanged);
        assertFalse(SingleMediaActivity.closeGrid);

        Media one = new Media(picture);
        // The lazy-open action carries a single Media extra instead of a list and position, and
        // the pager then holds just that one item.
        SingleMediaActivity lazy = Robolectric.buildActivity(SingleMediaActivity.class,
                new Intent(SingleMediaActivity.ACTION_OPEN_ALBUM_LAZY).putExtra("media", one)).setup().get();
        assertEquals(1, lazy.mViewPager.getAdapter().getCount());
    }

    @Test
    public void appliedAdjustmentIsSavedAsANewPicture() throws Exception {
        EditorActivity editor = editor();
        // Position 2 in the tool list opens the brightness panel.
        editor.new ControlClickListener().onItemClick(null, 2);
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        editor.brightnessSeekBar.setProgress(80);
        press(editor.brightnessLayout, 1);
        // The expected 0.3 matches (80 − 50) / 100, where 50 is the untouched position and its
        // value 0, as the cancel test shows.
        assertEquals(0.3f, editor.savedValues[0], 0.001f);
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
        // Apply on an untouched tool keeps its own value.
        editor.new ControlClickListener().onItemClick(null, 5);
        press(editor.saturationLayout, 1);
        // Index 3 holds saturation, whose neutral value is 1 at the midpoint 50.
        assertEquals(1f, editor.savedValues[3], 0.001f);
        assertEquals(50, editor.saturationSeekBar.getProgress());

        shadowOf(editor).clickMenuItem(R.id.menu_done);
        // The save runs until the editor finishes itself, so the wait is on isFinishing and not on
        // the menu click returning.
        Fixtures.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        File[] saved = SaveUtils.getSaveDirectory().listFiles();
        // Exactly one file in the save folder means this one save wrote one new IMG_*.jpg.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_.*\\.jpg"));
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
        // A width twice the height shows that the 2:1 shape of the 200×100 source survived the
        // save.
        assertEquals(2 * bitmap.getHeight(), bitmap.getWidth());
        assertTrue(MediaLoader.getStoreAlbums(editor).stream().anyMatch(a -> a.getName().equals("Gallery Album") && a.getCount() == 1));
    }

    @Test
    public void pictureThatCannotBeReadIsNotReportedAsSaved() throws Exception {
        // Three bytes decode to no image, so the editor never gets a bitmap to save; editor() is
        // not used because its wait would never end.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent().putExtra(AppConstants.EXTRA_IMAGE_PATH, picture.getPath())).setup().get();
        shadowOf(editor).clickMenuItem(R.id.menu_done);
        Fixtures.waitFor(() -> "Image could not be saved".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save shows the toast and leaves the editor open instead of returning a result.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void cancelAndBackRestoreTheAppliedValues() throws Exception {
        EditorActivity editor = editor();
        editor.new ControlClickListener().onItemClick(null, 2);
        editor.brightnessSeekBar.setProgress(80);
        press(editor.brightnessLayout, 0);
        // Cancel puts back the last applied value, 0, and moves the bar back to its midpoint 50.
        assertEquals(0f, editor.savedValues[0], 0.001f);
        assertEquals(50, editor.brightnessSeekBar.getProgress());

        editor.new ControlClickListener().onItemClick(null, 5);
        editor.saturationSeekBar.setProgress(0);
        // Back with a panel open acts like cancel: the panel closes and saturation keeps its
        // applied 1 rather than the 0 left on the bar.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.saturationLayout.getVisibility());
        assertEquals(1f, editor.savedValues[3], 0.001f);

        // Position 0 opens the filter panel; filter 4 is picked and then cancelled.
        editor.new ControlClickListener().onItemClick(null, 0);
        editor.onFilterSelected(4);
        press(editor.filterLayout, 0);
        editor.new ControlClickListener().onItemClick(null, 2);
        editor.brightnessSeekBar.setProgress(70);
        press(editor.brightnessLayout, 1);
        // Applying brightness afterwards must not carry the cancelled filter along, so the saved
        // filter stays 0.
        assertEquals(0, editor.savedFilter);
    }

    @Test
    public void cropWithAFixedRatioComesBackToTheEditor() throws Exception {
        // A tap on flip before the picture has loaded changes nothing.
        CropActivity loading = Robolectric.buildActivity(CropActivity.class, new Intent().putExtra(AppConstants.EXTRA_IMAGE_PATH,
                Fixtures.picture("DCIM/Camera/b.jpg", Color.BLUE, 20, 20).getPath())).create().get();
        // Only create() has run, so the activity never reaches start or resume and no bitmap has
        // been loaded when flip is tapped.
        loading.flipLayout.performClick();
        assertNull(loading.croppedBitmap);

        EditorActivity editor = editor();
        // Position 1 starts the crop screen for a result under request code 258.
        editor.new ControlClickListener().onItemClick(null, 1);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(258, crop.requestCode);
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        Fixtures.waitFor(() -> cropper.croppedBitmap != null);
        ViewGroup ratios = cropper.recyclerView;
        // RecyclerView makes its child views only in a layout pass, so the ratio list is measured
        // and laid out by hand to have a child to click.
        ratios.measure(480, 100);
        ratios.layout(0, 0, 480, 100);
        ratios.getChildAt(1).performClick();
        assertEquals("1:1", cropper.items.get(1).getTitle());
        // Runs the work that the ratio click posted to the main looper before the crop is saved.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(cropper).clickMenuItem(R.id.menu_done);
        Fixtures.waitFor(cropper::isFinishing);
        // The crop hands its bitmap back through this static field, not through the result intent.
        Bitmap cropped = AppConstants.croppedBitmap;
        assertNotNull(cropped);
        // A 1:1 crop of the 200×100 picture is about 100×100; one pixel of rounding is allowed.
        assertTrue(Math.abs(cropped.getWidth() - cropped.getHeight()) <= 1);

        // The two activities are built separately, so the crop's result code is fed to the editor
        // by hand under the same request code; the editor then takes the shared cropped bitmap as
        // its image.
        editor.onActivityResult(258, shadowOf(cropper).getResultCode(), null);
        assertEquals(cropped, editor.gpuImageView.getGPUImage().getBitmapWithFilterApplied());
    }
}
