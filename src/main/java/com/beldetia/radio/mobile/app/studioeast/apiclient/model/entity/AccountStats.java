/*
 * Follower counts parsed by Gson. The boxed Integer fields stay 0 when the JSON leaves them out,
 * but an explicit JSON null makes the getters return null, which unboxing callers must allow for.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * How many accounts follow an account and how many it follows.
 */
public class AccountStats {
    @Expose
    Integer followers = 0;
    @Expose
    Integer followings = 0;

    public Integer getFollowers() {
        return followers;
    }

    public Integer getFollowings() {
        return followings;
    }
}
