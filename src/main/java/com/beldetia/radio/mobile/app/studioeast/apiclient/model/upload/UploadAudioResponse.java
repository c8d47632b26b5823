/*
 * Single-field Gson reply; getAudio() returns null when the reply has no audio field.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.upload;

import com.google.gson.annotations.Expose;

/**
 * The reply to an audio upload: the stored file's path.
 */
public class UploadAudioResponse {
    @Expose
    String audio;

    public String getAudio() {
        return audio;
    }
}
