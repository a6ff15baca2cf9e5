package unnamed;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items that are added grow in with the interpolator.
 */
public class MediaItemAnimator extends DefaultItemAnimator {
    public final Interpolator interpolator;

    public MediaItemAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(0.5f);
        holder.itemView.setScaleY(0.5f);
        holder.itemView.animate().scaleX(1f).scaleY(1f).setInterpolator(interpolator).start();
        return super.animateAdd(holder);
    }
}
