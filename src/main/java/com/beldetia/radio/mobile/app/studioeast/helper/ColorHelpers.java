/*
 * Colour arithmetic on packed ARGB ints.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorHelpers {
    /**
     * The same colour with its alpha multiplied by factor; 0.4f makes an opaque colour 40 %
     * opaque.
     */
    @ColorInt
    public static int adjustAlpha(@ColorInt int color, float factor) {
        // Rounded, then clamped to 0..255, e.g. alpha 128 with 0.5f gives 64, and factor 3 on
        // alpha 200 gives 255.
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(Math.max(0, Math.min(255, alpha)), Color.red(color), Color.green(color), Color.blue(color));
    }
}
