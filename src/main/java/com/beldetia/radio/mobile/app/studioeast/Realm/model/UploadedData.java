/*
 * Stores a user upload in the local Realm database and converts to and from the API Upload. clone
 * creates a new unmanaged row, fill overwrites an existing one, and getUpload rebuilds an API
 * object. The nested images and owner pass through ImagesData.clone and OwnerData.clone going in,
 * and through their getImages and getOwner coming out. clone and fill copy the same fields and
 * stamp saveAt with the current time; neither sets createdAt or updatedAt.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class UploadedData extends RealmObject {
    @PrimaryKey
    String id;
    String audio;
    String accountId;
    String name;
    String caption;
    /**
     * Kept as a float. getUpload passes it on both unchanged and truncated to a long.
     */
    float duration;
    boolean isPrivate;
    int playCount;
    int favoriteCount;
    String createdAt;
    String updatedAt;
    ImagesData images;
    OwnerData owner;
    Date saveAt;

    /**
     * Realm needs this public no-argument constructor. images starts as null until clone, fill or
     * setImages sets it.
     */
    public UploadedData() {
        this.images = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ImagesData getImages() {
        return images;
    }

    public void setImages(ImagesData images) {
        this.images = images;
    }

    public OwnerData getOwner() {
        return owner;
    }

    public void setOwner(OwnerData owner) {
        this.owner = owner;
    }

    public Date getSaveAt() {
        return saveAt;
    }

    public void setSaveAt(Date saveAt) {
        this.saveAt = saveAt;
    }

    /**
     * Returns an unmanaged row, which persists only after it is written to a Realm. saveAt records
     * when this copy was made.
     */
    public static UploadedData clone(Upload uploaded) {
        UploadedData result = new UploadedData();
        result.setId(uploaded.getId());
        result.setAudio(uploaded.getAudio());
        result.setAccountId(uploaded.getAccountId());
        result.setCaption(uploaded.getCaption());
        result.setDuration(uploaded.getDuration());
        result.setFavoriteCount(uploaded.getFavoriteCount());
        result.setName(uploaded.getName());
        result.setPlayCount(uploaded.getPlayCount());
        result.setImages(ImagesData.clone(uploaded.getImages()));
        result.setOwner(OwnerData.clone(uploaded.getOwner()));
        result.setSaveAt(new Date());
        return result;
    }

    /**
     * Copies the same fields as clone, but into this object, so a managed row must be changed
     * inside a write transaction. saveAt is reset to the current time on each call.
     */
    public void fill(Upload uploaded) {
        this.setId(uploaded.getId());
        this.setAudio(uploaded.getAudio());
        this.setAccountId(uploaded.getAccountId());
        this.setCaption(uploaded.getCaption());
        this.setFavoriteCount(uploaded.getFavoriteCount());
        this.setName(uploaded.getName());
        this.setPlayCount(uploaded.getPlayCount());
        this.setImages(ImagesData.clone(uploaded.getImages()));
        this.setOwner(OwnerData.clone(uploaded.getOwner()));
        this.setSaveAt(new Date());
        this.setDuration(uploaded.getDuration());
    }

    /**
     * Builds a new API Upload from the stored values. saveAt stays local and is not carried over.
     */
    public Upload getUpload() {
        Upload result = new Upload();

        result.setId(this.getId());
        result.setAudio(this.getAudio());
        result.setAccountId(this.getAccountId());
        result.setCaption(this.getCaption());
        // The cast drops the fraction, so a stored duration of 215.9 becomes 215 here, while
        // setDuration below receives the full 215.9.
        result.setDurationMedia((long) this.getDuration());
        result.setFavoriteCount(this.getFavoriteCount());
        result.setName(this.getName());
        result.setPlayCount(this.getPlayCount());
        result.setImages(this.getImages().getImages());
        result.setOwner(this.getOwner().getOwner());
        result.setDuration(this.getDuration());

        return result;
    }
}
