/*
 * Models one radio audio item that Gson reads from the API, Parceler carries between components,
 * and the PlayableModel contract plays. The constructor marks the item free and sets content type
 * 8, the same value returned by getContentTypeInt and passed to getContentTypeString and the
 * long-press dialog. The cover image getters fall back to a locally stored image keyed by the item
 * id whenever NetworkUtil reports the device offline. getImages substitutes an empty Images for
 * null, so those getters never dereference a null Images. play fetches a fresh copy by id from
 * RadioContentService before handing it to the activity, and stops playback if the request fails.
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
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioContentService;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RadioContent$$Parcelable reads and writes these fields directly, so they must stay non-private
 * and must keep matching the order used there.
 */
@Parcel
public class RadioContent extends PlayableModel {

    /**
     * Null by default; getImages hides this by returning a new Images.
     */
    @SerializedName("images")
    @Expose
    Images images = null;

    /**
     * Stays null unless supplied, and useCookie depends on whether it is present.
     */
    @SerializedName("audioCdn")
    @Expose
    AudioCdn audioCdn;

    @SerializedName("name")
    @Expose
    String mName = "";

    @SerializedName("audio")
    @Expose
    String mAudio = "";

    @SerializedName("createdAt")
    @Expose
    Date mCreatedAt;

    @SerializedName("updatedAt")
    @Expose
    Date mUpdatedAt;

    @SerializedName("radioId")
    @Expose
    String mRadioId = "";

    @SerializedName("id")
    @Expose
    String mId = "";

    @SerializedName("playCount")
    @Expose
    long mPlayCount;

    /**
     * Pre-built so that getRadio().getName() in getMediaBuilder and getLines works on a fresh
     * object, unless the field is later set to null.
     */
    @SerializedName("radio")
    @Expose
    Radio mRadio = new Radio();

    @SerializedName("source")
    @Expose
    String mSource = "";

    @SerializedName("category")
    @Expose
    String mCategory = "";

    @SerializedName("info")
    @Expose
    String mInfo = "";

    @SerializedName("duration")
    @Expose
    float duration;

    @SerializedName("favoriteCount")
    @Expose
    long mFavoriteCount;

    @SerializedName("accountId")
    @Expose
    String mAccountId = "";

    /**
     * Sets the free flag and content type 8 at creation. Parcel reading later overwrites both with
     * whatever was written.
     */
    public RadioContent() {
        super();
        setFree(true);
        setContentTypeInt(8);
    }

