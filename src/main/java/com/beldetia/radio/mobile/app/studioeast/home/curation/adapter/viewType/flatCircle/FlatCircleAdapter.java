/*
 * Turns curation models into tiles. The number of text lines comes from the section's view type,
 * while the spacing and the holder come from its layout string. It keeps the inherited layout
 * manager and replaces the item decoration. It creates FlatCircleGridHolder for grid layouts and
 * FlatCircleScrollHolder otherwise. Unlike the square adapters, it binds synchronously, handing
 * the holder the metadata, the item, the line count and click handlers built for the position.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatCircle;

import android.content.Context;
import android.view.ViewGroup;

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

public class FlatCircleAdapter extends BaseCurationItemAdapter {
    public FlatCircleAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    protected int getLineNumber() {
        // The view type picks the line count: "flat-circle-0" gives 0, "flat-circle-1" gives 1,
        // and "flat-circle-2" or any unrecognised type gives 2.
        switch (curationPagesMetadata.getViewType()) {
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
        // A "scroll" layout gets 12dp linear spacing, "grid-1" keeps the base class decoration,
        // and every other layout string, unknown ones included, gets grid spacing.
        if (curationPagesMetadata.getLayout(false).equals("scroll")) {
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12f, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        }
        if (curationPagesMetadata.getLayout(false).equals("grid-1")) {
            return super.getItemDecoration();
        }

        // Spacing shrinks for dense grids. If getGridSpan() returns 4 or more the gap is 6dp,
        // while fewer columns give 12dp, each converted to pixels with the activity's display
        // metrics.
        return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6f : 12f, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        add(data);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid":
            case "grid-4":
            case "grid-2":
            case "grid-3":
            case "grid-1":
                // "grid-1" is matched here as well as the span-based grid strings, so a one-column
                // grid still uses the grid holder.
                return new FlatCircleGridHolder(parent);
            default:
                return new FlatCircleScrollHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),
                curationListener
        );
    }
}
