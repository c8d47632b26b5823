/*
 * Shows saved videos offline: a background task reads VideoData rows from the default Realm, takes
 * the video model from each with getVideo, and replaces the base adapter's items with them. init
 * starts the task; its completion reports content type 23, the value OfflineUtils maps to the
 * video directory, plus whether the list is empty. Rows use the sized or the full video layout
 * depending on the mode given at construction.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.adapter;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.Realm.model.VideoData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemVideoFullBinding;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemVideoSizedBinding;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.OfflineItemHolder;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.VideoOfflineHolder;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.VideoOfflineMoreHolder;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class VideoOfflineAdapter extends BaseOfflineAdapter {

    public VideoOfflineAdapter(OfflineDataListener offlineDataListener, int mode) {
        super(offlineDataListener, mode);
    }

    @Override
    public OfflineItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MODE_CURATION uses the sized video layout; any other mode value, MODE_MORE included,
        // uses the full-width one.
        if (mode == BaseOfflineAdapter.MODE_CURATION) {
            return new VideoOfflineHolder(ItemVideoSizedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

        } else {
            return new VideoOfflineMoreHolder(ItemVideoFullBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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
            List<VideoData> musicData;
            // Name order returns every row; otherwise the newest 15 by saveAt remain, so 30 rows
            // yield 15 and 4 yield min(4, 15) = 4.
            if (sortByName) {
                musicData = realm.where(VideoData.class).findAllSorted("name");
            } else {
                RealmResults<VideoData> realmResults = realm.where(VideoData.class).findAllSorted("saveAt", Sort.DESCENDING);
                musicData = realmResults.subList(0, Math.min(realmResults.size(), 15));
            }
            realm.commitTransaction();
            // Read from the results before realm.close, as they are tied to that Realm instance.
            for (VideoData musicData2 : musicData) {
                musicList.add(musicData2.getVideo());
            }
            realm.close();
            return musicList;
        }

        @Override
        protected void onPostExecute(List<BaseModel> musicList) {
            // Runs on the main thread, replacing the items and then reporting type 23 with the
            // empty flag to the listener.
            selfListener.addData(musicList);
            offlineDataListener.onDataLoaded(23, musicList.isEmpty());
        }
    }
}
