/*
 * Stand-in for GPUImage's filter base (jp.co.cyberagent.android:gpuimage): a filter here only
 * holds its setting, since the OpenGL renderer can't run here.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    public float value;

    public GPUImageFilter() {
    }

    public GPUImageFilter(float value) {
        this.value = value;
    }
}
