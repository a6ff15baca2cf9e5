/*
 * Holds string keys, a preference file name and visibility values used across screens. It also has
 * two static fields through which screens hand state to each other within one process. Those
 * fields stay referenced until they are replaced or the process ends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Keys and values shared by the screens.
 */
public class AppConstants {
    public static final String INTERSTITIAL_ID_KEY = "interstitial_id";
    public static final String PROMPT_SHOWN_KEY = "prompt_shown";
    public static final String LAUNCH_COUNT_KEY = "launch_count";
    public static final String MORE_APPS_KEY = "more_apps";
    public static final String SETTINGS_URL_KEY = "settings_url";
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String PREF_NAME = "editor";
    public static final int LAYOUT_VISIBLE = View.VISIBLE;
    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    public static final int LAYOUT_HIDDEN = View.GONE;

    /**
     * Set when the splash screen showed its interstitial.
     */
    public static boolean adDisplayed;

    /**
     * The crop screen's result, read by the editor.
     */
    public static Bitmap croppedBitmap;
}
