/*
 * Realm row of raw image bytes keyed by a string primary key. Its shape matches ImageFile, but it
 * is kept in a separate table.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageMenu extends RealmObject {
    @PrimaryKey
    private String id;
    private byte[] data;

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
}
