/*
 * Feeds the "more" list of rectangle-vertical curation pages, building on MoreCurationAdapter,
 * which holds the items read through get(position) and the page metadata. getItemViewType sorts
 * each item by its content category. onCreateViewHolder turns that view type, plus the metadata
 * layout string, into a holder. onBindViewHolder passes the holder the metadata, the item, the
 * value from getLineNumber and fresh click handlers. getItemDecoration reads the same
 * getLayout(true) string, so spacing and holder choice stay matched.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.rectangleVertical;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangleVertical.RectangleVerticalGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangleVertical.RectangleVerticalScrollHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class RectangleVerticalMoreAdapter extends MoreCurationAdapter {

    public RectangleVerticalMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener listener) {
        super(context, curationPagesMetadata, listener);
    }

    /**
     * Category 23 maps to view type 103 and category 5 to 102, the two values onCreateViewHolder
     * turns into the full video and account holders; every other category falls back to the
     * parent's view type.
     */
    public int getItemViewType(int position) {
        int i = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (i == 23)
            return 103;
        if (i == 5)
            return 102;
        return super.getItemViewType(position);
    }

    @Override
    protected int getLineNumber() {
        // The first switch turns the view-type string into 0, 1 or 2, and any other string leaves
        // it at -1. The second switch returns 0 or 1 as they are and lets both 2 and -1 fall
        // through to 2, so "rectangle-vert-5" gives 2. A null string would throw
        // NullPointerException, as any Java switch on a String does.
        int lineNumber = -1;
        switch (curationPagesMetadata.getViewTypeOnMore()) {
            case "rectangle-vert-0":
                lineNumber = 0;
                break;
            case "rectangle-vert-1":
                lineNumber = 1;
                break;
            case "rectangle-vert-2":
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
    public RecyclerView.ItemDecoration getItemDecoration() {
        RecyclerView.ItemDecoration decoration;
        // "scroll" gets linear 12 dp spacing and "grid-1" keeps the parent's decoration. Every
        // other layout gets grid spacing whose gap narrows for wide grids: a span of 3 gives 12
        // dp, and a span of 4 or more gives 6 dp.
        if (curationPagesMetadata.getLayout(true).equals("scroll")) {
            decoration = new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()));
        } else if (curationPagesMetadata.getLayout(true).equals("grid-1"))
            decoration = super.getItemDecoration();
        else
            decoration = new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() < 4 ? 12 : 6, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
        return decoration;
    }

    public void addData(List<ModelWithAction> listData) {
        add(listData);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseCurationItemHolder viewHolder = null;
        // View type 101 gets a loading holder. Ordinary types choose their holder from the layout
        // string, and "scroll" and any unlisted layout both get the scroll holder.
        if (viewType == 101) {
            viewHolder = new LoadingCurationHolder(viewGroup);
        } else if (viewType == 103) {
            viewHolder = new CurationVideoFullHolder(R.layout.item_video_full, viewGroup);
        } else if (viewType == 102) {
            viewHolder = new CurationAccountHolder(R.layout.item_account_grid_holder, viewGroup);
        } else {
            switch (curationPagesMetadata.getLayout(true)) {
                case "scroll":
                    viewHolder = new RectangleVerticalScrollHolder(viewGroup, true);
                    break;
                case "grid":
                case "grid-1":
                case "grid-2":
                case "grid-3":
                case "grid-4":
                    viewHolder = new RectangleVerticalGridHolder(viewGroup, true);
                    break;
                default:
                    viewHolder = new RectangleVerticalScrollHolder(viewGroup, true);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder vHolder, int pos) {
        // Click handlers are built on every bind, so each one carries the position being bound now
        // rather than the one the recycled holder showed before.
        vHolder.onBindViewHolder(curationPagesMetadata, get(pos), getLineNumber(), new OnCoverClick(pos), new OnPlayClick(pos), curationListener);
    }
}
