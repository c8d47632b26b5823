/*
 * Chooses and binds holders for the items of a curation page, and reports line number 0 to every
 * bound holder. getItemViewType maps each item's category to a view type. onCreateViewHolder turns
 * that view type, or else the page layout, into a holder. onBindViewHolder stamps the item with
 * the page id, then hands the holder the item, the line number and new click handlers.
 * MoreCurationAdapter keeps the items, the page metadata and the listener, and all three steps
 * share them.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.SquareGridViewHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.SquareScrollViewHolder;

import java.util.List;

public class Square0AdapterMore extends MoreCurationAdapter {


    public Square0AdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }


    /**
     * Fixed at 0 and passed to the holder on every bind. Square1AdapterMore and Square2AdapterMore
     * return 1 and 2 here.
     */
    @Override
    protected int getLineNumber() {
        return 0;
    }

    @Override
    public void addData(List<ModelWithAction> dataList) {
        add(dataList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The category view types are checked before the layout, so video and account items get
        // their own holders whatever layout the page uses.
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else if (viewType == 102) {
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        }


        // The layout is read again for every holder that is created. A switch on a null String
        // throws NullPointerException, so getLayout(true) must not return null.
        String layout = curationPagesMetadata.getLayout(true);
        // Only "scroll" gives the scrolling holder. Every listed grid variant and any unlisted
        // layout end in the same grid holder, so "grid-4" and an unknown value such as "list" both
        // yield SquareGridViewHolder.
        switch (layout) {
            case "scroll":
                return new SquareScrollViewHolder(parent, true);
            case "grid":
            case "grid-2":
            case "grid-3":
            case "grid-4":
                return new SquareGridViewHolder(parent, true);
        }
        return new SquareGridViewHolder(parent, true);
    }

    @Override
    public int getItemViewType(int position) {
        // video (23) and account (5) categories get their own view types
        int i = ModelContract.getCategoryInt(get(position).getContentTypeString());
        // Any other category falls back to the inherited view type. onCreateViewHolder then
        // ignores that value and resolves the holder from the page layout.
        if (i == 23) {
            return 103;
        } else if (i == 5) {
            return 102;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * The page id must be set on the item before binding, so that the holder sees it on the model
     * it receives. This changes the stored item itself, so later binds of the same position find
     * it already set.
     */
    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, final int position) {
        get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());

        // Binding runs at once, reading get(position) now.
        holder.onBindViewHolder(curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),
                curationListener
        );
    }

}
