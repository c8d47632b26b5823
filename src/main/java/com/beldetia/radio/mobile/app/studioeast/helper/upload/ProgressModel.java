/*
 * Immutable byte counts that UploadHelper emits for each chunk ProgressUploadingRequest writes.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

/**
 * One progress step of an upload: bytes sent so far out of the file's size.
 */
public class ProgressModel {
    public final long uploaded;
    public final long total;

    public ProgressModel(long uploaded, long total) {
        this.uploaded = uploaded;
        this.total = total;
    }
}
