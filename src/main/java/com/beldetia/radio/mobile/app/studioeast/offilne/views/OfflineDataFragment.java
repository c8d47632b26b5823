/*
 * Shows four horizontal rows of offline items (music, upload, radio content and video), each with
 * its own curation-mode adapter, a "more" button and an empty-state view. The adapters are built
 * in onCreate, attached to their RecyclerViews in onCreateView, and started with init(false) in
 * onViewCreated. They report back through offlineDataListener.onDataLoaded with a numeric type and
 * an empty flag. That call switches between the list with its more button and the empty-state
 * image for that row. The type codes 1, 6, 8 and 23 used there are the same ones each more button
 * passes to OfflineDataMoreFragment.newInstance, which uses them to pick the matching adapter.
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

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentOfflineBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.BaseOfflineAdapter;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.MusicOfflineAdapter;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.RadioContentOfflineAdapter;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.UploadOfflineAdapter;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.VideoOfflineAdapter;

public class OfflineDataFragment extends BaseFragment {
    FragmentOfflineBinding binding;
    MusicOfflineAdapter musicOfflineAdapter;
    UploadOfflineAdapter uploadOfflineAdapter;
    RadioContentOfflineAdapter radioContentOfflineAdapter;
    VideoOfflineAdapter videoOfflineAdapter;

    @Override
    protected void initOpenPage() {
        // Registers this screen under the page name given to OpenPage.
        openPage=new OpenPage("offline data");
    }

    /**
     * Left empty because this screen has no load-remove callback to run.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    /**
     * Left empty because this screen offers no item selection to delete.
     */
    @Override
    public void deleteSelected(int selectedItemCount) {

    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.offline_data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters are built in onCreate so they outlive view recreation; the more screen passes
        // MODE_MORE instead, for the full vertical list.
        musicOfflineAdapter=new MusicOfflineAdapter(offlineDataListener, BaseOfflineAdapter.MODE_CURATION);
        uploadOfflineAdapter=new UploadOfflineAdapter(offlineDataListener, BaseOfflineAdapter.MODE_CURATION);
        radioContentOfflineAdapter=new RadioContentOfflineAdapter(offlineDataListener, BaseOfflineAdapter.MODE_CURATION);
        videoOfflineAdapter=new VideoOfflineAdapter(offlineDataListener, BaseOfflineAdapter.MODE_CURATION);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding=FragmentOfflineBinding.inflate(inflater, container,false);

        FontHelper.Bold(getContext(),binding.tvTitleMusic);
        FontHelper.Bold(getContext(),binding.tvTitleUpload);
        FontHelper.Bold(getContext(),binding.tvTitleRadioContent);
        FontHelper.Bold(getContext(),binding.tvTitleVideo);

        //Music
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.rvMusic.setAdapter(musicOfflineAdapter);
        // The 12dp gap is converted to pixels with the current display metrics, so spacing looks
        // the same across screen densities.
        binding.rvMusic.addItemDecoration(new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12,getContext().getResources().getDisplayMetrics())));
        // The more button stays hidden until onDataLoaded reports type 1 as non-empty.
        binding.btnMoreMusic.setVisibility(View.GONE);
        binding.btnMoreMusic.setOnClickListener(v->{
            // Code 1 matches case 1 in onDataLoaded, and it reaches the default (music) branch in
            // OfflineDataMoreFragment.
            getBaseActivity().startFragment(OfflineDataMoreFragment.newInstance(1,"Music Data"));
        });
        //Upload
        binding.rvUpload.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.rvUpload.setAdapter(uploadOfflineAdapter);
        binding.rvUpload.addItemDecoration(new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12,getContext().getResources().getDisplayMetrics())));
        binding.btnMoreUpload.setVisibility(View.GONE);
        binding.btnMoreUpload.setOnClickListener(v->{
            // Code 6 opens the more screen with UploadOfflineAdapter, matching case 6 below.
            getBaseActivity().startFragment(OfflineDataMoreFragment.newInstance(6,"Podcast Data"));
        });
        //Radio Content
        binding.rvRadioContent.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.rvRadioContent.setAdapter(radioContentOfflineAdapter);
        binding.rvRadioContent.addItemDecoration(new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12,getContext().getResources().getDisplayMetrics())));
        binding.btnMoreRadioContent.setVisibility(View.GONE);
        binding.btnMoreRadioContent.setOnClickListener(v->{
            // Code 8 selects RadioContentOfflineAdapter in the more screen, matching case 8 below.
            getBaseActivity().startFragment(OfflineDataMoreFragment.newInstance(8,"Radio Content Data"));
        });
        //Video
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        binding.rvVideo.setAdapter(videoOfflineAdapter);
        binding.rvVideo.addItemDecoration(new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12,getContext().getResources().getDisplayMetrics())));
        binding.btnMoreVideo.setVisibility(View.GONE);
        binding.btnMoreVideo.setOnClickListener(v->{
            // Code 23 selects VideoOfflineAdapter in the more screen, matching case 23 below.
            getBaseActivity().startFragment(OfflineDataMoreFragment.newInstance(23,"Video Data"));
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView, so binding is already set when an adapter calls
        // onDataLoaded.
        musicOfflineAdapter.init(false);
        uploadOfflineAdapter.init(false);
        radioContentOfflineAdapter.init(false);
        videoOfflineAdapter.init(false);
    }

    /**
     * The field initializer runs while the fragment is constructed, before onCreate, so the
     * listener already exists when the adapters receive it.
     */
    private BaseOfflineAdapter.OfflineDataListener offlineDataListener=new BaseOfflineAdapter.OfflineDataListener() {
        @Override
        public BaseActivity getBaseActivity() {
            // Lets the adapters and holders reach the hosting activity, for example to play a
            // video or open the options sheet.
            return OfflineDataFragment.this.getBaseActivity();
        }

        @Override
        public void onDataLoaded(int type, boolean isEmpty) {
            // A type outside 1, 6, 8 and 23 matches no case and changes nothing.
            switch (type){
                case 1:
                    if (isEmpty){
                        binding.btnMoreMusic.setVisibility(View.GONE);
                        binding.rvMusic.setVisibility(View.GONE);
                        // Each empty state gets its own drawable, loaded through Glide into the
                        // shared no-content layout.
                        Glide.with(binding.musicNoContent.imgEmpty).load(R.drawable.ic_no_music).into(binding.musicNoContent.imgEmpty);
                        binding.musicNoContent.viewNoContent.setVisibility(View.VISIBLE);
                    }else {
                        // A non-empty result brings back the list and more button and hides the
                        // empty view, so a row can switch in either direction on a later load.
                        binding.btnMoreMusic.setVisibility(View.VISIBLE);
                        binding.rvMusic.setVisibility(View.VISIBLE);
                        binding.musicNoContent.viewNoContent.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    if (isEmpty){
                        binding.btnMoreRadioContent.setVisibility(View.GONE);
                        binding.rvRadioContent.setVisibility(View.GONE);
                        Glide.with(binding.radioContentNoContent.imgEmpty).load(R.drawable.ic_no_radio).into(binding.radioContentNoContent.imgEmpty);
                        binding.radioContentNoContent.viewNoContent.setVisibility(View.VISIBLE);
                    }else {
                        binding.btnMoreRadioContent.setVisibility(View.VISIBLE);
                        binding.rvRadioContent.setVisibility(View.VISIBLE);
                        binding.radioContentNoContent.viewNoContent.setVisibility(View.GONE);
                    }

                    break;
                case 6:
                    if (isEmpty){
                        binding.btnMoreUpload.setVisibility(View.GONE);
                        binding.rvUpload.setVisibility(View.GONE);
                        Glide.with(binding.uploadNoContent.imgEmpty).load(R.drawable.ic_no_podcast).into(binding.uploadNoContent.imgEmpty);
                        binding.uploadNoContent.viewNoContent.setVisibility(View.VISIBLE);
                    }else {
                        binding.btnMoreUpload.setVisibility(View.VISIBLE);
                        binding.rvUpload.setVisibility(View.VISIBLE);
                        binding.uploadNoContent.viewNoContent.setVisibility(View.GONE);
                    }
                    break;
                case 23:
                    if (isEmpty){
                        binding.btnMoreVideo.setVisibility(View.GONE);
                        binding.rvVideo.setVisibility(View.GONE);
                        // The video row's empty state uses the general no-content drawable.
                        Glide.with(binding.videoNoContent.imgEmpty).load(R.drawable.ic_no_content_new).into(binding.videoNoContent.imgEmpty);
                        binding.videoNoContent.viewNoContent.setVisibility(View.VISIBLE);
                    }else {
                        binding.btnMoreVideo.setVisibility(View.VISIBLE);
                        binding.rvVideo.setVisibility(View.VISIBLE);
                        binding.videoNoContent.viewNoContent.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    };
}
