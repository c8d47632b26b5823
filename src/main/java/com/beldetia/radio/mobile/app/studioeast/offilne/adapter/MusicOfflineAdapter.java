/*
 * Shows saved music offline by reading MusicData rows from the default Realm in a background task
 * and loading the music models they hold into the base adapter. init starts the load; when it
 * finishes the list is replaced through selfListener and the listener is told content type 1 and
 * whether the result is empty. The mode given at construction decides which holder and layout
 * every row uses.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.adapter;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.OfflineItemBinding;
import com.beldetia.radio.mobile.app.studioeast.databinding.OfflineItemListBinding;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.MusicOfflineHolder;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.MusicOfflineMoreHolder;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.OfflineItemHolder;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MusicOfflineAdapter extends BaseOfflineAdapter {

    public MusicOfflineAdapter(OfflineDataListener offlineDataListener, int mode) {
        super(offlineDataListener, mode);
    }

    @Override
    public OfflineItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MODE_CURATION uses the OfflineItemBinding holder; any other mode value, not only
        // MODE_MORE, falls to the list-binding holder.
        if (mode == BaseOfflineAdapter.MODE_CURATION) {
            return new MusicOfflineHolder(OfflineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

        } else {
            return new MusicOfflineMoreHolder(OfflineItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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
            List<MusicData> musicData;
            // Sorting by name returns every saved row; otherwise only the newest 15 by saveAt are
            // kept, so 40 saved rows give 15 and 3 give min(3, 15) = 3.
            if (sortByName) {
                musicData = realm.where(MusicData.class).findAllSorted("name");
            } else {
                RealmResults<MusicData> realmResults = realm.where(MusicData.class).findAllSorted("saveAt", Sort.DESCENDING);
                musicData = realmResults.subList(0, Math.min(realmResults.size(), 15));
            }
            realm.commitTransaction();
            // The loop runs before realm.close because the query results belong to that Realm
            // instance.
            for (MusicData musicData2 : musicData) {
                musicList.add(musicData2.getMusic());
            }
            realm.close();
            return musicList;
        }

        @Override
        protected void onPostExecute(List<BaseModel> musicList) {
            // Runs on the main thread, so the adapter's list is replaced and the listener told
            // where views may be touched.
            selfListener.addData(musicList);
            offlineDataListener.onDataLoaded(1, musicList.isEmpty());
        }
    }
}
