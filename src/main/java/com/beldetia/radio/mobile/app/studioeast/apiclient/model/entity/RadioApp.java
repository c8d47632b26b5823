/*
 * Holds one app's configuration. Name, chat flags and write limit, images, API URL and primary
 * color carry Gson @SerializedName/@Expose annotations, while website, livevideo and the nested
 * RadioApps and ExternalUrl objects are plain fields. Strings start empty and the nested objects
 * are created eagerly, so a freshly built RadioApp gives non-null results from getWebsite,
 * getLivevideo, getApps and getApps().getExternalUrl() until a setter or deserialization stores
 * null. RadioApps and ExternalUrl are inner, non-static classes, so each instance belongs to an
 * enclosing RadioApp and must be created through one, as the apps initializer does.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadioApp {
    /**
     * Starts as an empty string rather than null, like livevideo below, so callers can use it
     * without a null check on a fresh object.
     */
    String website = "";

    /**
     * Built eagerly. Because RadioApps is an inner class, this initializer ties it to this
     * RadioApp, and its constructor also creates an ExternalUrl.
     */
    RadioApps apps= new RadioApps();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String livevideo = "";
    @SerializedName("name")
    @Expose
    String name = "";
    /**
     * Chat settings are kept as strings, not booleans. enableChatRead and enableChat have no
     * initializer, so they stay null when never set.
     */
    @SerializedName("enableChatRead")
    @Expose
    String enableChatRead;
    /**
     * Defaults to 0 when the value is never supplied.
     */
    @SerializedName("chatWriteLimit")
    @Expose
    int chatWriteLimit = 0;

    public String getEnableChatRead() {
        return enableChatRead;
    }

    public void setEnableChatRead(String enableChatRead) {
        this.enableChatRead = enableChatRead;
    }

    public int getChatWriteLimit() {
        return chatWriteLimit;
    }

    public void setChatWriteLimit(int chatWriteLimit) {
        this.chatWriteLimit = chatWriteLimit;
    }

    public String getEnableChat() {
        return enableChat;
    }

    public void setEnableChat(String enableChat) {
        this.enableChat = enableChat;
    }

    @SerializedName("enableChat")
    @Expose
    String enableChat;
    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    /**
     * Explicitly null, and getImages returns it as is, so callers of this class must handle a
     * missing Images themselves.
     */
    @SerializedName("images")
    @Expose
    Images images = null;
    /**
     * Read from the JSON key api_url. The getter and setter keep the m prefix in their names, so
     * match the exact method names when calling them.
     */
    @SerializedName("api_url")
    @Expose
    String mApiUrl;
    public String getmApiUrl() {
        return mApiUrl;
    }

    public void setmApiUrl(String mApiUrl) {
        this.mApiUrl = mApiUrl;
    }

    /**
     * Defaults to "-" rather than an empty string, so a check for emptiness will not detect an
     * unset color.
     */
    @SerializedName("colorPrimary")
    @Expose
    String colorPrimary = "-";

    public String getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLivevideo() {
        return livevideo;
    }

    public void setLivevideo(String livevideo) {
        this.livevideo = livevideo;
    }

    public RadioApps getApps() {
        return apps;
    }

    public void setApps(RadioApps apps) {
        this.apps = apps;
    }


    /**
     * Identifies the app (name, id, package suffix) and holds its external links.
     */
    public class RadioApps {
        /**
         * Creates the ExternalUrl up front so getExternalUrl returns an object with empty strings
         * instead of null.
         */
        public RadioApps() {
            externalUrl=new ExternalUrl();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        String name = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        String id="";
        public String getPackageName() {
            return packageName;
        }
        /**
         * Prefixes the shared base package, e.g. "studioeast" gives
         * "com.beldetia.radio.mobile.app.studioeast"; an empty packageName leaves a trailing dot.
         */
        public String getFullPackageName() {
            return "com.beldetia.radio.mobile.app."+packageName;
        }
        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        String packageName = "";

        public ExternalUrl getExternalUrl() {
            return externalUrl;
        }

        public void setExternalUrl(ExternalUrl externalUrl) {
            this.externalUrl = externalUrl;
        }

        ExternalUrl externalUrl;
    }

    /**
     * Four link strings (website, download, android, ios), each starting empty so they can be read
     * without null checks until a setter stores null.
     */
    public class ExternalUrl {
        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        String website = "";
        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        String download = "";

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        String android = "";

        public String getIos() {
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        String ios = "";
    }
}
