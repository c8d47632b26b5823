/*
 * Stand-in for Google's native ad templates' TemplateView (not published to the registry; ad
 * services are not rebuilt): the slot of a native ad, which stays empty since the stand-in
 * AdLoader delivers no ad.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    private NativeTemplateStyle styles;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only stored here, like the styles; the real view fills its headline, icon and media
        // views from the ad.
        this.nativeAd = nativeAd;
    }
}
