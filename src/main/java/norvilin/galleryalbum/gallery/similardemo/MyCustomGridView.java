/*
 * GridView that, when its layout height is wrap_content, measures itself tall enough to show every
 * item rather than a scrolling window. Any other height is measured as usual.
 */
package norvilin.galleryalbum.gallery.similardemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyCustomGridView extends GridView {
    public MyCustomGridView(Context context) {
        super(context);
    }

    public MyCustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            // 全ての項目を表示できる高さまで広げる
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
            // MeasureSpec. AT_MOST lets the grid take as much of it as its rows need.
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }
}
