/*
 * Stores a radio item in the local Realm database and converts to and from the API RadioContent.
 * clone makes a new unmanaged row, fill updates an existing one, and getRadioCintent rebuilds an
 * API object. All three move only name, id, audio, category and images. Both incoming paths stamp
 * saveAt with the current time, so it records the last local save rather than any value from the
 * server.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RadioContentData extends RealmObject {
    /**
     * Realm primary key, unique across stored radio items.
     */
    @PrimaryKey
    String id;
    String audio;
    String radioId;
    String source;
    String name;
    long duration;
    String category;
    String info;

    /**
     * playCount, favoriteCount and accountId, like source, radioId, duration and info, are not set
     * by clone or fill, so they keep their defaults unless set directly.
     */
    int playCount;
    int favoriteCount;
    String accountId;
    ImagesData images;
    Date saveAt;

    /**
     * Realm needs this public no-argument constructor to create the rows it loads.
     */
    public RadioContentData() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getRadioId() {
        return radioId;
    }

    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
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

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public ImagesData getImages() {
        return images;
    }

    public void setImages(ImagesData images) {
        this.images = images;
    }

    public Date getSaveAt() {
        return saveAt;
    }

    public void setSaveAt(Date saveAt) {
        this.saveAt = saveAt;
    }

    /**
     * Returns an unmanaged object that persists only once written to a Realm. The images are
     * converted into their stored form by ImagesData.clone.
     */
    public static RadioContentData clone(RadioContent content){
        RadioContentData result = new RadioContentData();
        result.setName(content.getName());
        result.setId(content.getId());
        result.setAudio(content.getAudio());
        result.setCategory(content.getCategory());
        result.setImages(ImagesData.clone(content.getImages()));
        result.setSaveAt(new Date());
        return result;
    }

    /**
     * On a row managed by Realm this must be called inside a write transaction. saveAt is reset to
     * the current time on every call.
     */
    public void fill(RadioContent content){
        this.setName(content.getName());
        this.setId(content.getId());
        this.setAudio(content.getAudio());
        this.setCategory(content.getCategory());
        this.setImages(ImagesData.clone(content.getImages()));
        this.setSaveAt(new Date());
    }

    /**
     * Reverses the conversion for the same five fields. The saved time is not carried over to the
     * API object.
     */
    public RadioContent getRadioCintent() {
        RadioContent result = new RadioContent();
        result.setName(this.getName());
        result.setId(this.getId());
        result.setAudio(this.getAudio());
        result.setCategory(this.getCategory());
        result.setImages(this.getImages().getImages());
        return result;
    }
}
