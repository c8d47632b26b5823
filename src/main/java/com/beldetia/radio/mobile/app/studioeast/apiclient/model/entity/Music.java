/*
 * Represents a music track that arrives as JSON through Gson, moves between components as a
 * Parcelable through Parceler, and is handed to the media player as a PlayableModel. Most image
 * getters delegate to the album, and switch to a locally stored image keyed by album id when the
 * device is offline. getAudio prefers a downloaded file over the remote URL. play and
 * onAddToPlaylist send guests to login; otherwise play refetches the track by id before handing it
 * to the player, and the dialog actions open an ActionDialog carrying this track wrapped by
 * Parcels. Offline availability comes from a Realm lookup on the track id.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.NetworkUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.OfflineData;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.MusicService;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.offilne.OfflineUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Music$$Parcelable writes and reads these package-private fields directly, so a field added here
 * is not carried through a parcel until that class writes and reads it in matching positions.
 */
@Parcel
public class Music extends PlayableModel {
    /**
     * Every field starts non-null except audioCdn. Gson keeps these defaults when the JSON omits a
     * key, but overwrites them with null when the key is present with a null value. The parcel
     * reader can also restore null for the boxed counts, the private flag and the artist list.
     */
    @Expose
    @SerializedName("images")
    Images images = null;
    @Expose
    @SerializedName("name")
    String mName = "";
    @Expose
    @SerializedName("audio")
    String mAudio = "";
    @Expose
    @SerializedName("genre")
    String  mGenre = "";
    @Expose
    @SerializedName("album")
    Album mAlbum = new Album();
    @Expose
    @SerializedName("lyrics")
    String mLyric = "";
    /**
     * Boxed, so the parcel format can carry a null here as well as a count.
     */
    @Expose
    @SerializedName(value= "playCount")
    Integer mPlayCount = 0;
    @Expose
    @SerializedName(value= "favoriteCount")
    Integer mFavoriteCount =0;
    @Expose
    @SerializedName(value= "source")
    String mSource = "";
    @Expose
    @SerializedName(value= "id")
    String mId = "";
    @Expose
    @SerializedName(value= "createdAt")
    String mCreatedAt = "";
    @Expose
    @SerializedName(value= "updatedAt")
    String mUpdatedAt = "";
    @Expose
    @SerializedName(value= "accountId")
    String mAccountId = "";
    @Expose
    @SerializedName("trackNo")
    int mTrackNo = 0;
    @Expose
    @SerializedName("artist")
    String mArtist = "";
    @Expose
    @SerializedName("duration")
    float duration = 0;
    @Expose
    @SerializedName("artists")
    List<Artist> mArtists = new ArrayList<>();
    @Expose
    @SerializedName("isPrivate")
    Boolean mPrivate = false;
    @Expose
    @SerializedName("audioCdn")
    AudioCdn audioCdn;

    /**
     * Marks the track as not free and sets content type 1, the same value getContentTypeInt
     * returns.
     */
    public Music() {
        super();
        setFree(false);
        setContentTypeInt(1);
    }

    public int getmTrackNo() {
        return mTrackNo;
    }

