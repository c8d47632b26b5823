/*
 * A read-only description of a room, filled only by deserialization. The event flag tells a
 * one-off event apart from a class room. packageId links the room to the package that admits to
 * it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom;

import com.google.gson.annotations.Expose;

/**
 * A private class room or event of a radio: its dates and the package that admits to it.
 */
public class ClassRoom {
    @Expose
    String id;
    @Expose
    String name;
    @Expose
    boolean event;
    /**
     * Both dates are kept as the server's strings; nothing here parses or compares them, so any
     * caller that needs dates must parse them itself.
     */
    @Expose
    String startDate;
    @Expose
    String endDate;
    @Expose
    String packageId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEvent() {
        return event;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPackageId() {
        return packageId;
    }
}
