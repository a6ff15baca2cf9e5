/*
 * Stand-in for liz's ThemedIcon (org.horaapps:liz, served by no registry): an icon drawn in the
 * colour it is given.
 */
package org.horaapps.liz.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ThemedIcon extends AppCompatImageView {
    public ThemedIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setColorFilter(color);
    }
}
