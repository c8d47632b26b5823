/*
 * Builds paths under the app's internal files directory for offline content, one subdirectory per
 * kind, and maps a numeric content type to that subdirectory name. An item is located purely as
 * filesDir/dir/id, and isLocal, getLocalPath and getLocalFile all build that path through
 * getPathRoot with a trailing separator.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne;

import android.content.Context;

import java.io.File;

public class OfflineUtils {
    public static final String MUSIC_DIR = "music";
    public static final String VIDEO_DIR = "video";
    public static final String UPLOAD_DIR = "upload";
    public static final String RADIO_CONTENT_DIR = "radio_content";

    public static String getPathRoot(Context context, String dir) {
        return getPathRoot(context, dir, true);
    }

    /**
     * With slashEnd the result ends in a separator so an id can be appended directly; without it
     * the path names the directory itself, as WriteFile needs before mkdir.
     */
    public static String getPathRoot(Context context, String dir, boolean slashEnd) {
        if (slashEnd) {
            return context.getFilesDir() + File.separator + dir + File.separator;
        } else {
            return context.getFilesDir() + File.separator + dir;
        }
    }

    public static boolean isLocal(Context context, String dir, String id) {
        File file = new File(getPathRoot(context, dir) + id);
        return file.exists();
    }

    public static String getLocalPath(Context context, String dir, String id) {
        File file = new File(getPathRoot(context, dir) + id);
        return file.getAbsolutePath();
    }

    public static File getLocalFile(Context context, String dir, String id) {
        return new File(getLocalPath(context, dir, id));
    }

    /**
     * Type 23 gives video, 6 upload, 8 radio_content; every other value, including the 1 the music
     * adapter reports, falls to music.
     */
    public static String getDirName(int contentType) {
        switch (contentType) {
            default: {
                return MUSIC_DIR;
            }
            case 23: {
                return VIDEO_DIR;
            }
            case 6: {
                return UPLOAD_DIR;
            }
            case 8: {
                return RADIO_CONTENT_DIR;
            }
        }
    }
}
