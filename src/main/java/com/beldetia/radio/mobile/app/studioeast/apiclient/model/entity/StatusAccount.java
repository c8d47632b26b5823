/*
 * Describes one account status and, through statusAccountList, the statuses reachable from it,
 * each itself a StatusAccount. Parceler lets it pass between screens. Strings start as "" and the
 * list as empty, so a status built locally or read from sparse JSON has no nulls unless the JSON
 * sends them explicitly.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * An account status: its name, type and badge colour, and the statuses the account may switch
 * to.
 */
@Parcel
public class StatusAccount {
    @Expose
    String defaultName = "";
    @Expose
    String defaultType = "";
    @Expose
    String defaultColor = "";
    /**
     * The type allows nesting to any depth; each nested status is read and parcelled the same way
     * as its parent.
     */
    @Expose
    List<StatusAccount> statusAccountList = new ArrayList<>();

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public String getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(String defaultType) {
        this.defaultType = defaultType;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public List<StatusAccount> getStatusAccountList() {
        return statusAccountList;
    }
}
