package unnamed;

import java.util.List;

public class PointListAnimation extends AnimatableKeyframes<PointValue, PointValue> {
    public PointListAnimation(List<Keyframe<PointValue>> list) {
        super(list);
    }

    /**
     * Each call builds a new PathAnimator over this list's keyframes.
     */
    @Override
    public KeyframeAnimator<PointValue, PointValue> createAnimation() {
        return new PathAnimator(this.keyframes);
    }
}
