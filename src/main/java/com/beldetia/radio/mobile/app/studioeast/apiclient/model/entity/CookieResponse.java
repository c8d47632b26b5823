/*
 * Two cookie strings read by Gson with no defaults; either is null when the response omits it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * Signed CDN cookies for protected audio, one per provider; each carries its "Expires=" date.
 */
public class CookieResponse {
    @Expose
    String cookieGCP;
    @Expose
    String cookieAWS;

    public String getCookieGCP() {
        return cookieGCP;
    }

    public String getCookieAWS() {
        return cookieAWS;
    }
}
