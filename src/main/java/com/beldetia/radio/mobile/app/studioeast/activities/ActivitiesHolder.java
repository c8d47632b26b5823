/*
 * Binds one UserActivitiesData entry into a timeline row: a content image, a timestamp, an action
 * line and a content line, plus a click handler. The texts and the click behaviour come from
 * ActivitiesActionHelper, based on the content type and status.
 */
package com.beldetia.radio.mobile.app.studioeast.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.UserActivitiesData;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemActivitiesBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

import org.joda.time.DateTime;

public class ActivitiesHolder extends BaseActivitiesHolder {

    ItemActivitiesBinding binding;

    public ActivitiesHolder(ViewGroup parent) {
        this(ItemActivitiesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public ActivitiesHolder(ItemActivitiesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Fonts are set once here, because the holder is reused for many rows.
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvDate);
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvContent);
    }

    @Override
    public void onBind(UserActivitiesData item, int position, BaseActivity context) {

        // Loading placeholder entries carry no content, so binding stops before any content is
        // read.
        if (item.isLoadingItem()) return;

        // The connector line above the circle is hidden on the first row, so the timeline starts
        // at the first entry.
        binding.activitiesLineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        Glide.with(binding.activitiesCircle)
                .load(item.getContent().getImages().getImage150())
                .placeholder(R.drawable.bg_blur)
                .into(binding.activitiesCircle);

        // Joda DateTime reads the timestamp in the default time zone before it is formatted with
        // the fixed pattern.
        DateTime d = new DateTime(item.getTs());
        binding.tvDate.setText(d.toString("dd MMM YYYY, hh:mm:ss"));
        binding.tvActivity.setText(ActivitiesActionHelper.activity(context.getResources(), item.getContentType(), item.getStatus()));
        binding.tvContent.setText(ActivitiesActionHelper.content(item.getContentType(), item.getContent()));

        // The listener is replaced on every bind, so a recycled row opens the content of its
        // current item.
        binding.clickArea.setOnClickListener(view -> ActivitiesActionHelper.onClick(context, item.getContent(), item.getContentType()));
    }
}
