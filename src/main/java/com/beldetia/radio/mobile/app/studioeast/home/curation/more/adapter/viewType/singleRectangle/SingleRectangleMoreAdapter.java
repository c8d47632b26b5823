/*
 * Feeds the "more" list of single-rectangle curation pages on MoreCurationAdapter, drawing every
 * ordinary item with RectangleGridHolder in one spaced column. Unlike its sibling more-adapters it
 * keeps the parent's getItemViewType, so the parent decides which items reach the loading, video
 * and account branches. getLineNumber feeds both each bind and the spacing choice, so one
 * view-type string decides the value passed to holders and the gap size.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.singleRectangle;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle.RectangleGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class SingleRectangleMoreAdapter extends MoreCurationAdapter {

    public SingleRectangleMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener listener) {
        super(context, curationPagesMetadata, listener);
    }

    @Override
    protected int getLineNumber() {
        // Only "single-rectangle-0" gives 0 and "single-rectangle-1" gives 1. "single-rectangle-2"
        // and any unmatched string both end at 2, because the leftover -1 is not caught by the
        // second switch.
        int lineNumber = -1;
        switch (curationPagesMetadata.getViewTypeOnMore()) {
            case "single-rectangle-0":
                lineNumber = 0;
                break;
            case "single-rectangle-1":
                lineNumber = 1;
                break;
            case "single-rectangle-2":
                lineNumber = 2;
                break;
        }
        switch (lineNumber){
            case 0:
                return 0;
            case 1:
                return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // One column with a gap tied to getLineNumber: a value of 0 gives 6 dp, while 1 or 2 give
        // 16 dp.
        return new GridSpacingItemDecoration(1, PixelHelper.dpToPixel(getLineNumber() == 0 ? 6 : 16, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void setUpItemDecoration(RecyclerView recyclerView) {
        // Adds a new decoration on every call, and RecyclerView keeps every decoration added, so
        // repeated calls on one view stack the spacing.
        recyclerView.addItemDecoration(getItemDecoration());
    }

    /**
     * Protected here, unlike the public addData of the sibling adapters, so only subclasses and
     * code in the same package can append items.
     */
    protected void addData(List<ModelWithAction> listData) {
        add(listData);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseCurationItemHolder viewHolder = null;
        if (viewType == 101) {
            viewHolder = new LoadingCurationHolder(viewGroup);
        } else if (viewType == 103) {
            viewHolder = new CurationVideoFullHolder(R.layout.item_video_full, viewGroup);
        } else if (viewType == 102) {
            viewHolder = new CurationAccountHolder(R.layout.item_account_grid_holder, viewGroup);
        } else {
            viewHolder = new RectangleGridHolder(viewGroup, true, true);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder vHolder, int pos) {
        // The click handlers are created fresh on each bind, carrying the position being bound
        // now.
        vHolder.onBindViewHolder(curationPagesMetadata, get(pos), getLineNumber(), new OnCoverClick(pos), new OnPlayClick(pos), curationListener);
    }
}
