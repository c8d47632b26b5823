/*
 * Row holder for a tag suggestion that shows the tag's name and reports a tap on it to the
 * listener.
 */
package com.beldetia.radio.mobile.app.studioeast.view.tagView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;
import com.beldetia.radio.mobile.app.studioeast.databinding.TagSearchItemBinding;

class TagSearchHolder extends RecyclerView.ViewHolder {

    private TagSearchItemBinding binding;

    public TagSearchHolder(TagSearchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Tag rows have no image, so the cover view in the shared row layout is hidden once here,
        // and recycled holders keep it hidden.
        binding.imgCover.setVisibility(View.GONE);
    }

    public void bindView(Tag tag, TagSearchAdapter.TagSearchListener tagSearchListener) {
        binding.tvTag.setText(tag.getT().getName());
        // Only the text view is clickable. The listener is set again on every bind, so a recycled
        // row reports its new tag.
        binding.tvTag.setOnClickListener(view -> {
            tagSearchListener.onTagAdded(tag);
        });
    }
}
