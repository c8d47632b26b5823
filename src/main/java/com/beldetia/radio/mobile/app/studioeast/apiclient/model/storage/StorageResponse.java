/*
 * Read-only Gson model of a stored file with getters only. The strings are null and fileSize is 0
 * when the reply omits them; fileSize is a long, so sizes past the int range fit.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.storage;

import com.google.gson.annotations.Expose;

/**
 * Where an uploaded file was stored: its key and key id, container (extension), size and the
 * storage provider.
 */
public class StorageResponse {
    @Expose
    String key;
    @Expose
    String keyId;
    @Expose
    String container;
    @Expose
    long fileSize;
    @Expose
    String provider;

    public String getKey() {
        return key;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getContainer() {
        return container;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getProvider() {
        return provider;
    }
}
