/*
 * Screen that lists the user's video progress: a summary row first, then one row per video, all
 * served by a VideoProgressAdapter. onCreate creates the adapter, which starts the summary
 * request, and installs load-state callbacks that hide the spinner or show the empty or
 * poor-connection panel. onCreateView attaches the adapter to a new vertical list and then calls
 * init to request the per-video rows.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentVideoProgressBinding;

public class FragmentVideoProgress extends BaseFragment {
    FragmentVideoProgressBinding binding;
    VideoProgressAdapter videoProgressAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoProgressAdapter = new VideoProgressAdapter(getContext());
        // These callbacks fire only from the detail request that init starts in onCreateView,
        // after binding has been assigned. When the response is empty, onLoadFinish runs first and
        // onEmpty runs after it, so the empty panel ends up visible.
        videoProgressAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {

            @Override
            public void onLoadFinish() {
                binding.loadingContainer.spinKit.setVisibility(View.GONE);
            }

            @Override
            public void onEmpty() {
                binding.loadingContainer.spinKit.setVisibility(View.GONE);
                binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                binding.emptyState.textEmpty.setText(R.string.inter_no_content_yet);
                binding.emptyState.imgEmpty.setImageResource(R.drawable.ic_no_content_new);
            }

            @Override
            public void onConectionError() {
                binding.loadingContainer.spinKit.setVisibility(View.GONE);
                binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                binding.emptyState.textEmpty.setText(R.string.inter_poor_connection);
                binding.emptyState.imgEmpty.setImageResource(R.drawable.no_connection);
            }
        });
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("video progress");
    }

    @Override
    public String getFragmentTitle(Context context) {
        // The string is read through the fragment's own resources, not the given context, so the
        // fragment must be attached.
        return getResources().getString(R.string.inter_video_progress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoProgressBinding.inflate(inflater, container, false);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvContent.setAdapter(videoProgressAdapter);
        // init is called after the adapter is attached, so the rows it adds are displayed. Each
        // call starts a new detail request.
        videoProgressAdapter.init();
        return binding.getRoot();
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void deleteSelected(int position) {

    }
}
