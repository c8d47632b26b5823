/*
 * A SquareImageView under its own class name; all the square measuring comes from the parent, and
 * each constructor only forwards.
 */
package com.beldetia.radio.mobile.app.studioeast.Custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The cover image of a feed grid cell: square, as wide as its cell.
 */
public class FeedImage extends SquareImageView {

    public FeedImage(@NonNull Context context) {
        super(context);
    }

    public FeedImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
