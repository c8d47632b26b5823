/*
 * Stores one past search query in Realm together with the time it was made, and converts it to and
 * from SearchHistoryModel. The query text itself is the primary key, so each distinct text can
 * have only one row.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.search.model.SearchHistoryModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class SearchHistory extends RealmObject {
    @PrimaryKey
    private String history;
    private Date time;

    public SearchHistory() {
    }

    /**
     * Stamps a newly entered query with the current time.
     */
    public SearchHistory(String history){
        this.history = history;
        this.time = new Date();
    }

    public SearchHistory(SearchHistoryModel history){
        this.history = history.getHistory();
        this.time = history.getTime();
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * Copies the text and time into a new model object.
     */
    public SearchHistoryModel generate(){
        return new SearchHistoryModel(this.history, this.time);
    }
}
