/*
 * Binds the four views of one album row to AlbumsAdapter.ViewHolder by resource ID and clears them
 * again on unbind. The constructor fills card, picture, the selection overlay and name in one
 * pass. A missing or wrongly typed view fails with an exception naming the field, and a second
 * unbind() throws because target is already null.
 */
package norvilin.galleryalbum.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import norvilin.galleryalbum.gallery.R;

import butterknife.internal.Utils;

public class AlbumsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AlbumsAdapter.ViewHolder target;

  public AlbumsAdapter$ViewHolder_ViewBinding(AlbumsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view passed in as source, not the whole screen.
    target.card = Utils.findRequiredViewAsType(source, R.id.album_card, "field 'card'", CardView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.album_preview, "field 'picture'", ImageView.class);
    target.relativelayout_bgselection = Utils.findRequiredViewAsType(source, R.id.relativelayout_bg, "field 'relativelayout_bgselection'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumsAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so clearing it first makes any later unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.picture = null;
    target.relativelayout_bgselection = null;
    target.name = null;
  }
}
