/*
 * Common base for the offline content lists: it holds the mode that picks each subclass's item
 * layout, the listener that receives load results and supplies an activity, and a SelfListener
 * that item holders are given to change this adapter's data. Subclasses load rows in init and push
 * them in through selfListener, which replaces the whole list rather than appending.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.adapter;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.offilne.holder.OfflineItemHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOfflineAdapter extends ListAdapter<BaseModel, OfflineItemHolder> {

    public static final int MODE_CURATION = 0;
    public static final int MODE_MORE = 1;

    OfflineDataListener offlineDataListener;
    int mode;

    public BaseOfflineAdapter(OfflineDataListener offlineDataListener, int mode) {
        this.offlineDataListener = offlineDataListener;
        this.mode = mode;
    }

    /**
     * Does nothing in the base; the subclasses override it to start a load, with the flag choosing
     * name order over newest-first.
     */
    public void init(boolean b) {

    }

    SelfListener selfListener = new SelfListener() {
        @Override
        public void addData(List<BaseModel> musicList) {
            clearAll();
            add(musicList);
        }

        @Override
        public List<PlayableModel> getAllData() {
            List<PlayableModel> modelList = new ArrayList<>();
            for (BaseModel baseModel : getAll()) {
                // Items that are not PlayableModel are skipped, so the returned list can be
                // shorter than the adapter's own.
                if (baseModel instanceof PlayableModel) {
                    modelList.add((PlayableModel) baseModel);
                }
            }
            return modelList;
        }

        @Override
        public void removeData(int pos) {
            // notifyDataSetChanged follows the removal so every row redraws, including those whose
            // positions shifted down by one.
            remove(pos);
            notifyDataSetChanged();
        }
    };

    public interface OfflineDataListener {
        void onDataLoaded(int contentType, boolean isEmpty);

        BaseActivity getBaseActivity();
    }

    public interface SelfListener {
        void addData(List<BaseModel> musicList);

        void removeData(int pos);

        List<PlayableModel> getAllData();
    }
}
