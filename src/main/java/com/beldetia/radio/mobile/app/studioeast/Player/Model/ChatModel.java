/*
 * Plain data holder for chat rows, serialised by Parceler through its package-private fields. The
 * constructors chain from the shortest up, each filling more fields, and every field not given
 * keeps its default. As a result, userId is the only field that starts out null.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Model;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a chat list, built from a MessageChatObject or locally for a message being sent.
 * Status 1 is sending, 2 sent, 3 failed; received messages keep 0. Mentions and labels are only
 * for display and are not parcelled.
 */
@Parcel
public class ChatModel {
    String fullname = "";
    String username = "";
    String content = "";
    String img = "";
    /**
     * Defaults to "cht", the chat type, so a row built without a type is an ordinary message.
     */
    String type = "cht";
    String date = "";
    String userId;
    String radioId = "";
    String messageId = "";
    long time = 0;
    String key = "";
    int mStatus = 0;
    /**
     * Transient, so Parceler skips it; it starts as an empty EntityChatObject, and the full
     * constructor keeps that default when given null.
     */
    transient EntityChatObject entity = new EntityChatObject();
    transient List<Label> labels = new ArrayList<>();

    public ChatModel() {
    }

    public ChatModel(String fullname, String content, String img, String type) {
        this.fullname = fullname;
        this.content = content;
        this.img = img;
        this.type = type;
    }

    public ChatModel(String fullname, String username, String content, String img, String type, String date,
                     String userId, String radioId, long time, String key, int status) {
        // Chains to the four-argument constructor for the display fields, then fills the rest.
        this(fullname, content, img, type);
        this.username = username;
        this.date = date;
        this.userId = userId;
        this.radioId = radioId;
        this.time = time;
        this.key = key;
        this.mStatus = status;
    }

    public ChatModel(String fullname, String username, String content, String img, String type, String date,
                     String userId, String radioId, String messageId, long time, EntityChatObject entity, String key) {
        // Always status 0 here; only the status constructor or setmStatus marks a row as sending,
        // sent or failed.
        this(fullname, username, content, img, type, date, userId, radioId, time, key, 0);
        this.messageId = messageId;
        if (entity != null) {
            this.entity = entity;
        }
    }

    public String getFullname() {
        return fullname;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    /**
     * The send date as ISO 8601 text; the chat history pages from it.
     */
    public String getDate() {
        return date;
    }

    public String getUserId() {
        return userId;
    }

    public String getRadioId() {
        return radioId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * The send date in epoch milliseconds.
     */
    public long getTime() {
        return time;
    }

    public String getKey() {
        return key;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public EntityChatObject getEntity() {
        return entity;
    }

    public List<Label> getLabels() {
        // Null-safe because setLabels accepts null; in that case a fresh empty list is returned,
        // so anything added to it is not kept.
        return labels == null ? new ArrayList<>() : labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    /**
     * An inner, non-static class, so a Label can only be created through a ChatModel instance, as
     * chatModel.new Label(...).
     */
    public class Label {
        private final String name;
        private final String background;
        private final String color;

        public Label(String name, String background, String color) {
            this.name = name;
            this.background = background;
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public String getBackground() {
            return background;
        }

        public String getColor() {
            return color;
        }
    }
}
