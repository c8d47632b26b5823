/*
 * Holds the editable fields of one podcast in a series. The no-argument constructor starts a blank
 * draft with empty text, both flags off and empty category and tag lists. The Upload constructor
 * copies the fields of an item already on the server and leaves the local files, the playlist
 * content id and the lists unset. Setters replace fields one at a time, and the list setters keep
 * both lists non-null by copying.
 */
package com.beldetia.radio.mobile.app.studioeast.series.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A podcast of a series being made or edited. A podcast drafted on the phone holds its audio and
 * cover files and a temporary id until it is uploaded; one already on the server holds its upload
 * id and, once in the series, its playlist content id.
 */
public class PodcastCreateModel {

    /**
     * Server upload id for a podcast already uploaded, or the temporary id of a phone draft; null
     * on a blank model until set.
     */
    private String id;
    /**
     * hasPlaylistContentId treats null and "" alike as absent.
     */
    private String playlistContentId;
    /**
     * Text fields start as "" rather than null, but the setters and the Upload constructor may
     * still store null.
     */
    private String title = "";
    private String description = "";
    private String owner = "";
    private String imageUrl;
    private float duration;
    private boolean isPrivate = false;
    private boolean explicit = false;
    /**
     * Local files of a draft; the Upload constructor leaves them null.
     */
    private File audioFile;
    private File coverFile;
    private List<TtxModel> categories = new ArrayList<>();
    private List<Tag> tags = new ArrayList<>();

    public PodcastCreateModel() {
    }

    /**
     * A podcast that is already on the server.
     */
    public PodcastCreateModel(Upload upload) {
        id = upload.getId();
        title = upload.getName();
        description = upload.getCaption();
        // A missing owner gives "" instead of failing.
        owner = upload.getOwner() != null ? upload.getOwner().getUsername() : "";
        imageUrl = upload.getImages().getImage150();
        duration = upload.getDuration();
        // getPrivate is a Boolean; null counts as not private.
        isPrivate = upload.getPrivate() != null && upload.getPrivate();
        explicit = upload.isExplicit();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaylistContentId() {
        return playlistContentId;
    }

    public void setPlaylistContentId(String playlistContentId) {
        this.playlistContentId = playlistContentId;
    }

    public boolean hasPlaylistContentId() {
        return playlistContentId != null && !playlistContentId.isEmpty();
    }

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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * In seconds.
     */
    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * Takes a Boolean so that null maps to false, the same rule the Upload constructor uses.
     */
    public void setPrivate(Boolean aPrivate) {
        isPrivate = aPrivate != null && aPrivate;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    public File getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
    }

    public File getCoverFile() {
        return coverFile;
    }

    public void setCoverFile(File coverFile) {
        this.coverFile = coverFile;
    }

    /**
     * Returns the model's own list, so changes made through it show in the model.
     */
    public List<TtxModel> getCategories() {
        return categories;
    }

    public void setCategories(List<TtxModel> categories) {
        // Copies the given list, so later changes to the caller's list don't reach the model; null
        // becomes an empty list, which keeps getCategories non-null.
        this.categories = categories == null ? new ArrayList<>() : new ArrayList<>(categories);
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        // Same copy and null rule as setCategories.
        this.tags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
    }
}
