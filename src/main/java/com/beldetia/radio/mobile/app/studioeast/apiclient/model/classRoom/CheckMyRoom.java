/*
 * A read-only reply to a membership check; title and message are plain strings, shown as given,
 * and are null when the reply carries none.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom;

import com.google.gson.annotations.Expose;

/**
 * Whether the logged-in account is in a class room, with the title and message to show when
 * it is not.
 */
public class CheckMyRoom {
    @Expose
    boolean myClassRoom;
    @Expose
    String title;
    @Expose
    String message;

    public boolean isMyClassRoom() {
        return myClassRoom;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
