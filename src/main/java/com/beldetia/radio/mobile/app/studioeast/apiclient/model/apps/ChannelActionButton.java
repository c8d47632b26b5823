/*
 * Describes one button as the server sends it. Only active has a setter, so the app can change a
 * button's state locally while type and enable stay as received.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.apps;

import com.google.gson.annotations.Expose;

/**
 * A button on a radio's page: its type (one of ChannelActionButtonTypes), whether the
 * app shows it, and whether it is in its active state (e.g. stayed tuned).
 */
public class ChannelActionButton {
    @Expose
    String type;
    @Expose
    boolean enable;
    @Expose
    boolean active;

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
