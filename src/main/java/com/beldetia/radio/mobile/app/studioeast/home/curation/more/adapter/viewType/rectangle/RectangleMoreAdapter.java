/*
 * Feeds the rectangle cards of a curation "more" list. Each item's content type chooses a view
 * type code, and onCreateViewHolder turns that code or the metadata layout string into a holder.
 * getItemDecoration sets the gaps from the same layout string. onBindViewHolder gives every holder
 * the metadata, its item, a line count from getLineNumber and click handlers tied to its position.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.rectangle;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle.RectangleGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle.RectangleScrollHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class RectangleMoreAdapter extends MoreCurationAdapter {

    public RectangleMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Categories 23 and 5 are caught before the base class, so they keep their own holders in
        // every layout.
        int objectType  = ModelContract.getCategoryInt(this.get(position).getContentTypeString());
        // video items use the full video holder
        if(objectType == 23)
            return 103;
        // user items use the account holder
        if(objectType == 5)
            return 102;

        // Remaining categories use the base class's code; 101 becomes a loading row and other
        // unmatched codes become rectangle cards.
        return super.getItemViewType(position);
    }

    @Override
    protected int getLineNumber() {
        // Converts the more-page view type name into a line count of 0, 1 or 2 passed to each
        // holder.
        switch (curationPagesMetadata.getViewTypeOnMore()){
            case  "rectangle-0":
                return 0;
            case  "rectangle-1":
                return 1;
            case  "rectangle-2":
                return 2;
            default:
                // An unknown name returns 2; a null name would throw NullPointerException because
                // Java switches on the String's hash.
                return 2;
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A "scroll" layout uses 12 dp of linear spacing, turned into pixels with the listener's
        // activity display metrics.
        if(curationPagesMetadata.getLayout(true).equals("scroll"))
            return new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, curationListener.getBaseActivity().getResources().getDisplayMetrics()));

        // "grid-1" uses the base class decoration unchanged.
        if(curationPagesMetadata.getLayout(true).equals("grid-1"))
            return super.getItemDecoration();

        // All other layouts get grid spacing across getGridSpan() columns: 6 dp for 4 or more
        // columns and 12 dp otherwise, so 3 columns give 12 dp.
        return new GridSpacingItemDecoration(getGridSpan(), PixelHelper.dpToPixel(getGridSpan() >= 4 ? 6 : 12, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void addData(List<ModelWithAction> items) {
        add(items);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Loading, video and account codes are matched before the layout is read.
        if(viewType == 101){
            return new LoadingCurationHolder(parent);
        } else if(viewType == 103){
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else if(viewType == 102){
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        }

        String layout = curationPagesMetadata.getLayout(true);
        switch (layout){
            case "grid":
            case "grid-1":
            case "grid-2":
            case "grid-3":
            case "grid-4":
                // All five grid names share one grid holder, built with one flag more than the
                // scroll holder.
                return new RectangleGridHolder(parent, true, false);
            default: // scroll
                // "scroll" and any unrecognised layout name end here.
                return new RectangleScrollHolder(parent, true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCurationItemHolder holder, int position) {
        // Click handlers are created anew on each bind with the current position, so a recycled
        // holder reports the item it now shows.
        holder.onBindViewHolder(
                curationPagesMetadata,
                this.get(position),
                getLineNumber(),
                new OnCoverClick(position),
                new OnPlayClick(position),
                curationListener
        );
    }

}
