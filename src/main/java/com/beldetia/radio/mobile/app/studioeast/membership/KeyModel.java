/*
 * Holds one key string behind a getter and a setter.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

public class KeyModel {
    String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
