/*
 * Builds the document body through setters, one per field, and sends it as one JSON object; unset
 * text fields stay null and are dropped under Gson's default settings. The receiver list starts
 * empty and can be filled in place through getRaporUser or replaced whole with setRaporUser.
 * ttxIds starts null and can only be set as a whole list.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The body that creates or edits a document: its texts, the stored file's storage fields, its
 * categories and tags (ttxIds) and the accounts that receive it (raporUser).
 */
public class CreateDocumentForm {
    @Expose
    String name;
    @Expose
    String caption;
    /**
     * The Java name mPrivate avoids the keyword private; SerializedName maps it to the JSON key
     * isPrivate, and setPrivate writes it.
     */
    @Expose
    @SerializedName("isPrivate")
    boolean mPrivate;
    @Expose
    boolean postToTimeline;
    @Expose
    String image;
    @Expose
    String container;
    @Expose
    String key;
    @Expose
    String keyId;
    /**
     * A long, so a size above the int limit of 2147483647 bytes, about 2 GiB, still fits.
     */
    @Expose
    long fileSize;
    @Expose
    String provider;
    /**
     * Stored as the caller's list itself, so changing that list after setTtxIds changes what gets
     * sent.
     */
    @Expose
    List<String> ttxIds;
    @Expose
    List<DocumentReceiver> raporUser = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setPrivate(boolean aPrivate) {
        mPrivate = aPrivate;
    }

    public void setPostToTimeline(boolean postToTimeline) {
        this.postToTimeline = postToTimeline;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setTtxIds(List<String> ttxIds) {
        this.ttxIds = ttxIds;
    }

    /**
     * The receivers; an empty list to add to until setRaporUser replaces it.
     */
    public List<DocumentReceiver> getRaporUser() {
        return raporUser;
    }

    /**
     * Replaces the list outright; after setRaporUser(null), getRaporUser returns null.
     */
    public void setRaporUser(List<DocumentReceiver> raporUser) {
        this.raporUser = raporUser;
    }
}
