/*
 * Fades pages by their distance from center, setting alpha and clickability on the view itself.
 */
package com.github.paolorotolo.appintro.model;

import android.view.View;

public class FadeTranformation extends Transformation {

    @Override
    public void transformPage(View view, float position) {
        if (position <= -1f || position >= 1f) {
            view.setAlpha(0f);
            view.setClickable(false);
        } else if (position == 0f) {
            view.setAlpha(1f);
            view.setClickable(true);
        } else {
            // Alpha falls linearly, so position -0.25 gives 0.75; clickability keeps its last
            // value.
            view.setAlpha(1f - Math.abs(position));
        }
        setTransformParameters(view);
    }

}
