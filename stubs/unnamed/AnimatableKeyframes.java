/*
 * Stand-in for Lottie's BaseAnimatableValue, which Lottie keeps package-private: a list of
 * keyframes that builds its animation.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public abstract class AnimatableKeyframes<V, O> {
    public final List<Keyframe<V>> keyframes;

    public AnimatableKeyframes(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<V, O> createAnimation();
}
