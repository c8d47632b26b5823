/*
 * Gson model for one entry in a playlist's contents. It links the entry id to its playlist and
 * content, holds fields for music, radio content and upload beside a contentType string, and
 * carries rank, old rank, rank status and order. It extends ModelWithAction and overrides
 * getImages, getId and getPlaceholder for that base type. getImages and getPlaceholder return
 * fixed values instead of anything taken from the JSON.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;

public class PlaylistsContentsResponse extends ModelWithAction {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("playlistId")
    private String playlistId;

    @Expose
    @SerializedName("contentId")
    private String contentId;

    @Expose
    @SerializedName("music")
    private Music mMusic;

    /**
     * A plain string kept next to the three content fields; nothing in this class checks it
     * against which of them is set.
     */
    @Expose
    @SerializedName("contentType")
    private String mContentType;

    @Expose
    @SerializedName("radioContent")
    private RadioContent mRadioContent;

    @Expose
    @SerializedName("upload")
    private Upload mUpload;

    /**
     * rank and oldRank are primitives, so absent keys leave them at 0, which cannot be told apart
     * from a real 0.
     */
    @Expose
    @SerializedName("rank")
    private int rank;

    @Expose
    @SerializedName("oldRank")
    private int oldRank;

    @Expose
    @SerializedName("rankStatus")
    private String rankStatus;

    /**
     * order is an Integer, so unlike rank it stays null when the key is missing.
     */
    @Expose
    @SerializedName("order")
    private Integer order;



    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getOldRank() {
        return oldRank;
    }

    public void setOldRank(int oldRank) {
        this.oldRank = oldRank;
    }

    public String getRankStatus() {
        return rankStatus;
    }

    public void setRankStatus(String rankStatus) {
        this.rankStatus = rankStatus;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Builds a new Images on every call and ignores the nested music, radio content or upload.
     * Callers of the base type get a value that is never null but carries nothing from this entry.
     */
    @Override
    public Images getImages() {
        return new Images();
    }

    /**
     * Returns this entry's own id, not contentId or playlistId.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Music getMusic() {
        return mMusic;
    }

    public void setMusic(Music music) {
        mMusic = music;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public RadioContent getRadioContent() {
        return mRadioContent;
    }

    public void setRadioContent(RadioContent radioContent) {
        mRadioContent = radioContent;
    }

    public Upload getUpload() {
        return mUpload;
    }

    public void setUpload(Upload upload) {
        mUpload = upload;
    }


    /**
     * Always the empty string, whatever the content type.
     */
    @Override
    public String getPlaceholder() {
        return "";
    }
}
