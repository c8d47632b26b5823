/*
 * Holds one page of history with its paging counters and the date range it covers. It is filled
 * through setters and addData rather than only by reflection. Of the counters, only hasNext and
 * the data list have readers, so isHasNext is the one flag telling whether another page exists.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A page of the logged-in account's activity history, as ActivitiesSerializer reads it.
 */
public class UserActivities {
    @Expose
    int count;
    @Expose
    boolean hasNext;
    @Expose
    int totalCount;
    @Expose
    Date startDate;
    @Expose
    Date endDate;
    /**
     * Starts empty, and addData appends in call order, so the list keeps the order in which items
     * were added; getData returns this list itself, not a copy.
     */
    @Expose
    List<UserActivitiesData> data = new ArrayList<>();

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The getter name keeps the is prefix in front of hasNext, as it stands.
     */
    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<UserActivitiesData> getData() {
        return data;
    }

    public void addData(UserActivitiesData datum) {
        data.add(datum);
    }
}
