/*
 * Builds a solid-colour placeholder image: a 100 by 100 ARGB_8888 bitmap filled with the given
 * colour through a canvas.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapHelper {
    public static Bitmap fromColor(int color){
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(color);
        return image;
    }
}
