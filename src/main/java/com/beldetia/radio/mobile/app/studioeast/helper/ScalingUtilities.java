/*
 * Shrinks an image to fit a box in two steps. decodeFile decodes with a power-of-two sample size,
 * so the bitmap is at least the fitted size but not much bigger. createScaledBitmap then draws it
 * at exactly the fitted size. Both use fitRect, which keeps the aspect ratio and touches the box
 * on one side.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Decodes and scales bitmaps for DecodeFile so that they fit within the bounds it asks for.
 */
public class ScalingUtilities {

    public enum ScalingLogic {
        /** The whole image fits within the bounds, keeping its aspect ratio. */
        FIT
    }

    /**
     * Decodes the file, subsampled by the largest power of two that keeps the image at least as
     * large as the fitted size.
     */
    public static Bitmap decodeFile(String path, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // e.g. 4000x3000 into 800x800 fits 800x600; sample 4 decodes 1000x750, while 8 would go
        // below 800 wide.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Draws the bitmap into a new one of the fitted size.
     */
    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        Rect dst = fitRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight);
        // The result may be larger than the source: a 100x100 bitmap into 800x800 comes out
        // 800x800.
        Bitmap scaledBitmap = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(unscaledBitmap, new Rect(0, 0, unscaledBitmap.getWidth(), unscaledBitmap.getHeight()),
                dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    private static int sampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        Rect fit = fitRect(srcWidth, srcHeight, dstWidth, dstHeight);
        int sampleSize = 1;
        while (srcWidth / (sampleSize * 2) >= fit.width() && srcHeight / (sampleSize * 2) >= fit.height()) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private static Rect fitRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        float srcAspect = (float) srcWidth / (float) srcHeight;
        float dstAspect = (float) dstWidth / (float) dstHeight;
        // A wider source fills the width, a taller or equally shaped one the height, e.g.
        // 3000x4000 into 800x800 gives 600x800.
        if (srcAspect > dstAspect) {
            // At least 1 pixel, as a bitmap cannot have a zero side.
            return new Rect(0, 0, dstWidth, Math.max(1, (int) (dstWidth / srcAspect)));
        }
        return new Rect(0, 0, Math.max(1, (int) (dstHeight * srcAspect)), dstHeight);
    }
}
