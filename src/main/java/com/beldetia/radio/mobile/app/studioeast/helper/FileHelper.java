/*
 * Returns the text after the last dot of a file name, or "" for a null file.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import java.io.File;

public class FileHelper {
    public static String getExtension(File file){
        if(file == null) return "";

        // A name without a dot yields the whole name ("song" gives "song"), and "a.tar.gz" gives
        // "gz". A name made only of dots splits into an empty array, which the length check
        // catches.
        String[] sp = file.getName().split("\\.");

        if(sp.length < 1) return "";

        return sp[sp.length - 1];
    }
}
