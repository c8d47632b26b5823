/*
 * Adds nothing to TextInputLayout: each of the three view constructors, used by inflation and by
 * code, passes straight to the matching superclass constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.Custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's text input layout, used where layouts name it; it behaves as the material
 * TextInputLayout.
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(@NonNull Context context) {
        super(context);
    }

    public CustomTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute is given; defStyleAttr picks the default style from the theme.
     */
    public CustomTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
