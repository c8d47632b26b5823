/*
 * Single-value request filter, fixed at construction and serialized by Gson; it has no getter.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.report;

import com.google.gson.annotations.Expose;

/**
 * The filter of the report reasons request: the language of the reasons.
 */
public class ReportFilter {
    @Expose
    String lang;

    public ReportFilter(String lang) {
        this.lang = lang;
    }
}
