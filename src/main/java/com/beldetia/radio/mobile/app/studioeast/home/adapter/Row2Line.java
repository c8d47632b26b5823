/*
 * Holds and fills a two-line list row with a cover image, a bold title, an upper subtitle, an
 * offline marker and a "more" button. The view constructor looks up the children once. The parent
 * constructor inflates row_2_line, while loading() builds a holder from loading_item, which
 * bindView leaves alone because it returns first for loading items.
 */
package com.beldetia.radio.mobile.app.studioeast.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.interfaces.ItemSelected;

public class Row2Line extends RecyclerView.ViewHolder {
    public TextView mTitle, mSubtitleUpper;
    public ImageView mImg, imgOffline;
    public View btnMore;

    public Row2Line(View row) {
        super(row);
        mTitle = row.findViewById(R.id.tv_title);
        // Bold is applied once per holder, not on each bind.
        FontHelper.Bold(row.getContext(), mTitle);
        mSubtitleUpper = row.findViewById(R.id.tv_artist);
        mImg = row.findViewById(R.id.img_cover_art);
        imgOffline = row.findViewById(R.id.offline);
        btnMore = row.findViewById(R.id.btnMore);
    }

    public Row2Line(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_2_line, parent, false));
    }

    public static Row2Line loading(ViewGroup parent) {
        return new Row2Line(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
    }

    public void bindView(final ModelWithAction model, int position, final BaseActivity baseActivity, final ItemSelected itemSelected) {
        if (model.isLoadingItem()) return;
        // The blurred background is loaded first, then PlaceholderUtil loads the model's 300 px
        // image into the same view.
        Glide.with(mImg).load(R.drawable.bg_blur).into(mImg);
        PlaceholderUtil.into(mImg.getContext(), model.getImages().getPlaceholder(), model.getImages().getImage300(), mImg);
        // The model needs at least two lines: the first becomes the title and the second the
        // subtitle.
        mTitle.setText(model.getLines().get(0));
        mSubtitleUpper.setText(model.getLines().get(1));
        btnMore.setOnClickListener(view -> {
            model.onLongClick(baseActivity);
        });
        // The position is captured at bind time and passed to ItemSelected.onSelect together with
        // the model.
        itemView.setOnClickListener(view -> {
            itemSelected.onSelect(model, position);
        });
    }
}
