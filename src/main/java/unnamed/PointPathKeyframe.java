package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public class PointPathKeyframe extends Keyframe<PointF> {
    public Path path;
    public final Keyframe<PointF> sourceKeyframe;

    public PointPathKeyframe(Composition composition, Keyframe<PointF> keyframe) {
        // Copies the source's fields and keeps the source to read m and n when the path is built.
        super(composition, keyframe.b, keyframe.c, keyframe.d, keyframe.e, keyframe.f);
        this.sourceKeyframe = keyframe;
        updatePath();
    }

    // Builds a path only when an end point exists and differs from the start point.
    public void updatePath() {
        boolean endValuesEqual = c != null && b != null && b.equals(c.x, c.y);
        // When skipped, path is not reset, so it stays null or keeps an earlier path.
        if (!(c == null || endValuesEqual)) {
            this.path = PathBuilder.createPath(b, c, this.sourceKeyframe.m, this.sourceKeyframe.n);
        }
    }

    /**
     * May return null.
     */
    public Path getPath() {
        return this.path;
    }
}
