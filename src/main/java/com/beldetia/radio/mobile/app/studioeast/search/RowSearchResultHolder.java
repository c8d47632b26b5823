/*
 * Row view holder for search results, built from a layout with a section header above a content
 * area. The content area holds cover art, a title, two subtitles with icons, and add, added,
 * offline and more controls. The constructors only inflate the layout and look up views; the
 * fields are public so other code can bind them directly.
 */
package com.beldetia.radio.mobile.app.studioeast.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class RowSearchResultHolder extends RecyclerView.ViewHolder {
    public View mLayout, mLayoutSectionTitle,viewDoneRemove,viewSubBot;
    public TextView mTvSectionTitle, mTvTitle, mTvSubtitle1, mTvSubtitle2;
    /**
     * Not set by either constructor, so it stays 0 until assigned elsewhere.
     */
    public int mCategory;
    public ImageView mCoverImage, btnSeeAll, mBtnMore,btnDone,btnAdd,imgOffline,icnSubtitleUpper,icnSubtitleBottom;

    public RowSearchResultHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_search_result_title, parent,false));
    }

    public RowSearchResultHolder(View root) {
        // Any id missing from the given view leaves its field null.
        super(root);
        mLayoutSectionTitle = root.findViewById(R.id.layout_title);
        mTvSectionTitle = root.findViewById(R.id.tv_section_title);

        // The section title is made bold once here, so rebinding the holder never has to restyle
        // it.
        FontHelper.Bold(root.getContext(),mTvSectionTitle);

        mTvTitle = root.findViewById(R.id.tv_title);
        mTvSubtitle1 = root.findViewById(R.id.tv_subtitle_1);
        mTvSubtitle2 = root.findViewById(R.id.tv_subtitle_2);
        mCoverImage = root.findViewById(R.id.img_cover_art);
        mBtnMore = root.findViewById(R.id.btn_more);
        mLayout = root.findViewById(R.id.layout_content);
        viewDoneRemove = root.findViewById(R.id.view_add_remove);
        btnSeeAll = root.findViewById(R.id.title_more);
        btnDone = root.findViewById(R.id.img_added);
        btnAdd = root.findViewById(R.id.img_add_song);
        imgOffline = root.findViewById(R.id.offline);
        icnSubtitleUpper = root.findViewById(R.id.icn_artist);
        icnSubtitleBottom = root.findViewById(R.id.icn_album);
        viewSubBot = root.findViewById(R.id.p_album);

    }
}
