/*
 * Holds the three views of a folder row (name, file count and row background), which
 * FolderAdapter$ViewHoldera_ViewBinding fills in.
 */
package norvilin.galleryalbum.gallery.delete;

import android.widget.RelativeLayout;

import org.horaapps.liz.ui.ThemedTextView;

import unnamed.BaseViewHolder;

public class FolderAdapter$ViewHoldera extends BaseViewHolder {

    public ThemedTextView folderName;

    public ThemedTextView count;

    public RelativeLayout llItemBackground;

    protected FolderAdapter$ViewHoldera() {
        super(null);
    }
}
