/*
 * Holds one preference list as received. It carries a content type naming the kind of entries, the
 * entries themselves, and the preferences the user already has, each given as a type and a value.
 */
package com.beldetia.radio.mobile.app.studioeast.preference.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A preference list from the server: its content type ("ttxtree" or "radio"), the entries, and
 * the preferences the user already holds.
 */
public class ListPreferenceModel {

    private String contentType;
    /**
     * Starts empty, so a model never filled from the server reads as having no entries. The
     * wildcard lets it hold a list of any BasePreferenceModel subtype, such as PreferenceTtxModel.
     * A setter can still replace it with null.
     */
    private List<? extends BasePreferenceModel> dataList = new ArrayList<>();
    private List<CurrentPreferences> currentPreferences = new ArrayList<>();

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public List<? extends BasePreferenceModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<? extends BasePreferenceModel> dataList) {
        this.dataList = dataList;
    }

    public List<CurrentPreferences> getCurrentPreferences() {
        return currentPreferences;
    }

    public void setCurrentPreferences(List<CurrentPreferences> currentPreferences) {
        this.currentPreferences = currentPreferences;
    }

    /**
     * One preference the user holds; value is the id of the chosen entry.
     */
    public static class CurrentPreferences {
        /**
         * Gson fills these fields from the type and value keys; the class has no setters.
         */
        @Expose
        @SerializedName("type")
        String type;

        @Expose
        @SerializedName("value")
        String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
