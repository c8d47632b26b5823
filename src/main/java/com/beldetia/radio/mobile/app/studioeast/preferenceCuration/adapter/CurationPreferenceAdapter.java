/*
 * Outer list adapter holding one CurationPagesMetadata per curation section, each shown by a
 * CurationPreferenceHolder. Items flagged as loading get a placeholder holder and are never bound.
 * Every content holder gets the same CurationListener, which lets a section write data into its
 * own entry or remove entries by id.
 */
package com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.holder.CurationPreferenceHolder;

import java.util.List;

public class CurationPreferenceAdapter extends ListAdapter<CurationPagesMetadata, CurationPreferenceHolder> {

    /**
     * Finds the category in the list with indexOf, which uses equals; returns -1 when it is
     * absent.
     */
    private int getRealPosition(CurationPagesMetadata category) {
        return getAll().indexOf(category);
    }

    public interface CurationListener {
        public void injectData(CurationPagesMetadata category, List<? extends BaseModel> data);
        public void onRemoveData(CurationPagesMetadata category);
    }

    private CurationListener listener = new CurationListener() {
        @Override
        public void injectData(CurationPagesMetadata category, List<? extends BaseModel> data) {
            // The range check skips categories that are no longer in the list, so data that
            // arrives late for a removed section is dropped.
            if (getRealPosition(category) >= 0 && getRealPosition(category) < getItemCount())
                get(getRealPosition(category)).setData(data);
        }

        @Override
        public void onRemoveData(CurationPagesMetadata content) {
            for (int i = 0; i < getItemCount(); i++){
                // Entries with a null id on either side never match.
                if (get(i) != null && get(i).getId() != null && content.getId() != null) {
                    if (get(i).getId().equals(content.getId())) {
                        remove(i);
                    }
                }
            }
        }
    };

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the loading placeholder and 1 is a content section; onCreateViewHolder
        // uses the same mapping.
        if (get(position).isLoadingItem())
            return 0;
        else
            return 1;
    }

    public CurationPreferenceAdapter() {
        super();
    }

    @Override
    public CurationPreferenceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return CurationPreferenceHolder.Loading(parent);
        else
            return new CurationPreferenceHolder(parent, listener);
    }


    @Override
    public void onBindViewHolder(CurationPreferenceHolder holder, int position) {
        if (get(position).isLoadingItem())
            return;
        // The last section gets setupLastContent before it is bound.
        if (position == getItemCount() - 1)
            holder.setupLastContent();
        holder.bindViewHolder(get(position));
    }
}
