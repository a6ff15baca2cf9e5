/*
 * Stand-in for GPUImage's image holder (jp.co.cyberagent.android:gpuimage), an OpenGL ES renderer
 * that can't run here: it keeps the image and the filter it is given and hands the image back
 * unrendered.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public Bitmap image;
    public GPUImageFilter filter = new GPUImageFilter();

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void deleteImage() {
        image = null;
    }

    /**
     * Gives back the stored image unrendered, whereas the real GPUImage returns a copy drawn
     * through the set filter.
     */
    public Bitmap getBitmapWithFilterApplied() {
        return image;
    }
}
