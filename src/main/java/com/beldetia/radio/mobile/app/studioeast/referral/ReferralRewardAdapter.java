/*
 * Adapter for reward rules: each row is a new ReferralRewardHolder built on the parent, and
 * binding hands the rule at that position to the holder's bind.
 */
package com.beldetia.radio.mobile.app.studioeast.referral;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRule;

public class ReferralRewardAdapter extends ListAdapter<ReferralRule, ReferralRewardHolder> {

    @Override
    public ReferralRewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralRewardHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReferralRewardHolder holder, int position) {
        holder.bind(get(position));
    }

}
