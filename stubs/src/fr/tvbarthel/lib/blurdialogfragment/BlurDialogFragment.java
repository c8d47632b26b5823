/*
 * Stand-in for the blurdialogfragment library's BlurDialogFragment (the registry doesn't serve
 * it): a DialogFragment that, while shown, covers the activity behind it with a blurred (and,
 * if asked, dimmed) picture of it. The blur is a box blur of a scaled-down snapshot; RenderScript
 * is not used.
 */
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

public class BlurDialogFragment extends DialogFragment {

    private static final int DOWN_SCALE = 8;
    private static final int DIM_COLOR = 0x66000000;

    private ImageView blurredBackground;

    /** Kept for the library's callers; this stand-in always blurs in Java. */
    protected boolean isRenderScriptEnable() {
        return false;
    }

    protected boolean isDimmingEnable() {
        return false;
    }

    protected int getBlurRadius() {
        return 8;
    }

    /** Whether the action bar is blurred too, or left sharp above the blurred content. */
    protected boolean isActionBarBlurred() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (blurredBackground == null && getActivity() != null) {
            ViewGroup target = (ViewGroup) (isActionBarBlurred()
                    ? getActivity().getWindow().getDecorView()
                    : getActivity().findViewById(android.R.id.content));
            Bitmap blurred = blur(target);
            if (blurred != null) {
                blurredBackground = new ImageView(getActivity());
                blurredBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                blurredBackground.setImageBitmap(blurred);
                if (isDimmingEnable()) blurredBackground.setColorFilter(DIM_COLOR);
                target.addView(blurredBackground, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        removeBackground();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        removeBackground();
        super.onDestroyView();
    }

    private void removeBackground() {
        if (blurredBackground != null && blurredBackground.getParent() != null) {
            ((ViewGroup) blurredBackground.getParent()).removeView(blurredBackground);
        }
        blurredBackground = null;
    }

    /** A snapshot of view, scaled down and box-blurred; null while it has no size. */
    private Bitmap blur(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return null;
        int w = Math.max(1, view.getWidth() / DOWN_SCALE);
        int h = Math.max(1, view.getHeight() / DOWN_SCALE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / DOWN_SCALE, 1f / DOWN_SCALE);
        view.draw(canvas);
        int r = Math.max(1, getBlurRadius());
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, w, h, r, 1, w);
        boxBlur(pixels, h, w, r, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its r neighbours on either side along one direction, line by line. */
    private static void boxBlur(int[] pixels, int length, int lines, int r, int step, int lineStep) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < length; i++) line[i] = pixels[base + i * step];
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++, n++) {
                    a += Color.alpha(line[k]);
                    red += Color.red(line[k]);
                    g += Color.green(line[k]);
                    b += Color.blue(line[k]);
                }
                pixels[base + i * step] = Color.argb(a / n, red / n, g / n, b / n);
            }
        }
    }
}
