/*
 * Models one timeline post as Gson reads it, and also serves as the body of a new post. nullify
 * clears the fields so that Gson, which by default skips null fields when writing JSON, sends only
 * what the setters fill in afterwards. Because of that, the getters for caption, reason, liked and
 * the two counts turn null back into "", false or 0. getContent picks whichever content field is
 * filled, and getCoverImageMedium builds on it to choose the post's picture.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

import java.util.Date;

import org.parceler.Parcel;

/**
 * A post on the social timeline: who shared what, with a caption, the reason line ("listened
 * to ..."), likes and comments. The shared content arrives in the field of its kind (music,
 * album, ...); contentType names the kind. Counts and flags are boxed so that nullify() leaves
 * them out of a new post.
 */
@Parcel
public class Feed {
    @Expose
    String id = "";
    @Expose
    String caption = "";
    @Expose
    String reason = "";
    @Expose
    String contentType = "";
    @Expose
    String userContentType = "";
    @Expose
    String feedContentId;
    @Expose
    String image;
    @Expose
    Date createdAt;
    @Expose
    Boolean liked = false;
    @Expose
    Integer likesCount = 0;
    @Expose
    Integer commentsCount = 0;
    @Expose
    Owner owner;
    @Expose
    Music music;
    @Expose
    Artist artist;
    @Expose
    Album album;
    @Expose
    Radio radio;
    @Expose
    Upload upload;
    @Expose
    Playlist playlist;
    @Expose
    RadioContent radioContent;
    @Expose
    Video video;
    @Expose
    Document document;
    @Expose
    Article article;
    @Expose
    Account account;

    /**
     * Sets every field to null, for a new post that sends only what is set afterwards.
     */
    public void nullify() {
        // Fields are cleared one by one, so a field added to the class has to be added here as
        // well or it is sent with its default value.
        id = null;
        caption = null;
        reason = null;
        contentType = null;
        userContentType = null;
        feedContentId = null;
        image = null;
        createdAt = null;
        liked = null;
        likesCount = null;
        commentsCount = null;
        owner = null;
        music = null;
        artist = null;
        album = null;
        radio = null;
        upload = null;
        playlist = null;
        radioContent = null;
        video = null;
        document = null;
        article = null;
    }

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption == null ? "" : caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUserContentType() {
        return userContentType;
    }

    /**
     * feedContentId has no getter; it is only written, for the outgoing post.
     */
    public void setFeedContentId(String feedContentId) {
        this.feedContentId = feedContentId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public boolean getLiked() {
        // Checking null first avoids the NullPointerException that unboxing a cleared liked would
        // throw.
        return liked != null && liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikesCount() {
        // Same null-safe unboxing for the counts; a cleared count reads as 0.
        return likesCount == null ? 0 : likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getCommentsCount() {
        return commentsCount == null ? 0 : commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Owner getOwner() {
        return owner;
    }

    public Music getMusic() {
        return music;
    }

    public Artist getArtist() {
        return artist;
    }

    public Album getAlbum() {
        return album;
    }

    public Radio getRadio() {
        return radio;
    }

    public Upload getUpload() {
        return upload;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    public RadioContent getRadioContent() {
        return radioContent;
    }

    public Video getVideo() {
        return video;
    }

    public Document getDocument() {
        return document;
    }

    public Article getArticle() {
        return article;
    }

    /**
     * The shared content, whichever kind it is; null for a post that shares none.
     */
    public ModelWithAction getContent() {
        // The order decides which content wins when more than one is filled: a post carrying both
        // music and album returns the music.
        ModelWithAction[] contents = {music, artist, album, radio, upload, playlist, radioContent,
                video, document, article, account};
        // The first non-null entry is returned; when all eleven are null the loop ends and the
        // method returns null.
        for (ModelWithAction content : contents) {
            if (content != null)
                return content;
        }
        return null;
    }

    /**
     * The shared content's medium cover, or the post's own image when it shares none.
     */
    public String getCoverImageMedium() {
        ModelWithAction content = getContent();
        // Example: a post sharing an album returns the album's medium cover; a post with no
        // content returns image, which may itself be null.
        return content != null ? content.getCoverImageMedium() : image;
    }
}
