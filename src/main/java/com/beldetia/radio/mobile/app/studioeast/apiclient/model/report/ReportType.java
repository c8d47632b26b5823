/*
 * Holds one report type: an id, a nested name object and a flag for whether a message must come
 * with the report. Every field starts non-null, as an empty string, a fresh name and false.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.report;

public class ReportType {
    String id = "";
    ReportName name = new ReportName();
    boolean isMessageRequired = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ReportName getName() {
        return name;
    }

    public void setName(ReportName name) {
        this.name = name;
    }

    public boolean isMessageRequired() {
        return isMessageRequired;
    }

    public void setMessageRequired(boolean messageRequired) {
        isMessageRequired = messageRequired;
    }

    /**
     * Wraps the display name in its own object, so callers read it as getName().getName().
     */
    public static class ReportName {
        String name = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
