/*
 * FileProvider that hands out file URIs suited to the running Android version and wraps every
 * query result in CompatCursorWrapper.
 */
package norvilin.galleryalbum.gallery.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.CompatCursorWrapper;

public class LegacyCompatFileProvider extends FileProvider {

    // N以降はcontent://のUri、それより前はfile://のUriを返す
    public static Uri getFileUri(Context context, File file) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .provider, so package a.b gives a.b.provider.
            // It must match the provider's manifest authority, or getUriForFile throws.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    // 取得したカーソルをラップして返す
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
        return new CompatCursorWrapper(cursor);
    }
}
