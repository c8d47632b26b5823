/*
 * Gson model of one search group. contentType and topResult are exposed and read straight from the
 * JSON. dataList has no @Expose and is filled through setDataList, which accepts a list of any
 * element type and stores it as a list of ModelWithAction.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.search;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

import java.util.List;

/**
 * One group of search results: its content type, the items, and the top results.
 */
public class SearchResult {
    @Expose
    String contentType;
    @Expose
    DataListModel topResult;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public DataListModel getTopResult() {
        return topResult;
    }

    public void setTopResult(DataListModel topResult) {
        this.topResult = topResult;
    }

    List<ModelWithAction> dataList;

    /**
     * The items, as SearchResultDeserializer read them for the content type; null when the type
     * has no model here.
     */
    public List<ModelWithAction> getDataList() {
        return dataList;
    }

    /**
     * The cast only relabels the list. Elements that are not ModelWithAction get in unnoticed and
     * throw ClassCastException where a caller reads them through getDataList(), so callers must
     * pass ModelWithAction items only.
     */
    @SuppressWarnings("unchecked")
    public void setDataList(List<?> dataList) {
        this.dataList = (List<ModelWithAction>) dataList;
    }
}
