/*
 * Room summary parsed by Gson. The nested message, name and images start as empty objects, so a
 * missing key still leaves something to read. d has no default and stays null when absent. getId
 * returns the row id, a separate field from roomId.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

import java.util.Date;

/**
 * A direct message room as the room list shows it: the last message, the other side's name
 * and images, and when the room was last active.
 */
public class ChatRoom extends BaseModel {
    @Expose
    String id;
    @Expose
    String roomId;
    @Expose
    MessageChatObject lastMessage = new MessageChatObject();
    @Expose
    DynamicName dynamicName = new DynamicName();
    @Expose
    Images dynamicImages = new Images();
    /**
     * The field name d is also its JSON key; a missing key leaves it null, so callers must check
     * before formatting it.
     */
    @Expose
    Date d;

    public String getRoomId() {
        return roomId;
    }

    public MessageChatObject getLastMessage() {
        return lastMessage;
    }

    public DynamicName getDynamicName() {
        return dynamicName;
    }

    public Images getDynamicImages() {
        return dynamicImages;
    }

    public Date getD() {
        return d;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * The name the room shows: the other account's, or the group's.
     */
    public static class DynamicName {
        @Expose
        String name = "";

        public String getName() {
            return name;
        }
    }
}
