/*
 * Write-only request body: setters fill it, Gson serializes it, and no getters read it back.
 * Fields left unset stay null and are left out of the JSON under Gson's default settings, while
 * duration is a long, so it is always written and is 0 if never set. ttxIds keeps the caller's
 * list by reference, so changes made to that list before serialization show up in the body.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.video;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The body that creates a video from an uploaded file and its covers.
 */
public class CreateVideo {
    @Expose
    String name;
    @Expose
    String caption;
    @Expose
    String content;
    @Expose
    String coverArt;
    @Expose
    String coverArtWide;
    @Expose
    long duration;
    @Expose
    String ownerType;
    @Expose
    String ownerId;
    @Expose
    List<String> ttxIds;

    public void setName(String name) {
        this.name = name;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverArt(String coverArt) {
        this.coverArt = coverArt;
    }

    public void setCoverArtWide(String coverArtWide) {
        this.coverArtWide = coverArtWide;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setTtxIds(List<String> ttxIds) {
        this.ttxIds = ttxIds;
    }
}
