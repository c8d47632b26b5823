/*
 * Read-only settings for the search box section; title and subTitle are ordered lists of words
 * that start empty, so a section without them has no words to show.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box section's settings: whether the box shows, and the words of its title and
 * subtitle (placeholders such as the user's name are filled in by the holder).
 */
public class DataFilterSearchParam {
    /**
     * Defaults to false when the reply omits it, so the box stays hidden unless the server turns
     * it on.
     */
    @Expose
    boolean showSearch;
    @Expose
    List<String> title = new ArrayList<>();
    @Expose
    List<String> subTitle = new ArrayList<>();

    public boolean isShowSearch() {
        return showSearch;
    }

    public List<String> getTitle() {
        return title;
    }

    public List<String> getSubTitle() {
        return subTitle;
    }
}
