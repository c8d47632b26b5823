/*
 * Keeps a cookie string and its expiry under an id in Realm; init builds an unmanaged instance
 * from all three values in one call.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PlayerCookieData extends RealmObject {
    @PrimaryKey
    String id;
    /**
     * Held as text exactly as given to init or setExpires; nothing here parses it or checks it
     * against the current time.
     */
    String expires;
    String cookie;

    public PlayerCookieData() { }

    public static PlayerCookieData init(String id, String expires, String cookie) {
        PlayerCookieData data = new PlayerCookieData();
        data.setId(id);
        data.setExpires(expires);
        data.setCookie(cookie);
        return data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
