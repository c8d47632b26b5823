/*
 * Binds one offline Music item into the compact card layout. The cover is sized to a square from
 * screen metrics, then filled from a locally stored bitmap or else from the album's remote images,
 * and the first two text lines are set. Tapping the cover plays the adapter's whole list from this
 * position, and a long press opens the shared options dialog in OfflineItemHolder.showOption.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.holder;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmCoverImage;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.databinding.OfflineItemBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.BaseOfflineAdapter;

public class MusicOfflineHolder extends OfflineItemHolder {

    OfflineItemBinding binding;

    public MusicOfflineHolder(OfflineItemBinding customView) {
        super(TYPE_MUSIC, customView.getRoot());
        binding = customView;

        // Bold is applied once per holder rather than in bindView, since RecyclerView reuses the
        // same holder for many items.
        FontHelper.Bold(customView.getRoot().getContext(), customView.tvLine1);
    }

    @Override
    public void bindView(BaseModel baseModel, int position,
                         BaseOfflineAdapter.OfflineDataListener baseActivityListener,
                         BaseOfflineAdapter.SelfListener selfListener) {

        // Any other model returns before a view is touched, so the views keep whatever an earlier
        // bind left in them.
        if (!(baseModel instanceof Music))
            return;

        Music music = (Music) baseModel;

        setupImageCover(binding.imgCover);

        // The stored bitmap is keyed by album id; on null the placeholder and the 300 image come
        // from the album's image set, not from the Music itself.
        Bitmap bitmap = RealmCoverImage.getImage(music.getAlbumId());

        if (bitmap != null)
            Glide.with(itemView).load(bitmap).into(binding.imgCover);
        else
            PlaceholderUtil.into(itemView.getContext(), music.getAlbum().getImages().getPlaceholder(),
                    music.getAlbum().getImages().getImage300(), binding.imgCover);

        // getLines must hold at least two entries; fewer throws IndexOutOfBoundsException.
        binding.tvLine1.setText(music.getLines().get(0));
        binding.tvLine2.setText(music.getLines().get(1));

        // Play receives the full list from selfListener plus the position given to this bind, so
        // playback starts at this item within that list.
        binding.imgCover.setOnClickListener((v) -> {
            baseActivityListener.getBaseActivity().Play(selfListener.getAllData(), position);
        });

        binding.imgCover.setOnLongClickListener(v -> {
            showOption(
                    baseModel,
                    baseActivityListener.getBaseActivity().getSupportFragmentManager(),
                    selfListener,
                    position);

            // Returning true consumes the long press, so no click follows the dialog.
            return true;
        });

    }

    /**
     * Makes the cover a square whose side is a quarter of the screen width in portrait and a
     * quarter of the screen height otherwise; a 1080 by 1920 portrait screen gives 270 by 270.
     */
    private void setupImageCover(ImageView imageView) {
        int origination = SvaraApplication.getAppResources().getConfiguration().orientation;

        DisplayMetrics displayMetrics = SvaraApplication.getAppResources().getDisplayMetrics();

        int width;

        if (origination == Configuration.ORIENTATION_PORTRAIT)
            width = (displayMetrics.widthPixels / 4);
        else
            width = (displayMetrics.heightPixels / 4);

        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = width;

    }

}
