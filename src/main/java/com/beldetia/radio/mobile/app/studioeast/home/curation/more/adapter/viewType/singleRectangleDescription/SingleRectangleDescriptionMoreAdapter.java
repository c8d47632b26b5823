/*
 * Adapter for the single-rectangle-with-description list on a curation "more" page. It picks one
 * of four holder types per view type and binds each item from the inherited list together with the
 * page metadata and listener. Items are laid out with one-column grid spacing. Items arrive
 * through addData and are appended with the inherited add, and getLineNumber fixes the line count
 * handed to every holder at bind time.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType.singleRectangleDescription;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.rectangle.RectangleDescriptionGridHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.LoadingCurationHolder;

import java.util.List;

public class SingleRectangleDescriptionMoreAdapter extends MoreCurationAdapter {

    public SingleRectangleDescriptionMoreAdapter(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {

        // Builds a new decoration on each call, with a span count of 1 and a 16 dp gap converted
        // to pixels using the base activity's display metrics, so curationListener must already be
        // set and tied to an activity.
        return new GridSpacingItemDecoration(1, PixelHelper.dpToPixel(16, curationListener.getBaseActivity().getResources().getDisplayMetrics()), true);
    }

    @Override
    public void setUpItemDecoration(RecyclerView recyclerView){
        // addItemDecoration appends to the RecyclerView's decoration list, so calling this twice
        // on the same view stacks two spacings.
        recyclerView.addItemDecoration(getItemDecoration());
    }

    @Override
    protected void addData(List<ModelWithAction> modelWithActions) {
        this.add(modelWithActions);
    }

    /**
     * View type 101 is checked on its own, then 103 and 102 in one chain; any other value falls
     * through to a rectangle description grid holder with both flags true.
     */
    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // loading item
        if (viewType == 101)
            return new LoadingCurationHolder(parent);
        // video item
        if (viewType == 103)
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        // account item
        else if (viewType == 102)
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        else
            return new RectangleDescriptionGridHolder(parent, true,true);

    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // New cover and play listeners bound to this position are created on every bind, and the
        // holder receives 2 as its line number from getLineNumber.
        holder.onBindViewHolder(curationPagesMetadata, get(position), getLineNumber(), new OnCoverClick(position), new OnPlayClick(position), curationListener);
    }

    @Override
    protected int getLineNumber() {
        return 2;
    }
}
