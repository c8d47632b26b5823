/*
 * Supplies the items of a curation row drawn as rectangle tiles with a description by
 * RectangleDescriptionGridHolder. They sit in a grid requested with span 1 and vertical
 * orientation, with 12 dp spacing. addData appends the models it receives. Every bind passes the
 * page metadata, the model at that position, position-bound cover and play listeners, and a line
 * number that is fixed rather than derived from the view type.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.singleRectangleDescription;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseCurationItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle.RectangleDescriptionGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

public class SingleRectangleDescriptionAdapter extends BaseCurationItemAdapter {

    public SingleRectangleDescriptionAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return getGridLayoutManager(1, RecyclerView.VERTICAL);
    }

    @Override
    protected int getLineNumber() {
        // Always 2, whatever the view type. This is the same value the other single-row adapters
        // fall back to for unrecognized view types.
        return 2;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The spacing is 12 dp turned into pixels with the activity's display metrics, and the
        // span count comes from getGridSpan.
        return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(12.0F, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void setUpItemDecoration(@NonNull RecyclerView recyclerView) {
        // Each call adds another decoration instance, so it must run once per RecyclerView or the
        // offsets accumulate.
        recyclerView.addItemDecoration(getItemDecoration());
    }

    @Override
    public void addData(List<ModelWithAction> modelWithActionList) {
        add(modelWithActionList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RectangleDescriptionGridHolder(parent, true);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // New listener objects are made on every bind, each holding the position it was bound at.
        holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new SingleRectangleDescriptionAdapter.OnCoverClick(position),
                new SingleRectangleDescriptionAdapter.OnPlayClick(position),
                curationListener
        );
    }
}
