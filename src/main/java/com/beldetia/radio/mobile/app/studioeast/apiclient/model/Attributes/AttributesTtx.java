/*
 * Holds a content's categories and hashtags as Tag lists. Both start empty rather than null, and
 * the getters return the live lists, so changes made through them persist.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.Attributes;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories and hashtags a content is filed under.
 */
public class AttributesTtx {
    @Expose
    List<Tag> categories = new ArrayList<>();
    @Expose
    List<Tag> tags = new ArrayList<>();

    public List<Tag> getCategories() {
        return categories;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
