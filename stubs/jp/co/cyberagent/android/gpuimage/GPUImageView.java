/*
 * Stand-in for GPUImage's view (jp.co.cyberagent.android:gpuimage): shows the image as it is and
 * keeps the filter in its GPUImage, since the OpenGL renderer can't run here.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    public final GPUImage gpuImage = new GPUImage();

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
        setImageBitmap(bitmap);
    }

    /**
     * Only stores the filter; the real GPUImageView also re-renders its image with it.
     */
    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        setScaleType(scaleType == GPUImage.ScaleType.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }
}
