/*
 * Binds one offline Music item into the list-row layout. The cover comes from the stored bitmap or
 * the album's remote images, and three text lines and a formatted duration are set. A tap anywhere
 * on the row plays the adapter's list from this position, and a long press opens
 * OfflineItemHolder's options dialog.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.holder;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmCoverImage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.databinding.OfflineItemListBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.BaseOfflineAdapter;

public class MusicOfflineMoreHolder extends OfflineItemHolder {

    OfflineItemListBinding binding;

    public MusicOfflineMoreHolder(OfflineItemListBinding customView) {
        super(TYPE_MUSIC, customView.getRoot());
        binding = customView;

        // Bold is set once here because the holder is rebound for many items without being
        // rebuilt.
        FontHelper.Bold(customView.getRoot().getContext(), customView.tvLine1);
    }

    @Override
    public void bindView(BaseModel baseModel, int position,
                         BaseOfflineAdapter.OfflineDataListener baseActivityListener,
                         BaseOfflineAdapter.SelfListener selfListener) {

        // A non-Music model leaves the row untouched, with the content and listeners of any
        // earlier bind.
        if (!(baseModel instanceof Music))
            return;

        Music music = (Music) baseModel;

        // A null bitmap for this album id falls back to the placeholder and 300 image of the
        // album's image set.
        Bitmap bitmap = RealmCoverImage.getImage(music.getAlbumId());

        if (bitmap != null)
            Glide.with(itemView).load(bitmap).into(binding.imgCover);
        else
            PlaceholderUtil.into(itemView.getContext(), music.getAlbum().getImages().getPlaceholder(),
                    music.getAlbum().getImages().getImage300(), binding.imgCover);

        // getLines needs at least three entries here, one more than the compact card uses.
        binding.tvLine1.setText(music.getLines().get(0));
        binding.tvLine2.setText(music.getLines().get(1));
        binding.tvLine3.setText(music.getLines().get(2));
        binding.tvDuration.setText(Strings.secondToTimeFormat(music.getDuration()));

        // Unlike the card holder, the listeners sit on the row root rather than on the cover.
        binding.getRoot().setOnClickListener((v) -> {
            baseActivityListener.getBaseActivity().Play(selfListener.getAllData(), position);
        });

        binding.getRoot().setOnLongClickListener(v -> {
            showOption(
                    baseModel,
                    baseActivityListener.getBaseActivity().getSupportFragmentManager(),
                    selfListener,
                    position);

            // Returning true consumes the long press, so no click fires on release.
            return true;
        });

    }

}
