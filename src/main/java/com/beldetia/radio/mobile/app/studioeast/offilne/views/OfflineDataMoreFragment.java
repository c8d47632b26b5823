/*
 * Shows the full vertical list for one offline category, picked by the model code in the fragment
 * arguments. newInstance packs the title and model into a Bundle, and onCreate reads them back.
 * onCreate then builds the adapter in MODE_MORE: 6 gives upload, 8 radio content, 23 video, and
 * any other value music. It calls init(true) before any view exists, and onCreateView only
 * attaches that adapter. The listener supplies the activity and ignores load results, so this
 * screen has no empty-state handling.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentOfflineMoreBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.BaseOfflineAdapter;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.MusicOfflineAdapter;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.RadioContentOfflineAdapter;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.UploadOfflineAdapter;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.VideoOfflineAdapter;

public class OfflineDataMoreFragment extends BaseFragment {
    /**
     * Used when there are no arguments; an unmatched code also ends up with the music adapter.
     */
    int model=1;
    BaseOfflineAdapter offlineAdapter;
    /**
     * Kept only when there are no arguments; arguments without a "title" key give an empty title.
     */
    String title="Offline Data";
    FragmentOfflineMoreBinding binding;

    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }


    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    public static OfflineDataMoreFragment newInstance(int model, String title) {
        OfflineDataMoreFragment fragment = new OfflineDataMoreFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate, and keeping them in the arguments
        // Bundle lets a recreated fragment restore the same title and model.
        args.putString("title",title);
        args.putInt("model",model);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            title=getArguments().getString("title","");
            model=getArguments().getInt("model",1);
        }
        // Codes 6, 8 and 23 match the values OfflineDataFragment passes; every other value falls
        // to music.
        switch (model){
            case 6:
                offlineAdapter= new UploadOfflineAdapter(offlineDataListener,BaseOfflineAdapter.MODE_MORE);
                break;
            case 8:
                offlineAdapter= new RadioContentOfflineAdapter(offlineDataListener,BaseOfflineAdapter.MODE_MORE);
                break;
            case 23:
                offlineAdapter= new VideoOfflineAdapter(offlineDataListener,BaseOfflineAdapter.MODE_MORE);
                break;
            default:
                offlineAdapter= new MusicOfflineAdapter(offlineDataListener,BaseOfflineAdapter.MODE_MORE);
                break;
        }
        // The adapter is created and initialised once per fragment instance, before any view, so
        // recreating the view reattaches the same adapter.
        offlineAdapter.init(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding=FragmentOfflineMoreBinding.inflate(inflater, container,false);
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        binding.rvData.setAdapter(offlineAdapter);
        // Same 12dp item gap as the curation rows, measured with the activity's display metrics.
        binding.rvData.addItemDecoration(new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12,getBaseActivity().getResources().getDisplayMetrics())));
        return binding.getRoot();
    }

    /**
     * Unlike OfflineDataFragment, this screen assigns no page name.
     */
    @Override
    protected void initOpenPage() {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int selectedItemCount) {

    }

    /**
     * Built as a field initializer, so it exists before onCreate passes it to the adapter.
     */
    private BaseOfflineAdapter.OfflineDataListener offlineDataListener=new BaseOfflineAdapter.OfflineDataListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return OfflineDataMoreFragment.this.getBaseActivity();
        }

        // Left empty: the list simply shows whatever the adapter holds, with no empty-state view.
        @Override
        public void onDataLoaded(int type,boolean isEmpty) {

        }
    };
}
