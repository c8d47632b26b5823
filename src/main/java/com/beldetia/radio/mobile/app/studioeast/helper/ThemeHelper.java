/*
 * Resolves a theme attribute to a packed colour int.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

/**
 * Reads the colours that the current theme gives to the app's colour attributes.
 */
public class ThemeHelper {

    /**
     * The colour the context's theme sets for attr, whether the theme names a colour resource
     * (a selector gives its default colour) or gives the colour itself. Transparent when the
     * theme does not set attr.
     */
    @ColorInt
    public static int getColorAttr(Context context, @AttrRes int attr) {
        if (context == null) {
            // 0 is fully transparent, the same result as an unset attribute.
            return 0;
        }
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows attribute references until a value or a resource id is reached.
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return 0;
        }
        // An inline colour such as #FF0000 is already in data.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        }
        if (typedValue.resourceId != 0) {
            // A colour resource or selector, read through ContextCompat so older platforms work
            // too.
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        // Any other type returns its raw data.
        return typedValue.data;
    }
}
