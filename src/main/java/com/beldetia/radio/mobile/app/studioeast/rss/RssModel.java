/*
 * The result of RssCheckHelper.parse, wrapping the channel it found.
 */
package com.beldetia.radio.mobile.app.studioeast.rss;

/**
 * A fetched RSS document; the channel is null when the document holds no channel element.
 */
public class RssModel {

    private ChannelModel channel;

    public ChannelModel getChannel() {
        return channel;
    }

    public void setChannel(ChannelModel channel) {
        this.channel = channel;
    }
}
