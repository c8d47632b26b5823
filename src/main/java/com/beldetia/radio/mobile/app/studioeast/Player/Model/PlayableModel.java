/*
 * Keeps the three fields every playable item shares and leaves the rest to abstract accessors,
 * which each model answers from its own data. getAudio, getAudioCdn and useCookie describe where
 * and how to fetch the stream, and getMediaBuilder describes the item to the media session. The id
 * getters link the item to its related pages. onClick is the common entry into playback: it hands
 * the whole list and the tapped position to BaseActivity.Play.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Model;

import android.support.v4.media.MediaMetadataCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AudioCdn;

import java.util.List;

/**
 * A model the player can queue and play: Music, Upload, RadioContent and Radio. Each one tells the
 * player where its audio is, how to describe itself to the media session and which ids its cover,
 * album, artist and radio have. The fields are package-private so that the generated Parceler
 * wrappers of the subclasses reach them through PlayableModel$$PackageHelper.
 */
public abstract class PlayableModel extends ModelWithAction {
    /**
     * Starts true, so an item counts as free until a subclass or caller marks it otherwise.
     */
    boolean isFree = true;
    /**
     * In milliseconds; 0 means not yet known, not an empty track.
     */
    long durationMedia = 0;
    /**
     * None of the listed codes is 0, so the default 0 means no type has been assigned yet.
     */
    int contentTypeInt = 0;

    /**
     * Content type code as ModelContract counts it: 1 music, 4 radio, 6 upload, 8 radio content.
     */
    public int getContentTypeInt() {
        return contentTypeInt;
    }

    public void setContentTypeInt(int contentTypeInt) {
        this.contentTypeInt = contentTypeInt;
    }

    /**
     * Free items play without the account's on-demand check of their content type.
     */
    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    /**
     * Length in milliseconds, as the player measured it; 0 until it is known.
     */
    public long getDurationMedia() {
        return durationMedia;
    }

    public void setDurationMedia(long durationMedia) {
        this.durationMedia = durationMedia;
    }

    /**
     * Stream or file URL to play.
     */
    public abstract String getAudio();

    /**
     * CDN copies of the audio in each quality; null when the item has none.
     */
    public abstract AudioCdn getAudioCdn();

    /**
     * True when the audio must be fetched with the CDN cookie.
     */
    public abstract boolean useCookie();

    /**
     * Session metadata of this item, without the cover bitmap, which the queue adds.
     */
    public abstract MediaMetadataCompat.Builder getMediaBuilder();

    public abstract String getCoverImage();

    public abstract String getAlbumId();

    public abstract String getArtistId();

    public abstract String getRadioId();

    public abstract boolean isVideo();

    public String getVideoUrl() {
        // Empty, not null, by default.
        return "";
    }

    public String getCoverImageExtraLargeTransparent() {
        // Both fall back to the non-transparent image from ModelWithAction, so a model without a
        // transparent version still gives an image.
        return getCoverImageExtraLarge();
    }

    public String getPlaceholderTransparent() {
        return getPlaceholder();
    }

    /**
     * The value of a named field for curated rows; models answer the names they have.
     */
    public String getDynamicField(String type) {
        // Gives an empty string for any name the model does not answer, null included.
        return "";
    }

    /**
     * Plays the list from position; isFree tells whether the item was offered as free content.
     */
    public void onClick(BaseActivity activity, List<PlayableModel> list, int position, boolean isFree) {
        // Passes the whole list so playback can continue through it, starting at position.
        activity.Play(list, position);
    }

    public void onAddToPlaylist(BaseActivity activity) {
    }
}
