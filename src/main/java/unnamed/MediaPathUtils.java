/*
 * Derives a MIME type and a file name from the path text alone, without opening the file.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public class MediaPathUtils {

    /**
     * The type that the file extension names, or "unknown".
     */
    public static String getMimeType(String path) {
        if (path == null) return "unknown";
        // photo.JPG gives jpg; a path with no dot uses the whole path, lower-cased, as the
        // extension.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Android's MIME map is tried first; the JDK's guess from the file name is the fallback.
        if (type == null) type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "unknown";
    }

    public static String getFileName(String path) {
        // a/b/c.png gives c.png; with no slash, the whole string comes back.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
