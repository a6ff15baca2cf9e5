/*
 * Stand-in for the ad SDK's native ad template view: the stand-in SDK delivers no native ad, so
 * this view never gets one to show.
 */
package org.gs.customlist.module.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.NativeAdContent;
import unnamed.TemplateStyle;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
    }

    public void setNativeAd(NativeAdContent nativeAd) {
    }
}
