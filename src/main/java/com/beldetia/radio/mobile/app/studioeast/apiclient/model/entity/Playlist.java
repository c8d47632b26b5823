/*
 * Playlist is a model for a playlist or series from the API. Gson fills its annotated fields from
 * the named JSON keys, and Parceler carries it between screens. Through ModelWithAction overrides
 * it supplies list text and cover image URLs, and it reacts to taps. Image getters fall back to a
 * local image keyed by the id when the device is offline. Tapping opens a series or playlist
 * screen depending on the kind. play asynchronously fetches contents, keeps those it can play,
 * tags them with this playlist as their source and passes them to the activity's player.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.NetworkUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.parcelConverter.ListTtxConverter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.playlist.PlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Parcel
public class Playlist extends ModelWithAction {
    /**
     * mKind has no default, so it stays null unless JSON or setKind supplies it. Both onClick
     * methods call equals on it and need it non-null.
     */
    @SerializedName("kind")
    @Expose
     String mKind ;

    /**
     * mOwner is set to an empty Owner so getLines, getSearchLines and getAuthor can read a
     * username without a null check. After nullify sets it to null, those calls need a new owner
     * first.
     */
    @SerializedName("owner")
    @Expose
    Owner mOwner = new Owner();

    @SerializedName("name")
    @Expose
    String mName = "";

    @SerializedName("caption")
    @Expose
    String mCaption = "";

    /**
     * The boxed count and flag fields can still become null through JSON or setters. The parcel
     * wrapper writes a null marker for them.
     */
    @SerializedName("isPrivate")
    @Expose
    Boolean mPrivate = false;

    @SerializedName("playCount")
    @Expose
    Integer mPlayCount = 0;

    @SerializedName("favoriteCount")
    @Expose
    Integer mFavoriteCount = 0;

    @SerializedName("contentCount")
    @Expose
    Integer mContentCount = 0;

    @SerializedName("id")
    @Expose
    String mId = "";

    @SerializedName("createdAt")
    @Expose
    Date mCreatedAt = new Date();

    @SerializedName("updatedAt")
    @Expose
    Date mUpdatedAt = new Date();

    @SerializedName("accountId")
    @Expose
    String mAccountId ="";

    @SerializedName("image")
    @Expose
    String mImage = "";

    /**
     * images starts as null, and getImages substitutes an empty Images in that case.
     */
    @SerializedName("images")
    @Expose
    Images images = null;

    /**
     * A non-empty radioId makes getLines show the radio's name, which needs radio to be set as
     * well.
     */
    @SerializedName("radioId")
    @Expose
    String radioId;

    @SerializedName("radio")
    @Expose
    Radio radio;

    /**
     * Parceler stores this list through ListTtxConverter rather than its default handling.
     */
    @SerializedName("ttx")
    @Expose
    @ParcelPropertyConverter(ListTtxConverter.class)
    List<TtxModel> ttx = new ArrayList<>();


    public Playlist() {
    }

    /**
     * nullify sets names, ids, dates, image and owner to null. It resets the private flag to
     * false, the counts to 0 and ttx to a new empty list. mKind, images, radioId and radio keep
     * their values.
     */
    public void nullify() {
        mName = null;
        mCaption = null;
        mPrivate = false;
        mPlayCount = 0;
        mFavoriteCount = 0;
        mContentCount = 0;
        mId = null;
        mCreatedAt = null;
        mUpdatedAt = null;
        mAccountId = null;
        mImage = null;
        mOwner = null;
        ttx = new ArrayList<>();
    }

    public String getKind() {
        return mKind;
    }

    public void setKind(String mKind) {
        this.mKind = mKind;
    }

    public Owner getOwner() {
        return mOwner;
    }

    public void setOwner(Owner owner) {
        mOwner = owner;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCaption() {
        return mCaption;
    }

    public void setCaption(String caption) {
        mCaption = caption;
    }

    public Boolean getPrivate() {
        return mPrivate;
    }

    public void setPrivate(Boolean aPrivate) {
        mPrivate = aPrivate;
    }

    public Integer getPlayCount() {
        return mPlayCount;
    }

    public void setPlayCount(Integer playCount) {
        mPlayCount = playCount;
    }

    public Integer getFavoriteCount() {
        return mFavoriteCount;
    }

    public void setFavoriteCount(Integer favoriteCount) {
        mFavoriteCount = favoriteCount;
    }

    public Integer getContentCount() {
        return mContentCount;
    }

    public void setContentCount(Integer contentCount) {
        mContentCount = contentCount;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        mCreatedAt = createdAt;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    @Override
    public Images getImages() {
        // A new empty Images is built on every call while images is null. Changes made to that
        // returned object are not kept.
        return images ==null ? new Images():images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public String getImage() {
        // The stored value goes through UrlUtil.appendApiUrl, so getImage can differ from what
        // setImage received.
        return UrlUtil.appendApiUrl(mImage);
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getRadioId() {
        return radioId;
    }

    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    public Radio getRadio() {
        return radio;
    }

    public void setRadio(Radio radio) {
        this.radio = radio;
    }

    @Override
    public String getOwnerId() {
        // The owner id reported to callers is the account id field, not a value read from mOwner.
        return mAccountId;
    }

    @Override
    public List<CharSequence> getLines() {
        // The list from super is changed in place at indexes 0 to 2, so it must already hold at
        // least three entries. They become the name, a source line and the caption.
        List<CharSequence> seq = super.getLines();
        seq.set(0, getName());
        // Radio playlists show the radio's name on the second line. Others show "by username" as
        // HTML with the username in a coloured font tag.
        if (getRadioId() != null && !getRadioId().isEmpty()){
            seq.set(1, getRadio().getName());
        } else {
            seq.set(1,Html.fromHtml("by <font color='#41ABDE'>"+getOwner().getUsername()+"</font>"));
        }
        seq.set(2, getCaption());
        return seq;
    }

    @Override
    public String getCoverImageSmall() {
        // Offline, every cover size returns the same local image for this id. Online, this getter
        // and the ones below each pick one size variant from Images.
        if (!NetworkUtil.isOnline()) {
            return ServiceGenerator.getLocalImage(getId());
        }
        return getImages().getImage64();
    }

    @Override
    public String getCoverImageMedium() {
        if (!NetworkUtil.isOnline()) {
            return ServiceGenerator.getLocalImage(getId());
        }
        return getImages().getImage150();
    }

    @Override
    public String getCoverImageLarge() {
        if (!NetworkUtil.isOnline()) {
            return ServiceGenerator.getLocalImage(getId());
        }
        return getImages().getImage300();
    }

    @Override
    public String getCoverImageExtraLarge() {
        if (!NetworkUtil.isOnline()) {
            return ServiceGenerator.getLocalImage(getId());
        }
        return getImages().getImage640();
    }

    @Override
    public String getWideCoverImageSmall() {
        if (!NetworkUtil.isOnline()) {
            return ServiceGenerator.getLocalImage(getId());
        }
        // Wide covers come from the nested cover image set instead of the square variants.
        return getImages().getCoverImages().coverImage300;
    }

    @Override
    public String getWideCoverImageMedium() {
        if (!NetworkUtil.isOnline()) {
            return ServiceGenerator.getLocalImage(getId());
        }
        return getImages().getCoverImages().coverImage640;
    }

    @Override
    public String getWideCoverImageLarge() {
        if (!NetworkUtil.isOnline()) {
            return ServiceGenerator.getLocalImage(getId());
        }
        return getImages().getCoverImages().coverImage1280;
    }

    @Override
    public String getCoverImageWide() {
        if (!NetworkUtil.isOnline()) {
            return ServiceGenerator.getLocalImage(getId());
        }
        return getImages().getImagew640();
    }

    @Override
    public String getImageOri() {
        // Unlike the cover getters, this getter and getPlaceholder have no offline fallback.
        return getImages().getImageOri();
    }

    @Override
    public String getPlaceholder() {
        return getImages().getPlaceholder();
    }

    @Override
    public List<CharSequence> getSearchLines(Context context) {
        List<CharSequence> seq = super.getSearchLines(context);
        seq.set(0, getName());
        // Both lines are formatted from string resources. The second line receives the boxed
        // content count as its format argument.
        seq.set(1, context.getString(R.string.model_playlist_created_by, getOwner().getUsername()));
        seq.set(2, context.getString(R.string.model_playlist_tracks_number, getContentCount()));
        return seq;
    }

    @Override
    public void onClick(BaseActivity baseActivity, int position) {
        // The position is stored before navigating. Series kinds open the series screen with the
        // id and name, and all other kinds open the playlist screen with the position.
        setPosition(position);
        if(getKind().equals("user-series")|| getKind().equals("radio-series")){
            baseActivity.startFragment(SeriesFragment.newInstance(getId(),getName()));
        } else {
            baseActivity.startFragment(PlaylistFragment.newInstance(getId(), position));
        }
    }

    @Override
    public void onClick(BaseActivity baseActivity) {
        // Without a list position, 0 is stored. The playlist screen gets the current fragment as
        // its target with request code 5, so it can return a result there.
        setPosition(0);
        if(getKind().equals("user-series")|| getKind().equals("radio-series")){
            baseActivity.startFragment(SeriesFragment.newInstance(getId(),getName()));
        }else {
            PlaylistFragment frag = PlaylistFragment.newInstance(getId());
            frag.setTargetFragment(baseActivity.getFragment(), 5);
            baseActivity.startFragment(frag);
        }
    }

    @Override
    public void play(final BaseActivity baseActivity) {
        // Guests are sent to login and nothing is fetched. Otherwise replacePlay runs before the
        // request, and the enqueued call returns at once.
        if (AuthenticationUtils.isGuest(baseActivity)) {
            AuthenticationUtils.goLogin(baseActivity);
        } else {
            baseActivity.replacePlay();
            PlaylistService playlistService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, baseActivity);
            // Only a single request is made, with arguments 0 and 50 as the service defines them.
            // Contents beyond what that one response returns are not queued.
            Call<List<PlaylistsContentsResponse>> call = playlistService.getPlaylistContents(getId(), 0, 50);
            call.enqueue(new Callback<List<PlaylistsContentsResponse>>() {
                @Override
                public void onResponse(Call<List<PlaylistsContentsResponse>> call, Response<List<PlaylistsContentsResponse>> response) {
                    // An unsuccessful response, or a missing or empty body, stops the player and
                    // shows a message, as onFailure and the all-skipped case do.
                    if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                        List<PlaylistsContentsResponse> models = response.body();
                        List<PlayableModel> playModel = new ArrayList<>();
                        for (int i = 0; i < models.size(); i++) {
                            PlayableModel model = null;
                            // Category 1 takes the music item, 6 the upload and 8 the radio
                            // content. Any other category leaves model null.
                            switch (ModelContract.getCategoryInt(models.get(i).getContentType())) {
                                case 1:

                                    model = models.get(i).getMusic();
                                    break;

                                case 6:
                                    model = models.get(i).getUpload();
                                    break;
                                case 8:
                                    model = models.get(i).getRadioContent();
                                    break;
                            }
                            // content types that cannot be played here are skipped
                            if (model == null) {
                                continue;
                            }
                            // Playlist.this is needed because this refers to the anonymous
                            // callback here. The tags let the player link each item back to this
                            // playlist.
                            model.setSourceContentType("Playlist");
                            model.setSourceContentId(Playlist.this.getId());
                            // Each accepted item is logged as JSON at error level.
                            Log.e("Playlist",new Gson().toJson(model));
                            playModel.add(model);
                        }
                        // Playback starts at index 0 of the filtered list. If every item was
                        // skipped, playback stops with the same message as a failed request.
                        if (playModel.size() > 0) {
                            baseActivity.Play(playModel, 0);
                        } else {
                            baseActivity.stop();
                            baseActivity.showSnackBar("No Content to Play");
                        }
                    } else {
                        baseActivity.stop();
                        baseActivity.showSnackBar("No Content to Play");
                    }
                }

                @Override
                public void onFailure(Call<List<PlaylistsContentsResponse>> call, Throwable t) {
                    Log.e("error", String.valueOf(t.getMessage()));
                    baseActivity.stop();
                    baseActivity.showSnackBar("No Content to Play");
                }
            });
        }
    }

    @Override
    public void onLongClick(BaseActivity baseActivity) {
        // Parcels.wrap packs this playlist through Playlist$$Parcelable for the dialog. The number
        // 7 is also the code passed to getSearchString in getContentTypeString.
        ActionDialog.newInstance(7, Parcels.wrap(Playlist.class, this)).show(baseActivity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLongClick(BaseActivity baseActivity, boolean isMiniPlayer) {
        ActionDialog.newInstance(7, Parcels.wrap(Playlist.class, this), isMiniPlayer).show(baseActivity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public String getAuthor() {
        // String concatenation turns a null first or last name into the text "null", with a space
        // between the two names.
        return getOwner().getFirstName()+" "+getOwner().getLastName();
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(7);
    }

    public List<TtxModel> getTtx() {
        return ttx;
    }

    public void setTtx(List<TtxModel> ttx) {
        this.ttx = ttx;
    }

}
