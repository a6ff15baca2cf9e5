/*
 * The 8dp are turned into pixels once, at construction, using the context's current density.
 */
package unnamed;

import android.content.Context;

/**
 * 8dp gaps in a grid of spanCount columns, edges included.
 */
public class GridSpacingItemDecoration extends GridSpacingDecoration {
    public GridSpacingItemDecoration(Context context, int spanCount) {
        super(spanCount, DisplayUtils.dpToPx(8, context), true);
    }
}
