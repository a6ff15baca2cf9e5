/*
 * Keeps one password and two switches in the default preferences through PreferenceStore, and asks
 * for the password in a dialog. The switches count only while a password is stored, so removing
 * the password turns both protections off without changing them. authenticate chains askPassword
 * to checkPassword and reports to an AuthCallback; cancelling the dialog calls neither callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import norvilin.galleryalbum.gallery.R;

/**
 * The password that can guard the hidden albums and deletion.
 */
public class PasswordSecurity {
    public static final String PASSWORD_KEY = "password";
    public static final String ON_HIDDEN_KEY = "password_on_hidden";
    public static final String ON_DELETE_KEY = "password_on_delete";

    public interface PasswordListener {
        void onPassword(String password);
    }

    public interface AuthCallback {
        void onError();

        void onAuthenticated();
    }

    public static boolean isPasswordSet() {
        // Any stored value, even an empty string, counts as set; only a missing key reads back as
        // null.
        return PreferenceStore.get(PASSWORD_KEY, (String) null) != null;
    }

    public static boolean isPasswordOnHidden() {
        return isPasswordSet() && PreferenceStore.get(ON_HIDDEN_KEY, false);
    }

    public static boolean isPasswordOnDelete() {
        return isPasswordSet() && PreferenceStore.get(ON_DELETE_KEY, false);
    }

    public static void setPassword(String password) {
        PreferenceStore.put(PASSWORD_KEY, password);
    }

    public static boolean checkPassword(String password) {
        // equals is called on the typed text, so a missing stored password does not throw; with
        // none stored, every input fails.
        return password.equals(PreferenceStore.get(PASSWORD_KEY, (String) null));
    }

    /**
     * Asks for a password under the title and hands what was typed to the listener on ok.
     */
    public static void askPassword(ThemedActivity activity, int title, final PasswordListener listener) {
        final EditText passwordEdit = new EditText(activity);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AlertDialog dialog = DialogHelper.getTextInputDialog(activity, passwordEdit, title);
        // The text is read when ok is pressed, not when the dialog opens.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.ok_action), (d, which) -> listener.onPassword(passwordEdit.getText().toString()));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), (d, which) -> d.dismiss());
        dialog.show();
    }

    /**
     * Asks for the password; the right one calls onAuthenticated, any other onError.
     */
    public static void authenticate(ThemedActivity activity, final AuthCallback callback) {
        askPassword(activity, R.string.password, password -> {
            if (checkPassword(password)) callback.onAuthenticated();
            else callback.onError();
        });
    }
}
