/*
 * Binds one report-dialog row: the name text is styled according to the current
 * ReportAdapter.Step, then coloured and filled from an ItemModel. A tap on the row goes back to
 * the adapter's ItemClick with the model and the step that were captured when the row was bound.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.databinding.ReportItemBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class ItemHolder extends RecyclerView.ViewHolder {
    ReportItemBinding binding;

    public ItemHolder(ReportItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ItemHolder(ViewGroup viewGroup) {
        this(ReportItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    /**
     * Both branches set the font and size because a recycled holder may last have been bound under
     * another step. The click listener is replaced on every bind, so a tap always reports the step
     * the row was last bound with.
     */
    public void bind(ItemModel itemModel, ReportAdapter.Step step, ReportAdapter.ItemClick itemClick) {
        if (step == ReportAdapter.Step.BLOCK_REPORT) {
            FontHelper.Bold(binding.textName);
            binding.textName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            FontHelper.Normal(binding.textName);
            binding.textName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        binding.textName.setTextColor(itemModel.color);
        binding.textName.setText(itemModel.name);
        binding.getRoot().setOnClickListener((View view) -> {
            itemClick.onClick(itemModel, step);
        });
    }
}
