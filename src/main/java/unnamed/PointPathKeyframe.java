package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

public class PointPathKeyframe extends Keyframe<PointF> {
    public Path path;
    public final Keyframe<PointF> sourceKeyframe;

    public PointPathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        // Copies the source's fields and keeps the source to read the control points when the path is
        // built.
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        this.sourceKeyframe = keyframe;
        updatePath();
    }

    // Builds a path only when an end point exists and differs from the start point.
    public void updatePath() {
        boolean endValuesEqual = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        // When skipped, path is not reset, so it stays null or keeps an earlier path.
        if (!(endValue == null || endValuesEqual)) {
            this.path = Utils.createPath(startValue, endValue, this.sourceKeyframe.pathCp1, this.sourceKeyframe.pathCp2);
        }
    }

    /**
     * May return null.
     */
    public Path getPath() {
        return this.path;
    }
}
