/*
 * Renders one video's progress: cover image, title, owner, creation date, length, furthest played
 * position and a seek bar. When the item has no progress data, the text fields and bar are reset
 * instead. Bold fonts are applied once in the constructor, because the holder is reused.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoItem;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoItemProgress;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemVideoProgressBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class VideoItemHolder extends BaseVideoProgressHolder {

    ItemVideoProgressBinding binding;

    public VideoItemHolder(ViewGroup parent) {
        this(ItemVideoProgressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public VideoItemHolder(ItemVideoProgressBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        FontHelper.Bold(binding.getRoot().getContext(), binding.tvOwnerDesc);
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvDateDesc);
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvDurationDesc);
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvPlayedDesc);
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvProgressDesc);
    }

    @Override
    public void onBind(VideoItem videoItem) {
        VideoItemProgress v = videoItem.getVideoItemProgress();
        // Recycled holders would otherwise keep the previous video's values.
        if (v == null) {
            clear();
            return;
        }
        // PlaceholderUtil receives both the placeholder and the 150 image from the item's images.
        PlaceholderUtil.into(binding.imgCover.getContext(),
                v.getImages().getPlaceholder(),
                v.getImages().getImage150(),
                binding.imgCover);

        binding.tvTitle.setText(v.getName());
        binding.tvOwnerDesc.setText(v.getOwner().getName());
        binding.tvDateDesc.setText(DateUtils.normalize(v.getCreatedAt()));
        // Length and furthest position both go through Strings.millisToString. The progress line
        // joins them as "played / length".
        binding.tvDurationDesc.setText(Strings.millisToString(v.getStats().getLength().getValue()));
        binding.tvPlayedDesc.setText(Strings.millisToString(v.getStats().getMaxCurrent().getValue()));
        binding.tvProgressDesc.setText(Strings.millisToString(v.getStats().getMaxCurrent().getValue()) + " / " + Strings.millisToString(v.getStats().getLength().getValue()));
        binding.tvSeek.setText(v.getStats().getProgress());
        // The bar's maximum is the length and its progress is the furthest position. For example,
        // a length of 600000 with a furthest position of 150000 fills a quarter of the bar.
        binding.seekBar.setMax((int) v.getStats().getLength().getValue());
        binding.seekBar.setProgress((int) v.getStats().getMaxCurrent().getValue());
    }

    /**
     * Resets the bar to 0 of 100 as well as blanking every text field.
     */
    private void clear() {
        binding.tvTitle.setText("");
        binding.tvOwnerDesc.setText("");
        binding.tvDateDesc.setText("");
        binding.tvDurationDesc.setText("");
        binding.tvPlayedDesc.setText("");
        binding.tvProgressDesc.setText("");
        binding.tvSeek.setText("");
        binding.seekBar.setMax(100);
        binding.seekBar.setProgress(0);
    }
}
