/*
 * State holder with two flags, exist starting true and subscribed starting false, changed only
 * through its setters.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.favorites;

public class RadioFavorite {

    private boolean exist = true;

    private boolean subscribed = false;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
