/*
 * Looks up the folder row's name, count and background views in the source view and stores them on
 * the holder; unbind clears them again. findRequiredViewAsType fails if a view with that id is
 * missing or has a different type.
 */
package norvilin.galleryalbum.gallery.delete;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilin.galleryalbum.gallery.R;

import org.horaapps.liz.ui.ThemedTextView;


public class FolderAdapter$ViewHoldera_ViewBinding implements Unbinder {
  public FolderAdapter$ViewHoldera target;

  public FolderAdapter$ViewHoldera_ViewBinding(FolderAdapter$ViewHoldera target, View source) {
    this.target = target;

    target.folderName = Utils.findRequiredViewAsType(source, R.id.folder_name, "field 'folderName'", ThemedTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.file_count, "field 'count'", ThemedTextView.class);
    target.llItemBackground = Utils.findRequiredViewAsType(source, R.id.text_dialog_rl, "field 'llItemBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FolderAdapter$ViewHoldera target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the holder alive.
    this.target = null;

    target.folderName = null;
    target.count = null;
    target.llItemBackground = null;
  }
}
