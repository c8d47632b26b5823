/*
 * Depth-style page transform: pages at or left of center stay unchanged, while a page coming from
 * the right fades and shrinks toward 75%.
 */
package com.github.paolorotolo.appintro.model;

import android.view.View;

public class DepthTransformation extends Transformation {

    private static final float MIN_SCALE_DEPTH = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        if (position <= 0f || position >= 1) {
            alpha = 1f;
            scale = 1f;
            translationX = 0f;

        } else {
            alpha = 1f - position;
            scale = (MIN_SCALE_DEPTH + (1f - MIN_SCALE_DEPTH) * (1f - Math.abs(position)));
            // Cancels the pager's slide so the page stays put; position 0.5 gives scale 0.875 and
            // alpha 0.5.
            translationX = view.getWidth() * -position;
        }
        setTransformParameters(view);
    }
}
