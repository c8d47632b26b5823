/*
 * Holds one ad as the server sends it, plus two values that live only on the client:
 * durationMedia, which has no @Expose and is filled through its setter, and the public
 * isBannerShowing flag. The server fields are read-only through their getters. The image
 * properties getter guarantees a non-null object and a non-null ratio for the code that lays out
 * the banner.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads;

import com.google.gson.annotations.Expose;

/**
 * An audio ad: the media to play, the texts and image the player shows while it plays, the
 * link it opens, and how its banner image is shaped. isBannerShowing is set by the player once
 * the banner is shown, for the ad report.
 */
public class Ads {
    @Expose
    String id;
    @Expose
    String adsId;
    @Expose
    String riseContentCode;
    @Expose
    String mediaUrl;
    @Expose
    String image;
    @Expose
    String primaryText;
    @Expose
    String secondaryText;
    @Expose
    String altText;
    @Expose
    String link;
    long durationMedia;

    public String getId() {
        return id;
    }

    public String getAdsId() {
        return adsId;
    }

    public String getRiseContentCode() {
        return riseContentCode;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getImage() {
        return image;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getAltText() {
        return altText;
    }

    public String getLink() {
        return link;
    }

    public long getDurationMedia() {
        return durationMedia;
    }

    public void setDurationMedia(long durationMedia) {
        this.durationMedia = durationMedia;
    }

    /**
     * Starts with a default object; an explicit null from the server replaces it, and
     * getImageProperties then rebuilds a default object on first access.
     */
    @Expose
    ImageProperties imageProperties = new ImageProperties();
    /**
     * Public and unexposed, and false by default; code flips it directly rather than through a
     * setter.
     */
    public boolean isBannerShowing;

    /**
     * Never null: an ad without image properties counts as square.
     */
    public ImageProperties getImageProperties() {
        // Lazily repairs a null field, so later calls return the same instance.
        if (imageProperties == null)
            imageProperties = new ImageProperties();
        return imageProperties;
    }

    /**
     * The banner image's aspect ratio, e.g. "1:1" or "16:9".
     */
    public static class ImageProperties {
        @Expose
        String ratio = "1:1";

        public String getRatio() {
            // A ratio such as "16:9" is returned unchanged; a null ratio becomes "1:1", the same
            // value as the field's default.
            return ratio == null ? "1:1" : ratio;
        }
    }
}
