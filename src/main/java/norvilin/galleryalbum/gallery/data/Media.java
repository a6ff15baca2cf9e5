/*
 * Media represents one gallery item, located either by a file path or by a content URI string. It
 * can be built from a path, a File, a Uri, a media-store cursor row or a Parcel. The cursor
 * constructor reads columns by position, so it only works with a query that used getProjection.
 * writeToParcel and the Parcel constructor must keep the same field order. getUri turns a path
 * into a URI, but a stored URI string takes precedence; selection is a per-item flag that the UI
 * flips.
 */
package norvilin.galleryalbum.gallery.data;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import com.bumptech.glide.signature.ObjectKey;

import norvilin.galleryalbum.gallery.App;

import java.io.File;
import java.io.IOException;

import unnamed.CursorHandler;
import unnamed.MediaPathUtils;

public class Media implements CursorHandler, Parcelable {

    /**
     * Stays null for items built from a Uri, so getFile returns null and equals falls back to
     * identity for them.
     */
    public String path = null;
    /**
     * -1 means unknown; only the File and cursor constructors supply a real value.
     */
    public long dateModified = -1;
    /**
     * The default "unknown" makes isImage, isVideo and isGif all return false.
     */
    public String mimeType = "unknown";
    /**
     * No constructor or parcel read sets this, so it stays 0 until setType is called.
     */
    public int type;
    public int orientation = 0;
    public String uriString = null;
    /**
     * -1 unless the item was built from a File or a cursor row.
     */
    public long size = -1;
    public boolean selected = false;

    public Media() {
    }

    public Media(String path) {
        this(path, -1);
    }

    public Media(String path, long dateModified) {
        this.path = path;
        this.dateModified = dateModified;
        // The MIME type comes from the path string alone, so a path such as "/a/b.jpg" gives an
        // image type even when the file does not exist.
        this.mimeType = MediaPathUtils.getMimeType(path);
    }

    public Media(File f) {
        this(f.getPath(), f.lastModified());
        size = f.length();
        mimeType = MediaPathUtils.getMimeType(path);
    }

    public Media(Uri uri) {
        uriString = uri.toString();
        path = null;
        mimeType = MediaPathUtils.getMimeType(uriString);
    }

    /**
     * Column indexes 0 to 4 follow getProjection: _data, datetaken, mime_type, _size, orientation.
     * The datetaken column is stored in dateModified.
     */
    public Media(Cursor cursor) {
        this.path = (cursor.getString(0));
        this.dateModified = (cursor.getLong(1));
        this.mimeType = (cursor.getString(2));
        this.size = (cursor.getLong(3));
        this.orientation = (cursor.getInt(4));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. type is not parcelled, so it is
     * 0 after unparcelling.
     */
    public Media(Parcel in) {
        path = in.readString();
        dateModified = in.readLong();
        mimeType = in.readString();
        orientation = in.readInt();
        uriString = in.readString();
        size = in.readLong();
        selected = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild Media objects and arrays from a Parcel, for example when they
     * are passed in intent extras.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel include) {
            return new Media(include);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Deprecated
    private long getDateTaken() {
        long dateTaken = 1;
        return dateTaken;
    }

    /**
     * Changing this order, or adding a column in the middle, shifts the indexes that the cursor
     * constructor reads.
     */
    public static String[] getProjection() {
        return new String[]{
                "_data",
                "datetaken",
                "mime_type",
                "_size",
                "orientation"};
    }

    /**
     * Two Media are equal when their paths match. Selection, orientation and URI are ignored. A
     * Media without a path (built from a Uri) equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Media && getPath() != null)
            return getPath().equals(((Media) o).getPath());
        return super.equals(o);
    }

    @Deprecated
    public boolean fixDate() {
        long dateTaken = getDateTaken();
        if (dateTaken != -1)
            if (new File(path).setLastModified(dateTaken)) {
                dateModified = dateTaken;
                return true;
            }
        return false;
    }

    @Deprecated
    public Bitmap getBitmap() {
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        Bitmap orig = BitmapFactory.decodeFile(path, bfo);
        if (orig == null) return null;
        return Bitmap.createScaledBitmap(orig, orig.getWidth(), orig.getHeight(), true);
    }

    @Deprecated
    public Location getGeoLocation() {
        return null;
    }

    public Long getDateModified() {
        return dateModified;
    }

    public String getDisplayPath() {
        try {
            // Items without a path fall back to the encoded path of their URI. Any exception on
            // that route yields null.
            return path != null ? path : getUri().getEncodedPath();
        } catch (Exception e) {
            System.out.println("=>>>>" + e.getMessage());
        }
        return null;
    }

    /**
     * Returns null when there is no path or the file is no longer on disk, so callers must check
     * the result.
     */
    public File getFile() {
        File file;
        if (path != null) {
            file = new File(path);
            if (file.exists())
                return file;
        }
        return null;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return MediaPathUtils.getFileName(path);
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPath() {
        return path;
    }

    /**
     * Glide's cache key joins date, path and orientation, so a change to any of them forces a
     * reload. For example, 1000, "/a.jpg" and 90 give "1000/a.jpg90".
     */
    public ObjectKey getSignature() {
        return new ObjectKey(getDateModified() + getPath() + getOrientation());
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public Uri getUri() {
        Uri uri = null;
        if (path != null)
            uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".provider", new File(path)) :
                    Uri.fromFile(new File(path));
        return uriString != null ? Uri.parse(uriString) : uri;
    }

    public boolean isGif() {
        // Checks only the suffix, so "image/gif" makes both isGif and isImage true.
        return mimeType.endsWith("gif");
    }

    public boolean isImage() {
        return mimeType.startsWith("image");
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVideo() {
        return mimeType.startsWith("video");
    }

    @Deprecated
    public boolean setOrientation(final int orientation) {
        this.orientation = orientation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ExifInterface exifInterface = new ExifInterface(path);
                    int orientationEIFDef = -1;
                    switch (orientation) {
                        case 0:
                            orientationEIFDef = ExifInterface.ORIENTATION_NORMAL;
                            break;
                        case 90:
                            orientationEIFDef = ExifInterface.ORIENTATION_ROTATE_90;
                            break;
                        case 180:
                            orientationEIFDef = ExifInterface.ORIENTATION_ROTATE_180;
                            break;
                        case 270:
                            orientationEIFDef = ExifInterface.ORIENTATION_ROTATE_270;
                            break;
                    }
                    if (orientationEIFDef != -1) {
                        exifInterface.setAttribute("Orientation", String.valueOf(orientationEIFDef));
                        exifInterface.saveAttributes();
                    }
                } catch (IOException ignored) {
                }
            }
        }).start();
        return true;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns true only when the state actually changed, so callers can tell real selection
     * changes from repeats.
     */
    public boolean setSelected(boolean itemSelected) {
        if (selected == itemSelected)
            return false;
        selected = itemSelected;
        return true;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUri(String uriString) {
        this.uriString = uriString;
    }

    /**
     * Returns the new state after flipping it.
     */
    public boolean toggleSelected() {
        selected = !selected;
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(path);
        out.writeLong(dateModified);
        out.writeString(mimeType);
        out.writeInt(orientation);
        out.writeString(uriString);
        out.writeLong(size);
        out.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public Media handle(Cursor cursor) {
        return new Media(cursor);
    }

}
