/*
 * Shows one referral reward rule: the achievement's image and name, how long the reward lasts, and
 * its count. The ViewGroup constructor inflates the item layout and passes it to the View
 * constructor, which finds the four views and bolds the title. bind then fills them and turns the
 * rule's time in days into months or days.
 */
package com.beldetia.radio.mobile.app.studioeast.referral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRule;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class ReferralRewardHolder extends RecyclerView.ViewHolder {

    private ImageView imgReward;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvCount;

    public ReferralRewardHolder(View itemView) {
        super(itemView);

        imgReward = itemView.findViewById(R.id.imgReward);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvCount = itemView.findViewById(R.id.tvCount);

        FontHelper.Bold(itemView.getContext(), tvTitle);
    }

    public void bind(ReferralRule item) {
        // A layout without the reward image leaves the row untouched; the image's context also
        // resolves every string below.
        if (imgReward == null) {
            return;
        }
        // The placeholder shows while the achievement's 300-size image loads.
        PlaceholderUtil.into(imgReward.getContext(), item.getAchievement().getImages().getPlaceholder(), item.getAchievement().getImages().getImage300(), imgReward);

        tvTitle.setText(item.getAchievement().getName());
        // Durations of 30 days or more are shown in whole months
        String timeUnit;
        // Integer division drops the rest: 45 days gives 1 month, 90 gives 3 months, and 29 gives
        // 0, which falls back to 29 days.
        int time = (item.getTime()/30);
        if (time > 0) {
            timeUnit = imgReward.getContext().getString(R.string.month);
        } else {
            time = item.getTime();
            timeUnit = imgReward.getContext().getString(R.string.day);
        }
        // The number and the unit word fill the reward time format string, for example 3 and the
        // month word.
        tvTime.setText(imgReward.getContext().getString(R.string.referral_reward_time, time, timeUnit));
        // The rule's count is formatted into its own resource string.
        tvCount.setText(imgReward.getContext().getString(R.string.referral_reward_count, item.getCount()));
    }

    public ReferralRewardHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_referral_reward, parent, false));
    }
}
