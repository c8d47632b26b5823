/*
 * Plain data for one report-dialog row: display text, text colour, an id that ReportAdapter checks
 * against "BLOCK", and whether the report needs a message.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents;

public class ItemModel {
    String name;
    int color;
    String userReportTypeId;
    boolean isMessageRequired = false;

    /**
     * Leaves color at 0, which ItemHolder passes to setTextColor unchanged. The rows ReportAdapter
     * builds all use the four-argument form with an explicit colour.
     */
    public ItemModel(String name, String userReportTypeId, boolean isMessageRequired) {
        this.name = name;
        this.color = 0;
        this.userReportTypeId = userReportTypeId;
        this.isMessageRequired = isMessageRequired;
    }

    public ItemModel(String name, String userReportTypeId, boolean isMessageRequired, int color) {
        this.name = name;
        this.color = color;
        this.userReportTypeId = userReportTypeId;
        this.isMessageRequired = isMessageRequired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserReportTypeId() {
        return userReportTypeId;
    }

    public void setUserReportTypeId(String userReportTypeId) {
        this.userReportTypeId = userReportTypeId;
    }

    public boolean isMessageRequired() {
        return isMessageRequired;
    }

    public void setMessageRequired(boolean messageRequired) {
        isMessageRequired = messageRequired;
    }
}
