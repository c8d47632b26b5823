/*
 * Carries the message part of a notification: sender username, title and, in Data, the room it
 * belongs to. data starts as an empty Data, so getData returns an object with null room fields
 * when the JSON leaves it out.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * The direct message a notification tells of: its sender's username and title, and the
 * room it was sent in.
 */
public class NotificationMessage {
    @Expose
    String username;
    @Expose
    String title;
    @Expose
    Data data = new Data();

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public Data getData() {
        return data;
    }

    /**
     * The room of the message: its id and type.
     */
    public static class Data {
        /**
         * Data is a static nested class, so Gson can create it without an enclosing
         * NotificationMessage.
         */
        @Expose
        String roomId;
        @Expose
        String roomType;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomType() {
            return roomType;
        }
    }
}
