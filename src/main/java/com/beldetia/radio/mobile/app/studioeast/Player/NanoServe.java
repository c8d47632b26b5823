/*
 * Runs a local HTTP server on port 8080. Requests for /stream/<id> go to a NanoServeProcess that
 * pipes the audio as audio/mpeg, /image/<id> requests are served as image/jpeg, and every other
 * path gets 403. When the server is up, ServeCreate receives the stream base URL. Both
 * createResponse helpers add "Accept-Ranges: bytes" to advertise byte-range support.
 */
package com.beldetia.radio.mobile.app.studioeast.Player;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.HashMap;
import java.util.Map;

public class NanoServe extends NanoHTTPD {
    private static final String TAG = NanoServe.class.getSimpleName();

    String path;
    String id;
    private final String BASEPATH = "http://127.0.0.1:8080/stream";
    ServeCreate serveCreate;

    long currentContentLength = 0;
    PipedInputStream mPipedInputStream;
    PipedOutputStream mPipedOutputStream;
    Map<String, Long> queueDown = new HashMap<>();

    public NanoServe(String path, ServeCreate callback) {
        super(8080);
        this.path = path;
        this.serveCreate = callback;
        // The pipe is connected at construction; if connecting throws, the output stream stays
        // null.
        mPipedInputStream = new PipedInputStream();
        try {
            mPipedOutputStream = new PipedOutputStream(mPipedInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> header = session.getHeaders();
        String uri = session.getUri();
        // For example, "/stream/abc" splits to "", "stream", "abc", so index 2 is the id.
        // "/stream/" drops its trailing empty part, giving length 2 and a 403, while
        // "/stream/abc/def" still routes with id "abc".
        String[] uriSplit = uri.split("/");

        if (uriSplit.length > 2 && uriSplit[1].equals("stream") && uriSplit[2].length() > 0) {
            NanoServeProcess serveProcess = new NanoServeProcess(uriSplit[2], this);
            return serveProcess.pipeSession(uriSplit[2], header, "audio/mpeg");
        } else if (uriSplit.length > 2 && uriSplit[1].equals("image") && uriSplit[2].length() > 0) {
            NanoServeProcess serveProcess = new NanoServeProcess(uriSplit[2], this);
            return serveProcess.serveImageSession(uriSplit[2], "image/jpeg");
        }

        return createResponse(Response.Status.FORBIDDEN, "text/plain", null);
    }

    @Override
    public void onServerCreated() {
        // The callback URL ends with a slash, so a client appends a stream id to it.
        serveCreate.onCreate("http://localhost:8080/stream/");
    }

    public static Response createResponse(Response.Status status, String mimeType, InputStream message) {
        Response res = new Response(status, mimeType, message, 0);
        res.addHeader("Accept-Ranges", "bytes");
        return res;
    }

    public static Response createResponse(Response.Status status, String mimeType, InputStream message, long totalBytes) {
        // A fixed-length response with totalBytes as its content length, unlike the overload above
        // that passes 0.
        Response res = newFixedLengthResponse(status, mimeType, message, totalBytes);
        res.addHeader("Accept-Ranges", "bytes");
        return res;
    }

    public String getPath() {
        return BASEPATH;
    }

    public interface ServeCreate {
        void onCreate(String path);
        void onFailure(String message);
    }
}
