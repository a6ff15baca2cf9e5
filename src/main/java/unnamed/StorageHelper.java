/*
 * getWriteState checks a folder in three steps, and the last step also starts the system folder
 * picker. A result of 2 means the answer is pending, and writing must wait for the activity
 * result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Tells how a folder can be written: 0 directly, 1 through the stored storage-access grant, 2 not
 * yet (the grant is asked for, and AllPhotoActivity stores it from request 3).
 */
public class StorageHelper {
    public final Activity activity;

    public StorageHelper(Activity activity) {
        this.activity = activity;
    }

    public int getWriteState(File folder) {
        if (folder.canWrite()) return 0;
        if (PreferenceUtil.getValue(activity, String.class, "URI", null) != null) return 1;
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 3);
        return 2;
    }
}
