/*
 * One page of chat messages parsed by Gson; dataList starts empty, so a missing key still gives a
 * list to iterate.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of chat messages.
 */
public class ChatList {
    @Expose
    List<MessageChatObject> dataList = new ArrayList<>();

    public List<MessageChatObject> getDataList() {
        return dataList;
    }
}
