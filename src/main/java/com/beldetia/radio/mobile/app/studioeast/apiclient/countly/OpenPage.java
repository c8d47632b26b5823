/*
 * Builds one Countly event per screen view. The constructors fix the page, content id and name;
 * send() adds the logged-in account and app ids at call time, then records the event once.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.countly;

import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;

/**
 * Class untuk me-generate event "OpenPage" pada Countly: one per screen, sent each time the
 * screen is shown. Id and name are "-" when the screen has none.
 */
public class OpenPage {
    private static final String EventName = "OpenPage";

    private final String page;
    private final String id;
    private final String name;

    public OpenPage(String page) {
        this(page, "-", "-");
    }

    public OpenPage(String page, String id) {
        this(page, id, "-");
    }

    public OpenPage(String page, String id, String name) {
        this.page = page;
        // A null id or name is stored as "-", the same as an omitted one. A null page is kept as
        // null.
        this.id = id == null ? "-" : id;
        this.name = name == null ? "-" : name;
    }

    /**
     * Records the page view; analytics failures are printed and swallowed like the player's.
     */
    public void send() {
        Map<String, Object> segmentation = new HashMap<String, Object>();
        segmentation.put("page", page);
        segmentation.put("contentId", id);
        segmentation.put("contentName", name);
        try {
            // Both ids are looked up inside the try, so if either lookup throws, no event is
            // recorded for this view.
            segmentation.put("accountId", AuthenticationUtils.getLoggeInUserId(SvaraApplication.getAppContext()));
            segmentation.put("appId", AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()));
            // Count 1: each send() records a single occurrence, so calling it twice logs the view
            // twice.
            Countly.sharedInstance().events().recordEvent(EventName, segmentation, 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
