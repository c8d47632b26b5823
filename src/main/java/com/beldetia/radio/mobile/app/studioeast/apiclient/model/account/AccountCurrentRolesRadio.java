/*
 * A read-only holder for a server reply; neither field has a setter, so both are filled only when
 * the reply is deserialized.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.account;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in account's roles on a radio: whether it is an admin, and the names of its
 * roles (e.g. "radioadmin").
 */
public class AccountCurrentRolesRadio {
    @Expose
    boolean admin;
    /**
     * Starts as an empty list, so getRolesName returns an empty list rather than null when the
     * reply omits the field.
     */
    @Expose
    List<String> rolesName = new ArrayList<>();

    public boolean getAdmin() {
        return admin;
    }

    public List<String> getRolesName() {
        return rolesName;
    }
}
