/*
 * Supplies the items of a curation row drawn as rectangle tiles by RectangleGridHolder, each
 * created with the flag true. They sit in a grid requested with span 1 and vertical orientation,
 * spaced by a 12 dp decoration. Incoming models are appended as given. Each bind passes the
 * metadata, the positioned model, listeners built for that position, and a line number taken from
 * the view type.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.singleRectangle;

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
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle.RectangleGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;

import java.util.List;

public class SingleRectangleAdapter extends BaseCurationItemAdapter {

    public SingleRectangleAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    protected int getLineNumber() {
        // The three "single-rectangle-N" types map to N. Anything else first becomes -1, and the
        // second switch turns that into 2, as it does a genuine 2. For example,
        // "single-rectangle-0" gives 0, and "rectangle-1" without the prefix gives 2. A null view
        // type throws NullPointerException in the first switch.
        int lineNumber;
        switch (curationPagesMetadata.getViewType()) {
            case "single-rectangle-0":
                lineNumber = 0;
                break;
            case "single-rectangle-1":
                lineNumber = 1;
                break;
            case "single-rectangle-2":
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
        // Converts 12 dp into pixels using the base activity's display metrics, and passes that
        // spacing along with getGridSpan and true.
        return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(12.0F, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void setUpItemDecoration(@NonNull RecyclerView recyclerView) {
        // A new decoration is built and added on every call. A repeated call on the same
        // RecyclerView adds offsets again, so it must run once per RecyclerView.
        recyclerView.addItemDecoration(getItemDecoration());
    }
    @Override
    public void addData(List<ModelWithAction> modelWithActionList) {
        add(modelWithActionList);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RectangleGridHolder(parent, true);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        holder.onBindViewHolder(
                curationPagesMetadata,
                get(position),
                getLineNumber(),
                new SingleRectangleAdapter.OnCoverClick(position),
                new SingleRectangleAdapter.OnPlayClick(position),
                curationListener
        );
    }
}
