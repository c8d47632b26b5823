/*
 * Stores one playlist entry in Realm and turns it back into a PlaylistsContentsResponse. Each
 * entry keeps its playlist id, the content id and type, its position, and links to three possible
 * embedded records; getPCR uses the content type to decide which one to convert.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MusicPlaylist extends RealmObject {
    /**
     * Not the primary key, so many entries can share one playlist id.
     */
    String playlistId;

    String contentId;
    String contentType;

    MusicData musicData;
    UploadedData uploadedData;
    RadioContentData radioContent;

    /**
     * The entry's own id is the key, so the same content can sit in several playlists as separate
     * rows.
     */
    @PrimaryKey
    String id;
    /**
     * Position of the entry inside its playlist, copied unchanged into the response.
     */
    int order;

    public MusicPlaylist() {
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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }

    public UploadedData getUploadedData() {
        return uploadedData;
    }

    public void setUploadedData(UploadedData uploadedData) {
        this.uploadedData = uploadedData;
    }

    public RadioContentData getRadioContent() {
        return radioContent;
    }

    public void setRadioContent(RadioContentData radioContent) {
        this.radioContent = radioContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public PlaylistsContentsResponse getPCR() {
        PlaylistsContentsResponse mPCR = new PlaylistsContentsResponse();
        mPCR.setId(getId());
        mPCR.setContentType(getContentType());
        mPCR.setContentId(getContentId());
        mPCR.setOrder(getOrder());
        // ModelContract maps the type string to a category number: 1 fills music from musicData, 6
        // fills upload from uploadedData, 8 fills radio content from radioContent, and any other
        // value leaves all three unset. Only the selected embedded record is read, and it must be
        // non-null.
        switch (ModelContract.getCategoryInt(getContentType())) {
            case 1:
                mPCR.setMusic(getMusicData().getMusic());
                break;
            case 6:
                mPCR.setUpload(getUploadedData().getUpload());
                break;
            case 8:
                mPCR.setRadioContent(getRadioContent().getRadioCintent());
                break;
        }
        return mPCR;
    }
}
