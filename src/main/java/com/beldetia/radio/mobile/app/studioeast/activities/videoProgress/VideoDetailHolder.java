/*
 * Summary row at the top of the video progress list. While its item's type is negative, the row
 * shows a spinner and empty text. After that, it shows the first entry of the total data as
 * "percent (count)" when that entry's content type is "Video".
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoItem;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoTotalProgress;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemVideoProgressTotalBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class VideoDetailHolder extends BaseVideoProgressHolder {
    ItemVideoProgressTotalBinding binding;

    public VideoDetailHolder(ViewGroup parent) {
        this(ItemVideoProgressTotalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public VideoDetailHolder(ItemVideoProgressTotalBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvDetail);
    }

    @Override
    public void onBind(VideoItem videoItem) {
        // The adapter's blank first item reaches this branch until the summary response sets its
        // type to TYPE_TOTAL.
        if (videoItem.getType() < 0) {
            binding.spinKit.setVisibility(View.VISIBLE);
            binding.tvDetail.setText("");
            return;
        }
        binding.spinKit.setVisibility(View.GONE);

        // Checks for a null result, null or empty data, and a first entry whose type is exactly
        // "Video" (case-sensitive). When a check fails, the text keeps whatever it held before.
        if (videoItem.getVideoTotalProgress() != null && videoItem.getVideoTotalProgress().getData() != null && !videoItem.getVideoTotalProgress().getData().isEmpty() &&
                videoItem.getVideoTotalProgress().getData().get(0).getContentType().equals("Video")) {
            VideoTotalProgress.VideoTotalData v = videoItem.getVideoTotalProgress().getData().get(0);
            String percent = v.getProgressPercent();
            String frac = v.getProgressCount();
            // For example, a percent of "75" and a count of "3/4" give "75 (3/4)".
            binding.tvDetail.setText(String.format("%s (%s)", percent, frac));
        }

    }
}
