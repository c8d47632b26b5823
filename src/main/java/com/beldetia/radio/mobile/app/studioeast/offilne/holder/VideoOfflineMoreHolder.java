/*
 * Fills a full-width row with one offline Video. The cover comes from a bitmap cached in Realm
 * under the video id, or else from PlaceholderUtil, which is given the placeholder and 300 image
 * URLs. Title and subtitle are the first two entries of the video's lines, and the duration is
 * formatted by Strings. A tap plays the video through the adapter's base activity, and a long
 * press opens the options sheet from the base holder. Each bind replaces both listeners, so a
 * recycled row always acts on the model it was last bound to.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.holder;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmCoverImage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemVideoFullBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.BaseOfflineAdapter;

public class VideoOfflineMoreHolder extends OfflineItemHolder {
    ItemVideoFullBinding binding;

    public VideoOfflineMoreHolder(ItemVideoFullBinding binding) {
        // TYPE_VIDEO is handed to the base holder so it knows which kind of item this row shows.
        super(TYPE_VIDEO, binding.getRoot());
        this.binding = binding;
        // The bold font is set once here rather than per bind, because the same title view is
        // reused across binds.
        FontHelper.Bold(binding.getRoot().getContext(), binding.tvTitle);
    }

    @Override
    public void bindView(BaseModel baseModel, int position, BaseOfflineAdapter.OfflineDataListener offlineDataListener, BaseOfflineAdapter.SelfListener selfListener) {
        // Any other model type returns before touching the views or listeners.
        if (!(baseModel instanceof Video)) {
            return;
        }

        Video video = (Video) baseModel;

        // A cached cover takes priority, and Glide loads the in-memory bitmap directly.
        Bitmap cacheImage = RealmCoverImage.getImage(video.getId());
        if (cacheImage != null) {
            Glide.with(itemView).load(cacheImage).into(binding.imgCover);
        } else {
            PlaceholderUtil.into(itemView.getContext(),
                    video.getImages().getPlaceholder()
                    , video.getImages().getImage300()
                    , binding.imgCover);
        }

        // The lines list needs at least two entries, or get(1) throws IndexOutOfBoundsException.
        binding.tvTitle.setText(video.getLines().get(0));
        binding.tvSubTitle.setText(video.getLines().get(1));

        binding.tvDuration.setText(Strings.secondToTimeFormat(video.getDuration()));

        binding.getRoot().setOnClickListener(v -> {

            offlineDataListener.getBaseActivity().PlayVideo(video);

        });

        // Returning true consumes the long press after the options sheet is shown, so no click
        // follows on release.
        binding.getRoot().setOnLongClickListener(v -> {

            // The position used is the one captured when this row was bound.
            showOption(baseModel, offlineDataListener.getBaseActivity().getSupportFragmentManager(), selfListener, position);

            return true;
        });
    }

}
