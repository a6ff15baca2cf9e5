/*
 * Wraps both touch entry points of ViewPager and turns an IllegalArgumentException into a plain
 * false result.
 */
package norvilin.galleryalbum.gallery.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores the pointer errors a zoomed image's multi-touch can raise in it.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false leaves the gesture with the child view instead of the pager.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event counts as not consumed, and the pager simply skips it.
            return false;
        }
    }
}
