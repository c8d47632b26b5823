/*
 * Mirrors the server's app settings for Gson; with a Gson built to honour @Expose, only annotated
 * fields are read. Every nested group is constructed with the object, so a group the server leaves
 * out keeps its defaults: switches false and English labels. Getters return the live objects with
 * no null guard and no copy. Under Gson's reflective reading, a group sent as an explicit JSON
 * null therefore reads back as null. Changes made through a returned object stay in this instance.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.apps.ChannelActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings as the server sends them: which features are on, and the names the screens
 * give to each kind of content, the app's radio and audio ad unit, and the buttons a radio page
 * shows. A fresh instance (before the server answers) has every group present, features off,
 * and plain English names.
 */
public class AppSettings {
    /**
     * Starts as an all-false Features, so every switch reads as off until the server's answer is
     * read in.
     */
    @Expose
    Features features = new Features();
    /**
     * Screen labels, grouped into library entries, player messages and the radio page's button.
     */
    @Expose
    Naming naming = new Naming();
    /**
     * Defaults to English section titles, one per searchable content type.
     */
    @Expose
    ContentsText contentsText = new ContentsText();
    /**
     * Leading words of a share message per content type; for example, music defaults to "Listen
     * to" and account to "Follow".
     */
    @Expose
    ShareText shareText = new ShareText();
    /**
     * Optional content kinds; Contents.document stays false unless the server sends true.
     */
    @Expose
    Contents contents = new Contents();
    /**
     * Has no default, so it reads null when the server sends no id.
     */
    @Expose
    String radioId;
    /**
     * Also has no default, so it reads null when absent.
     */
    @Expose
    String audioAdsId;
    /**
     * Empty rather than null by default. The getter returns this list itself, so edits through it
     * change these settings.
     */
    @Expose
    List<ChannelActionButton> channelActionButtons = new ArrayList<>();

    public Features getFeatures() {
        return features;
    }

    public Naming getNaming() {
        return naming;
    }

    public ContentsText getContentsText() {
        return contentsText;
    }

    public ShareText getShareText() {
        return shareText;
    }

    public Contents getContents() {
        return contents;
    }

    public String getRadioId() {
        return radioId;
    }

    public String getAudioAdsId() {
        return audioAdsId;
    }

    public List<ChannelActionButton> getChannelActionButtons() {
        return channelActionButtons;
    }

    /** Feature switches. */
    public static class Features {
        /**
         * These are primitive switches. A missing or JSON-null value leaves them false, because
         * Gson skips nulls for primitive fields.
         */
        @Expose
        boolean allowUserToCreateContent;
        @Expose
        boolean allowUserToCreatePlaylist;
        @Expose
        boolean allowUserToCreatePodcast;
        @Expose
        boolean allowUserToCreateRSS;
        @Expose
        boolean allowUserToCreateSeries;
        @Expose
        boolean addToUpNextOption;
        @Expose
        boolean disableTakeOffline;
        @Expose
        boolean disableChangeLanguage;
        @Expose
        boolean enableRundown;
        @Expose
        boolean enableShadowTabMenu;
        @Expose
        boolean enableStayTunedButton;
        @Expose
        boolean withWatermark;
        /**
         * The video labels in LibraryPage and ShareText have defaults whether or not this switch
         * is on; nothing in this class ties them together.
         */
        @Expose
        boolean enableVideo;
        @Expose
        boolean enableArticle;
        /**
         * This is a separate field from Contents.document, and nothing in this class links the
         * two.
         */
        @Expose
        boolean enablePrivateDoc;
        @Expose
        boolean showDrawer;
        @Expose
        boolean showNotificationDrawer;
        @Expose
        boolean showSwitchAccount;
        @Expose
        boolean enableReferral;
        @Expose
        boolean enablePreference;
        @Expose
        boolean enablePayment;
        @Expose
        boolean enableTheme;
        @Expose
        boolean enableProfileMenu;
        @Expose
        boolean disableSearch;
        @Expose
        boolean disableAdMob;
        @Expose
        boolean useCompressAudio;
        @Expose
        boolean enableTutorMenu;
        @Expose
        String tutorUrl;
        @Expose
        String copyright;
        /**
         * Built together with Features, so the per-unit switches are readable even when the server
         * sends no such group. They are separate fields from disableAdMob, and nothing in this
         * class combines the two.
         */
        @Expose
        DisableAdMobByUnit disableAdMobByUnit = new DisableAdMobByUnit();

        public boolean isAllowUserToCreateContent() {
            return allowUserToCreateContent;
        }

