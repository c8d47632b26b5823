/*
 * Request body whose single id is fixed by the constructor and written by Gson as the JSON body.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.report;

import com.google.gson.annotations.Expose;

/**
 * The body that blocks or unblocks an account.
 */
public class BlockBody {
    @Expose
    String blockedAccountId;

    public BlockBody(String blockedAccountId) {
        this.blockedAccountId = blockedAccountId;
    }
}
