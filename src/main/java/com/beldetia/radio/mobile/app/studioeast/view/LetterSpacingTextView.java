/*
 * Applies a 0.1 em letter spacing after the superclass has read its attributes, but only when the
 * layout gives no android:letterSpacing of its own.
 */
package com.beldetia.radio.mobile.app.studioeast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A heading text view whose letters are spread out: 0.1 em apart unless the layout gives its own
 * android:letterSpacing.
 */
public class LetterSpacingTextView extends AppCompatTextView {

    private static final float DEFAULT_SPACING = 0.1f;

    public LetterSpacingTextView(@NonNull Context context) {
        this(context, null);
    }

    public LetterSpacingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LetterSpacingTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.letterSpacing});
        // Checks presence rather than value, so android:letterSpacing="0" stays 0 instead of
        // becoming 0.1.
        boolean hasSpacing = a.hasValue(0);
        // Recycled before setLetterSpacing, since only the flag is needed.
        a.recycle();
        if (!hasSpacing) {
            setLetterSpacing(DEFAULT_SPACING);
        }
    }
}