        public boolean isAllowUserToCreatePlaylist() {
            return allowUserToCreatePlaylist;
        }

        public boolean isAllowUserToCreatePodcast() {
            return allowUserToCreatePodcast;
        }

        public boolean isAllowUserToCreateRSS() {
            return allowUserToCreateRSS;
        }

        public boolean isAllowUserToCreateSeries() {
            return allowUserToCreateSeries;
        }

        public boolean isAddToUpNextOption() {
            return addToUpNextOption;
        }

        public boolean isDisableTakeOffline() {
            return disableTakeOffline;
        }

        public boolean isDisableChangeLanguage() {
            return disableChangeLanguage;
        }

        public boolean isEnableRundown() {
            return enableRundown;
        }

        public boolean isEnableShadowTabMenu() {
            return enableShadowTabMenu;
        }

        public boolean isEnableStayTunedButton() {
            return enableStayTunedButton;
        }

        public boolean isWithWatermark() {
            return withWatermark;
        }

        public boolean isEnableVideo() {
            return enableVideo;
        }

        public boolean isEnableArticle() {
            return enableArticle;
        }

        public boolean isEnablePrivateDoc() {
            return enablePrivateDoc;
        }

        public boolean isShowDrawer() {
            return showDrawer;
        }

        public boolean isShowNotificationDrawer() {
            return showNotificationDrawer;
        }

        public boolean isShowSwitchAccount() {
            return showSwitchAccount;
        }

        public boolean isEnableReferral() {
            return enableReferral;
        }

        public boolean isEnablePreference() {
            return enablePreference;
        }

        public boolean isEnablePayment() {
            return enablePayment;
        }

        public boolean isEnableTheme() {
            return enableTheme;
        }

        public boolean isEnableProfileMenu() {
            return enableProfileMenu;
        }

        public boolean isDisableSearch() {
            return disableSearch;
        }

        public boolean isDisableAdMob() {
            return disableAdMob;
        }

        public boolean isUseCompressAudio() {
            return useCompressAudio;
        }

        public boolean isEnableTutorMenu() {
            return enableTutorMenu;
        }

        public String getTutorUrl() {
            return tutorUrl;
        }

        public String getCopyright() {
            return copyright;
        }

        public DisableAdMobByUnit getDisableAdMobByUnit() {
            return disableAdMobByUnit;
        }
    }

    /** Ad units that are switched off, by screen. */
    public static class DisableAdMobByUnit {
        /**
         * One switch per ad placement, each false unless the server sets it.
         */
        @Expose
        boolean unitCuration;
        @Expose
        boolean unitLibrary;
        @Expose
        boolean unitPlayer;
        @Expose
        boolean unitQueue;
        @Expose
        boolean unitRadioPage;

        public boolean isUnitCuration() {
            return unitCuration;
        }

        public boolean isUnitLibrary() {
            return unitLibrary;
        }

        public boolean isUnitPlayer() {
            return unitPlayer;
        }

        public boolean isUnitQueue() {
            return unitQueue;
        }

        public boolean isUnitRadioPage() {
            return unitRadioPage;
        }
    }

    /** Names shown on the screens. */
    public static class Naming {
        /**
         * Each page group is created here, so Naming starts with all three groups holding their
         * English defaults.
         */
        @Expose
        LibraryPage libraryPage = new LibraryPage();
        @Expose
        Player player = new Player();
        @Expose
        RadioPage radioPage = new RadioPage();

        public LibraryPage getLibraryPage() {
            return libraryPage;
        }

        public Player getPlayer() {
            return player;
        }

        public RadioPage getRadioPage() {
            return radioPage;
        }
    }

    /** Names of the library entries. */
    public static class LibraryPage {
        /**
         * Library labels. Note that the channel entry defaults to "Radio", not "Channel".
         */
        @Expose
        String playlist = "Playlist";
        @Expose
        String music = "Music";
        @Expose
        String artist = "Artist";
        @Expose
        String album = "Album";
        @Expose
        String channel = "Radio";
        @Expose
        String podcast = "Podcast";
        @Expose
        String series = "Series";
        @Expose
        String video = "Video";
        @Expose
        String privateDoc = "Private Document";
        @Expose
        String offlineData = "Offline Data";
        @Expose
        String privateRoom = "Private Room";

        public String getPlaylist() {
            return playlist;
        }

        public String getMusic() {
            return music;
        }

        public String getArtist() {
            return artist;
        }

        public String getAlbum() {
            return album;
        }

        public String getChannel() {
            return channel;
        }

