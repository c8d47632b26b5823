/*
 * An immutable pair of a spinner's visible label and an int content category, both set only by the
 * constructor and read through the two getters.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

/**
 * An entry of a content-type spinner: its label and the content category it stands for.
 */
public class SpinnerItem {
    String name;
    int type;

    public SpinnerItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
