/*
 * Default item animator whose add animation, a fade-in, uses a given interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items that are added fade in along the interpolator.
 */
public class MediaItemAnimator extends DefaultItemAnimator {
    public final Interpolator interpolator;

    public MediaItemAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateAdd(holder);
        // Set after the super call, which queues the add. The queued animation runs later on this
        // same per-view animator, so it picks up the interpolator.
        holder.itemView.animate().setInterpolator(interpolator);
        return pending;
    }
}
