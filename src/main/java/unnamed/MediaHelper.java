/*
 * Copies, moves and renames media files. copyMedia works on the file alone. moveMedia and
 * renameMedia both go through moveTo, which also rewrites the path held by the caller's Media
 * object.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import norvilin.galleryalbum.gallery.data.Media;

/**
 * File operations on media that keep the media store in step: a new path is scanned in, a path
 * that is gone is taken out.
 */
public class MediaHelper {

    /**
     * False when the file can't be copied, also when the folder already holds a file of that name.
     */
    public static boolean copyMedia(Context context, Media media, String folderPath) {
        File target = new File(folderPath, media.getName());
        try {
            Files.copy(new File(media.getPath()).toPath(), target.toPath());
        } catch (IOException e) {
            return false;
        }
        // Only a successful copy is scanned, so a failed copy leaves the media store unchanged.
        SaveUtils.scanFile(context, target);
        return true;
    }

    public static boolean moveMedia(Context context, Media media, String folderPath) {
        return moveTo(context, media, new File(folderPath, media.getName()));
    }

    /**
     * A name without an extension keeps the file's own.
     */
    public static boolean renameMedia(Context context, Media media, String newName) {
        String name = media.getName();
        // IMG_1.jpg renamed to holiday becomes holiday.jpg; holiday.png is kept as given, so the
        // extension changes.
        if (!newName.contains(".") && name.contains(".")) newName += name.substring(name.lastIndexOf('.'));
        return moveTo(context, media, new File(new File(media.getPath()).getParentFile(), newName));
    }

    public static boolean moveTo(Context context, Media media, File target) {
        File source = new File(media.getPath());
        // An existing target refuses the move, so nothing is overwritten; a failed rename returns
        // false with nothing changed.
        if (target.exists() || !source.renameTo(target)) return false;
        // Runs only after the rename has succeeded: the old row is deleted by its _data path, then
        // the object gets the new path, which is scanned in.
        context.getContentResolver().delete(MediaLoader.FILES, "_data=?", new String[]{source.getPath()});
        media.setPath(target.getPath());
        SaveUtils.scanFile(context, target);
        return true;
    }
}
