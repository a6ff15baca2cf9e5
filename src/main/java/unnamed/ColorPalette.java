/*
 * Reads the palette colour array from resources. From it, derives the base colours and the shade
 * group of a given colour, both by indexing in fixed groups of SHADES entries.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.Arrays;

import norvilin.galleryalbum.gallery.R;

/**
 * The colour picker's colours: the palette array holds SHADES shades of each base colour, the
 * base colour in the middle.
 */
public class ColorPalette {
    public static final int SHADES = 5;

    public static int[] getPalette(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.palette);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) colors[i] = array.getColor(i, 0);
        // recycle hands the TypedArray back once all colours are copied, so it must not be read
        // afterwards.
        array.recycle();
        return colors;
    }

    public static int[] getBaseColors(Context context) {
        int[] palette = getPalette(context);
        int[] base = new int[palette.length / SHADES];
        // Takes the middle of each group: with 15 colours, the bases sit at indices 2, 7 and 12.
        for (int i = 0; i < base.length; i++) base[i] = palette[i * SHADES + SHADES / 2];
        return base;
    }

    /**
     * The shades of the base colour that holds color; color alone when the palette lacks it.
     */
    public static int[] getShades(Context context, int color) {
        int[] palette = getPalette(context);
        for (int i = 0; i < palette.length; i++) {
            if (palette[i] == color) {
                // Finds the start of the colour's group: index 8 gives 8 - 3 = 5, so indices 5 to
                // 9 are returned. When a colour repeats, the first match wins.
                int start = i - i % SHADES;
                return Arrays.copyOfRange(palette, start, start + SHADES);
            }
        }
        return new int[]{color};
    }

    /**
     * alpha runs from 0 (clear) to 255 (opaque).
     */
    public static int withAlpha(int color, int alpha) {
        // Replaces only the top byte: colour 0xFF112233 with alpha 128 gives 0x80112233.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
