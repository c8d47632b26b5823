/*
 * Displays the saved search history entries, loading them from RealmSearchHistory when the adapter
 * is built and again on each refresh(). Each bound row gets its position, the internal delete
 * listener and the caller's selection listener; a delete removes the entry from storage first and
 * then from the list.
 */
package com.beldetia.radio.mobile.app.studioeast.search.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmSearchHistory;
import com.beldetia.radio.mobile.app.studioeast.search.holder.SearchHistoryHolder;
import com.beldetia.radio.mobile.app.studioeast.search.model.SearchHistoryModel;

public class SearchHistoryAdapter extends ListAdapter<SearchHistoryModel, SearchHistoryHolder> {
    private SearchHistoryListener searchHistoryListener;

    /**
     * The entry is deleted from storage before remove(position), because get(position) must still
     * return that entry when the delete runs.
     */
    private HistoryListener historyListener = position -> {
        RealmSearchHistory.init().delete(get(position));
        remove(position);
    };

    public SearchHistoryAdapter(SearchHistoryListener searchHistoryListener) {
        this.searchHistoryListener = searchHistoryListener;
        refresh();
    }

    @Override
    public SearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHistoryHolder(parent);
    }

    @Override
    public void onBindViewHolder(SearchHistoryHolder searchHistoryHolder, int i) {
        searchHistoryHolder.bind(get(i), i, historyListener, searchHistoryListener);
    }

    public void refresh() {
        // The list is cleared inside the callback, so each refresh replaces the rows instead of
        // appending to them.
        RealmSearchHistory.init().getHistories(list -> {
            clearAll();
            add(list);
        });

    }

    public interface HistoryListener {
        void onDelete(int position);
    }

    /**
     * Implement for history callback
     */
    public interface SearchHistoryListener {
        void onHistorySelected(String query);
    }
}
