/*
 * One row in the category picker. It shows the category name and shows the "more" view only when
 * the category has children. A tap anywhere on the row goes to the listener, which decides whether
 * to open the category or select it.
 */
package com.beldetia.radio.mobile.app.studioeast.category.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryDialogAdapter;

public class CategoryDialogHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private View btnMore;

    public CategoryDialogHolder(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, because the
        // RecyclerView attaches the row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_category, parent, false));
    }

    private CategoryDialogHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        btnMore = itemView.findViewById(R.id.btnMore);
    }

    public void bindView(TtxModel model, int position, CategoryDialogAdapter.CategorySelectDialogListener categorySelectDialogListener) {
        tvTitle.setText(model.getT().getName());
        if (model.getChild() == null || model.getChild().isEmpty()) {
            btnMore.setVisibility(View.GONE);
        } else {
            btnMore.setVisibility(View.VISIBLE);
        }
        // The click listener is replaced on every bind, so a recycled row always reports the model
        // it currently shows.
        itemView.setOnClickListener(view -> categorySelectDialogListener.onCategorySelected(model));
    }
}
