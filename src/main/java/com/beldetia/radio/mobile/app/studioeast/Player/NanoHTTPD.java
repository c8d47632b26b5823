/*
 * Extends the library's HTTP server with a hook that runs right after a successful start, and a
 * static factory that builds a fixed-length Response of this package's own subclass. Subclasses
 * override onServerCreated to act once the server is listening.
 */
package com.beldetia.radio.mobile.app.studioeast.Player;

import java.io.IOException;
import java.io.InputStream;

/**
 * NanoServe's base: the NanoHTTPD server of org.nanohttpd, with the two things NanoServe builds
 * on: onServerCreated, called once the server listens, and a Response that can be made directly.
 */
public abstract class NanoHTTPD extends fi.iki.elonen.NanoHTTPD {

    public NanoHTTPD(int port) {
        super(port);
    }

    @Override
    public void start(int timeout, boolean daemon) throws IOException {
        // If super.start throws, the hook below never runs.
        super.start(timeout, daemon);
        onServerCreated();
    }

    public void onServerCreated() {
    }

    public static Response newFixedLengthResponse(Response.IStatus status, String mimeType, InputStream data, long totalBytes) {
        return new Response(status, mimeType, data, totalBytes);
    }

    public static class Response extends fi.iki.elonen.NanoHTTPD.Response {
        public Response(IStatus status, String mimeType, InputStream data, long totalBytes) {
            super(status, mimeType, data, totalBytes);
        }
    }
}
