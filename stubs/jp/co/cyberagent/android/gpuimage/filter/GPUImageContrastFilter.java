/*
 * Stand-in for GPUImage's contrast filter (jp.co.cyberagent.android:gpuimage): holds its setting.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    public GPUImageContrastFilter(float value) {
        super(value);
    }
}
