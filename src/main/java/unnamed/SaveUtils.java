/*
 * Gives the folder the editor saves into, creating it on every call; a stamp for naming new files;
 * and a media-scanner request so that a written file appears in the media store.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the editor saves its pictures.
 */
public class SaveUtils {
    public static File getSaveDirectory() {
        // Pictures/Gallery Album under the storage root that the media store lists.
        File folder = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), "Gallery Album");
        folder.mkdirs();
        return folder;
    }

    public static String getTimeStamp() {
        // Milliseconds are included so two saves within the same second still get different
        // stamps; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }
}
