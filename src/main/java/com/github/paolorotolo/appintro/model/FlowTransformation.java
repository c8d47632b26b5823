/*
 * Tilts each page about its vertical axis by 30 degrees per page of offset.
 */
package com.github.paolorotolo.appintro.model;

import android.view.View;

public class FlowTransformation extends Transformation {



    @Override
    public void transformPage(View view, float position) {

        view.setRotationY(position * -30f);

        setTransformParameters(view);
    }
}
