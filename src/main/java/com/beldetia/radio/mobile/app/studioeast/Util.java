/*
 * Holds static helpers for the app's UI: theme and density conversions, day-name and share-text
 * lookups keyed by a category string, MIME detection for a Uri, a storage-permission check, and
 * colour helpers. The gradient and black/white helpers derive their colours from one input colour,
 * mostly by masking its alpha byte. Colour extraction goes through the nested vibrant class.
 * getVibrant starts an asynchronous Palette run on a bitmap, and the caller's vibrantCallback
 * receives that same object once its six colour fields are filled. Until then every getter returns
 * zero.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;
import androidx.palette.graphics.Palette;

import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.AppSettings;

public class Util {
    public static int getColorFromAttr(Context ctx, int attr) {
        TypedValue typedValue = new TypedValue();
        // Resolves the attribute against the context's current theme, following references. If the
        // theme lacks the attribute, typedValue stays untouched and its default data, 0, is
        // returned.
        ctx.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static  int getPixelFromDP(Context ctx, int dp){
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 3 dp at density 2.625
        // gives 7.875 + 0.5 = 8.375, returned as 8.
        return (int) (dp * scale + 0.5f);
    }

    public static  String convertToLocalDay(String apiLangDay, Context ctx) {
        // Only the lowercase three-letter keys match, and any other key falls through to the empty
        // string below. A null key throws NullPointerException from the string switch. The context
        // argument is not read.
        switch (apiLangDay) {
            case "sun":
                return "Minggu";
            case "mon":
                return "Senin";
            case "thu":
                return "Kamis";
            case "fri":
                return "Jumat";
            case "sat":
                return "Sabtu";
            case "tue":
                return "Selasa";
            case "wed":
                return "Rabu";
        }
        return "";
    }

    public static  vibrant getVibrant(Context context, Bitmap bitmap, vibrantCallback callback) {
        // Returns at once; the colours arrive later through callback.
        return vibrant.newInstance(context, bitmap, callback);
    }

    public static  GradientDrawable toTransparantGradientTop(int colorUnTransparant) {
        // Fades downward from the given colour to the same RGB with alpha cleared. The 0x00ffffff
        // mask keeps red, green and blue and zeroes only the alpha byte.
        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                colorUnTransparant, 0x00ffffff & colorUnTransparant
        });
        top.setCornerRadius(0f);
        top.setGradientRadius(0.1f);
        top.setGradientCenter(50f, 50f);
        return top;
    }

    public static GradientDrawable toTransparantGradientBot(int colorUnTransparant) {
        // Five stops from bottom to top: the full colour twice, then its alpha ANDed with 0xc3 and
        // with 0x69, then zero. For an opaque input the alpha runs 255, 255, 195, 105, 0, so the
        // bottom stays solid before fading upward.
        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                colorUnTransparant, colorUnTransparant, (0xc3ffffff & colorUnTransparant), (0x69ffffff & colorUnTransparant), 0x00ffffff & colorUnTransparant
        });
        top.setCornerRadius(0f);
        top.setGradientRadius(0.1f);
        top.setGradientCenter(50f, 50f);
        return top;
    }

    public static  GradientDrawable toTransparantGradientArtist(int colorUnTransparant){
        // The same two-stop fade as the top version, drawn bottom to top so the solid colour sits
        // at the bottom.
        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                colorUnTransparant, 0x00ffffff & colorUnTransparant
        });
        top.setCornerRadius(0f);
        top.setGradientRadius(0.1f);
        top.setGradientCenter(50f, 50f);
        return top;
    }

    public static  String getFeedReason(Context ctx, String category) {
        String cat = "";
        // The numeric codes come from ModelContract.getCategoryInt. Any code not listed here, 9
        // through 22 included, leaves cat empty.
        switch (ModelContract.getCategoryInt(category)) {
            case 1:
                cat = ctx.getString(R.string.shared_a_music);
                break;
            case 2:
                cat = ctx.getString(R.string.shared_an_artist);
                break;
            case 3:
                cat = ctx.getString(R.string.shared_an_album);
                break;
            case 4:
                cat = ctx.getString(R.string.shared_a_radio);
                break;
            case 5:
                cat = ctx.getString(R.string.shared_an_account);
                break;
            case 6:
                cat = ctx.getString(R.string.shared_an_upload);
                break;
            case 7:
                cat =  ctx.getString(R.string.shared_a_playlist);
                break;
            case 8:
                cat = ctx.getString(R.string.shared_a_radio_content);
                break;
            case 23:
                cat = ctx.getString(R.string.shared_a_video);
                break;
        }
        return cat;
    }

    public static  String getShareReason(String category) {
        AppSettings.ShareText shareText = AuthenticationUtils.getShareText();
        String cat = "";
        // Each share text gets a trailing space so a caller can append the item name directly.
        // Unmatched codes return an empty string with no space.
        switch (ModelContract.getCategoryInt(category)) {
            case 1:
                cat = shareText.getMusic() + " ";
                break;
            case 2:
                cat = shareText.getArtist()+ " ";
                break;
            case 3:
                cat = shareText.getAlbum()+ " ";
                break;
            case 4:
                cat = shareText.getRadio()+ " ";
                break;
            case 5:
                cat = shareText.getAccount()+ " ";
                break;
            case 6:
                cat = shareText.getUpload()+ " ";
                break;
            case 7:
                cat = shareText.getPlaylist()+ " ";
                break;
            case 8:
                cat = shareText.getRadioContent()+ " ";
                break;
            case 23:
                cat = shareText.getVideo()+ " ";
                break;

        }
        return cat;
    }

    public static  String getShareReasonPlaylist(Context ctx, String category) {
        AppSettings.ShareText shareText = AuthenticationUtils.getShareText();
        // Starts from the playlist text and replaces it only for "program" and the two series
        // keys. The program string comes from resources and gets no trailing space. category must
        // be non-null because toLowerCase is called on it.
        String cat = shareText.getPlaylist() + " ";
        switch (category.toLowerCase()) {
            case "program":
                cat = ctx.getString(R.string.this_program_is_for_you);
                break;
            case "user-series":
            case "radio-series":
                cat = shareText.getSeries() + " ";
        }
        return cat;
    }

    public static  boolean onlyTitle(String category) {
        // Code 4 is the one that getFeedReason and getShareReason map to the radio text.
        return ModelContract.getCategoryInt(category) == 4;
    }

    public static  String uriToMime(Uri uri, Context context) {
        // The extension is parsed from the Uri's string form. When none is found, the
        // ContentResolver branch asks the Uri's provider instead.
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

        if (extension != null && extension.length() > 0) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // May still return null when the extension has no known MIME mapping.
            return mime.getMimeTypeFromExtension(extension);
        } else if (context != null) {
            ContentResolver cR = context.getContentResolver();
            return cR.getType(uri);
        }
        return null;
    }

    public  static boolean isExternalStoragePermissionGranted(BaseActivity activity, int reqCode) {
        // Runtime permission checks exist only from API 23 on.
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        reqCode);
                // Returns false right after requesting, so the activity's permission-result
                // callback, matched by reqCode, must handle the answer. Each call made while the
                // permission is missing issues a new request.
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    public static int invertColor(int colorToInvert, int bColor){
        // Only a foreground colour equal to the background is replaced; any other colour is
        // returned as given.
        if(colorToInvert == bColor) {
            int red = Color.red(colorToInvert);
            int green = Color.green(colorToInvert);
            int blue = Color.blue(colorToInvert);
            // 382 is just under half of the 765 maximum channel sum. For example, (100, 120, 140)
            // sums to 360 and yields white.
            if (red + green + blue <= 382) { // dark colors get white, light colors get black
                return Color.WHITE;
            } else {
                return Color.BLACK;
            }
        }else{
            return colorToInvert;
        }
    }

    public static int toBlackWhite(int colorToInvert){
        // Applies the same rule as invertColor without the background comparison. Alpha is
        // ignored, so a transparent dark colour still yields white.
        int red = Color.red(colorToInvert);
        int green = Color.green(colorToInvert);
        int blue = Color.blue(colorToInvert);
        if (red+green+blue <= 382) { // dark colors get white, light colors get black
            return Color.WHITE;
        } else {
            return Color.BLACK;
        }
    }

    public static class vibrant{
        /**
         * Each field holds an ARGB colour chosen by checkColor. It stays 0 until the palette
         * callback runs, and for good if the bitmap was null or recycled.
         */
        int vibrantColor, vibrantLight, vibrantDark, muted, mutedLight, mutedDark;
        /**
         * This is the fallback passed to every Palette getter, so a missing swatch shows up as 0
         * in checkColor.
         */
        int defaultColor = 0;

        vibrantCallback callback;
        Context context;

        public static vibrant newInstance(Context context, Bitmap bitmap, vibrantCallback callback){
            vibrant vibrant = new vibrant();
            vibrant.callback = callback;
            vibrant.context = context;
            // The target is the object being returned, so the caller and the callback share one
            // instance.
            vibrant.generade(bitmap, vibrant);
            return vibrant;
        }

        private void generade(Bitmap bitmap, final vibrant target){
            // Returning here means the callback is never invoked.
            if(bitmap == null){
                return;
            }
            if(bitmap.isRecycled()){
                return;
            }
            // Allows up to 500 colours in the quantised palette, well above Palette's default of
            // 16, before swatches are picked.
            Palette.Builder pb = Palette.from(bitmap).maximumColorCount(500);
            // Generation with a listener runs off the main thread and delivers onGenerated back on
            // the main thread.
            pb.generate(
                    new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(Palette palette) {
                            // Each field asks checkColor for its own swatch index, per the array
                            // in checkColor. Dark vibrant is index 0, so this order differs from
                            // the field order.
                            target.vibrantColor = checkColor(palette,1);//1
                            target.vibrantLight = checkColor(palette,2);//2
                            target.vibrantDark = checkColor(palette,0);//0
                            target.muted = checkColor(palette,4);//4
                            target.mutedLight = checkColor(palette,5);//5
                            target.mutedDark = checkColor(palette,3);//3
                            // Fires only after all six fields are set, so the callback can read
                            // every getter.
                            target.callback.res(target);
                        }
                    }
            );
        }

        // Walks the palette from the requested swatch until a usable color is found,
        // falling back to bluegrey after a full round.
        private int checkColor(Palette palette, int who){
            // The index order here defines the who values used in onGenerated.
            int[] palet = new int[]{
                palette.getDarkVibrantColor(defaultColor), //0
                palette.getVibrantColor(defaultColor), //1
                palette.getLightVibrantColor(defaultColor), //2
                palette.getDarkMutedColor(defaultColor), //3
                palette.getMutedColor(defaultColor), //4
                palette.getLightMutedColor(defaultColor) //5
            };
            int i = 0;
            int cs = palet[who];
            // Opaque ARGB colours are negative ints, so any value below -10 is accepted. The
            // default 0 and opaque 0xFFFFFFF6 through 0xFFFFFFFF (-10 to -1, near white) keep the
            // search going. Example: if who is 2 and light vibrant is missing, the loop tries 3,
            // then 4, and wraps from 5 to 0.
            while(cs >= -10){
                who++;
                i++;
                if(who >= palet.length){
                    who = 0;
                }
                cs = palet[who];

                // After six steps the index is back at its start, so every swatch has been tried
                // and bluegrey is used. The loop ends then only if that colour is itself below
                // -10.
                if(i >= 6){
                    cs = context.getResources().getColor(R.color.bluegrey);
                }
            }

            return cs;
        }

        public int getVibrant() {
            return vibrantColor;
        }

        public int getVibrantLight() {
            return vibrantLight;
        }

        public int getVibrantDark() {
            return vibrantDark;
        }

        public int getMuted() {
            return muted;
        }

        public int getMutedLight() {
            return mutedLight;
        }

        public int getMutedDark() {
            return mutedDark;
        }

    }

    public interface vibrantCallback {
        /**
         * Receives the vibrant instance with all six colours set.
         */
        void res(vibrant v);
    }
}
