/*
 * Adapter for curation rows of rectangle-vertical items. The view type string sets how many text
 * lines each card shows, and the layout string sets both the spacing decoration and whether cards
 * use the grid or the scroll holder. Each bind passes the page metadata, the item at that
 * position, the line count and new cover and play click listeners to the holder, which does all
 * the view setup.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangleVertical;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

public class RectangleVerticalAdapter extends BaseCurationItemAdapter {

    public RectangleVerticalAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    protected int getLineNumber() {
        // The text line count comes from the view type suffix, and "rectangle-vert-2" or any
        // unknown type gives 2: "rectangle-vert-0" hides both lines, while "rectangle-vert-5"
        // shows both.
        switch (curationPagesMetadata.getViewType()) {
            case "rectangle-vert-0":
                return 0;
            case "rectangle-vert-1":
                return 1;
            case "rectangle-vert-2":
            default:
                return 2;
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Spacing follows the layout: 12dp between items for "scroll", the base decoration for
        // "grid-1", and otherwise grid spacing over getGridSpan() columns. Grids of 4 or more
        // columns get 6dp gaps and others 12dp, so "grid-4" gives 6dp.
        if (curationPagesMetadata.getLayout(false).equals("scroll")) {
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12f, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        } else if (curationPagesMetadata.getLayout(false).equals("grid-1")) {
            return super.getItemDecoration();
        } else {
            return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6f : 12f, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
        }
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        add(data);
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder kind depends only on the layout, not on viewType, so every item in one
        // adapter uses the same holder class. Unknown layouts fall back to the scroll holder.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid":
            case "grid-1":
            case "grid-2":
            case "grid-3":
            case "grid-4":
                return new RectangleVerticalGridHolder(parent);
            case "scroll":
            default:
                return new RectangleVerticalScrollHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // Listeners are built on every bind with the current position, and the line count is
        // derived again from the view type each time.
        holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener);

    }
}
