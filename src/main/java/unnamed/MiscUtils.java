/*
 * Shows a short toast; call it on a thread with a Looper, usually the main thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class MiscUtils {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
