/*
 * Row for a chosen category, showing its name and a remove button that reports the row's position
 * to the adapter.
 */
package com.beldetia.radio.mobile.app.studioeast.category.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryViewAdapter;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private View btnRemove;

    public CategoryViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }
    private CategoryViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        btnRemove = itemView.findViewById(R.id.btnRemove);
    }

    public void bindView(TtxModel model, int position, CategoryViewAdapter.OnItemRemove onItemRemove) {
        tvTitle.setText(model.getT().getName());
        // The position is fixed when the row is bound, so it stays correct only while rows are
        // rebound after each removal, which CategoryViewAdapter does.
        btnRemove.setOnClickListener(view -> onItemRemove.onItemRemove(position));
    }
}
