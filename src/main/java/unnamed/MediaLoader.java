/*
 * Both loaders return cold Observables: nothing is read until a subscription, and each
 * subscription reads afresh. load streams the media of one album, either from the media store or,
 * for a folder holding .nomedia, straight from its files. loadAlbums builds the album list from
 * the store or from a walk of external storage, applies each album's stored preferences, then
 * emits the albums. Anything thrown inside reaches the subscriber's onError, as Observable.create
 * routes it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Observable;

import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.data.Media;

/**
 * Reads albums and their media from the device's media store. The media store leaves out folders
 * holding a .nomedia file, so those hidden folders are read from the disk.
 */
public class MediaLoader {
    public static final Uri FILES = MediaStore.Files.getContentUri("external");
    /**
     * 1 and 3 are MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE and MEDIA_TYPE_VIDEO.
     */
    public static final String IMAGES_AND_VIDEOS = "(media_type=1 OR media_type=3)";

    public static Observable<Media> load(final Context context, final Album album) {
        return Observable.create(emitter -> {
            File folder = new File(album.getPath());
            // The disk is read only for a single-folder album whose folder holds .nomedia. Files
            // come out in listing order and are kept when Media sees an image or a video.
            if (!album.allMedia && new File(folder, ".nomedia").exists()) {
                File[] files = folder.listFiles();
                if (files != null)
                    for (File file : files) {
                        Media media = new Media(file);
                        if (media.isImage() || media.isVideo()) emitter.onNext(media);
                    }
            } else {
                // Only the files right inside the album's folder, not those of its sub-folders.
                String selection = album.allMedia ? IMAGES_AND_VIDEOS : IMAGES_AND_VIDEOS + " AND _data LIKE ? AND _data NOT LIKE ?";
                // For album "/a/b", "/a/b/x.jpg" matches the first pattern but not the second, so
                // it is kept; "/a/b/c/y.jpg" matches both and is dropped.
                String[] args = album.allMedia ? null : new String[]{album.getPath() + "/%", album.getPath() + "/%/%"};
                // try-with-resources closes the cursor, and a null cursor yields no media. No sort
                // order is given, so rows come in the provider's default order.
                try (Cursor cursor = context.getContentResolver().query(FILES, Media.getProjection(), selection, args, null)) {
                    // A Media instance serves only as the CursorHandler that maps each row.
                    CursorHandler<?> handler = new Media();
                    while (cursor != null && cursor.moveToNext()) emitter.onNext((Media) handler.handle(cursor));
                }
            }
            // Reached by both branches, so subscribers get completion after the last item unless
            // an error came first.
            emitter.onComplete();
        });
    }

    /**
     * hidden lists the folders under external storage that hold a .nomedia file and media;
     * otherwise the folders of the media store's pictures and videos.
     */
    public static Observable<Album> loadAlbums(final Context context, final boolean hidden) {
        return Observable.create(emitter -> {
            List<Album> albums = new ArrayList<>();
            if (hidden) addHiddenAlbums(Environment.getExternalStorageDirectory(), albums);
            else albums.addAll(getStoreAlbums(context));
            for (Album album : albums) {
                // The stored sorting and cover are applied before each album is emitted, so
                // subscribers already see them.
                AlbumPrefs.getInstance(context).load(album);
                emitter.onNext(album);
            }
            emitter.onComplete();
        });
    }

    public static List<Album> getStoreAlbums(Context context) {
        // LinkedHashMap keeps albums in the order their folders first appear, so the albums come
        // out ordered by their newest item.
        LinkedHashMap<String, Album> albums = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(FILES, Media.getProjection(), IMAGES_AND_VIDEOS, null, "datetaken DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Media media = new Media(cursor);
                File folder = new File(media.getPath()).getParentFile();
                Album album = albums.get(folder.getPath());
                if (album == null) {
                    // Rows come newest first, so the first one of a folder is its newest.
                    album = new Album(folder.getPath(), folder.getName());
                    album.firstMedia = media;
                    albums.put(folder.getPath(), album);
                }
                // Counts every row of the folder: rows /a/x, /b/y, /a/z give album a with count 2
                // and first media x, then album b with count 1.
                album.count++;
            }
        }
        return new ArrayList<>(albums.values());
    }

    /**
     * Walks depth-first. Sub-folders are searched whatever their parent holds, but only a folder
     * that itself contains .nomedia becomes an album.
     */
    public static void addHiddenAlbums(File folder, List<Album> albums) {
        File[] files = folder.listFiles();
        if (files == null) return;
        boolean hidden = new File(folder, ".nomedia").exists();
        // The album is created on the first image or video found. A hidden folder without media
        // therefore gives no album, and sub-folder albums met earlier in the listing come before
        // it.
        Album album = null;
        for (File file : files) {
            if (file.isDirectory()) {
                addHiddenAlbums(file, albums);
                continue;
            }
            Media media = new Media(file);
            if (!hidden || !(media.isImage() || media.isVideo())) continue;
            if (album == null) {
                album = new Album(folder.getPath(), folder.getName());
                albums.add(album);
            }
            album.count++;
            // Keeps the newest file by dateModified as the album's first media; on a tie, the
            // earlier one stays.
            if (album.firstMedia == null || media.dateModified > album.firstMedia.dateModified) album.firstMedia = media;
        }
    }
}
