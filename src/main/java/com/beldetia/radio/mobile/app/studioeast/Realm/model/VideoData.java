/*
 * Stores a video locally as a Realm object keyed by id and converts it to and from the API Video
 * model. clone copies an API Video into a new instance, moves the playable's raw value into
 * videoUrl, wraps the images in an ImagesData and stamps saveAt with the time of copying. getVideo
 * builds a fresh API Video from the stored fields and wraps videoUrl back into a new
 * PlayableVideo. The way back carries fewer fields than clone reads: source, the cover art fields,
 * isDeleted and saveAt are not set on the returned Video.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.PlayableVideo;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class VideoData extends RealmObject {
    /**
     * Realm allows only one stored record per primary key value, so two videos with the same id
     * cannot exist side by side.
     */
    @PrimaryKey
    String id;
    String name;
    float duration;
    String coverArt;
    String coverArtWide;
    String caption;
    String source;
    String uploaderId;
    String ownerId;
    String ownerType;
    boolean isDeleted;
    String content;
    Date createdAt;
    String owner;
    ImagesData images;
    /**
     * Set by clone to the moment of copying, not taken from the API data.
     */
    Date saveAt;
    /**
     * Holds the raw value of the API video's playable, kept as a plain string.
     */
    String videoUrl;

    /**
     * Realm needs a public no-argument constructor. Text fields start as empty strings so their
     * getters return "" when unset, while id, createdAt, owner, images and saveAt stay null until
     * assigned.
     */
    public VideoData(){
        this.name = "";
        this.duration = 0.00f;
        this.coverArt = "";
        this.coverArtWide = "";
        this.caption = "";
        this.source = "";
        this.uploaderId="";
        this.ownerId="";
        this.ownerType="";
        this.isDeleted=false;
        this.content="";
        this.videoUrl="";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCoverArt() {
        return coverArt;
    }

    public void setCoverArt(String coverArt) {
        this.coverArt = coverArt;
    }

    public String getCoverArtWide() {
        return coverArtWide;
    }

    public void setCoverArtWide(String coverArtWide) {
        this.coverArtWide = coverArtWide;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Never set by clone and never copied by getVideo, so it stays false unless setDeleted is
     * called.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns a new object that is not yet stored in Realm; the caller must save it.
     * data.getPlayable() must not be null because its raw value is read directly.
     */
    public static VideoData clone(Video data){
        VideoData video = new VideoData();
        video.setId(data.getId());
        video.setVideoUrl(data.getPlayable().getRaw());
        video.setName(data.getName());
        video.setDuration(data.getDuration());
        video.setCaption(data.getCaption());
        video.setSource(data.getSource());
        video.setUploaderId(data.getUploaderId());
        video.setOwnerId(data.getOwnerId());
        video.setOwnerType(data.getOwnerType());
        video.setContent(data.getContent());
        video.setCreatedAt(data.getCreatedAt());
        video.setOwner(data.getOwnerString());
        // Images are copied through ImagesData.clone instead of sharing the API object.
        video.setImages(ImagesData.clone(data.getImages()));
        // Uses the current time, so cloning the same video twice gives different saveAt values.
        video.setSaveAt(new Date());
        return video;
    }
    /**
     * Each call builds a new Video and a new PlayableVideo, so changes to the result never reach
     * this record.
     */
    public Video getVideo(){
        Video video = new Video();
        video.setId(this.getId());
        video.setName(this.getName());
        video.setDuration(this.getDuration());
        video.setCaption(this.getCaption());
        video.setCaption(this.getCaption());
        video.setUploaderId(this.getUploaderId());
        video.setOwnerId(this.getOwnerId());
        video.setOwnerType(this.getOwnerType());
        video.setContent(this.getContent());
        video.setCreatedAt(this.getCreatedAt());
        video.setOwnerString(this.getOwner());
        // Reads the nested image list through images, so images must be set before this call.
        video.setImages(this.getImages().getImages());
        PlayableVideo videoPlayable = new PlayableVideo();
        videoPlayable.setRaw(this.getVideoUrl());
        video.setPlayable(videoPlayable);
        return video;
    }
}
