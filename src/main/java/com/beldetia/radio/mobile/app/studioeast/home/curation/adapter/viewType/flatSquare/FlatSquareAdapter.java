/*
 * Supplies the items of a flat-square curation section. It maps the section's view type to how
 * many text lines each item shows and its layout key to both the item spacing and the holder
 * class. Each bind passes the holder the shared metadata and listener, plus click handlers tied to
 * that position.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatSquare;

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

public class FlatSquareAdapter extends BaseCurationItemAdapter {

    public FlatSquareAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    protected int getLineNumber() {
        // Line count comes from the view-type suffix; any unknown view type is treated as two
        // lines.
        switch (curationPagesMetadata.getViewType()){
            case "flat-square-0":
                return 0; // 0 line: only image cover
            case "flat-square-1":
                return 1; // 1 line: image cover + line 1
            default:
            case "flat-square-2":
                return 2; // 2 line: image cover + line 1 + line 2
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // "scroll" gets linear 12 dp spacing and "grid-1" keeps the base decoration; every other
        // layout gets grid spacing. That spacing shrinks to 6 dp once the span reaches 4 (span 4
        // gives 6 dp, span 3 gives 12 dp).
        if(curationPagesMetadata.getLayout(false).equals("scroll")){
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        } else if (curationPagesMetadata.getLayout(false).equals("grid-1")){
            return super.getItemDecoration();
        } else {
            return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6 : 12, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
        }
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        // Incoming data is appended as-is through the base add method.
        add(data);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any grid key gets the grid holder; "scroll" and every unrecognised layout get the scroll
        // holder, matching the spacing choice above.
        switch (curationPagesMetadata.getLayout(false)){
            case "grid-1":
            case "grid-2":
            case "grid-3":
            case "grid-4":
            case "grid":
                return new FlatSquareGridHolder(parent);
            case "scroll":
            default:
                return new FlatSquareScrollHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // New click handlers are built on every bind, so each one carries the position being bound
        // rather than one from an earlier use of the recycled holder.
        holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new BaseCurationItemAdapter.OnCoverClick(position),
                new BaseCurationItemAdapter.OnPlayClick(position),
                curationListener
        );
    }
}
