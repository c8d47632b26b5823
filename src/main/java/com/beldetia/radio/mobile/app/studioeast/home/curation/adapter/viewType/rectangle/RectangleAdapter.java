/*
 * Adapter for one curation section shown as rectangles, whose settings are all read from the
 * section's CurationPagesMetadata. The view type string fixes how many text lines each item shows,
 * and the layout string picks both the spacing decoration and the holder class. Each bind hands
 * the holder the metadata, the item, that line count and click listeners built for the item's
 * position.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle;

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

public class RectangleAdapter extends BaseCurationItemAdapter {
    public RectangleAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    protected int getLineNumber() {
        // Maps the view type to the number of text lines shown, for example "rectangle-1" gives 1;
        // "rectangle-2" and any unknown value give 2.
        switch (curationPagesMetadata.getViewType()) {
            case "rectangle-0":
                return 0;
            case "rectangle-1":
                return 1;
            case "rectangle-2":
            default:
                return 2;
        }
    }


    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // "scroll" gets 12dp linear spacing and "grid-1" uses the base decoration; every other
        // layout gets grid spacing of 6dp when the span is 4 or more and 12dp otherwise.
        if (curationPagesMetadata.getLayout(false).equals("scroll"))
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        else if (curationPagesMetadata.getLayout(false).equals("grid-1"))
            return super.getItemDecoration();
        else {
            return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6 : 12, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
        }
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        add(data);
    }

    @NonNull
    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored: every item in this adapter gets the same holder, and
        // any layout that is not one of the grid values falls back to the scroll holder.
        switch (curationPagesMetadata.getLayout(false)) {
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
            case "grid-1":
                return new RectangleGridHolder(parent);
            case "scroll":
            default:
                return new RectangleScrollHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // The line count is recomputed from the metadata on every bind rather than cached.
        holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(),
                new OnCoverClick(position), new OnPlayClick(position), curationListener);
    }
}
