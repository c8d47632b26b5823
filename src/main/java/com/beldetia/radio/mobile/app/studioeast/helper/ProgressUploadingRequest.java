/*
 * Wraps a File as an OkHttp RequestBody. The content type comes from the file name and the length
 * from the file size. writeTo copies the file into the sink chunk by chunk, calling the listener
 * after each chunk with the running total.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body that streams a file and reports after each chunk how many of its bytes have
 * been written, for multipart uploads with progress.
 */
public class ProgressUploadingRequest extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final MediaType contentType;
    private final UploadProgressListener listener;

    public ProgressUploadingRequest(File file, UploadProgressListener listener) {
        this.file = file;
        this.listener = listener;
        // e.g. "photo.jpg" gives image/jpeg; an unknown extension gives application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        this.contentType = MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Every call starts again from byte 0, so if the body is written twice the listener's
        // count restarts.
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                if (listener != null) {
                    // Called on the thread that writes the body; a 20000-byte file typically
                    // reports 8192, 16384, then 20000.
                    listener.onProgress(uploaded, total);
                }
            }
        }
    }

    public interface UploadProgressListener {
        void onProgress(long uploaded, long total);
    }
}
