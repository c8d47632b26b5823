/*
 * Resolves the current theme's colorPrimary attribute against the application context each time
 * getColor is called.
 */
package com.beldetia.radio.mobile.app.studioeast;

import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;

public class Colors {
    private int attr;
    private int color = R.color.colorPrimary;

    public int getColor() {
        return ThemeHelper.getColorAttr(SvaraApplication.getAppContext(), R.attr.colorPrimary);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
