/*
 * Has no @Expose on its fields and no getters; the setters are the only way the shown code fills
 * it. Each setter stores its argument as given, and the list is stored without a copy.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;

import java.util.List;

/**
 * A curation section that lists categories, as TtxDatalistSerializer reads it.
 */
public class TtxCurationModel {
    String viewType;
    String name;
    String contentType;
    DataFilter dataFilter;
    /**
     * Starts null, unlike the list fields of the other models, which start as empty lists.
     */
    List<TtxModel> dataList;

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDataFilter(DataFilter dataFilter) {
        this.dataFilter = dataFilter;
    }

    public void setDataList(List<TtxModel> dataList) {
        this.dataList = dataList;
    }
}
