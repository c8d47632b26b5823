/*
 * Chooses, decorates and binds flat circle holders for a curation page, and takes its line number
 * from the page's more-view type instead of a fixed value. getItemViewType sends video and account
 * categories to their own view types. onCreateViewHolder picks a loading, video, account, grid or
 * scroll holder. getItemDecoration spaces items to match the layout, and onBindViewHolder hands
 * each item to its holder. Page metadata and the listener come from MoreCurationAdapter, and the
 * listener's activity supplies the display metrics used for spacing.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.flatCircle;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatCircle.FlatCircleGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatCircle.FlatCircleScrollHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class FlatCircleMoreAdapter extends MoreCurationAdapter {

    public FlatCircleMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);

    }


    @Override
    public int getItemViewType(int position) {
        // video (23) and account (5) categories get their own view types
        int i = ModelContract.getCategoryInt(get(position).getContentTypeString());
        // Any other category uses the inherited view type, which may also be the 101 loading type
        // handled in onCreateViewHolder.
        if (i == 23) {
            return 103;
        } else if (i == 5) {
            return 102;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected int getLineNumber() {
        switch (curationPagesMetadata.getViewTypeOnMore()){
            case "flat-circle-0":
                return 0;
            case "flat-circle-1":
                return 1;
            case "flat-circle-2":
            default:
                return 2;
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {


        // Calling equals on the result needs a non-null layout. A scrolling layout gets 12dp
        // linear spacing, converted to pixels with the activity's display metrics.
        if (curationPagesMetadata.getLayout(true).equals("scroll")) {
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        } else if (curationPagesMetadata.getLayout(true).equals("grid-1")) {
            return super.getItemDecoration();
        } else {

            // Plain "grid", the other grid variants and unknown layouts land here. Spacing shrinks
            // for wide grids: a span of 3 uses 12dp, while a span of 4 or more uses 6dp.
            return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6 : 12, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
        }
    }

    @Override
    public void addData(List<ModelWithAction> dataList) {
        add(dataList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 101 is not produced by this class's own category checks, so it only arrives through
        // super.getItemViewType.
        if (viewType == 101) {
            return new LoadingCurationHolder(parent);
        } else if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else if (viewType == 102) {
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        }


        // "grid" and "grid-1" through "grid-4" share the grid holder. A null layout throws
        // NullPointerException here.
        switch (curationPagesMetadata.getLayout(true)) {
            case "grid":
            case "grid-1":
            case "grid-2":
            case "grid-3":
            case "grid-4":
                return new FlatCircleGridHolder(parent, true);
            case "scroll":
                return new FlatCircleScrollHolder(parent, true);
        }
        // Unknown layouts fall back to the scroll holder. The square adapters fall back to a grid
        // holder instead.
        return new FlatCircleScrollHolder(parent, true);
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, final int position) {
        // Each bind passes the derived line number and new click handlers holding this position,
        // without setting a source content id on the item.
        holder.onBindViewHolder(curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),
                curationListener);
    }
}
