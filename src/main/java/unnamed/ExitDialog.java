/*
 * Exit confirmation built entirely in the constructor, so a caller only needs to show it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import norvilin.galleryalbum.gallery.R;

import org.gs.customlist.module.moreapp.MoreAppActivity;

/**
 * Asks before leaving: exit closes the app, cancel stays, more apps opens the list of other apps.
 */
public class ExitDialog extends AlertDialog {
    public ExitDialog(final Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.exit_message));
        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.exit_action), (dialog, which) -> activity.finishAffinity());
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        // The more-apps list opens over the current screen, and the app keeps running beneath it.
        setButton(BUTTON_NEUTRAL, activity.getString(R.string.more_apps), (dialog, which) -> activity.startActivity(new Intent(activity, MoreAppActivity.class)));
    }
}
