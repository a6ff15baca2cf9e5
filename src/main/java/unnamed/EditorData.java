/*
 * Both fields are colour resource ids, not colour values; FilterAdapter resolves one with
 * ContextCompat.getColor.
 */
package unnamed;

import norvilin.galleryalbum.gallery.R;

/**
 * Colours of the crop ratio list: a normal row and the selected one.
 */
public class EditorData {
    public static final int normalColor = R.color.md_white_1000;
    public static final int selectedColor = R.color.colorAccent;
}
