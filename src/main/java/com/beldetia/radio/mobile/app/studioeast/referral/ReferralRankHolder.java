/*
 * Shows one row of the referral ranking. The private constructor takes a binding and bolds the
 * name and rank text once; the public one inflates the row layout into the parent. bindView fills
 * the name, the "@username" and the "#rank" from a ReferralRank.
 */
package com.beldetia.radio.mobile.app.studioeast.referral;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRank;
import com.beldetia.radio.mobile.app.studioeast.databinding.ReferralItemRankBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class ReferralRankHolder extends RecyclerView.ViewHolder {

    ReferralItemRankBinding binding;

    private ReferralRankHolder(ReferralItemRankBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvFullName);
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvRank);
    }

    public ReferralRankHolder(ViewGroup parent) {
        this(ReferralItemRankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bindView(ReferralRank item) {

        // A rank without an account returns early, so the reused row keeps whatever text it showed
        // before.
        if (item.getAccount() == null) {
            return;
        }
        binding.tvFullName.setText(item.getAccount().getLines().get(0));
        binding.tvUsername.setText(String.format("@%s", item.getAccount().getLines().get(1)));
        // A ranking of 3 shows as "#3".
        binding.tvRank.setText(String.format("#%s", item.getRanking()));

    }

}
