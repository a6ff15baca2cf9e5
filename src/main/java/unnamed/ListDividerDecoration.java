/*
 * Gives every item the same padding on all four sides, converted from dp once, at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A border of the given dp around every item.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final int size;

    public ListDividerDecoration(Context context, int dp) {
        size = DisplayUtils.dpToPx(dp, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own border, so the gap between two items is twice the
        // size: 4dp gives 8dp.
        outRect.set(size, size, size, size);
    }
}
