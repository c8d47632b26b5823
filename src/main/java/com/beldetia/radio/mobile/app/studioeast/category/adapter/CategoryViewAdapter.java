/*
 * Shows a list of categories, each with a remove button; a tap removes that row and refreshes the
 * rows that follow it.
 */
package com.beldetia.radio.mobile.app.studioeast.category.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.category.holder.CategoryViewHolder;

public class CategoryViewAdapter extends ListAdapter<TtxModel, CategoryViewHolder> {

    public CategoryViewAdapter() {

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Each holder keeps the position it was bound with, so after a removal the later rows are
        // rebound to update the index their button sends; once the list is empty there is nothing
        // left to rebind.
        holder.bindView(get(position), position, position1 -> {
            remove(position1);
            if (getAll().isEmpty()) {
               return;
            }
            notifyItemRangeChanged(position1, getItemCount());
        });
    }

    public interface OnItemRemove {
        void onItemRemove(int position);
    }
}
