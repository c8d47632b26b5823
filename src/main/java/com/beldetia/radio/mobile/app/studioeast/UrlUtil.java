/*
 * All three public helpers share hasScheme to tell full URLs from server-relative paths. Only
 * relative paths get ServiceGenerator's server URL in front, and the audio form encodes spaces
 * before taking the same route.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.webkit.URLUtil;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;

/**
 * Turns the relative paths that the API returns for images and audio into full URLs on the
 * server, and checks URLs before they are loaded.
 */
public class UrlUtil {

    /**
     * A path that already is a URL (http, https, file or content) is returned as given; a relative
     * path is appended to the server's root URL. Null and blank paths are returned as given.
     */
    public static String appendApiUrl(String path) {
        if (path == null || path.trim().isEmpty() || hasScheme(path)) {
            return path;
        }
        String root = ServiceGenerator.getServerUrl();
        // Exactly one leading slash is dropped: "/img/a.jpg" becomes the root followed by
        // "img/a.jpg".
        return path.startsWith("/") ? root + path.substring(1) : root + path;
    }

    /**
     * Audio paths are resolved the same way; spaces in a relative path are encoded so that the
     * player can request it.
     */
    public static String appendApiUrlAudio(String path) {
        if (path == null || path.trim().isEmpty() || hasScheme(path)) {
            return path;
        }
        // Only spaces are encoded: "my song.mp3" becomes "my%20song.mp3" under the root. A full
        // URL returns above, so it keeps its spaces.
        return appendApiUrl(path.replace(" ", "%20"));
    }

    /**
     * True for a non-empty http or https URL.
     */
    public static boolean verifyUrl(String url) {
        return url != null && !url.trim().isEmpty()
                && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url));
    }

    private static boolean hasScheme(String path) {
        return path.startsWith("http://") || path.startsWith("https://")
                || path.startsWith("file:") || path.startsWith("content:");
    }
}
