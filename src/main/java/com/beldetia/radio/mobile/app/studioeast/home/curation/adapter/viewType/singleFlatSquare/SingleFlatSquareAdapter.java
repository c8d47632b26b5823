/*
 * Supplies the items of a curation row drawn as flat square tiles by FlatSquareGridHolder. They
 * sit in a grid requested with span 1 and vertical orientation. addData appends incoming models.
 * Every bind gives the holder the page metadata, the model at that position, per-position cover
 * and play listeners, and a line number derived from the metadata's view type.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.singleFlatSquare;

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
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.flatSquare.FlatSquareGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

public class SingleFlatSquareAdapter extends BaseCurationItemAdapter {

    public SingleFlatSquareAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    protected int getLineNumber() {
        // Works in two passes. The first switch yields 0, 1 or 2 for the three known view types
        // and -1 for anything else, and the second folds every value other than 0 and 1 into 2. So
        // "single-flat-square-1" gives 1, while an unknown type such as "single-flat-square-5"
        // becomes -1 and then 2. A null view type throws NullPointerException from the string
        // switch.
        int lineNumber;
        switch (curationPagesMetadata.getViewType()) {
            case "single-flat-square-0":
                lineNumber = 0;
                break;
            case "single-flat-square-1":
                lineNumber = 1;
                break;
            case "single-flat-square-2":
                lineNumber = 2;
                break;
            default:
                lineNumber = -1;
                break;
        }

        switch (lineNumber) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return getGridLayoutManager(1, RecyclerView.VERTICAL);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The spacing is 12 dp converted to pixels with the base activity's display metrics, and
        // the span count comes from getGridSpan.
        return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(12.0F, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void setUpItemDecoration(@NonNull RecyclerView recyclerView) {
        // Each call adds a fresh decoration, so calling it twice on one RecyclerView stacks a
        // second set of offsets. Call it once per RecyclerView.
        recyclerView.addItemDecoration(getItemDecoration());
    }

    @Override
    public void addData(List<ModelWithAction> modelWithActionList) {
        add(modelWithActionList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FlatSquareGridHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // The line number is recomputed from the view type on every bind rather than cached.
        holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new SingleFlatSquareAdapter.OnCoverClick(position),
                new SingleFlatSquareAdapter.OnPlayClick(position),
                curationListener
        );
    }
}
