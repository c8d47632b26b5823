/*
 * Stores the player's last playback state as a single Realm record: an index, a position and three
 * string fields whose format is set by the code that writes them. The constructor fixes the
 * primary key, so saving a fresh instance always targets the same row.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LastPlayData extends RealmObject {
    @PrimaryKey
    String id;
    int playIndex;
    long position;

    String dataIds;
    String dataMusic;

    String dataQueue;

    /**
     * Every instance starts with the same fixed key; since a Realm primary key is unique, at most
     * one such record can exist at a time.
     */
    public LastPlayData() {
        this.id = "SVARA.LAST.PLAY";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getDataMusic() {
        return dataMusic;
    }

    public void setDataMusic(String dataMusic) {
        this.dataMusic = dataMusic;
    }

    public String getDataIds() {
        return dataIds;
    }

    public void setDataIds(String dataIds) {
        this.dataIds = dataIds;
    }

    public String getDataQueue() {
        return dataQueue;
    }

    public void setDataQueue(String dataQueue) {
        this.dataQueue = dataQueue;
    }
}
