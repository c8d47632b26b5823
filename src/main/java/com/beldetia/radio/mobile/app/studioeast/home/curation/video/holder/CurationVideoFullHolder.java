/*
 * View holder for one video tile, showing a cover over a blur placeholder, a title, a subtitle and
 * a duration. Text size follows the grid span implied by the page layout. Binding fills these
 * views from the model, and only when the model is a Video does it set the real duration and open
 * the video player on tap.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.VideoModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemVideoFullBinding;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

public class CurationVideoFullHolder extends BaseCurationItemHolder {
    ItemVideoFullBinding binding;

    public CurationVideoFullHolder(int res, ViewGroup parent) {
        this(res, parent, false);
    }

    public CurationVideoFullHolder(int res, ViewGroup parent, boolean isOnMorePage) {
        this(ItemVideoFullBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), isOnMorePage);
    }

    public CurationVideoFullHolder(ItemVideoFullBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, int lineNumber, @Nullable View.OnClickListener coverListener, @Nullable View.OnClickListener playListener, @Nullable CurationAdapter.CurationListener curationListener) {
        // Resets the cover to the blur drawable before this item's own cover is requested, so a
        // recycled holder starts from the same image.
        Glide.with(binding.imgCover)
                .load(R.drawable.bg_blur)
                .into(binding.imgCover);

        PlaceholderUtil.into(itemView.getContext(), modelWithAction.getImages().getCoverImages().getPlaceholder(), modelWithAction.getImages().getCoverImages().getCoverImage640(), binding.imgCover);

        // Expects the model's lines to hold at least two entries, since index 1 is read without a
        // check.
        binding.tvTitle.setText(modelWithAction.getLines().get(0));
        binding.tvSubTitle.setText(modelWithAction.getLines().get(1));

        // Default shown for models that are not a Video; a Video overwrites it below with its
        // duration formatted by Strings.secondToTimeFormat.
        binding.tvDuration.setText("00:00");

        curationListener.getBaseActivity().getResources().getDisplayMetrics();

        if (modelWithAction instanceof Video) {
            Video video = (Video) modelWithAction;


            binding.tvDuration.setText(Strings.secondToTimeFormat(video.getDuration()));

            // Both the play button and the whole tile open the player with the model cast to
            // VideoModel and false as the second argument.
            binding.btnPlay.setOnClickListener(v -> {
                curationListener.getBaseActivity().showVideoPlayer((VideoModel) modelWithAction, false);
            });
            itemView.setOnClickListener(v -> {
                curationListener.getBaseActivity().showVideoPlayer((VideoModel) modelWithAction, false);
            });

        }
        // Uses this holder's own more-page flag, which is false when the holder is built through
        // the two-argument constructor.
        setupInfoSize(curationPagesMetadata.getLayout(isOnMorePage));
    }

    /**
     * Maps a layout string to a column count: "grid" and "grid-3" both give 3, while "grid-1" and
     * any unknown value give 1. A null argument throws NullPointerException at the switch.
     */
    private int getGridSpan(String layoutType) {
        switch (layoutType) {
            case "grid-1":
                return 1;
            case "grid-2":
                return 2;
            case "grid":
            case "grid-3":
                return 3;
            case "grid-4":
                return 4;

            default:
                return 1;
        }
    }

    private void setupInfoSize(String layoutType) {
        int span = getGridSpan(layoutType);
        // Three size bands by span apply to title, subtitle and duration alike: 1 or 2 columns
        // give 14 sp, 3 give 13 sp, and 4 give 12 sp. For example "grid-4" gives span 4 and so 12
        // sp.
        if (span < 3) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            binding.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        } else if (span == 3) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            binding.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        } else {

            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            binding.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        }

    }

    @Override
    public void onSelectCompleted(boolean isSelected) {

    }
}
