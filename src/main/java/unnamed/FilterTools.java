/*
 * Supplies the editor's tool names, the preset names, and the GPUImage filter for a preset
 * position. createFilter's cases follow the order of getFilters, so the two must change together.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The editor's tools and its preset filters.
 */
public class FilterTools {
    /**
     * In the order that EditorActivity's ControlClickListener opens them.
     */
    public static ArrayList<String> getControls() {
        return new ArrayList<>(Arrays.asList("Filter", "Crop", "Brightness", "Contrast", "Blur", "Saturation", "Hue"));
    }

    /**
     * Names of the presets that createFilter builds, by position.
     */
    public static ArrayList<String> getFilters() {
        return new ArrayList<>(Arrays.asList("Normal", "Bright", "Dark", "Contrast", "Mono", "Vivid", "Warm", "Soft"));
    }

    /**
     * Builds a new filter on each call. Position 0, and any position outside 1 to 7, gives the
     * plain GPUImageFilter, which leaves the image unchanged.
     */
    public static GPUImageFilter createFilter(Context context, int position) {
        switch (position) {
            case 1:
                // Bright and Dark shift brightness by +0.2 and -0.2, where 0 means no change.
                return new GPUImageBrightnessFilter(0.2f);
            case 2:
                return new GPUImageBrightnessFilter(-0.2f);
            case 3:
                return new GPUImageContrastFilter(1.5f);
            case 4:
                // Mono removes all saturation, giving greyscale; Vivid at 1.6 raises it above the
                // normal 1.
                return new GPUImageSaturationFilter(0f);
            case 5:
                return new GPUImageSaturationFilter(1.6f);
            case 6:
                // Warm shifts the hue by 30.
                return new GPUImageHueFilter(30f);
            case 7:
                // Soft applies a light Gaussian blur.
                return new GPUImageGaussianBlurFilter(0.5f);
            default:
                return new GPUImageFilter();
        }
    }
}
