/*
 * Immutable entry of the crop ratio list: a title, an icon resource and the ratio as two whole
 * numbers.
 */
package unnamed;

/**
 * A crop ratio of the list: X:Y, or free when both are 0.
 */
public class CropRatio {
    public final String title;
    public final int iconRes;
    /**
     * For example, 16:9 gives ratioX 16 and ratioY 9.
     */
    public final int ratioX;
    public final int ratioY;

    public CropRatio(String title, int iconRes, int ratioX, int ratioY) {
        this.title = title;
        this.iconRes = iconRes;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }
}
