/*
 * Reads an audio file's duration with MediaMetadataRetriever and returns it in whole seconds.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class AudioHelper {
    public static float getDurationFromPath(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // The metadata value is in milliseconds, and integer division truncates it, so 2999 ms
        // gives 2, which is returned as 2.0f.
        long duration =
                Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        try {
            retriever.release();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return duration;
    }
}
