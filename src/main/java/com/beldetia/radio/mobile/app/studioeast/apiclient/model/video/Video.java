/*
 * Video model read by the list UI and the player through VideoModel's overrides. The exposed
 * fields start with non-null defaults, and the owner fields hold state outside the JSON: setOwner
 * keeps at most one of ownerAccount and ownerRadio, and getOwner, getOwnerString and getLines
 * derive display text from them. getVideoUrl picks the stream from playable, and the click, play
 * and long-click handlers hand this object to BaseActivity or, wrapped by Parceler, to an
 * ActionDialog.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.video;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * A video. Its owner is an Account or a Radio (ownerType says which); VideoDeserializer fills it,
 * and it is kept in one field per kind so that Parceler can carry it. ownerString is the owner's
 * name as the offline copy stores it.
 */
@Parcel
public class Video extends VideoModel {
    @Expose
    String id = "";
    @Expose
    String name = "";
    @Expose
    String caption = "";
    @Expose
    String content = "";
    /**
     * This duration is a float, while CreateVideo sends a long.
     */
    @Expose
    float duration;
    @Expose
    Date createdAt;
    @Expose
    String source = "";
    @Expose
    String uploaderId = "";
    @Expose
    String ownerId = "";
    @Expose
    String ownerType = "";
    @Expose
    Images images = new Images();
    @Expose
    PlayableVideo playable = new PlayableVideo();
    Account ownerAccount;
    Radio ownerRadio;
    String ownerString;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null caption becomes "", so getLines never puts null into the third entry.
     */
    public String getCaption() {
        return caption == null ? "" : caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getSource() {
        return source;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    @Override
    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * A null type becomes "", so callers can compare it without a null check.
     */
    public String getOwnerType() {
        return ownerType == null ? "" : ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * The owning Account or Radio; null when neither is known (e.g. an offline copy).
     */
    public ModelWithAction getOwner() {
        // The Account is checked first. Each setOwner clears the other field, so both can be set
        // only through direct field writes.
        if (ownerAccount != null)
            return ownerAccount;
        return ownerRadio;
    }

    public void setOwner(Account owner) {
        ownerAccount = owner;
        // Clearing the other kind keeps getOwner from returning a stale owner; setOwner(Radio)
        // does the same for ownerAccount.
        ownerRadio = null;
    }

    public void setOwner(Radio owner) {
        ownerRadio = owner;
        ownerAccount = null;
    }

    /**
     * The owner's name: the stored one, else the owner's first line.
     */
    public String getOwnerString() {
        // An empty stored name counts as missing and falls through to the owner. Example: with
        // ownerString "" and an Account owner, the result is the Account's first line; with no
        // owner it is "".
        if (ownerString != null && !ownerString.isEmpty())
            return ownerString;
        ModelWithAction owner = getOwner();
        // get(0) needs the owner's lines to be non-empty; an empty list throws
        // IndexOutOfBoundsException.
        return owner == null ? "" : owner.getLines().get(0).toString();
    }

    public void setOwnerString(String ownerString) {
        this.ownerString = ownerString;
    }

    public PlayableVideo getPlayable() {
        return playable;
    }

    public void setPlayable(PlayableVideo playable) {
        this.playable = playable;
    }

    /**
     * The HLS stream when the server has one, else the raw file.
     */
    @Override
    public String getVideoUrl() {
        // Example: hls "" with raw "a.mp4" returns "a.mp4", hls "s.m3u8" returns "s.m3u8", and a
        // null playable returns "". raw is returned as it is and may be null.
        if (playable == null)
            return "";
        if (playable.getHls() != null && !playable.getHls().isEmpty())
            return playable.getHls();
        return playable.getRaw();
    }

    @Override
    public Images getImages() {
        // The fallback Images is created on each call and not stored, so changes made to it are
        // lost.
        if (images == null)
            return new Images();
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    @Override
    public List<CharSequence> getLines() {
        // set replaces entries 0 to 2 of the list from VideoModel, so that list must be mutable
        // and hold at least three entries; here they become name, owner name and caption.
        List<CharSequence> lines = super.getLines();
        lines.set(0, getName());
        lines.set(1, getOwnerString());
        lines.set(2, getCaption());
        return lines;
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(23);
    }

    @Override
    public void onClick(BaseActivity activity) {
        // onClick and play do the same thing: both open the player with this video and false.
        activity.showVideoPlayer(this, false);
    }

    @Override
    public void play(BaseActivity activity) {
        activity.showVideoPlayer(this, false);
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        // Wrapping with Video.class uses Video's generated Parcelable. The dialog gets the same 23
        // that getContentTypeString passes to ModelContract.
        ActionDialog.newInstance(23, Parcels.wrap(Video.class, this))
                .show(activity.getSupportFragmentManager(), "dialog");
    }
}
