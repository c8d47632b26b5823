/*
 * A plain holder for a channel's title and description. Both stay null unless the parser sets
 * them, and the parser trims them.
 */
package com.beldetia.radio.mobile.app.studioeast.rss;

/**
 * The channel of an RSS feed: its title and description.
 */
public class ChannelModel {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
