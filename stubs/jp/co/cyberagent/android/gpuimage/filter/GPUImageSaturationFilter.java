/*
 * Stand-in for GPUImage's saturation filter (jp.co.cyberagent.android:gpuimage): holds its setting.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
    public GPUImageSaturationFilter(float value) {
        super(value);
    }
}
