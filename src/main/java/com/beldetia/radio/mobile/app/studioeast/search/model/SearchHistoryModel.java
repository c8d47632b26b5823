/*
 * An unchanging pair of a searched text and its time, both set once in the constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.search.model;

import java.util.Date;

/**
 * A past search: the text that was searched and when.
 */
public class SearchHistoryModel {

    private String history;
    private Date time;

    public SearchHistoryModel(String history, Date time) {
        this.history = history;
        this.time = time;
    }

    public String getHistory() {
        return history;
    }

    public Date getTime() {
        return time;
    }
}
