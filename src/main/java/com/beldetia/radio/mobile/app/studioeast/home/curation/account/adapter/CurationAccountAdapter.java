/*
 * Shows the accounts of one curation page section, choosing both the arrangement and the row view
 * from the page metadata. The layout string from getLayout(false) picks the layout manager and the
 * holder class. The view type string picks how many text lines each holder shows. Each bind hands
 * the holder the page metadata, the item, that line count, cover and play click handlers built for
 * the position, and the shared curation listener.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.account.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.LayoutTypes;
import com.beldetia.radio.mobile.app.studioeast.home.curation.ViewTypes;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountScrollHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

public class CurationAccountAdapter extends BaseCurationItemAdapter {

    public CurationAccountAdapter(Context context, CurationPagesMetadata page, CurationAdapter.CurationListener curationListener) {
        super(context, page, curationListener);
    }

    /**
     * Maps flat-circle-0 to 0 lines and flat-circle-1 to 1; flat-circle-2 and every other view
     * type, unknown ones included, give 2. For example, a page of view type card-2 takes the
     * default and returns 2.
     */
    @Override
    protected int getLineNumber() {
        int lineNumber;
        switch (curationPagesMetadata.getViewType()) {
            case ViewTypes.VIEW_FLAT_CIRCLE_0:
                lineNumber = 0;
                break;
            case ViewTypes.VIEW_FLAT_CIRCLE_1:
                lineNumber = 1;
                break;
            case ViewTypes.VIEW_FLAT_CIRCLE_2:
                lineNumber = 2;
                break;
            default:
                lineNumber = -1;
        }

        /* By default line number is 2 */
        if (lineNumber == 0) return lineNumber;
        else if (lineNumber == 1) return lineNumber;
        else return 2;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        /* Define layout manager */

        String layout = curationPagesMetadata.getLayout(false);

        // Grid-1 has no case here, so it falls to the default vertical list, and grid-3 maps to
        // three columns.
        switch (layout) {
            // List keeps a single vertical column, and each grid case takes its column count from
            // its suffix, except grid-0, which gets one column.
            case LayoutTypes.LAYOUT_LIST:
                return getLinearLayoutManager(RecyclerView.VERTICAL);
            case LayoutTypes.LAYOUT_GRID_0:
                return getGridLayoutManager(1, RecyclerView.VERTICAL);
            case LayoutTypes.LAYOUT_GRID_4:
                return getGridLayoutManager(4, RecyclerView.VERTICAL);
            case LayoutTypes.LAYOUT_GRID_3:
                return getGridLayoutManager(3, RecyclerView.VERTICAL);
            case LayoutTypes.LAYOUT_GRID_2:
                return getGridLayoutManager(2, RecyclerView.VERTICAL);
            // Scroll is the only layout that places items horizontally.
            case LayoutTypes.LAYOUT_SCROLL:
                return getLinearLayoutManager(RecyclerView.HORIZONTAL);
            default:
                return getLinearLayoutManager(RecyclerView.VERTICAL);
        }
    }

    @Override
    public void addData(List<ModelWithAction> dataList) {
        add(dataList);
    }

    /**
     * Depending on layout, init corresponding curation viewholder
     */
    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not consulted: the holder depends only on the page's layout, so
        // every row in one adapter gets the same holder class.
        String layout = curationPagesMetadata.getLayout(false);

        switch (layout) {
            case LayoutTypes.LAYOUT_LIST:
                return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
            case LayoutTypes.LAYOUT_GRID_0:
                return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
            case LayoutTypes.LAYOUT_GRID_1:
                return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
            // Only scroll uses CurationAccountScrollHolder; list, grid-0, grid-1 and every other
            // layout, grid-2 to grid-4 included, inflate item_account_grid_holder.
            case LayoutTypes.LAYOUT_SCROLL:
                return new CurationAccountScrollHolder(parent);
            default:
                return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // The line count is recomputed from the metadata on every bind, and both click handlers
        // capture the position being bound.
        holder.onBindViewHolder(curationPagesMetadata, get(position),
                getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener);
    }
}
