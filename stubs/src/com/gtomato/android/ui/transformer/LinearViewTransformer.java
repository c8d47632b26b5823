/*
 * Stand-in for the gtomato carouselview library's LinearViewTransformer (the registry doesn't
 * serve it): keeps the items in a straight row, the centred one full size and the others up to a
 * fifth smaller the farther they are from the centre.
 */
package com.gtomato.android.ui.transformer;

import android.view.View;

import com.gtomato.android.ui.widget.CarouselView;

public class LinearViewTransformer implements CarouselView.ViewTransformer {

    @Override
    public void transform(View view, float position) {
        float scale = 1f - 0.2f * Math.min(Math.abs(position), 1f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
