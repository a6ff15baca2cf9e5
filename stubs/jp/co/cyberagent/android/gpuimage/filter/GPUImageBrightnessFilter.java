/*
 * Stand-in for GPUImage's brightness filter (jp.co.cyberagent.android:gpuimage): holds its setting.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    public GPUImageBrightnessFilter(float value) {
        super(value);
    }
}
