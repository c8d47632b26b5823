/*
 * Stores search texts in Realm, newest first, with at most 50 entries. save writes asynchronously
 * and trims the oldest entry. getHistories reads synchronously and converts the rows to
 * SearchHistoryModel. delete removes the entry whose text matches.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm;

import com.beldetia.radio.mobile.app.studioeast.Realm.model.SearchHistory;
import com.beldetia.radio.mobile.app.studioeast.search.model.SearchHistoryModel;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RealmSearchHistory {

    /**
     * Each save removes at most one row. When an insert makes 51 rows, the oldest by time goes and
     * 50 remain.
     */
    private final int MAX_SAVE_ITEM = 50;

    private Realm realmInstance;

    public interface HistoryCallback{
        void onReceived(List<SearchHistoryModel> histories);
    }

    public static RealmSearchHistory init(){

        RealmSearchHistory r = new RealmSearchHistory();
        r.realmInstance = Realm.getDefaultInstance();
        return r;

    }

    public void save(String text){
        realmInstance.executeTransactionAsync(realm -> {

            realm.copyToRealmOrUpdate(new SearchHistory(text));

            // drop the oldest entry once the limit is exceeded
            if (realm.where(SearchHistory.class).count() > MAX_SAVE_ITEM) {
                SearchHistory history = realm.where(SearchHistory.class).findAllSorted("time", Sort.ASCENDING).get(0);
                history.deleteFromRealm();
            }

        });
    }

    public void getHistories(HistoryCallback callback){
        // Synchronous transaction on the caller's thread, so the callback runs before this method
        // returns, inside the transaction.
        realmInstance.executeTransaction(realm -> {
            List<SearchHistory> histories1 = realm.where(SearchHistory.class).findAllSorted("time", Sort.DESCENDING);
            List<SearchHistoryModel> histories = new ArrayList<>();
            for (SearchHistory history : histories1){
                histories.add(history.generate());
            }
            callback.onReceived(histories);
        });
    }

    public void delete(SearchHistoryModel searchHistoryModel){
        realmInstance.executeTransactionAsync(realm -> {
            // Matches on the history text and deletes the first hit; nothing happens if none
            // exists.
            SearchHistory history = realm.where(SearchHistory.class).equalTo("history", searchHistoryModel.getHistory()).findFirst();
            if (history != null) {
                history.deleteFromRealm();
            }
        });
    }

}
