/*
 * Stand-in for GPUImage's gaussian blur filter (jp.co.cyberagent.android:gpuimage): holds its setting.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    public GPUImageGaussianBlurFilter(float value) {
        super(value);
    }
}
