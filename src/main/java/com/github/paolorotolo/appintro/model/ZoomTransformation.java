/*
 * Zoom-out page transform: pages within one page of center shrink to at least 85%, fade toward
 * half opacity, and are pulled toward the center.
 */
package com.github.paolorotolo.appintro.model;

import android.view.View;

public class ZoomTransformation extends Transformation {

    private static final float MIN_SCALE_ZOOM = 0.85f;
    private static final float MIN_ALPHA_ZOOM = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            alpha = 1;
            scale = 1;
            translationX = 0;
        } else {
            // Position 0.1 gives scale 0.9; any offset of 0.15 or more gives 0.85.
            scale = Math.max(MIN_SCALE_ZOOM, 1 -  Math.abs(position));
            final float vMargin = view.getHeight() * (1 - scale) / 2;
            final float hMargin = view.getWidth() * (1 - scale) / 2;
            if (position < 0) {
                // Shifts the page back toward center by its horizontal shrink, less a quarter of
                // its vertical shrink.
                translationX = hMargin - vMargin / 2;
            } else {
                translationX = -hMargin + vMargin / 2;
            }

            // Fade the page relative to its size.
            alpha = MIN_ALPHA_ZOOM + (scale - MIN_SCALE_ZOOM) / (1 - MIN_SCALE_ZOOM) * (1 - MIN_ALPHA_ZOOM);
        }
        setTransformParameters(view);
    }
}
