/*
 * Blocked-accounts page parsed by Gson. dataList holds the entries and hasNext says whether
 * another page exists. Each BlockedUser carries both the blocked account's id and a nested
 * Account.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the accounts the logged-in account has blocked.
 */
public class BlockedAccount {
    @Expose
    List<BlockedUser> dataList = new ArrayList<>();
    @Expose
    boolean hasNext;

    public List<BlockedUser> getDataList() {
        return dataList;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    /**
     * One block: the blocked account's id and the account itself.
     */
    public static class BlockedUser extends BaseModel {
        @Expose
        String id;
        @Expose
        String blockedAccountId;
        /**
         * Starts as a fresh Account with its default values, so a missing key still gives readable
         * fields; an explicit JSON null makes it null.
         */
        @Expose
        Account blockedUserAccount = new Account();

        @Override
        public String getId() {
            return id;
        }

        public String getBlockedAccountId() {
            return blockedAccountId;
        }

        public Account getBlockedUserAccount() {
            return blockedUserAccount;
        }

        /**
         * Opens the profile of the given account, where it can be unblocked.
         */
        public void onClick(BaseActivity activity, String accountId) {
            // Uses the accountId argument, not this entry's fields, so the caller chooses which id
            // to open, such as getBlockedAccountId().
            activity.startFragment(UserProfileFragment.newInstance(accountId));
        }
    }
}
