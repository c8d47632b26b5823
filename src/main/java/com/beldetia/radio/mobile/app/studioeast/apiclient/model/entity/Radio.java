/*
 * Radio is a PlayableModel whose fields are filled from JSON through Gson annotations and carried
 * between Android components through Parceler's @Parcel support. It supplies display lines, cover
 * images with fallbacks drawn from its Images, and click actions that open a profile fragment or
 * an action dialog. getAudio picks the playback URL: either the plain stream_1 address, or the
 * stream_auth address with the session token appended. The choice depends on enableStreamAuth and,
 * in app-only mode, on whether the logged-in app user matches the id of this Radio's apps. The
 * constructor fixes defaults that parcel reads and JSON parsing may later replace.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public class Radio extends PlayableModel
{
    public static final String TITLE_SPACER = "SVARASVARASAVRASAVRA";

    /**
     * String flag values; stat_stream_manual defaults to the same text as STREAM_STAT_OFF.
     */
    public final static String STREAM_STAT_ON = "1";
    public final static String STREAM_STAT_OFF = "0";

    /**
     * Values expected in mEnableStreamAuth and switched on in getAudio; any value without its own
     * case there, including the one constant not listed, takes the default branch and gets the
     * token.
     */
    public final static String PLAYABLE_ALL = "all";
    public final static String PLAYABLE_APP_ONLY = "appOnly";
    public final static String PLAYABLE_SVARA_ONLY = "svaraOnly";
    public final static String PLAYABLE_OFF = "off";

    /**
     * isVideo compares kind against KIND_TV, and kind starts as the same text as KIND_RADIO.
     */
    public static final String KIND_RADIO = "radio";
    public static final String KIND_TV = "tv";


    @SerializedName("images")
    @Expose
    Images images = null;

    @Expose
    @SerializedName("notes")
    Notes notes = new Notes();


    @SerializedName("programSectionTitle")
    @Expose
    String programSectionTitle;

    @SerializedName("podcastSectionTitle")
    @Expose
    String podcastSectionTitle;


    @SerializedName("djSectionTitle")
    @Expose
    String djSectionTitle;

    @Expose
    @SerializedName("apps")
    RadioApps apps = new RadioApps();

    public RadioApps getApps() {
        return apps;
    }


    public void setApps(RadioApps apps) {
        this.apps = apps;
    }


    @Override
    public List<CharSequence> getLines()
    {
        // The inherited list must already hold at least three entries and allow set, otherwise the
        // calls below throw.
        List<CharSequence> str = super.getLines();

        str.set(0, getName());
        // Frequency and band are joined with no space between them: city Metro, frequency 101.5
        // and band FM give "Metro 101.5FM".
        str.set(1, String.format("%s %s%s", getCity(), getFrequency(), getBand()));
        str.set(2, getCategory());
        return str;
    }

    @Override
    public String getCoverImageSmall() {
        return getImages().getImage64();
    }

    @Override
    public String getCoverImageMedium() {
        return getImages().getImage150();
    }

    @Override
    public String getCoverImageLarge() {
        return getImages().getImage300();
    }

    @Override
    public String getCoverImageExtraLarge() {
        return getImages().getImage640();
    }

    @Override
    public String getCoverImageExtraLargeTransparent() {
        // Falls back to the square 640 image when the 640 cover image is empty or a single space.
        if (getImages().getCoverImages().getCoverImage640().equals(" ") || getImages().getCoverImages().getCoverImage640().equals(""))
            return getImages().getImage640();

        return getImages().getCoverImages().getCoverImage640();
    }

    @Override
    public String getWideCoverImageSmall() {
        // Reads the cover image fields directly instead of going through their getters.
        return getImages().getCoverImages().coverImage300;
    }

    @Override
    public String getWideCoverImageMedium() {
        return getImages().getCoverImages().coverImage640;
    }

    @Override
    public String getWideCoverImageLarge() {
        return getImages().getCoverImages().coverImage1280;
    }

    @Override
    public String getCoverImageWide() {
        return getImages().getImagew640();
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
    public String getPlaceholderTransparent() {
        // Uses the cover images' placeholder unless it is empty or a single space, in which case
        // the general placeholder from getImages is used.
        if (getImages().getCoverImages().getPlaceholder().equals(" ") || getImages().getCoverImages().getPlaceholder().equals(""))
            return getPlaceholder();

        return getImages().getCoverImages().getPlaceholder();
    }

    @Override
    public void onClick(BaseActivity activity) {
        // Opens the profile fragment for this Radio using only its id and name.
        activity.startFragment(RadioProfileFragment.newInstance(getId(), getName()));
    }

    public void onClick(BaseActivity activity, List<PlayableModel> medias, int position) {
        // This variant also passes the surrounding list and the clicked position, with the extra
        // flag set to false, so the profile fragment receives the list context.
        activity.startFragment(RadioProfileFragment.newInstance(getId(), getName(), false, medias, position));
    }
    @Override
    public void play(BaseActivity activity) {
        activity.Play(this);
    }
    @Override
    public void onLongClick(BaseActivity activity) {
        // Wraps this Radio through Parcels, which relies on Radio$$Parcelable, and shows the
        // action dialog with content type code 4.
        ActionDialog.newInstance(4, Parcels.wrap(Radio.class, this)).show(activity.getSupportFragmentManager(), "dialog");
    }
    @Override
    public void onLongClick(BaseActivity activity, boolean miniPlayer) {
        ActionDialog.newInstance(4, Parcels.wrap(Radio.class, this), miniPlayer).show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public int getContentTypeInt() {
        // The type code 4 is also passed to ActionDialog and ModelContract; the constructor copies
        // it into the inherited content type field so it survives parcelling.
        return 4;
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(4);
    }

    @Override
    public boolean useCookie()
    {
        // Radio playback never asks for cookie handling.
        return false;
    }

    //Audio
    @Override
    public AudioCdn getAudioCdn() {
        // Radio has no AudioCdn; callers must handle null.
        return null;
    }

    @Override
    public MediaMetadataCompat.Builder getMediaBuilder() {
        // Maps band to album, city to artist and name to title, and takes the artwork from the 640
        // image.
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, getId());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, getBand());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getCity());
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, getName());
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDurationMedia());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, getImages().getImage640());
        // A custom metadata key that marks the item as a radio entry, alongside the standard keys.
        builder.putString("svara.playing.type", "svara.radio");
        return builder;
    }


    @Override
    public String getAudio() {


        // Without an auth URL or an auth mode, plain stream_1 is used; this guard also keeps the
        // switch below from running on a null string.
        if (getmStreamAuth() == null || getmStreamAuth().isEmpty() || getmEnableStreamAuth() == null)
            return getStream1();

         switch (getmEnableStreamAuth()){
            case PLAYABLE_APP_ONLY:
            {

                // In app-only mode the token is added only when the Radio's apps id equals the
                // logged-in app user id; a missing apps object or id, or any other user, falls
                // back to stream_1.
                if (getApps() != null && getApps().getId() != null && getApps().getId().equals(AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()))){
                    return addUrlJwt(getmStreamAuth());
                }else{
                    return  getStream1();
                }
            }
            case PLAYABLE_OFF:
            {
                return  getStream1();
            }
            case PLAYABLE_ALL:
            {
                return addUrlJwt(getmStreamAuth());
            }
            // Unknown modes are treated like PLAYABLE_ALL and receive the token.
            default:
            {
                return addUrlJwt(getmStreamAuth());
            }
        }
    }

    /**
     * Appends the session token as a jwt query parameter unless the URL already contains one, so
     * calling it twice does not add it twice. For example, /live becomes /live?jwt= followed by
     * the token.
     */
    private String addUrlJwt(String url){
         // Both log lines pass through withoutJwt, so only the part before the token is written to
         // the log.
         Log.d("stream auth", "url: " + withoutJwt(url));
         if (!url.contains("?jwt=")){
             url = url + "?jwt=" + AuthenticationUtils.getToken(SvaraApplication.getAppContext());
         }
         Log.d("stream auth", "addUrlJwt: " + withoutJwt(url));
         return url;
    }

    // Strips the jwt query so the token never reaches the log
    private static String withoutJwt(String url) {
        // Cuts at the first occurrence, so /live?jwt=abc becomes /live, while a URL without the
        // parameter is returned unchanged.
        int index = url.indexOf("?jwt=");
        return index < 0 ? url : url.substring(0, index);
    }

    @Override
    public String getCoverImage() {
        // The generic cover is the 640 image.
        return getCoverImageExtraLarge();
    }

    @Override
    public String getAlbumId() {
        // Album, artist and radio ids all resolve to this Radio's own id.
        return getId();
    }

    @Override
    public String getArtistId() {
        return getId();
    }
    @Override
    public String getRadioId() {
        return getId();
    }

    @Override
    public boolean isVideo() {
        // Only the exact text of KIND_TV counts as video; any other kind is treated as audio.
        return kind.equals(KIND_TV);
    }

    /**
     * For a video Radio the playable URL comes from livevideo instead of the streams.
     */
    @Override
    public String getVideoUrl() {
        return livevideo;
    }

    /* DYNAMIC PLACEHOLDER */
    @Override
    public String getDynamicField(String Type) {
        // Recognised keys map to this Radio's own fields; a null key and any other key are handled
        // by the parent class.
        if (Type != null) {
            switch (Type) {
                case "name":
                    return getName();
                case "city":
                    return  getCity();
                case "frequency":
                    return  getFrequency();
                case "category":
                    return  getCategory();
                case "description":
                    return  getmDescription();
                case "tagline":
                    return  getmTagline();
                default:
                    return super.getDynamicField(Type);

            }
        }

        return super.getDynamicField(Type);
    }


    /**
     * Field initializers run before this body. It copies the type code 4 into the inherited field,
     * marks the Radio as free, and sets defaults for fields that have no initializer, such as
     * enableChat, totalViews, email and the show flags.
     */
    public Radio() {
        setContentTypeInt(getContentTypeInt());
        setFree(true);
        setSourceContentId("");
        setSourceContentType("");
        this.enableChat = "off";
        this.withPageHeader = false;
        this.totalViews = "0";
        this.email = "";
        this.emailShowEnable = false;
        this.smsShowEnable = false;
    }


    public boolean isSmsShowEnable() {
        return smsShowEnable;
    }

    public void setSmsShowEnable(boolean smsShowEnable) {
        this.smsShowEnable = smsShowEnable;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailShowEnable() {
        return emailShowEnable;
    }

    public void setEmailShowEnable(boolean emailShowEnable) {
        this.emailShowEnable = emailShowEnable;
    }


    @Expose
    @SerializedName("tagline")
    String mTagline = "";

    @Expose
    @SerializedName("description")
    String mDescription = "";

    /**
     * The default is PLAYABLE_ALL, so getAudio appends the token whenever stream_auth is non-empty
     * unless JSON supplies another mode.
     */
    @Expose
    @SerializedName("enableStreamAuth")
    String mEnableStreamAuth = "all";


    // HIDE
    @Expose
    @SerializedName("hidePodcast")
    boolean hidePodcast = false;


    @Expose
    @SerializedName("hideDJ")
    boolean hideDJ = false;


    @Expose
    @SerializedName("hideProgram")
    boolean hideProgram = false;


    /**
     * Has no initializer; the constructor sets it to off.
     */
    @Expose
    @SerializedName("enableChat")
    String enableChat;


    /**
     * Kept separate from mEnableStreamAuth; getAudio reads only the latter.
     */
    @Expose
    @SerializedName("playable")
    String mPlayable = "";

    public String getEnableChat() {
        return enableChat;
    }

    public void setEnableChat(String enableChat) {
        this.enableChat = enableChat;
    }

    public String getPlayable() {
        return mPlayable;
    }

    public void setPlayable(String playable) {
        mPlayable = playable;
    }

    public boolean isHidePodcast() {
        return hidePodcast;
    }

    public void setHidePodcast(boolean hidePodcast) {
        this.hidePodcast = hidePodcast;
    }

    public boolean isHideDJ() {
        return hideDJ;
    }

    public void setHideDJ(boolean hideDJ) {
        this.hideDJ = hideDJ;
    }

    public boolean isHideProgram() {
        return hideProgram;
    }

    public void setHideProgram(boolean hideProgram) {
        this.hideProgram = hideProgram;
    }


    @Expose
    @SerializedName("playerMode")
    String mPlayerMode = "";


    public String getmPlayerMode() {
        return mPlayerMode;
    }

    public void setmPlayerMode(String mPlayerMode) {
        this.mPlayerMode = mPlayerMode;
    }




    @SerializedName("curationPageId")
    @Expose
    String mCurationPageId = "";

    public String getmCurationPageId() {
        return mCurationPageId;
    }

    public void setmCurationPageId(String mCurationPageId) {
        this.mCurationPageId = mCurationPageId;
    }


    @Expose
    @SerializedName("kind")
    String kind = "radio";

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getmEnableStreamAuth() {
        return mEnableStreamAuth;
    }

    public void setmEnableStreamAuth(String mEnableStreamAuth) {
        this.mEnableStreamAuth = mEnableStreamAuth;
    }

    public String getmTagline() {
        return mTagline;
    }

    public void setmTagline(String mTagline) {
        this.mTagline = mTagline;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }


    @SerializedName("stat_stream_1")
    @Expose
    String mStatStream1 = "";


    @SerializedName("stat_stream_2")
    @Expose
    String mStatStream2 = "";


    @SerializedName("facebookPageUrl")
    @Expose
    String facebookPageUrl = "";

    public String getFacebookPageUrl() {
        return facebookPageUrl;
    }

    public void setFacebookPageUrl(String facebookPageUrl) {
        this.facebookPageUrl = facebookPageUrl;
    }

    @SerializedName("facebookPageName")
    @Expose
    String facebookPageName = "";

    public String getFacebookPageName() {
        return facebookPageName;
    }

    public void setFacebookPageName(String facebookPageName) {
        this.facebookPageName = facebookPageName;
    }


    @Expose
    @SerializedName("isStreamStatManual")
    boolean isStreamStatManual = false;

    public boolean isStreamStatManual() {
        return isStreamStatManual;
    }

    public void setStreamStatManual(boolean streamStatManual) {
        isStreamStatManual = streamStatManual;
    }


    @Expose
    @SerializedName("stat_stream_manual")
    String stat_stream_manual = "0";


    public String getStat_stream_manual() {
        return stat_stream_manual;
    }

    public void setStat_stream_manual(String stat_stream_manual) {
        this.stat_stream_manual = stat_stream_manual;
    }

    @Expose
    @SerializedName("twitterUrl")
    String twitterUrl = "";

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    @Expose
    @SerializedName("instagramUrl")
    String instagramUrl = "";

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }


    @Expose
    @SerializedName("instagramId")
    String instagramId = "";

    public String getInstagramId() {
        return instagramId;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }


    @Expose
    @SerializedName("youtubeUrl")
    String youtubeUrl = "";

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    @Expose
    @SerializedName("youtubeId")
    String youtubeId = "";

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    @Expose
    @SerializedName("facebookShowEnable")
    boolean facebookShowEnable = false;

    public boolean isFacebookShowEnable() {
        return facebookShowEnable;
    }

    public void setFacebookShowEnable(boolean facebookShowEnable) {
        this.facebookShowEnable = facebookShowEnable;
    }

    @Expose
    @SerializedName("twitterShowEnable")
    boolean twitterShowEnable = false;

    public boolean isTwitterShowEnable() {
        return twitterShowEnable;
    }

    public void setTwitterShowEnable(boolean twitterShowEnable) {
        this.twitterShowEnable = twitterShowEnable;
    }

    @Expose
    @SerializedName("instagramShowEnable")
    boolean instagramShowEnable = false;

    public boolean isInstagramShowEnable() {
        return instagramShowEnable;
    }

    public void setInstagramShowEnable(boolean instagramShowEnable) {
        this.instagramShowEnable = instagramShowEnable;
    }

    @Expose
    @SerializedName("youtubeShowEnable")
    boolean youtubeShowEnable = false;

    public boolean isYoutubeShowEnable() {
        return youtubeShowEnable;
    }

    public void setYoutubeShowEnable(boolean youtubeShowEnable) {
        this.youtubeShowEnable = youtubeShowEnable;
    }

    @Expose
    @SerializedName("websiteShowEnable")
    boolean websiteShowEnable = false;

    public boolean isWebsiteShowEnable() {
        return websiteShowEnable;
    }

    public void setWebsiteShowEnable(boolean websiteShowEnable) {
        this.websiteShowEnable = websiteShowEnable;
    }

    @Expose
    @SerializedName("phoneLiveShowEnable")
    boolean phoneLiveShowEnable = false;

    public boolean isPhoneLiveShowEnable() {
        return phoneLiveShowEnable;
    }

    public void setPhoneLiveShowEnable(boolean phoneLiveShowEnable) {
        this.phoneLiveShowEnable = phoneLiveShowEnable;
    }


    @Expose
    @SerializedName("livevideo")
    String livevideo = "";

    public String getLivevideo() {
        return livevideo;
    }

    public void setLivevideo(String livevideo) {
        this.livevideo = livevideo;
    }

    @SerializedName("logoWide")
    @Expose
    String mLogoWide = "";

    public String getLogoWide() {
        return mLogoWide;
    }

    public void setLogoWide(String logoWide) {
        mLogoWide = logoWide;
    }

    @SerializedName("id_suararadio")
    @Expose
    String mIdSuararadio = "";

    public String getIdSuararadio() {
        return mIdSuararadio;
    }

    public void setIdSuararadio(String idSuararadio) {
        mIdSuararadio = idSuararadio;
    }

    @SerializedName("name")
    @Expose
    String mName = "";

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }


    @SerializedName("website")
    @Expose
    String mWebsite = "";

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

    /**
     * Empty by default, which makes getAudio fall back to stream_1.
     */
    @SerializedName("stream_auth")
    @Expose
    String mStreamAuth = "";

    public String getmStreamAuth() {
        return mStreamAuth;
    }

    public void setmStreamAuth(String mStreamAuth) {
        this.mStreamAuth = mStreamAuth;
    }

    @SerializedName("stream_1")
    @Expose
    String mStream1 = "";

    public String getStream1() {
        // Logs on every call, including each fallback taken by getAudio.
        Log.d("stream auth", "getStream1: ");

        return mStream1;
    }

    public void setStream1(String stream1) {
        mStream1 = stream1;
    }

    @SerializedName("stream_2")
    @Expose
    String mStream2 = "";

    public String getStream2() {
        return mStream2;
    }

    public void setStream2(String stream2) {
        mStream2 = stream2;
    }

    public String getStatStream1() {
        return mStatStream1;
    }

    public void setStatStream1(String stream1) {
        mStatStream1 = stream1;
    }

    public String getStatStream2() {
        return mStatStream2;
    }

    public void setStatStream2(String stream2) {
        mStatStream2 = stream2;
    }

    @SerializedName("city")
    @Expose
    String mCity = "";

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    @SerializedName("frequency")
    @Expose
    String mFrequency = "";

    public String getFrequency() {
        return mFrequency;
    }

    public void setFrequency(String frequency) {
        mFrequency = frequency;
    }

    @SerializedName("band")
    @Expose
    String mBand = "";

    public String getBand() {
        return mBand;
    }

    public void setBand(String band) {
        mBand = band;
    }

    @SerializedName("category")
    @Expose
    String mCategory = "";

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    @SerializedName("phone_live")
    @Expose
    String mPhoneLive = "";

    public String getPhoneLive() {
        return mPhoneLive;
    }

    public void setPhoneLive(String phoneLive) {
        mPhoneLive = phoneLive;
    }

    @SerializedName("sms_number")
    @Expose
    String mSmsNumber = "";

    public String getSmsNumber() {
        return mSmsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        mSmsNumber = smsNumber;
    }

    @SerializedName("api_url")
    @Expose
    String mApiUrl = "";

    public String getApiUrl() {
        return mApiUrl;
    }

    public void setApiUrl(String apiUrl) {
        mApiUrl = apiUrl;
    }

    @SerializedName("facebook_app_id")
    @Expose
    String mFacebookAppId = "";

    public String getFacebookAppId() {
        return mFacebookAppId;
    }

    public void setFacebookAppId(String facebookAppId) {
        mFacebookAppId = facebookAppId;
    }

    @SerializedName("facebook_page_id")
    @Expose
    String mFacebookPageId = "";

    public String getFacebookPageId() {
        return mFacebookPageId;
    }

    public void setFacebookPageId(String facebookPageId) {
        mFacebookPageId = facebookPageId;
    }

    @SerializedName("twitter_id")
    @Expose
    String mTwitterId = "";

    public String getmTwitterId() {
        return mTwitterId;
    }

    public void setmTwitterId(String mTwitterId) {
        this.mTwitterId = mTwitterId;
    }

    @SerializedName("twitterId")
    @Expose
    String twitterId = "";

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    /**
     * A nullable Boolean, so it can be true, false or null; the parcel wrapper stores it with a
     * marker to keep all three states.
     */
    @SerializedName("enabled")
    @Expose
    Boolean mEnabled = false;

    public Boolean getEnabled() {
        return mEnabled;
    }

    public void setEnabled(Boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @SerializedName("id")
    @Expose
    String mId = "";

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    @SerializedName("createdAt")
    @Expose
    String mCreatedAt = "";

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    @SerializedName("updatedAt")
    @Expose
    String mUpdatedAt = "";

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    @SerializedName("address")
    @Expose
    String mAddress = "";

    @Override
    public Images getImages() {
        // When images is null a new empty Images is returned on every call and never stored, so
        // changes made to it are lost.
        return (images != null) ? (images) : (new Images());
    }

    public void setImages(Images images) {
        this.images = images;
    }


    public String getProgramSectionTitle() {
        return programSectionTitle;
    }

    public void setProgramSectionTitle(String programSectionTitle) {
        this.programSectionTitle = programSectionTitle;
    }

    public String getDjSectionTitle() {
        return djSectionTitle;
    }

    public void setDjSectionTitle(String djSectionTitle) {
        this.djSectionTitle = djSectionTitle;
    }

    public String getPodcastSectionTitle() {
        return podcastSectionTitle;
    }

    public void setPodcastSectionTitle(String podcastSectionTitle) {
        this.podcastSectionTitle = podcastSectionTitle;
    }

    /**
     * The constructor sets this to false; JSON may override it.
     */
    @SerializedName("withPageHeader")
    @Expose
    boolean withPageHeader;

    public boolean isWithPageHeader() {
        return withPageHeader;
    }

    public void setWithPageHeader(boolean withPageHeader) {
        this.withPageHeader = withPageHeader;
    }

    /**
     * A count kept as a string, set to "0" in the constructor.
     */
    @SerializedName("totalViews")
    @Expose
    String totalViews;

    public String getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(String totalViews) {
        this.totalViews = totalViews;
    }

    /**
     * These three fields have no initializer; the constructor sets email to empty and both show
     * flags to false.
     */
    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("emailShowEnable")
    @Expose
    boolean emailShowEnable;



    @SerializedName("smsShowEnable")
    @Expose
    boolean smsShowEnable;


    /**
     * Parcelled on its own through Radio$Notes$$Parcelable, and inside a Radio at the position the
     * Radio wrapper gives it.
     */
    @Parcel
    public static class Notes {
        @Expose
        @SerializedName("note")
        String note = "";

        @Expose
        @SerializedName("enable")
        boolean enable = false;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

    }

    public Notes getNotes() {
        return notes;
    }

    public void setNotes(Notes notes) {
        this.notes = notes;
    }
}
