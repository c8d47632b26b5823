/*
 * Shows saved radio content offline: a background task queries RadioContentData rows from the
 * default Realm, turns each into the model returned by getRadioCintent, and hands the list to the
 * base adapter. Calling init starts that task; on completion selfListener replaces the current
 * items and the listener receives content type 8, the value OfflineUtils maps to radio_content,
 * with an empty flag. The construction mode picks the holder and layout for every row.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.adapter;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.Realm.model.RadioContentData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.OfflineItemBinding;
import com.beldetia.radio.mobile.app.studioeast.databinding.OfflineItemListBinding;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.OfflineItemHolder;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.RadioContentOfflineHolder;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.RadioContentOfflineMoreHolder;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RadioContentOfflineAdapter extends BaseOfflineAdapter {

    public RadioContentOfflineAdapter(OfflineDataListener offlineDataListener, int mode) {
        super(offlineDataListener, mode);
    }

    @Override
    public OfflineItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only MODE_CURATION gets the OfflineItemBinding holder; any other mode value gets the
        // list-binding holder.
        if (mode == BaseOfflineAdapter.MODE_CURATION) {
            return new RadioContentOfflineHolder(OfflineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

        } else {
            return new RadioContentOfflineMoreHolder(OfflineItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(OfflineItemHolder holder, int position) {
        holder.bindView(get(position), position, offlineDataListener, selfListener);
    }

    @Override
    public void init(boolean b) {
        new GetOfflineData(b, selfListener).execute();
    }

    private class GetOfflineData extends AsyncTask<Void, Void, List<BaseModel>> {

        boolean sortByName;
        SelfListener selfListener;

        GetOfflineData(boolean sortByName, SelfListener selfListener) {
            this.sortByName = sortByName;
            this.selfListener = selfListener;
        }

        @Override
        protected List<BaseModel> doInBackground(Void... voids) {

            List<BaseModel> musicList = new ArrayList<>();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            List<RadioContentData> musicData;
            // In name order all rows are kept; in saveAt descending order the list is cut to at
            // most 15, for example 20 rows become 15 and 7 stay min(7, 15) = 7.
            if (sortByName) {
                musicData = realm.where(RadioContentData.class).findAllSorted("name");
            } else {
                RealmResults<RadioContentData> realmResults = realm.where(RadioContentData.class).findAllSorted("saveAt", Sort.DESCENDING);
                musicData = realmResults.subList(0, Math.min(realmResults.size(), 15));
            }
            realm.commitTransaction();
            // Models are collected while the Realm is still open, since the rows come from that
            // instance and it is closed right after.
            for (RadioContentData musicData2 : musicData) {
                musicList.add(musicData2.getRadioCintent());
            }
            realm.close();
            return musicList;
        }

        @Override
        protected void onPostExecute(List<BaseModel> musicList) {
            // Replacing the data before reporting lets the listener see the adapter already
            // holding the new list.
            selfListener.addData(musicList);
            offlineDataListener.onDataLoaded(8, musicList.isEmpty());
        }
    }

}
