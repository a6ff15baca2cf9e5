/*
 * Connects MainActivity's view fields to the inflated layout and clears them again through
 * ButterKnife's Unbinder. The constructor looks up four required views by id and assigns them;
 * unbind nulls the same fields.
 */
package norvilin.galleryalbum.gallery.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norvilin.galleryalbum.gallery.R;


public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing or of the wrong type, and the quoted field
     * name appears in that error.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.fab = Utils.findRequiredViewAsType(view, R.id.fab_camera, "field 'fab'", FloatingActionButton.class);
        mainActivity.drawer = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        mainActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        mainActivity.mainLayout = Utils.findRequiredViewAsType(view, R.id.coordinator_main_layout, "field 'mainLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target was cleared by the first; the fields are nulled
        // only once.
        MainActivity mainActivity = this.target;
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mainActivity.fab = null;
        mainActivity.drawer = null;
        mainActivity.toolbar = null;
        mainActivity.mainLayout = null;
    }
}
