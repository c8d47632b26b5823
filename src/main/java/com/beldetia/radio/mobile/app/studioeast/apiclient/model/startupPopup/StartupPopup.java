/*
 * Gson wrapper around the popup list. dataList starts empty, so getDataList() is non-null when the
 * reply omits it, and callers get the held list itself, not a copy.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The popups the app shows at start.
 */
public class StartupPopup {
    @Expose
    List<StartupPopupItem> dataList = new ArrayList<>();

    public List<StartupPopupItem> getDataList() {
        return dataList;
    }
}
