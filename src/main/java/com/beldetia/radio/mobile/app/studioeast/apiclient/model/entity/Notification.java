/*
 * Models one notification as Gson reads it, with BaseModel supplying the shared model behaviour
 * and getId returning the server id. from lists the accounts behind the event and message carries
 * the details of a direct message; both start non-null. getFullName picks the name to show from
 * the first sender, and setRead lets the client mark the notification read locally.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A notification of the logged-in account: what happened (eventType, e.g. like, comment,
 * follow, message, mention) to which content, from which accounts, and whether it was read.
 */
public class Notification extends BaseModel {
    @Expose
    String id;
    @Expose
    String eventType = "";
    @Expose
    String contentType;
    @Expose
    String contentId;
    @Expose
    Date created;
    @Expose
    boolean read;
    @Expose
    Images images = new Images();
    @Expose
    @SerializedName("from")
    List<NotificationFrom> mFrom = new ArrayList<>();
    @Expose
    @SerializedName("message")
    NotificationMessage mMessage = new NotificationMessage();

    public String getEventType() {
        return eventType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public Date getCreated() {
        return created;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Images getImages() {
        return images;
    }

    public List<NotificationFrom> getmFrom() {
        return mFrom;
    }

    public NotificationMessage getmMessage() {
        return mMessage;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * The full name of the first account the notification comes from; "" when there is none.
     */
    public String getFullName() {
        // Null is checked as well as empty because an explicit JSON null replaces the default
        // list; with several senders only the first is named.
        if (mFrom == null || mFrom.isEmpty())
            return "";
        // getFullName is inherited by NotificationFrom from Account.
        return mFrom.get(0).getFullName();
    }
}
