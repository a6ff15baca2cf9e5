/*
 * Stand-in for liz's ThemedTextView (org.horaapps:liz, served by no registry): a plain text view.
 */
package org.horaapps.liz.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ThemedTextView extends AppCompatTextView {
    public ThemedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