        public String getPodcast() {
            return podcast;
        }

        public String getSeries() {
            return series;
        }

        public String getVideo() {
            return video;
        }

        public String getPrivateDoc() {
            return privateDoc;
        }

        public String getOfflineData() {
            return offlineData;
        }

        public String getPrivateRoom() {
            return privateRoom;
        }
    }

    /** Player messages. */
    public static class Player {
        /**
         * Default texts ask the listener to log in, with one per kind of list plus
         * freePopupDefault as the general one. The server may replace any of them.
         */
        @Expose
        String freePopupAlbum = "Log in to listen to the whole album";
        @Expose
        String freePopupArtist = "Log in to listen to this artist";
        @Expose
        String freePopupCuration = "Log in to listen to the whole list";
        @Expose
        String freePopupDefault = "Log in to listen";
        @Expose
        String freePopupPlaylist = "Log in to listen to the whole playlist";
        @Expose
        String freePopupSingle = "Log in to listen to the whole track";
        /**
         * A message of a different kind from the log-in prompts above: it concerns membership, not
         * signing in.
         */
        @Expose
        String limitFeaturePlatinum = "This feature needs a membership";

        public String getFreePopupAlbum() {
            return freePopupAlbum;
        }

        public String getFreePopupArtist() {
            return freePopupArtist;
        }

        public String getFreePopupCuration() {
            return freePopupCuration;
        }

        public String getFreePopupDefault() {
            return freePopupDefault;
        }

        public String getFreePopupPlaylist() {
            return freePopupPlaylist;
        }

        public String getFreePopupSingle() {
            return freePopupSingle;
        }

        public String getLimitFeaturePlatinum() {
            return limitFeaturePlatinum;
        }
    }

    /** Labels of the radio page's stay-tuned button, before and after a tap. */
    public static class RadioPage {
        /**
         * The two defaults differ only by the final letter, "Stay Tune" before the tap and "Stay
         * Tuned" after it.
         */
        @Expose
        String stayTune = "Stay Tune";
        @Expose
        String stayTuned = "Stay Tuned";

        public String getStayTune() {
            return stayTune;
        }

        public String getStayTuned() {
            return stayTuned;
        }
    }

    /** Section titles of search results, by content type. */
    public static class ContentsText {
        /**
         * Titles per searchable type. Note that radioContent defaults to "Podcast", while upload
         * has its own "Upload" title.
         */
        @Expose
        String account = "Account";
        @Expose
        String album = "Album";
        @Expose
        String artist = "Artist";
        @Expose
        String music = "Music";
        @Expose
        String playlist = "Playlist";
        @Expose
        String radio = "Radio";
        @Expose
        String radioContent = "Podcast";
        @Expose
        String upload = "Upload";

        public String getAccount() {
            return account;
        }

        public String getAlbum() {
            return album;
        }

        public String getArtist() {
            return artist;
        }

        public String getMusic() {
            return music;
        }

        public String getPlaylist() {
            return playlist;
        }

        public String getRadio() {
            return radio;
        }

        public String getRadioContent() {
            return radioContent;
        }

        public String getUpload() {
            return upload;
        }
    }

    /** Words that open a share text, by content type. */
    public static class ShareText {
        /**
         * Each default is only the leading verb; the shared item's name is not part of these
         * strings.
         */
        @Expose
        String music = "Listen to";
        @Expose
        String artist = "Listen to";
        @Expose
        String album = "Listen to";
        @Expose
        String radio = "Listen to";
        /**
         * Only these two defaults differ from "Listen to": accounts take "Follow" and videos take
         * "Watch".
         */
        @Expose
        String account = "Follow";
        @Expose
        String upload = "Listen to";
        @Expose
        String playlist = "Listen to";
        @Expose
        String radioContent = "Listen to";
        @Expose
        String video = "Watch";
        @Expose
        String series = "Listen to";

        public String getMusic() {
            return music;
        }

        public String getArtist() {
            return artist;
        }

        public String getAlbum() {
            return album;
        }

        public String getRadio() {
            return radio;
        }

        public String getAccount() {
            return account;
        }

        public String getUpload() {
            return upload;
        }

        public String getPlaylist() {
            return playlist;
        }

        public String getRadioContent() {
            return radioContent;
        }

        public String getVideo() {
            return video;
        }

        public String getSeries() {
            return series;
        }
    }

    /** Which kinds of content the app offers besides the usual ones. */
    public static class Contents {
        /**
         * False unless the server sends true.
         */
        @Expose
        boolean document;

        public boolean isDocument() {
            return document;
        }
    }
}
