/*
 * Marks a content id together with its content type in Realm; the id is the primary key, so each
 * id is stored at most once.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OfflineData extends RealmObject {
    String contentType;

    @PrimaryKey
    String id;

    public OfflineData() {
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
