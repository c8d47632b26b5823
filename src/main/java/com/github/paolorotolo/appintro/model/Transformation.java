/*
 * Subclasses compute alpha, scale and shift for each page in transformPage and call
 * setTransformParameters to apply them. In these fields, NaN means "not set".
 */
package com.github.paolorotolo.appintro.model;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the intro pages' transformers: a subclass works out the page's alpha, scale and
 * horizontal shift in these fields and applies them with setTransformParameters.
 */
public abstract class Transformation implements ViewPager.PageTransformer {
    /**
     * NaN must be tested with Float.isNaN, since NaN never equals itself.
     */
    protected float alpha = Float.NaN;
    protected float scale = Float.NaN;
    protected float translationX = Float.NaN;

    /**
     * Applies the values that the subclass set; one that it never set keeps the view's own value,
     * so a subclass may also change the view directly.
     */
    protected void setTransformParameters(View view) {
        if (!Float.isNaN(alpha)) {
            view.setAlpha(alpha);
        }
        if (!Float.isNaN(scale)) {
            // One value scales both axes alike.
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        if (!Float.isNaN(translationX)) {
            view.setTranslationX(translationX);
        }
    }
}
