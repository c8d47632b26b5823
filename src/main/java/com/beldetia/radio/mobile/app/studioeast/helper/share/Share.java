/*
 * Builds the query string that marks this app as the source of shared links.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.share;

import android.content.Context;

/**
 * The query that share links end with, so that opened links can be traced to this app.
 */
public class Share {
    /**
     * "source=android&app=<package name>"; null context gives the source alone.
     */
    public static String getAppSource(Context context) {
        String source = "source=android";
        if (context == null) {
            return source;
        }
        // Package names are letters, digits, dots and underscores, so no escaping is needed.
        return source + "&app=" + context.getPackageName();
    }
}
