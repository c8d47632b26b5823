/*
 * Stand-in for Android-SpinKit's SpinKitView (the registry doesn't serve the library): a loading
 * indicator, here the platform's indeterminate spinning ProgressBar.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Ignores SpinKit's style and colour attributes; the real view draws the chosen animation.
        super(context, attrs);
        setIndeterminate(true);
    }
}
