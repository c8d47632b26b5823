/*
 * Binds one past search to a row. The text is shown, a tap on the row passes that text to the
 * search listener, and the delete button reports the row's position to the history listener.
 */
package com.beldetia.radio.mobile.app.studioeast.search.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.databinding.RowHistoryBinding;
import com.beldetia.radio.mobile.app.studioeast.search.adapter.SearchHistoryAdapter;
import com.beldetia.radio.mobile.app.studioeast.search.model.SearchHistoryModel;

/**
 * One past search: tapping the text searches it again, the button deletes it.
 */
public class SearchHistoryHolder extends RecyclerView.ViewHolder {

    private final RowHistoryBinding binding;

    public SearchHistoryHolder(ViewGroup parent) {
        // Inflates the row without attaching it to the parent, since RecyclerView attaches the row
        // view itself.
        this(RowHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private SearchHistoryHolder(RowHistoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The row's current position is read at the tap, so deleting other rows first does not make
     * this button delete the wrong entry.
     */
    public void bind(SearchHistoryModel model, int position, SearchHistoryAdapter.HistoryListener historyListener,
                     SearchHistoryAdapter.SearchHistoryListener searchHistoryListener) {
        binding.tvHistory.setText(model.getHistory());
        binding.btnDelete.setOnClickListener(view -> {
            int current = getAbsoluteAdapterPosition();
            // NO_POSITION, as for a row being removed, is ignored, so a late tap deletes nothing.
            if (current != RecyclerView.NO_POSITION) historyListener.onDelete(current);
        });
        // Passes the text rather than a position, so the search does not depend on where the row
        // sits in the list.
        itemView.setOnClickListener(view -> searchHistoryListener.onHistorySelected(model.getHistory()));
    }
}
