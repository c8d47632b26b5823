/*
 * Stores a byte array in Realm under a string primary key, alongside a boolean flag that callers
 * set through setComplite.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MusicFile extends RealmObject {
    @PrimaryKey
    private String id;
    private byte[] data;

    /**
     * Tracked separately from data, so a record can exist with bytes present while the flag is
     * still false.
     */
    private boolean isComplite;

    public MusicFile() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean isComplite() {
        return isComplite;
    }

    public void setComplite(boolean complite) {
        isComplite = complite;
    }
}
