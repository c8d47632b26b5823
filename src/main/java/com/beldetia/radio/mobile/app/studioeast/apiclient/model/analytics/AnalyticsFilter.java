/*
 * Builds the app-id list for the history filter; the list starts empty, and addAppId appends
 * without checking for duplicates or null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter of the activity history request: the apps whose activities to list.
 */
public class AnalyticsFilter {
    @Expose
    List<String> appIds = new ArrayList<>();

    public void addAppId(String appId) {
        appIds.add(appId);
    }
}
