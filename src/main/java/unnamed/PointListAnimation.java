/*
 * A list of PointF keyframes that the constructor hands straight to AnimatableKeyframes;
 * createAnimation turns the inherited keyframes into a Lottie PointKeyframeAnimation for playback.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointListAnimation extends AnimatableKeyframes<PointF, PointF> {
    public PointListAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    /**
     * Each call builds a new PointKeyframeAnimation over this list's keyframes.
     */
    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(this.keyframes);
    }
}
