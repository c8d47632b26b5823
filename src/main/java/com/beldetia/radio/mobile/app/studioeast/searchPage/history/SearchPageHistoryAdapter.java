/*
 * Lists stored search history entries read from RealmSearchHistory, and lets each entry be
 * selected or deleted. refresh replaces the whole list with whatever the store returns, and it
 * runs once on construction. Row clicks go straight to the caller's listener. Deletion goes
 * through historyListenerDelete, which removes the entry from the store and then from the list.
 */
package com.beldetia.radio.mobile.app.studioeast.searchPage.history;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmSearchHistory;
import com.beldetia.radio.mobile.app.studioeast.search.model.SearchHistoryModel;

public class SearchPageHistoryAdapter extends ListAdapter<SearchHistoryModel, SearchPageHistoryHolder> {

    private final SearchPageHistoryListener searchHistoryListener;
    /**
     * If deleting from the store or removing the row throws, the list is reloaded from the store
     * so it matches what is saved.
     */
    private final HistoryListenerDelete historyListenerDelete = position -> {
        try{
            RealmSearchHistory.init().delete(get(position));
            remove(position);
        }catch (Exception e){
            refresh();
        }
    };

    public SearchPageHistoryAdapter(SearchPageHistoryListener searchHistoryListener) {
        this.searchHistoryListener = searchHistoryListener;
        refresh();
    }

    @Override
    public SearchPageHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchPageHistoryHolder(parent);
    }

    @Override
    public void onBindViewHolder(SearchPageHistoryHolder holder, int position) {
        holder.bind(get(position) ,position,  historyListenerDelete, searchHistoryListener);
    }

    public void refresh(){
        RealmSearchHistory.init().getHistories(list -> {
            clearAll();
            add(list);
        });
    }


    public interface SearchPageHistoryListener{
        void onHistorySelected(String name);
    }
    public interface HistoryListenerDelete{
        void onDelete(int position);
    }
}
