/*
 * Extends MoreCurationAdapter for a list whose rows are mostly Row3Line holders. getItemViewType
 * maps content category 5 to 102 and 23 to 103, and defers every other category to the superclass.
 * onCreateViewHolder maps 101 to a Row3Line built from the loading_item layout, 102 to
 * CurationAccountHolder, 103 to CurationVideoFullHolder and anything else to Row3Line(parent,
 * true). onBindViewHolder skips the normal binding for an item whose isLoadingItem() is true and
 * only makes its view visible.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.more.adapter.viewType;

import android.content.Context;
import android.view.View;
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
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.List;

public class List3AdapterMore extends MoreCurationAdapter {

    public List3AdapterMore(Context context, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        super(context, curationPagesMetadata, curationListener);
    }

    @Override
    public void addData(List<ModelWithAction> page) {
        add(page);
    }

    @Override
    public BaseCurationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This class's getItemViewType never returns 101 itself, so this branch is reached only
        // when the superclass type is 101.
        if (viewType == 101) {
            return new Row3Line(parent, R.layout.loading_item);
        }else  if (viewType == 102) {
            return new CurationAccountHolder(R.layout.item_account_grid_holder, parent);
        } else if (viewType == 103) {
            return new CurationVideoFullHolder(R.layout.item_video_full, parent);
        } else {
            // Any view type not matched above, including other superclass values, gets the regular
            // Row3Line.
            return new Row3Line(parent, true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Categories 5 and 23 are checked in the opposite order to the grid variants, with the
        // same results, since a category can match only one of them.
        final int contentType = ModelContract.getCategoryInt(get(position).getContentTypeString());
        if (contentType == 5) {
            return 102;
        } else if (contentType == 23) {
            return 103;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(BaseCurationItemHolder holder, int position) {
        // The loading check runs before any binding, so a loading item never receives metadata or
        // click handlers.
        if (get(position).isLoadingItem()){
            // Forces the loading row visible, since a holder may be reused from an earlier
            // position.
            holder.itemView.setVisibility(View.VISIBLE);
        }else {
            // Other rows are bound at once with the current position.
            holder.onBindViewHolder(curationPagesMetadata,get(position),
                    getLineNumber(),new OnCoverClick(position),
                    new OnPlayClick(position),curationListener);
        }

    }

    @Override
    protected int getLineNumber() {
        // Constant 0, passed as the line number to every bound row.
        return 0;
    }
}
