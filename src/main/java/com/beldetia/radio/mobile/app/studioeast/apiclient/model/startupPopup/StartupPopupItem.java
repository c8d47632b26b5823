/*
 * Read-only Gson model of one popup; every value comes from the parsed reply. type, action and
 * contentType start as "" and images as an empty Images, so they are non-null when the reply omits
 * them, while the other strings stay null then. The three booleans default to false, so a popup
 * that lacks oneTime or skippable counts as neither.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;

/**
 * A popup shown at start: its type (e.g. a banner, a phone check), texts, image, and the
 * action its button takes (action and actionName; a banner opens contentType/contentId). oneTime
 * popups are not shown again once seen; skippable ones can be closed.
 */
public class StartupPopupItem {
    @Expose
    String id;
    @Expose
    String type = "";
    @Expose
    String title;
    @Expose
    String message;
    /**
     * hasAction is stored apart from action, so action may be non-empty while hasAction is false;
     * the getters do not reconcile the two.
     */
    @Expose
    boolean hasAction;
    @Expose
    String action = "";
    @Expose
    String actionName;
    @Expose
    String contentType = "";
    @Expose
    String contentId;
    @Expose
    boolean oneTime;
    @Expose
    boolean skippable;
    @Expose
    Images images = new Images();

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasAction() {
        return hasAction;
    }

    public String getAction() {
        return action;
    }

    public String getActionName() {
        return actionName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isOneTime() {
        return oneTime;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public Images getImages() {
        return images;
    }
}
