/*
 * Binds three views of SingleMediaActivity's layout to its fields by resource ID, then clears them
 * on unbind. The constructor fills mViewPager, activityBackground and toolbar in one pass, and
 * unbind() sets them back to null.
 */
package norvilin.galleryalbum.gallery.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.views.HackyViewPager;

import butterknife.internal.Utils;

public class SingleMediaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null here marks a binding that has already
   * been cleared.
   */
  public SingleMediaActivity target;

  public SingleMediaActivity_ViewBinding(SingleMediaActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by ID and casts it to the given class; a missing or wrongly typed
    // view fails with an exception that quotes the field description string.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photos_pager, "field 'mViewPager'", HackyViewPager.class);
    target.activityBackground = Utils.findRequiredViewAsType(source, R.id.PhotoPager_Layout, "field 'activityBackground'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SingleMediaActivity target = this.target;
    // A second unbind() call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.activityBackground = null;
    target.toolbar = null;
  }
}
