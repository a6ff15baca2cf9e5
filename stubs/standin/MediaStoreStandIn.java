/*
 * Stand-in for the device's media store (authority "media"), which Robolectric doesn't have:
 * every picture and video under external storage is a row, read afresh for each call, and the
 * app's projection, selection and sort order run as SQL over those rows. Folders holding a
 * .nomedia file are left out, as the media store leaves them out. A delete removes the files of
 * the matching rows. Register it with Robolectric.setupContentProvider(MediaStoreStandIn.class,
 * MediaStore.AUTHORITY).
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import unnamed.MediaPathUtils;

public class MediaStoreStandIn extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The rows that the uri's table holds: images, video, or both for the files table.
     */
    public SQLiteDatabase readRows(Uri uri) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, "
                + "media_type INTEGER, _size INTEGER, datetaken INTEGER, date_modified INTEGER, orientation INTEGER)");
        addFolder(db, Environment.getExternalStorageDirectory(), uri.getPathSegments().get(1));
        return db;
    }

    public void addFolder(SQLiteDatabase db, File folder, String table) {
        File[] files = folder.listFiles();
        if (files == null || new File(folder, ".nomedia").exists()) return;
        for (File file : files) {
            if (file.isDirectory()) {
                addFolder(db, file, table);
                continue;
            }
            String mimeType = MediaPathUtils.getMimeType(file.getPath());
            int mediaType = mimeType.startsWith("image/") ? 1 : mimeType.startsWith("video/") ? 3 : 0;
            if (mediaType == 0 || table.equals("images") && mediaType != 1 || table.equals("video") && mediaType != 3) continue;
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("_display_name", file.getName());
            row.put("mime_type", mimeType);
            row.put("media_type", mediaType);
            row.put("_size", file.length());
            row.put("datetaken", file.lastModified());
            row.put("date_modified", file.lastModified() / 1000);
            // Every row gets orientation 0; the real media store reads it from the picture's EXIF
            // data.
            row.put("orientation", 0);
            db.insert("files", null, row);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = readRows(uri);
        try (Cursor rows = db.query("files", projection, selection, selectionArgs, null, null, sortOrder)) {
            MatrixCursor result = new MatrixCursor(rows.getColumnNames());
            while (rows.moveToNext()) {
                Object[] values = new Object[rows.getColumnCount()];
                for (int i = 0; i < values.length; i++)
                    values[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i) : rows.getString(i);
                result.addRow(values);
            }
            return result;
        } finally {
            db.close();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        try (Cursor rows = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (rows.moveToNext())
                if (new File(rows.getString(0)).delete()) deleted++;
        }
        return deleted;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Adds no row and returns null, whereas the real media store records the values and
        // returns the new row's uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports zero rows; the real media store updates the rows that match.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
