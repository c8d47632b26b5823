/*
 * Binds one offline Upload into the compact card layout. The cover is sized to a square from
 * screen metrics, then filled from a stored bitmap or the upload's own remote images, and two text
 * lines are set. Tapping the cover plays the adapter's whole list from this position, and a long
 * press opens the shared options dialog from OfflineItemHolder.showOption.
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
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.databinding.OfflineItemBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.BaseOfflineAdapter;

public class UploadOfflineHolder extends OfflineItemHolder {

    OfflineItemBinding binding;

    public UploadOfflineHolder(OfflineItemBinding customView) {
        super(TYPE_UPLOAD, customView.getRoot());
        binding = customView;

        // Bold is applied once when the holder is built, since bindView runs again for each item
        // it is reused for.
        FontHelper.Bold(customView.getRoot().getContext(), customView.tvLine1);
    }

    @Override
    public void bindView(BaseModel baseModel, int position,
                         BaseOfflineAdapter.OfflineDataListener baseActivityListener,
                         BaseOfflineAdapter.SelfListener selfListener) {

        // A non-Upload model returns before any view changes, so stale content from an earlier
        // bind stays.
        if (!(baseModel instanceof Upload))
            return;

        Upload upload = (Upload) baseModel;

        setupImageCover(binding.imgCover);

        // A stored bitmap for the album id wins; without one, the placeholder and 300 image from
        // upload.getImages() are used.
        Bitmap bitmap = RealmCoverImage.getImage(upload.getAlbumId());

        if (bitmap != null)
            Glide.with(itemView).load(bitmap).into(binding.imgCover);
        else
            PlaceholderUtil.into(itemView.getContext(), upload.getImages().getPlaceholder(),
                    upload.getImages().getImage300(), binding.imgCover);

        // getLines must hold at least two entries, or get throws IndexOutOfBoundsException.
        binding.tvLine1.setText(upload.getLines().get(0));
        binding.tvLine2.setText(upload.getLines().get(1));

        // Play receives the full list from selfListener and the position given to this bind.
        binding.imgCover.setOnClickListener((v) -> {
            baseActivityListener.getBaseActivity().Play(selfListener.getAllData(), position);
        });

        binding.imgCover.setOnLongClickListener(v -> {
            showOption(
                    baseModel,
                    baseActivityListener.getBaseActivity().getSupportFragmentManager(),
                    selfListener,
                    position);

            // Returning true consumes the long press.
            return true;
        });

    }

    /**
     * Square side is a quarter of the screen width in portrait, or a quarter of the screen height
     * otherwise; a 720 by 1280 portrait screen gives 180 by 180.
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
