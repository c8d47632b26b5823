/*
 * Wraps the organization mappings the API returns under dataList; an omitted list stays empty, so
 * callers can loop without a null check unless the JSON holds an explicit null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The organization links of an account.
 */
public class OrganizationAccount {
    @Expose
    List<OrganizationMapping> dataList = new ArrayList<>();

    public List<OrganizationMapping> getDataList() {
        return dataList;
    }
}
