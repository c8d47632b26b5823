/*
 * Holds the language code sent when asking for a radio's profile; the value is set once, in the
 * constructor, and has no getter or setter.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio;

import com.google.gson.annotations.Expose;

/**
 * The filter of a radio profile request: the language its texts come in.
 */
public class RadioQuery {
    @Expose
    String lang;

    public RadioQuery(String lang) {
        this.lang = lang;
    }
}
