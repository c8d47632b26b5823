/*
 * Feeds ReferralRank items to a RecyclerView. Each row holder is built from the parent view group,
 * and binding passes the item at that position to the holder.
 */
package com.beldetia.radio.mobile.app.studioeast.referral;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRank;

class ReferralRankAdapter extends ListAdapter<ReferralRank, ReferralRankHolder> {

    @Override
    public ReferralRankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralRankHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReferralRankHolder holder, int position) {
        holder.bindView(get(position));
    }
}
