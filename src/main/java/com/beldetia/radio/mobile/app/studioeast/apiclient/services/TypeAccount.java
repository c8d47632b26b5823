/*
 * Holds one page of AccountType entries as Gson decodes it, along with a content type, a has-next
 * flag, a page count and a total count. Gson builds it through the implicit no-arg constructor, so
 * any key missing from the JSON keeps its initializer default: empty string, empty list, false or
 * 0.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AccountType;

import java.util.ArrayList;
import java.util.List;

public class TypeAccount {
    @SerializedName("contentType")
    @Expose
    private String contentType = "";
    @SerializedName("dataList")
    @Expose
    private List<AccountType> dataList = new ArrayList<>();
    @SerializedName("hasNext")
    @Expose
    private Boolean hasNext = false;
    @SerializedName("count")
    @Expose
    private int count = 0;
    @SerializedName("totalCount")
    @Expose
    private int totalCount = 0;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object; setDataList
     * likewise keeps the reference it is given.
     */
    public List<AccountType> getDataList() {
        return dataList;
    }

    public void setDataList(List<AccountType> dataList) {
        this.dataList = dataList;
    }

    /**
     * Boxed, so after setHasNext(null) unboxing this into a boolean throws NullPointerException.
     */
    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
