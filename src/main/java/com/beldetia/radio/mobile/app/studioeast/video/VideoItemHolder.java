/*
 * Inflates one sized video row and, on each bind, fills it from a Video. Each bind also points the
 * row's tap, play-button and long-press actions at that video and the given activity. The
 * listeners are replaced on every bind, so a recycled row always acts on the video it shows.
 */
package com.beldetia.radio.mobile.app.studioeast.video;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemVideoSizedBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

/**
 * A video row of the profile and library lists: cover, title, subtitle and length. A tap opens
 * the video player, a long press the video's options.
 */
public class VideoItemHolder extends RecyclerView.ViewHolder {

    private final ItemVideoSizedBinding binding;

    /**
     * Inflated against the parent for its layout params but not attached; the RecyclerView
     * attaches the row.
     */
    public VideoItemHolder(ViewGroup parent) {
        this(ItemVideoSizedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private VideoItemHolder(ItemVideoSizedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The bold font is set once at creation, since every bind reuses the same title view.
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvTitle);
    }

    public void bindViewHolder(BaseActivity activity, Video video, int position) {
        PlaceholderUtil.into(itemView.getContext(), video.getImages().getPlaceholder(),
                video.getImages().getImage300(), binding.imgCover);

        // The video needs at least two lines: the first is the title and the second the subtitle.
        binding.tvTitle.setText(video.getLines().get(0));
        binding.tvSubTitle.setText(video.getLines().get(1));
        binding.tvDuration.setText(Strings.secondToTimeFormat(video.getDuration()));

        itemView.setOnClickListener(v -> activity.showVideoPlayer(video, false));
        binding.btnPlay.setOnClickListener(v -> activity.showVideoPlayer(video, false));
        // Returning true consumes the long press, so no click follows it.
        itemView.setOnLongClickListener(v -> {
            video.onLongClick(activity);
            return true;
        });
    }
}
