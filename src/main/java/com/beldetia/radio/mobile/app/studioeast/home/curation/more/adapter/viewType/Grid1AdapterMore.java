/*
 * Extends MoreCurationAdapter and picks a holder per row from the item's content type.
 * getItemViewType converts get(position).getContentTypeString() with ModelContract.getCategoryInt
 * and maps category 23 to view type 103 and category 5 to view type 102; any other category defers
 * to the superclass. onCreateViewHolder then maps 103 to CurationVideoFullHolder, 102 to
 * CurationAccountHolder and anything else to GridOneViewHolder. Binding passes the same arguments
 * for every holder kind.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.account.holder.CurationAccountHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.MoreCurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.video.holder.CurationVideoFullHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.GridOneViewHolder;

import java.util.List;

public class Grid1AdapterMore extends MoreCurationAdapter {

    public Grid1AdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public void addData(List<ModelWithAction> page) {
        // Whole pages are added; each added item is later typed on its own by getItemViewType.
        add(page);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // These view type values must match the ones returned by getItemViewType below, or rows
        // fall through to GridOneViewHolder.
        if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else if (viewType == 102) {
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        } else {
            return new GridOneViewHolder(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the item at the position, so the row must already be added, or get fails for that
        // index.
        final int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (contentType == 23) { //video
            return 103;
        } else if (contentType == 5) {
            return 102; //account
        } else {
            // For example, a category other than 23 or 5 gets the superclass type, which reaches
            // the else branch above unless that value is itself 102 or 103.
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // Binds at once with the current position.
        holder.onBindViewHolder(curationPagesMetadata,get(position),
                getLineNumber(),new OnCoverClick(position),
                new OnPlayClick(position),curationListener);
    }



    @Override
    protected int getLineNumber() {
        // Always 0, passed to every holder kind as its line number.
        return 0;
    }
}
