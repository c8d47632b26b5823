/*
 * Serves both as the body sent to a radio and as the entry read back: setters fill it for sending,
 * getters read the fields of a received one.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * A listener's request to a radio: who sent it, the message and the sender's picture.
 */
public class Request {
    /**
     * radioId has a setter but no getter, so it only matters for the outgoing JSON.
     */
    @Expose
    String radioId;
    @Expose
    String sender;
    @Expose
    String content;
    @Expose
    String image;

    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
