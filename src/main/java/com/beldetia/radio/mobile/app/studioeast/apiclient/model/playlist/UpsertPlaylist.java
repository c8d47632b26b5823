/*
 * Builds the request that rewrites a playlist's contents in one call: upsertContent holds the
 * contents in their new order, deleteContent the entries to drop; both stay null until set.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The body that sets a playlist's contents: those to keep or add, in order (a kept one by its
 * playlist content id, a new one by its content id), and the playlist content ids to remove.
 */
public class UpsertPlaylist {
    @Expose
    List<String> deleteContent;
    @Expose
    List<UpsertContent> upsertContent;

    public void setDeleteContent(List<String> deleteContent) {
        this.deleteContent = deleteContent;
    }

    public void setUpsertContent(List<UpsertContent> upsertContent) {
        this.upsertContent = upsertContent;
    }

    /**
     * One content of the playlist.
     */
    public class UpsertContent {
        /**
         * UpsertContent is a non-static inner class, so callers create it through an
         * UpsertPlaylist instance, as outer.new UpsertContent().
         */
        @Expose
        String id;
        /**
         * Set one of id or contentId per entry; the field left unset stays null and Gson leaves it
         * out of the JSON by default.
         */
        @Expose
        String contentId;

        public void setId(String id) {
            this.id = id;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }
    }
}
