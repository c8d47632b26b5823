/*
 * Realm row storing raw image bytes under a string primary key. Rewriting the same id with an
 * update call replaces the bytes.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageFile extends RealmObject {
    @PrimaryKey
    private String id;
    private byte[] data;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public ImageFile(){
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
}
