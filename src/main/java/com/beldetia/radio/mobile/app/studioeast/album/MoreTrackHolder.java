/*
 * Binds one track row with three text lines and a cover image. The offline marker is hidden, and
 * the more button opens the item's long-press action.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.singleList.BaseSingleListHolder;
import com.beldetia.radio.mobile.app.studioeast.singleList.SingleListListener;

public class MoreTrackHolder extends BaseSingleListHolder {

    private TextView title, subtitleUpper, subtitleBottom;
    private ImageView imgCover, offline, imgMore;

    MoreTrackHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        subtitleUpper = itemView.findViewById(R.id.tv_artist);
        subtitleBottom = itemView.findViewById(R.id.tv_album);
        imgCover = itemView.findViewById(R.id.img_cover_art);
        offline = itemView.findViewById(R.id.offline);
        imgMore = itemView.findViewById(R.id.img_more);

        // Hidden once when the holder is built; binding never shows it again, so these rows never
        // display the offline marker.
        offline.setVisibility(View.GONE);
    }

    @Override
    public void onBindView(ModelWithAction item, int position, SingleListListener baseSingleListener) {
        PlaceholderUtil.into(itemView.getContext(),
                item.getImages().getPlaceholder(),
                item.getImages().getImage300(),
                imgCover);

        // Expects at least three lines: index 0 is the title, and indexes 1 and 2 fill the upper
        // and lower subtitles.
        title.setText(item.getLines().get(0));
        subtitleUpper.setText(item.getLines().get(1));
        subtitleBottom.setText(item.getLines().get(2));

        // The listener is set again on each bind, so a recycled row acts on its current item.
        imgMore.setOnClickListener(v -> item.onLongClick(baseSingleListener.getBaseActivity()));
    }
}