    public String getInfo() {
        return mInfo;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public MediaMetadataCompat.Builder getMediaBuilder() {
        // Builds playback metadata: media id from the content id, album from the category, artist
        // from the radio name, and art from the 640 image. Duration comes from getDurationMedia,
        // not from the float duration field, and a custom string key tags the item type.
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, getId())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, getCategory())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getRadio().getName())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, getName())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDurationMedia())
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, getImages().getImage640())
                .putString("svara.playing.type", "svara.radio.content")
        ;
        return builder;
    }

    @Override
    public String getAudio() {
        // Stores the raw audio value, and the getter passes it through UrlUtil.appendApiUrlAudio
        // on every call, so setAudio should receive the unprefixed value.
        return UrlUtil.appendApiUrlAudio(mAudio);
    }

    @Override
    public String getCoverImage() {
        // Uses the extra-large cover, so this also switches to the local image when offline.
        return getCoverImageExtraLarge();
    }

    @Override
    public String getAlbumId() {
        // Album id is the content's own id and artist id is the radio's id, matching the album and
        // artist set in getMediaBuilder.
        return getId();
    }

    @Override
    public String getArtistId() {
        return getRadio().getId();
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setAudio(String audio) {
        this.mAudio = audio;
    }

    @Override
    public String getOwnerId() {
        // The owner is identified by the radio id, the same value getRadioId returns.
        return mRadioId;
    }

    @Override
    public String getRadioId() {
        return mRadioId;
    }

    public void setRadioId(String radioId) {
        this.mRadioId = radioId;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public Radio getRadio() {
        return mRadio;
    }

    public void setRadio(Radio radio) {
        this.mRadio = radio;
    }

    @Override
    public Images getImages() {
        return images == null ? new Images() : images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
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
        // True only when audioCdn and its original are both non-null.
        return audioCdn != null && audioCdn.getOriginal() != null;
    }

    @Override
    public List<CharSequence> getLines() {
        // Overwrites the first three entries of the list from super.getLines, so that list must
        // already have at least three elements or set throws.
        List<CharSequence> lines = super.getLines();

        lines.set(0, getName());
        lines.set(1, getRadio().getName());
        // Info shorter than three characters is blanked: "ab" shows as an empty line, while "abc"
        // is kept.
        if (getInfo().length() < 3)
            lines.set(2, "");
        else
            lines.set(2, getInfo() );
        return lines;
    }

    @Override
    public String getCoverImageSmall() {
        String image;
        // Offline, the item id selects a locally stored image. Online, the 64-pixel URL is used.
        // The other cover getters below follow the same pattern with their own sizes.
        if (!NetworkUtil.isOnline()) {
            image = ServiceGenerator.getLocalImage(getId());
        } else {
            image = getImages().getImage64();
        }
        return image;
    }

    @Override
    public String getCoverImageMedium() {
        String image;
        if (!NetworkUtil.isOnline()) {
            image = ServiceGenerator.getLocalImage(getId());
        } else {
            image = getImages().getImage150();
        }
        return image;
    }

    @Override
    public String getCoverImageLarge() {
        String image;
        if (!NetworkUtil.isOnline()) {
            image = ServiceGenerator.getLocalImage(getId());
        } else {
            image = getImages().getImage300();
        }
        return image;
    }

    @Override
    public String getCoverImageExtraLarge() {
        String image;
        if (!NetworkUtil.isOnline()) {
            image = ServiceGenerator.getLocalImage(getId());
        } else {
            image = getImages().getImage640();
        }
        return image;    }

    @Override
    public String getWideCoverImageSmall() {
        String image;
        if (!NetworkUtil.isOnline()) {
            image = ServiceGenerator.getLocalImage(getId());
        } else {
            // Wide covers read fields of getCoverImages() directly. Only the outer Images is
            // guarded against null.
            image = getImages().getCoverImages().coverImage300;
        }
        return image;
    }

    @Override
    public String getWideCoverImageMedium() {
        String image;
        if (!NetworkUtil.isOnline()) {
            image = ServiceGenerator.getLocalImage(getId());
        } else {
            image = getImages().getCoverImages().coverImage640;
        }
        return image;
    }

    @Override
    public String getWideCoverImageLarge() {
        String image;
        if (!NetworkUtil.isOnline()) {
            image = ServiceGenerator.getLocalImage(getId());
        } else {
            image = getImages().getCoverImages().coverImage1280;
        }
        return image;
    }

    @Override
    public String getCoverImageWide() {
        String image;
        if (!NetworkUtil.isOnline()) {
            image = ServiceGenerator.getLocalImage(getId());
        } else {
            image = getImages().getImagew640();
        }
        return image;
    }

    @Override
    public String getImageOri() {
        // Unlike the cover getters, the original image and the placeholder have no offline
        // fallback.
        return getImages().getImageOri();
    }

    @Override
    public String getPlaceholder() {
        return getImages().getPlaceholder();
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(8);
    }

    @Override
    public int getContentTypeInt() {
        // Always returns 8, whatever value the inherited field holds after parcel reading.
        return 8;
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        // Wraps this item with Parcels.wrap so it can be passed into the dialog's arguments, using
        // the RadioContent$$Parcelable form.
        ActionDialog.newInstance(8, Parcels.wrap(RadioContent.class, this)).show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLongClick(BaseActivity activity, boolean isMiniPlayer) {
        ActionDialog.newInstance(8, Parcels.wrap(RadioContent.class, this), isMiniPlayer).show(activity.getSupportFragmentManager(), "dialog");

    }

    @Override
    public void onClick(BaseActivity activity) {
System.out.println("here");
    }


    @Override
    public void onClick(BaseActivity activity, List<PlayableModel> list, int position, boolean isFree) {
        System.out.println("here 2");
    }

    @Override
    public void play(final BaseActivity activity) {
        // replacePlay runs before the request is sent, so the activity reacts at once, before the
        // fetched copy arrives.
        activity.replacePlay();
        RadioContentService radioContentservice = ServiceGenerator.createServiceWithAuth(RadioContentService.class, activity);
        // Plays a freshly fetched copy of this item by id rather than this instance.
        Call<RadioContent> call = radioContentservice.getRadioContentById(getId());
        call.enqueue(new Callback<RadioContent>() {
            @Override
            public void onResponse(Call<RadioContent> call, final Response<RadioContent> response) {
                // On a successful response, the body is handed to the activity for playback.
                if (response.isSuccessful()) {
                    activity.Play(response.body());
                } else {
                    // A non-successful response and a network failure both stop the transport
                    // controls, so a failed fetch leaves nothing playing.
                    activity.getMediaControllerCompat().getTransportControls().stop();
                }
            }

            @Override
            public void onFailure(Call<RadioContent> call, Throwable t) {
                activity.getMediaControllerCompat().getTransportControls().stop();
            }
        });
    }

    @Override
    public void onAddToPlaylist(BaseActivity activity) {
        // Guests are sent to login instead of seeing the playlist dialog, which is opened with
        // code 10.
        if (AuthenticationUtils.isGuest(activity)) {
            AuthenticationUtils.goLogin(activity);
        } else {
            ActionDialog.newInstance(10, Parcels.wrap(RadioContent.class, this)).show(activity.getSupportFragmentManager(), "dialog");
        }

    }
}
