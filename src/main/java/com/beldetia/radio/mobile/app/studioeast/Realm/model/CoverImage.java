/*
 * Realm row holding raw cover bytes under a string primary key, so writing again with the same id
 * can replace the stored bytes.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CoverImage extends RealmObject {
    @PrimaryKey
    private String id;
    private byte[] cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getCover() {
        return cover;
    }

    public void setCover(byte[] cover) {
        this.cover = cover;
    }
}