    public void setmTrackNo(int mTrackNo) {
        this.mTrackNo = mTrackNo;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Builds player metadata from the id, album name, title, media duration and album artwork, and
     * puts the artist names joined with commas under the artist key. Because getArtists is called
     * here, an empty artist list gains one blank Artist as a side effect.
     */
    @Override
    public MediaMetadataCompat.Builder getMediaBuilder() {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, getId());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, getAlbum().getName());
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, getName());
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDurationMedia());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, getImages().getImage640());
        // A custom key that tags this item as music for the player; anything reading it must use
        // the exact same strings.
        builder.putString("svara.playing.type", "svara.music");
        StringBuilder sb = new StringBuilder();
        for (Artist artist : getArtists()) {
            if (sb.length() > 1) sb.append(", ");
            sb.append(artist.getName());
        }
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, sb.toString());
        return builder;
    }

    @Override
    public String getAudio() {
        // A downloaded copy, looked up by type "music" and the track id, wins over the remote
        // file, so playback works offline. Otherwise UrlUtil turns mAudio into a full URL.
        if (OfflineUtils.isLocal(SvaraApplication.getAppContext(), "music", getId())) {
            return OfflineUtils.getLocalPath(SvaraApplication.getAppContext(), "music", getId());
        } else {
            return UrlUtil.appendApiUrlAudio(mAudio);
        }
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
        // True only when a CDN record exists and it has an original entry.
        return audioCdn != null && audioCdn.getOriginal() != null;
    }

    @Override
    public String getCoverImage() {
        return getCoverImageExtraLarge();
    }

    @Override
    public String getAlbumId() {
        return getAlbum().getId();
    }

    @Override
    public String getArtistId() {
        // Uses the first artist's id. getArtists pads an empty list with one blank Artist, so the
        // id may come from that placeholder.
        if (getArtists().size() > 0) {
            return getArtists().get(0).getId();
        } else {
            return getArtist();
        }
    }
    public void setAudio(String audio) {
        mAudio = audio;
    }

    public String getGenre() {
        return mGenre;
    }

    public void setGenre(String genre) {
        mGenre = genre;
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public void setAlbum(Album album) {
        mAlbum = album;
    }

    public String getLyric() {
        return mLyric;
    }

    public void setLyric(String lyric) {
        mLyric = lyric;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    public void setPlayCount(int playCount) {
        mPlayCount = playCount;
    }

    public int getFavoriteCount() {
        return mFavoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        mFavoriteCount = favoriteCount;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    public String getArtist() {
        return mArtist;
    }

    public void setArtist(String artist) {
        mArtist = artist;
    }

    public boolean isPrivate() {
        return mPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        mPrivate = aPrivate;
    }
    /**
     * Never returns an empty list: it adds one blank Artist when the list is empty, and that entry
     * stays in mArtists, so later getArtistFormatted calls see it too.
     */
    public List<Artist> getArtists() {
        if (mArtists.size() < 1) {
            mArtists.add(new Artist());
        }
        return mArtists;
    }

    public void setArtists(List<Artist> artists) {
        mArtists = artists;
    }

    /**
     * Returns the album's images, not the images field that setImages and the parcel maintain.
     */
    @Override
    public Images getImages() {
        return getAlbum().getImages();
    }
    public void setImages(Images images) {
        this.images = images;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    /**
     * Returns "" when there is no album. Offline, it returns the locally stored image for the
     * album id instead of the album's URL. The medium and large getters below skip this offline
     * switch.
     */
    @Override
    public String getCoverImageSmall() {
        if (mAlbum != null) {
            return !NetworkUtil.isOnline() ? ServiceGenerator.getLocalImage(getAlbum().getId()) : mAlbum.getCoverImageSmall();
        }
        return "";
    }

    @Override
    public String getCoverImageMedium() {
        if (mAlbum != null) {
            return mAlbum.getCoverImageMedium();
        }
        return "";
    }

    @Override
    public String getCoverImageLarge() {
        if (mAlbum != null) {
            return mAlbum.getCoverImageLarge();
        }
        return "";
    }

    @Override
    public String getCoverImageExtraLarge() {
        if (mAlbum != null) {
            return !NetworkUtil.isOnline() ? ServiceGenerator.getLocalImage(getAlbum().getId()) : mAlbum.getCoverImageExtraLarge();
        }
        return "";
    }

    @Override
    public String getWideCoverImageSmall() {
        if (mAlbum != null) {
            return !NetworkUtil.isOnline() ? ServiceGenerator.getLocalImage(getAlbum().getId()) : mAlbum.getWideCoverImageSmall();
        }
        return "";
    }

    @Override
    public String getWideCoverImageMedium() {
        if (mAlbum != null) {
            return !NetworkUtil.isOnline() ? ServiceGenerator.getLocalImage(getAlbum().getId()) : mAlbum.getWideCoverImageMedium();
        }
        return "";
    }

    @Override
    public String getWideCoverImageLarge() {
        if (mAlbum != null) {
            return !NetworkUtil.isOnline() ? ServiceGenerator.getLocalImage(getAlbum().getId()) : mAlbum.getWideCoverImageLarge();
        }
        return "";
    }

    /**
     * The wide cover is the album's large cover, with the same offline switch.
     */
    @Override
    public String getCoverImageWide() {
        if (mAlbum != null) {
            return !NetworkUtil.isOnline() ? ServiceGenerator.getLocalImage(getAlbum().getId()) : mAlbum.getCoverImageLarge();
        }
        return "";
    }

    @Override
    public String getImageOri() {
        if (mAlbum != null) {
            return !NetworkUtil.isOnline() ? ServiceGenerator.getLocalImage(getAlbum().getId()) : mAlbum.getImageOri();
        }
        return "";

    }

    @Override
    public String getPlaceholder() {
        return mAlbum.getPlaceholder();
    }

    @Override
    public List<CharSequence> getLines() {
        // super.getLines must supply at least three slots, since indexes 0 to 2 are replaced with
        // the title, the artist text and the album name. A null name or album leaves that slot as
        // the superclass set it.
        List<CharSequence> line = super.getLines();
        if (getName() != null)
            line.set(0, getName());
        line.set(1, getArtistFormatted());
        if (getAlbum() != null) line.set(2, getAlbum().getName());
        return line;
    }

    /**
     * Appends each Artist object's string form, separated by ", ": two artists give "A, B" from
     * their toString values, and an empty list gives "". Unlike getArtists, it adds no
     * placeholder.
     */
    public String getArtistFormatted() {
        StringBuilder sb = new StringBuilder("");
        if (mArtists.size() > 0) {
            sb.append(mArtists.get(0));
            for (int i = 1; i < mArtists.size(); i++) {
                sb.append(", ").append(mArtists.get(i));
            }
        }
        return sb.toString();
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        // Opens the action dialog with type 1, the content type this class reports, passing this
        // track wrapped by Parcels.
        final ActionDialog dialog = ActionDialog.newInstance(1, Parcels.wrap(Music.class, this));
        dialog.show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLongClick(BaseActivity activity, boolean inPlayer) {
        final ActionDialog dialog = ActionDialog.newInstance(1, Parcels.wrap(Music.class, this), inPlayer);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public String getAuthor() {
        return getArtistFormatted();
    }

    @Override
    public boolean equals(Object obj) {
        // Two tracks are equal when their ids match, whatever their other fields hold.
        if(obj instanceof Music) {
            return ((Music) obj).getId().equals(getId());
        }
        return false;
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(1);
    }

    @Override
    public String getRadioId() {
        // A track carries no radio id, so a single space is returned in its place.
        return " ";
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void onClick(BaseActivity activity, List<PlayableModel> musics, int position, boolean isFree) {

    }

    @Override
    public void onClick(BaseActivity activity) {
        Log.e("here", "here 1");
    }

    @Override
    public void play(BaseActivity activity) {
        // Guests are sent to login instead. Otherwise the player screen is shown first, then the
        // track is refetched by id with authentication, and the server's copy rather than this
        // instance is played. An unsuccessful response or a network failure stops the transport
        // controls.
        if (AuthenticationUtils.isGuest(activity)) {
            AuthenticationUtils.goLogin(activity);
        } else {
            activity.replacePlay();
            ServiceGenerator.createServiceWithAuth(MusicService.class, activity).getMusicById(getId()).enqueue(new Callback<Music>() {
                @Override
                public void onResponse(Call<Music> call, Response<Music> response) {
                    if (response.isSuccessful()) {
                        activity.Play(response.body());
                    } else {
                        activity.getMediaControllerCompat().getTransportControls().stop();
                    }
                }

                @Override
                public void onFailure(Call<Music> call, Throwable t) {
                    activity.getMediaControllerCompat().getTransportControls().stop();
                }
            });
        }
    }

    @Override
    public void onAddToPlaylist(BaseActivity activity) {
        if (AuthenticationUtils.isGuest(activity)) {
            AuthenticationUtils.goLogin(activity);
        } else {
            // Uses action type 10 instead of 1, after the same guest check as play.
            final ActionDialog dialog = ActionDialog.newInstance(10, Parcels.wrap(Music.class, this));
            dialog.show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Fixed at 1, matching the constructor and the dialog type used by onLongClick.
     */
    @Override
    public int getContentTypeInt() {
        return 1;
    }

    @Override
    public boolean onOffline() {
        // True when the default Realm holds at least one OfflineData row whose id equals this
        // track's id.
        RealmResults<OfflineData> results = Realm.getDefaultInstance().where(OfflineData.class).equalTo("id", mId).findAll();
        Log.e("isOffline", "on music: " + results.size());
        return results.size() > 0;
    }
}
