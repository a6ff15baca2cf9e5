/*
 * Stand-in for LineColorPicker (uz.shift:colorpicker, served by no registry): draws the colours it
 * is given side by side in one line, the selected one taller, and a tap selects the colour under
 * it.
 */
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {
    public int[] colors = new int[0];
    public int selectedColor;
    public OnColorChangedListener listener;
    public final Paint paint = new Paint();

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        if (colors.length > 0) selectedColor = colors[0];
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
        if (listener != null) listener.onColorChanged(color);
    }

    public int getColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && colors.length > 0) {
            int index = (int) (event.getX() * colors.length / getWidth());
            setSelectedColor(colors[Math.max(0, Math.min(colors.length - 1, index))]);
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = (float) getWidth() / Math.max(1, colors.length);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            float top = colors[i] == selectedColor ? 0 : getHeight() / 4f;
            canvas.drawRect(i * width, top, (i + 1) * width, getHeight() - top, paint);
        }
    }
}
