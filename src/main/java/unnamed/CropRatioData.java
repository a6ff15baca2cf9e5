/*
 * Builds a fresh, separately modifiable list of crop ratios on every call.
 */
package unnamed;

import java.util.ArrayList;

import norvilin.galleryalbum.gallery.R;

public class CropRatioData {
    /**
     * Free first, as the crop screen expects, then the fixed ratios.
     */
    public static ArrayList<CropRatio> getRatios() {
        ArrayList<CropRatio> ratios = new ArrayList<>();
        ratios.add(new CropRatio("Free", R.drawable.ic_crop_free, 0, 0));
        int[][] fixed = {{1, 1}, {4, 3}, {3, 4}, {16, 9}, {9, 16}};
        // Titles are built from the numbers, so {4, 3} shows as "4:3".
        for (int[] ratio : fixed)
            ratios.add(new CropRatio(ratio[0] + ":" + ratio[1], R.drawable.ic_crop_ratio, ratio[0], ratio[1]));
        return ratios;
    }
}
