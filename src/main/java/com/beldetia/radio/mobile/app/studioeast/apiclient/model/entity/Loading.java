/*
 * Action model with no content: each call returns a fresh empty Images and an empty placeholder
 * string.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

public class Loading extends ModelWithAction {
    @Override
    public Images getImages() {
        return new Images();
    }

    @Override
    public String getPlaceholder() {
        return "";
    }
}
