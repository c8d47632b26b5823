/*
 * Converts a density-independent length in dp to whole pixels for the given display metrics,
 * rounding to nearest.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class PixelHelper {
  public static int dpToPixel(float dp, DisplayMetrics metrics) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
  }
}
