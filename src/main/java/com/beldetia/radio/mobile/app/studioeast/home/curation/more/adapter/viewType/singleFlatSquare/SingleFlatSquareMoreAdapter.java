/*
 * Feeds the "more" list of single-flat-square curation pages as a one-column vertical grid built
 * on MoreCurationAdapter. Items of categories 23 and 5 get the full video and account holders, and
 * the loading view type gets a loading holder. Every other item is drawn with FlatSquareGridHolder
 * whatever the layout string says. Each bind passes the holder the page metadata, the item, the
 * value from getLineNumber and position-bound click handlers.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.singleFlatSquare;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatSquare.FlatSquareGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class SingleFlatSquareMoreAdapter extends MoreCurationAdapter {

    public SingleFlatSquareMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener listener) {
        super(context, curationPagesMetadata, listener);
    }

    public int getItemViewType(int position) {
        // Same category mapping as the other more-adapters here: 23 becomes view type 103, 5
        // becomes 102, and the rest defer to the parent.
        int i = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (i == 23)
            return 103;
        if (i == 5)
            return 102;
        return super.getItemViewType(position);
    }

    @Override
    protected int getLineNumber() {
        // Maps "single-flat-square-0", "-1" and "-2" to 0, 1 and 2. An unmatched string leaves -1,
        // which the second switch does not catch, so any other value also yields 2.
        int lineNumber = -1;
        switch (curationPagesMetadata.getViewTypeOnMore()) {
            case "single-flat-square-0":
                lineNumber = 0;
                break;
            case "single-flat-square-1":
                lineNumber = 1;
                break;
            case "single-flat-square-2":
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
    public RecyclerView.LayoutManager getLayoutManager() {
        // Fixes the list at one vertical column, whatever layout string the metadata carries.
        return getGridLayoutManager(1, RecyclerView.VERTICAL);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The gap is always 12 dp. The column count comes from getGridSpan, not from the single
        // column set in getLayoutManager.
        return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void setUpItemDecoration(RecyclerView recyclerView) {
        // Each call adds one more decoration to the RecyclerView, which keeps every decoration
        // added, so calling this twice on the same view doubles the gaps.
        recyclerView.addItemDecoration(getItemDecoration());
    }

    public void addData(List<ModelWithAction> listData) {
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
            viewHolder = new FlatSquareGridHolder(viewGroup, true);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder vHolder, int pos) {
        // Click handlers are rebuilt on each bind so they hold the position now shown by the
        // recycled holder.
        vHolder.onBindViewHolder(curationPagesMetadata, get(pos), getLineNumber(), new OnCoverClick(pos), new OnPlayClick(pos), curationListener);
    }
}
