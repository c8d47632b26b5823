/*
 * Links a music id to an album id and keeps a Realm reference to the track's MusicData record.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MusicAlbum extends RealmObject {
    /**
     * Keyed by music id, so each track id has at most one album link.
     */
    @PrimaryKey
    String musicId;
    String albumId;
    MusicData musicData;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }
}
