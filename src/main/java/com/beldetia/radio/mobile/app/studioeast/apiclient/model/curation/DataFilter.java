/*
 * Carries a section's fetch filter from the server back to it unchanged, apart from the paging
 * fields, which the app sets. dataType and searchParams have null-safe getters. dataProp is kept
 * as raw JSON, so the filter does not need to know each data type's properties.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;

/**
 * What a curation section lists and which page of it: the data type ("search" for the search
 * box section), the type's own properties, paging (limit and offset, as text) and the search
 * box's texts. The app posts it back as is to fetch the section's items.
 */
public class DataFilter {
    @Expose
    String dataType = "";
    /**
     * A raw JsonElement, so each data type's own properties pass through unparsed and go back out
     * unchanged.
     */
    @Expose
    JsonElement dataProp;
    /**
     * Both are strings, e.g. setLimit("10") and setOffset("20") ask for the third page of ten;
     * nothing checks that they hold numbers.
     */
    @Expose
    String limit;
    @Expose
    String offset;
    @Expose
    DataFilterSearchParam searchParams = new DataFilterSearchParam();

    public String getDataType() {
        return dataType == null ? "" : dataType;
    }

    public JsonElement getDataProp() {
        return dataProp;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public DataFilterSearchParam getSearchParams() {
        if (searchParams == null)
            searchParams = new DataFilterSearchParam();
        return searchParams;
    }
}
