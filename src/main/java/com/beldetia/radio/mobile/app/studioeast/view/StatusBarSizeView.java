/*
 * Measures to the status bar's height. It starts from the platform dimension and switches to the
 * top status-bar inset whenever the window delivers a different positive one. The width follows
 * the parent's measure spec as usual.
 */
package com.beldetia.radio.mobile.app.studioeast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * An empty view exactly as tall as the status bar, to keep content below it in full-screen
 * layouts.
 */
public class StatusBarSizeView extends View {

    /**
     * In pixels; 0 when neither source gives a height.
     */
    private int statusBarHeight;

    public StatusBarSizeView(@NonNull Context context) {
        this(context, null);
    }

    public StatusBarSizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarSizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statusBarHeight = getStatusBarHeightFromResources();
        // The window's insets, once they arrive, give the height actually used.
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // A zero inset keeps the earlier height, and only a real change requests a new layout.
            if (top > 0 && top != statusBarHeight) {
                statusBarHeight = top;
                requestLayout();
            }
            // Returned unconsumed, so other views still receive the same insets.
            return insets;
        });
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec; the width takes the suggested minimum or what the
        // spec allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
    }

    private int getStatusBarHeightFromResources() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform dimension was not found.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
