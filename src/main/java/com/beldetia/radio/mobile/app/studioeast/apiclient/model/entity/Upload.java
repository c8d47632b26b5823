/*
 * Models one audio upload that Gson maps from JSON and Parceler carries between screens, and
 * adapts it to the PlayableModel contract used by the player. Getters feed media-session metadata,
 * display lines and cover images. Image getters pick a size-specific remote URL when online and a
 * local image keyed by id when offline. Click handlers either open an action dialog with a
 * parceled copy of this object, or fetch a fresh copy by id and play it through the activity.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.support.v4.media.MediaMetadataCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.NetworkUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Parcel
public class Upload extends PlayableModel
{
    /**
     * Each field binds to the JSON key named in its SerializedName, and Expose marks it for Gson
     * when exposed-only mapping is enabled.
     */
    @SerializedName("coverArt")
    @Expose
    String mCoverArt;

    /**
     * Starts as null; getImages substitutes an empty Images so callers need no null check.
     */
    @SerializedName("images")
    @Expose
    Images images = null;

    @SerializedName("owner")
    @Expose
    Owner mOwner;

    @SerializedName("createdAt")
    @Expose
    Date mCreatedAt;

    @SerializedName("updatedAt")
    @Expose
    Date mUpdatedAt;

    @SerializedName("accountId")
    @Expose
    String mAccountId;

    @SerializedName("id")
    @Expose
    String mId;

    @SerializedName("name")
    @Expose
    String mName = "";

    @SerializedName("caption")
    @Expose
    String mCaption;

    @SerializedName("audio")
    @Expose
    String mAudio;

    /**
     * Boxed so nullify can clear it; the parcel code keeps a separate null marker for it.
     */
    @SerializedName("isPrivate")
    @Expose
    Boolean mPrivate = false;

    @SerializedName("duration")
    @Expose
    float duration;

    @SerializedName("favoriteCount")
    @Expose
    Integer mFavoriteCount;

    @SerializedName("playCount")
    @Expose
    Integer mPlayCount;

    @SerializedName("audioCdn")
    @Expose
    AudioCdn audioCdn;

    @SerializedName("isExplicit")
    @Expose
    boolean isExplicit;

    @SerializedName("ttxIds")
    @Expose
    List<String> ttxIds;

    /**
     * Fills every field that display code reads with a non-null default. images and audioCdn stay
     * null, and mName keeps its field default of "". The item is marked free, and its content type
     * is set to 6, the same code getContentTypeInt returns.
     */
    public Upload(){
        mCaption = "";
        mAudio = "";
        mPlayCount = 0;
        mFavoriteCount = 0;
        mId = "";
        mAccountId = "";
        mCreatedAt = new Date();
        mUpdatedAt = new Date();
        mOwner = new Owner();
        mCoverArt = "";
        isExplicit = false;
        duration = 0;
        ttxIds = new ArrayList<>();
        setFree(true);
        setContentTypeInt(6);
    }

    /**
     * Clears most fields to null, but mCoverArt becomes "", duration 0, isExplicit false and
     * ttxIds a new empty list. images and audioCdn are left as they were. Afterwards getOwner
     * returns null, so getMediaBuilder, getLines, getAlbumId and getArtistId would fail until an
     * owner is set again.
     */
    public void nullify(){
        mName = null;
        mPrivate = null;
        mCaption = null;

        mAudio = null;

        mPlayCount = null;
        mFavoriteCount = null;

        mId = null;
        mAccountId = null;

        mCreatedAt = null;
        mUpdatedAt = null;

        mOwner = null;

        mCoverArt = "";
        duration = 0;
        isExplicit = false;
        ttxIds = new ArrayList<>();
    }

    public String getCoverArt() {
        return mCoverArt;
    }

    public void setCoverArt(String coverArt) {
        mCoverArt = coverArt;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public Boolean getPrivate() {
        return mPrivate;
    }

    public void setPrivate(Boolean mPrivate) {
        this.mPrivate = mPrivate;
    }

    public String getCaption() {
        return mCaption;
    }

    public void setCaption(String caption) {
        mCaption = caption;
    }

    @Override
    public MediaMetadataCompat.Builder getMediaBuilder() {
        // Duration comes from the inherited getDurationMedia long, not from the float duration
        // field. The art URI always uses the 640 image, whatever the connectivity. The last entry
        // is a custom key that marks the item as an upload for whatever reads the metadata.
        MediaMetadataCompat.Builder mediaBuilder = new MediaMetadataCompat.Builder();
        mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, getId());
        mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, getCaption());
        mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getOwner().getUsername());
        mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, getName());
        mediaBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDurationMedia());
        mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, getImages().getImage640());
        mediaBuilder.putString("svara.playing.type", "svara.upload");
        return mediaBuilder;
    }

    @Override
    public String getAudio() {
        // The stored value is a path that UrlUtil turns into a full audio URL; setAudio stores the
        // raw value unchanged.
        return UrlUtil.appendApiUrlAudio(mAudio);
    }

    @Override
    public String getCoverImage() {
        return getCoverImageExtraLarge();
    }

    @Override
    public String getAlbumId() {
        // Album and artist ids both resolve to the owner's id.
        return getOwner().getId();
    }

    @Override
    public String getArtistId() {
        return getOwner().getId();
    }

    public void setAudio(String audio) {
        mAudio = audio;
    }

    public Integer getPlayCount() {
        return mPlayCount;
    }

    public void setPlayCount(Integer PlayCount) {
        mPlayCount = PlayCount;
    }

    public Integer getFavoriteCount() {
        return mFavoriteCount;
    }

    public void setFavoriteCount(Integer favoriteCount) {
        mFavoriteCount = favoriteCount;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String Id) {
        mId = Id;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    public java.util.Date getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        mCreatedAt = createdAt;
    }

    public java.util.Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public Owner getOwner() {
        return mOwner;
    }

    public void setOwner(Owner mOwner) {
        this.mOwner = mOwner;
    }

    @Override
    public Images getImages() {
        // The fallback Images is new on every call and is never stored, so changes made to it are
        // lost.
        return images == null ? new Images() : images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public boolean isExplicit() {
        return isExplicit;
    }

    public void setExplicit(boolean explicit) {
        isExplicit = explicit;
    }

    public List<String> getTtxIds() {
        return ttxIds;
    }

    public void setTtxIds(List<String> ttxIds) {
        this.ttxIds = ttxIds;
    }

    @Override
    public AudioCdn getAudioCdn() {
        return audioCdn;
    }

    public void setAudioCdn(AudioCdn audioCdn) {
        this.audioCdn = audioCdn;
    }

    @Override
    public boolean useCookie() {
        // True only when an AudioCdn is present and has an original value.
        return audioCdn != null && audioCdn.getOriginal() != null;
    }

    @Override
    public String getOwnerId() {
        // Returns mAccountId, not the owner's id that getAlbumId uses.
        return mAccountId;
    }

    @Override
    public List<CharSequence> getLines() {
        // Relies on the superclass list having at least three entries, then overwrites the first
        // three with name, owner username and caption.
        List<CharSequence> lines = super.getLines();
        lines.set(0, getName());
        lines.set(1, getOwner().getUsername());
        lines.set(2, getCaption());
        return lines;
    }

    @Override
    public String getCoverImageSmall() {
        // Each cover size follows this pattern: online gives the matching remote size, offline
        // gives the same local image for every size.
        return NetworkUtil.isOnline() ? getImages().getImage64() : ServiceGenerator.getLocalImage(getId());
    }

    @Override
    public String getCoverImageMedium() {
        return NetworkUtil.isOnline() ? getImages().getImage150() : ServiceGenerator.getLocalImage(getId());
    }

    @Override
    public String getCoverImageLarge() {
        return NetworkUtil.isOnline() ? getImages().getImage300() : ServiceGenerator.getLocalImage(getId());
    }

    @Override
    public String getCoverImageExtraLarge() {
        return NetworkUtil.isOnline() ? getImages().getImage640() : ServiceGenerator.getLocalImage(getId());
    }

    @Override
    public String getWideCoverImageSmall() {
        return NetworkUtil.isOnline() ? getImages().getCoverImages().coverImage300 : ServiceGenerator.getLocalImage(getId());
    }

    @Override
    public String getWideCoverImageMedium() {
        return NetworkUtil.isOnline() ? getImages().getCoverImages().coverImage640 : ServiceGenerator.getLocalImage(getId());
    }

    @Override
    public String getCoverImageWide() {
        return NetworkUtil.isOnline() ? getImages().getImagew640() : ServiceGenerator.getLocalImage(getId());
    }

    @Override
    public String getImageOri() {
        return getImages().getImageOri();
    }

    @Override
    public String getPlaceholder() {
        return getImages().getPlaceholder();
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        // Dialog type 6 receives this upload wrapped by Parcels, which goes through
        // Upload$$Parcelable, so every field must be parcelable.
        ActionDialog dialog = ActionDialog.newInstance(6, Parcels.wrap(Upload.class, this));
        dialog.show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLongClick(BaseActivity activity, boolean isInQueue) {
        ActionDialog dialog = ActionDialog.newInstance(6, Parcels.wrap(Upload.class, this), isInQueue);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onClick(BaseActivity activity, List<PlayableModel> mediaList, int id, boolean replace) {
        // Starts playback of the given list at the given id through the activity.
        activity.Play(mediaList, id);
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(6);
    }

    @Override
    public int getContentTypeInt() {
        // Always 6, no matter what the parceled content-type field holds.
        return 6;
    }

    @Override
    public void play(BaseActivity activity) {
        // Playback is reset before the request is sent; the response callback then runs later,
        // holding the activity reference.
        activity.replacePlay();
        UploadService service = ServiceGenerator.createServiceWithAuth(UploadService.class, activity);
        Call<Upload> call = service.getuploadById(getId());
        Callback<Upload> callback = new Callback<Upload>() {
            @Override
            public void onResponse(Call<Upload> call, Response<Upload> response) {
                // Success plays the freshly fetched upload, not this instance; an error response
                // or a network failure stops transport instead.
                if (response.isSuccessful()) {
                    activity.Play(response.body());
                }else{
                    activity.getMediaControllerCompat().getTransportControls().stop();
                }
            }

            @Override
            public void onFailure(Call<Upload> call, Throwable t) {
                activity.getMediaControllerCompat().getTransportControls().stop();
            }
        };
        call.enqueue(callback);
    }

    @Override
    public void onAddToPlaylist(BaseActivity activity) {
        // Guests are sent to login; signed-in users get dialog type 10 with a parceled copy.
        if (AuthenticationUtils.isGuest(activity)){
            AuthenticationUtils.goLogin(activity);
        }else{
            ActionDialog dialog = ActionDialog.newInstance(10, Parcels.wrap(Upload.class, this));
            dialog.show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public String getRadioId() {
        // Returns a single space, not an id.
        return " ";
    }
}
