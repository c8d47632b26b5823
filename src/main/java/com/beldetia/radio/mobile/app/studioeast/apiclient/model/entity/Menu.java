/*
 * Describes one node of the app's menu tree as Gson reads it; childs nests entries of the same
 * type, so a tab menu holds its tabs. The Java fields carry an m prefix and @SerializedName maps
 * them to the plain JSON keys, which is why the getters read getmType and so on. getmId(true)
 * yields a key that stays distinct even for entries sent without an id.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the app's menu (bottom navigation or a tab): its type (curationPage, social,
 * link, tabMenu, ...), the name and icon it shows, the content a link opens, and its child
 * entries. A dynamic curation page is built for the logged-in user.
 */
public class Menu {
    @Expose
    @SerializedName("id")
    String mId;
    @Expose
    @SerializedName("type")
    String mType = "";
    @Expose
    @SerializedName("displayName")
    String mDisplayName;
    @Expose
    @SerializedName("icon")
    String mIcon;
    @Expose
    @SerializedName("contentType")
    String mContentType = "";
    @Expose
    @SerializedName("contentId")
    String mContentId;
    @Expose
    @SerializedName("isDynamic")
    boolean dynamic;
    @Expose
    List<Menu> childs = new ArrayList<>();

    public String getmType() {
        return mType;
    }

    public String getmDisplayName() {
        return mDisplayName;
    }

    public String getmIcon() {
        return mIcon;
    }

    public String getmContentType() {
        return mContentType;
    }

    public String getmContentId() {
        return mContentId;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public List<Menu> getChilds() {
        return childs;
    }

    public String getmId() {
        return mId;
    }

    /**
     * With unique set, a key that tells the entries apart even when they have no id (their type
     * and name then stand for it); else the id as the server sends it.
     */
    public String getmId(boolean unique) {
        // An empty id counts as missing as well. Example: id null, type "link", displayName "News"
        // gives "link/News"; a null displayName gives "link/null" through string concatenation.
        // Two id-less entries with the same type and name get the same key.
        if (!unique || (mId != null && !mId.isEmpty()))
            return mId;
        return mType + "/" + mDisplayName;
    }
}
