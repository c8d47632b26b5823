/*
 * Account extended with picker state: a row mode compared against UserTagSearchAdapter's
 * constants, an isNew flag that UserTagView checks to decide whether a removal is recorded, and a
 * mappingId.
 */
package com.beldetia.radio.mobile.app.studioeast.view.userTagView;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;

public class UserTagModel extends Account {

    int mode = 0;
    boolean isNew = false;
    String mappingId;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public static UserTagModel fromAccount(Account account){
        return fromAccount(account, true, null);
    }

    /**
     * Copies the account through a Gson round trip, so only fields Gson serializes carry over.
     * mode keeps its initial 0, which equals UserTagSearchAdapter.TAG_MODE_SELECT, unless the JSON
     * has a field of that name. The one-argument form sets isNew to true and mappingId to null.
     */
    public static UserTagModel fromAccount(Account account, boolean isNew, String mappingId){
        Gson gson = new Gson();
        UserTagModel tagModel = gson.fromJson(gson.toJson(account), UserTagModel.class);
        tagModel.isNew = isNew;
        tagModel.mappingId = mappingId;
        return tagModel;
    }

}
