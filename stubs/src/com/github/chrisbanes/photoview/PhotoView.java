/*
 * Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView (the registry doesn't serve
 * the library): an ImageView that shows the whole image it is given, centred.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike PhotoView, this stub has no pinch, double-tap zoom or panning.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
