/*
 * Binds one offline Video into the sized video item. The cover comes from a stored bitmap keyed by
 * the video's own id or else from its remote images, and the title, subtitle and formatted
 * duration are set. A tap on the cover hands just this video to PlayVideo instead of the whole
 * list, and a long press opens the shared options dialog.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.holder;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmCoverImage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemVideoSizedBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.BaseOfflineAdapter;

public class VideoOfflineHolder extends OfflineItemHolder {

    ItemVideoSizedBinding binding;

    public VideoOfflineHolder(ItemVideoSizedBinding customView) {
        super(TYPE_VIDEO, customView.getRoot());
        binding = customView;

        // The title is made bold once per holder, not on each rebind.
        FontHelper.Bold(customView.getRoot().getContext(), customView.tvTitle);
    }

    @Override
    public void bindView(BaseModel baseModel, int position,
                         BaseOfflineAdapter.OfflineDataListener baseActivityListener,
                         BaseOfflineAdapter.SelfListener selfListener) {

        // Non-Video models return before any view changes.
        if (!(baseModel instanceof Video))
            return;

        Video video = (Video) baseModel;

        // Unlike the audio holders, the stored cover is looked up by the video's id, not by an
        // album id.
        Bitmap bitmap = RealmCoverImage.getImage(video.getId());

        if (bitmap != null)
            Glide.with(itemView).load(bitmap).into(binding.imgCover);
        else
            PlaceholderUtil.into(itemView.getContext(), video.getImages().getPlaceholder(),
                    video.getImages().getImage300(), binding.imgCover);

        // getLines must have at least two entries, or get throws IndexOutOfBoundsException.
        binding.tvTitle.setText(video.getLines().get(0));
        binding.tvSubTitle.setText(video.getLines().get(1));
        binding.tvDuration.setText(Strings.secondToTimeFormat(video.getDuration()));

        binding.imgCover.setOnClickListener((v) -> {
            // Only this Video is passed; position and selfListener are used just by the long-press
            // path.
            baseActivityListener.getBaseActivity().PlayVideo(video);
        });

        binding.imgCover.setOnLongClickListener(v -> {
            showOption(
                    baseModel,
                    baseActivityListener.getBaseActivity().getSupportFragmentManager(),
                    selfListener,
                    position);

            // Returning true consumes the long press, so no click fires afterwards.
            return true;
        });

    }

}
