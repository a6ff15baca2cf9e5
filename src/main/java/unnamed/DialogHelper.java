/*
 * Builds a titled AlertDialog around a given EditText, using the activity's dialog style so it
 * matches the theme.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

public class DialogHelper {
    /**
     * A dialog in the activity's theme holding editText; the caller adds the buttons.
     */
    public static AlertDialog getTextInputDialog(ThemedActivity activity, EditText editText, int title) {
        // create only builds the dialog; the caller still has to show it.
        return new AlertDialog.Builder(activity, activity.getDialogStyle())
                .setTitle(title)
                .setView(editText)
                .create();
    }
}
