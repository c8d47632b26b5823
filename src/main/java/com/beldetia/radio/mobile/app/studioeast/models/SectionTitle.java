/*
 * Wraps a title string as a ModelWithAction so it can share a list with real items. It answers any
 * request for artwork with an empty Images object and an empty placeholder, so callers get no
 * image rather than null.
 */
package com.beldetia.radio.mobile.app.studioeast.models;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;

/**
 * A header row placed among the items of a list; it carries only its title text.
 */
public class SectionTitle extends ModelWithAction {

    private String title;

    public SectionTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public Images getImages() {
        return new Images();
    }

    @Override
    public String getPlaceholder() {
        return "";
    }
}
