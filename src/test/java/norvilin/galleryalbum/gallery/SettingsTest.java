/*
 * Checks that choices made on SettingsActivity are stored in PreferenceStore and take effect on
 * other screens: the dark base theme, the primary colour picker, the camera button switch and the
 * password on hidden albums. Each test gets a fresh settings screen, clicks its rows and works the
 * AlertDialogs they open through Robolectric's dialog shadows. Screens built before a change are
 * paused and resumed so that the change must be applied on resume.
 */
package norvilin.galleryalbum.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.activities.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseTheme;
import unnamed.PasswordSecurity;
import unnamed.PreferenceStore;
import unnamed.ThemeDialogs;
import uz.shift.colorpicker.LineColorPicker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Settings screen built fresh before each test; every row click goes through it.
     */
    public SettingsActivity settings;

    @Before
    public void open() throws Exception {
        Fixtures.device();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Reads a view's solid background colour; throws ClassCastException if the background is any
     * drawable other than a ColorDrawable.
     */
    public static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Runs pending main-looper work first so that a dialog posted by the last click is showing,
     * then returns the content view of the latest dialog, which must be an AlertDialog.
     */
    public View dialogView() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
    }

    @Test
    public void darkBaseThemeIsStoredAndShown() {
        // Built and paused before the change, so its later resume has to apply the stored theme.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        settings.findViewById(R.id.ll_base_theme).performClick();
        dialogView().findViewById(R.id.ll_dark_basic_theme).performClick();
        assertEquals(BaseTheme.DARK.getValue(), PreferenceStore.get(settings.getString(R.string.preference_base_theme), 0));
        int dark = settings.getColor(R.color.md_dark_background);
        assertEquals(dark, background(settings.findViewById(R.id.settings_rows)));
        settings.findViewById(R.id.ll_base_theme).performClick();
        // Reopening the dialog must show the dark option's label, the second child of its row, in
        // md_grey_200.
        TextView label = (TextView) ((ViewGroup) dialogView().findViewById(R.id.ll_dark_basic_theme)).getChildAt(1);
        assertEquals(settings.getColor(R.color.md_grey_200), label.getCurrentTextColor());
        // Resume is where MainActivity must pick up the dark background.
        main.resume();
        assertEquals(dark, background(main.get().mainLayout));
    }

    /**
     * Opens the colour dialog of the given row, sets a fixed colour on the first line and the
     * given colour on the second, checks that the toolbar already previews it, then presses the
     * given button. Because the preview comes before any button, only the stored value and the
     * toolbar afterwards tell confirm from cancel.
     */
    public void pick(int row, int color, int button) {
        settings.findViewById(row).performClick();
        View view = dialogView();
        ((LineColorPicker) view.findViewById(R.id.color_picker_primary)).setSelectedColor(0xFF4CAF50);
        ((LineColorPicker) view.findViewById(R.id.color_picker_primary_2)).setSelectedColor(color);
        // The preview is applied at once, while the dialog is still open.
        assertEquals(color, background(settings.toolbar));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourPickerStoresOnConfirmOnly() {
        String key = settings.getString(R.string.preference_primary_color);
        pick(R.id.ll_primary_color, 0xFF2E7D32, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0xFF2E7D32, PreferenceStore.get(key, 0));
        assertEquals(0xFF2E7D32, background(settings.toolbar));

        // Cancel after a preview: both the stored value and the toolbar must go back to the
        // confirmed 0xFF2E7D32.
        pick(R.id.ll_primary_color, 0xFF81C784, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0xFF2E7D32, PreferenceStore.get(key, 0));
        assertEquals(0xFF2E7D32, background(settings.toolbar));

        // Cancel tells the caller once.
        int[] cancels = {0};
        // The one-element array lets the anonymous callback count, since a captured local must be
        // effectively final.
        new ThemeDialogs(settings).showColorPicker(R.string.cancel, new ThemeDialogs.ColorPickCallback() {
            public void onCancel() {
                cancels[0]++;
            }

            public void onColorPreview(int color) {
            }

            public void onColorConfirmed(int color) {
            }
        }, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels[0]);
    }

    @Test
    public void cameraButtonSwitchShowsTheFab() {
        // The FAB starts hidden; each switch click flips the setting, and main shows the change
        // only after a pause and resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, main.get().fab.getVisibility());
        settings.findViewById(R.id.sw_show_fab).performClick();
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().fab.getVisibility());
        settings.findViewById(R.id.sw_show_fab).performClick();
        main.pause().resume();
        assertEquals(View.GONE, main.get().fab.getVisibility());
    }

    @Test
    public void passwordSetHereGuardsTheHiddenAlbums() throws Exception {
        // Sets 4321 in the password dialog, then turns on protection of hidden albums with the
        // switch.
        settings.findViewById(R.id.ll_password).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("4321");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.sw_password_hidden).performClick();
        assertTrue(PasswordSecurity.isPasswordOnHidden());

        // A new main screen must ask for that password before hidden albums; the right answer puts
        // the albums fragment in hidden mode, and its empty placeholder must then appear.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_drawer_hidden).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ((EditText) shadowOf(ask).getView()).setText("4321");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.albumsFragment.hidden);
        Fixtures.waitFor(() -> main.findViewById(R.id.nothing_to_show_placeholder).getVisibility() == View.VISIBLE);
    }
}
