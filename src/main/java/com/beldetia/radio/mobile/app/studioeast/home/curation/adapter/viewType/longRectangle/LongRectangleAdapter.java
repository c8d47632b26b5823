/*
 * Supplies the long-rectangle curation section to a RecyclerView, taking holder class, spacing
 * decoration and caption line count from the page metadata. The layout string chooses both the
 * decoration and the holder, and the view type string chooses how many caption lines show. Each
 * bind hands the holder the metadata, the item at that position, the line count, and cover and
 * play listeners tied to that position.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.longRectangle;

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

public class LongRectangleAdapter extends BaseCurationItemAdapter {
    public LongRectangleAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }


    /**
     * Maps the view type suffix to the number of caption lines the holder shows, for example
     * "long-rectangle-2" gives 2 so both lines are visible; an unknown view type falls through to
     * 1.
     */
    @Override
    protected int getLineNumber() {
        switch (curationPagesMetadata.getViewType()) {
            case "long-rectangle-0":
                return 0;
            case "long-rectangle-2":
                return 2;
            default:
            case "long-rectangle-1":
                return 1;
        }
    }

    /**
     * A "scroll" layout gets 12dp linear spacing, "grid-1" keeps the base class decoration, and
     * every other layout gets grid spacing over the inherited getGridSpan(), using a tighter 6dp
     * gap once the span reaches 4 and 12dp below that.
     */
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        if (curationPagesMetadata.getLayout(false).equals("scroll")) {
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        } else
            return curationPagesMetadata.getLayout(false).equals("grid-1") ? super.getItemDecoration() : new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6 : 12, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void addData(List<ModelWithAction> data) {
        add(data);
    }

    /**
     * Only the five grid layout names get the grid holder; any other value, including "scroll" or
     * an unknown layout, gets LongRectangleScrollHolder.
     */
    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (curationPagesMetadata.getLayout(false)) {
            default:
                return new LongRectangleScrollHolder(parent);

            case "grid":
            case "grid-1":
            case "grid-2":
            case "grid-3":
            case "grid-4":
                return new LongRectangleGridHolder(parent);
        }
    }


    /**
     * The line count is recomputed on each bind, and new cover and play listeners are built for
     * this position.
     */
    @Override
    public void onBindViewHolder(BaseCurationItemHolder baseCurationItemHolder, int position) {
        baseCurationItemHolder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),
                curationListener
        );
    }


}
