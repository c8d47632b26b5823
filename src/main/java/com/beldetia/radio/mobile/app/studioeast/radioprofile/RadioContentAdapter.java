/*
 * Lists RadioContent items as three-line rows with a title, the radio's name, a cover and a tinted
 * radio icon. A tap plays the whole list from the tapped row through BaseActivity.Play, after
 * tagging every item with its radio as the source. A long press and the more button both hand the
 * item to its own onLongClick with the activity.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.ArrayList;
import java.util.List;

public class RadioContentAdapter extends ListAdapter<RadioContent, Row3Line> {
    private BaseActivity mActivity;

    public RadioContentAdapter(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bottom subtitle, its icon and the offline badge are hidden once per holder, since
        // binding never makes them visible.
        Row3Line holder = new Row3Line(parent);
        holder.mSubtitleBottom.setVisibility(View.GONE);
        holder.icnSubtitleBottom.setVisibility(View.GONE);
        holder.imgOffline.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(Row3Line holder, final int position) {
        holder.itemView.setVisibility(View.VISIBLE);
        final RadioContent radioContent = get(position);
        holder.itemView.setVisibility(View.VISIBLE);
        holder.mTitle.setText(radioContent.getName());
        holder.mSubtitleUpper.setText(radioContent.getRadio().getName());
        String cover = radioContent.getCoverImageSmall();
        PlaceholderUtil.into(holder.mImg.getContext(), radioContent.getPlaceholder(), cover, holder.mImg);
        Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);

        // Tints the icon with the current theme's colorIcon1 attribute, so it follows the active
        // theme.
        holder.icnSubtitleUpper.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorIcon1));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The queue is rebuilt from getAll() on each tap, so it matches the adapter's list
                // at that moment, and the bound position indexes into it. With three items and a
                // tap on row 1, Play receives all three with index 1.
                List<PlayableModel> mPlayable = new ArrayList<>();
                for (RadioContent content : getAll()) {
                    content.setSourceContentType("Radio");
                    content.setSourceContentId(content.getRadioId());
                    mPlayable.add(content);
                }
                mActivity.Play(mPlayable, position);
            }
        });

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                radioContent.onLongClick(mActivity);
                // Returning true consumes the press, so no click, and no playback, follows.
                return true;
            }
        });

        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioContent.onLongClick(mActivity);
            }
        });
    }
}
