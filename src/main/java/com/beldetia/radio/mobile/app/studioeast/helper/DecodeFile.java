/*
 * Shrinks an image file to fit a target size with ScalingUtilities and writes the result into the
 * app's private files, returning that new path; when the image already fits, or decoding or
 * scaling throws first, the original path comes back.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class DecodeFile {
    public static String decode(Context ctx, String file, int DESIREDWIDTH, int DESIREDHEIGHT) {
        String strMyImagePath = null;
        Bitmap scaledBitmap;
        try {
            Bitmap unscaledBitmap = ScalingUtilities.decodeFile(file, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);

            // Only images larger than the target in either dimension are rescaled, so an 800x600
            // image with a 1024x1024 target is left alone and its input path returned.
            if (!(unscaledBitmap.getWidth() <= DESIREDWIDTH && unscaledBitmap.getHeight() <= DESIREDHEIGHT)) {
                scaledBitmap = ScalingUtilities.createScaledBitmap(unscaledBitmap, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);
            } else {
                unscaledBitmap.recycle();
                return file;
            }

            // Every call uses the same file name, so each result overwrites the one before it.
            File f = new File(ctx.getFilesDir(), "tmp.png");
            f.deleteOnExit();

            strMyImagePath = f.getAbsolutePath();
            FileOutputStream fos;
            try {
                fos = ctx.openFileOutput("tmp.png", Context.MODE_PRIVATE);
                // The scaled bitmap is written as JPEG at quality 75.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                fos.flush();
                fos.close();

            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            scaledBitmap.recycle();
        } catch (Throwable e) {
        }

        // Null here means the work threw before the output path was assigned.
        if (strMyImagePath == null) {
            return file;
        }
        return strMyImagePath;
    }
}
