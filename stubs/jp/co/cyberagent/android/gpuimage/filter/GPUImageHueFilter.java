/*
 * Stand-in for GPUImage's hue filter (jp.co.cyberagent.android:gpuimage): holds its setting.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {
    public GPUImageHueFilter(float value) {
        super(value);
    }
}
