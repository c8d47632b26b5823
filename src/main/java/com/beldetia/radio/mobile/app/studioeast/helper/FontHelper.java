/*
 * Applies bundled asset fonts to TextViews. Bold loads fonts/FontBold.ttf with the BOLD style, and
 * Normal loads fonts/FontBody.ttf with the NORMAL style. The one-argument overloads take the
 * context from the view itself, and a null context or view makes any call a no-op.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontHelper {
    public static void Bold(Context context, TextView textView){
        if(context == null || textView == null)
            return;
        // The Typeface is created from assets again on every call, because nothing is cached here.
        Typeface mTypeFace = Typeface.createFromAsset(context.getAssets(),"fonts/FontBold.ttf");
        textView.setTypeface(mTypeFace, Typeface.BOLD);
    }

    public static void Bold(TextView textView){
        if(textView == null)
            return;
        Bold(textView.getContext(), textView);
    }

    public static void Normal(Context context, TextView textView){
        if(context == null || textView == null)
            return;
        Typeface mTypeFace = Typeface.createFromAsset(context.getAssets(),"fonts/FontBody.ttf");
        textView.setTypeface(mTypeFace, Typeface.NORMAL);
    }

    public static void Normal(TextView textView){
        if(textView == null)
            return;
        Normal(textView.getContext(), textView);
    }
}
