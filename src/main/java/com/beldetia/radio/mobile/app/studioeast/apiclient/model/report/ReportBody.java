/*
 * Request body whose four values come only through the constructor, in the order contentType,
 * contentId, userReportTypeId, message; Gson writes them as JSON, and under its default settings a
 * null message is left out.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.report;

import com.google.gson.annotations.Expose;

/**
 * The body that reports a content (or an account) for a reason.
 */
public class ReportBody {
    @Expose
    String contentType;
    @Expose
    String contentId;
    @Expose
    String userReportTypeId;
    @Expose
    String message;

    public ReportBody(String contentType, String contentId, String userReportTypeId, String message) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.userReportTypeId = userReportTypeId;
        this.message = message;
    }
}
