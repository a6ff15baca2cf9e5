/*
 * Masks a bitmap to the oval that fills its bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class BitmapUtils {
    /**
     * The part of the bitmap inside the oval that fills it; the corners become transparent.
     */
    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        // ARGB_8888 keeps an alpha channel, so pixels outside the oval stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The oval is drawn first as the destination mask; anti-aliasing softens its edge.
        canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        // SRC_IN keeps the source pixels only where the oval was drawn, using the oval's coverage
        // as alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
