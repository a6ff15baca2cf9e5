/*
 * A two-button rating dialog that, when shown, records the flag that PromptChecker.shouldPrompt
 * reads. Once that flag is set, the prompt is never due again.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import norvilin.galleryalbum.gallery.R;

/**
 * Asks for a rating: rate opens the app's store page, later closes. Once shown it is not shown
 * again.
 */
public class PromptDialog extends AlertDialog {
    public final Activity activity;

    public PromptDialog(final Activity activity) {
        super(activity);
        this.activity = activity;
        setMessage(activity.getString(R.string.rate_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.rate_action), (dialog, which) -> activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.later_action), (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void show() {
        super.show();
        // The flag is set on showing, not on a button press, so a dialog closed by back or by an
        // outside tap also counts as shown.
        AdTimeDayPrefs.putBoolean(activity, AppConstants.PROMPT_SHOWN_KEY, true);
    }
}
