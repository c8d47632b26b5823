/*
 * Holds one search history row and wires its text, its delete button and its row click to the
 * adapter's callbacks.
 */
package com.beldetia.radio.mobile.app.studioeast.searchPage.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.databinding.SearchHistoryItemBinding;
import com.beldetia.radio.mobile.app.studioeast.search.model.SearchHistoryModel;

public class SearchPageHistoryHolder extends RecyclerView.ViewHolder{
    private final SearchHistoryItemBinding binding;

    public SearchPageHistoryHolder(ViewGroup parent) {
        // Inflates without attaching to the parent, since RecyclerView attaches item views itself.
        this(SearchHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent ,false));
    }

    private SearchPageHistoryHolder(SearchHistoryItemBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The delete callback gets the position captured at bind time; selecting the row passes the
     * history text rather than the position.
     */
    public void bind(SearchHistoryModel model, int position, SearchPageHistoryAdapter.HistoryListenerDelete historyListenerDelete, SearchPageHistoryAdapter.SearchPageHistoryListener searchHistoryListener) {
        binding.tvHistory.setText(model.getHistory());
        binding.btnDelete.setOnClickListener(view -> {
            historyListenerDelete.onDelete(position);
        });

        itemView.setOnClickListener( view -> {
            searchHistoryListener.onHistorySelected(model.getHistory());
        });
    }
}
