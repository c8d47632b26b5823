/*
 * Shows the podcast list in the library in one of two modes, user podcasts or radio podcasts, each
 * served by its own endless-scroll adapter. The mode comes from the arguments bundle in onCreate,
 * which then builds the matching adapter once. onCreateView wires that adapter to the RecyclerView
 * and pull-to-refresh and starts the first load. The adapter then reports back through the
 * onLoadFinishState callbacks, which stop refreshing, enable pull-to-refresh and show or hide the
 * empty-state view.
 */
package com.beldetia.radio.mobile.app.studioeast.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.LibraryRadioPodcastAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.LibraryUserPodcastAdapter;

public class LibraryPodcastFragment extends BaseFragment implements EndlessScrollAdapter.onLoadFinishState {

    /**
     * Values stored under the "mode" argument; any value other than MODE_RADIO_PODCAST falls
     * through to the user-podcast adapter in onCreate.
     */
    public static final int MODE_USER_PODCAST = 0;
    public static final int MODE_RADIO_PODCAST = 1;
    RecyclerView rvPodcast;
    SwipeRefreshLayout swipeRefresh;
    private EndlessScrollAdapter podcastAdapter;
    private View view;
    private View viewNoContent;
    private ImageView imgEmpty;
    private TextView tvEmptyState;
    private int mode = MODE_USER_PODCAST;

    /**
     * Passed to whichever adapter is built; selection is ignored here, and getBaseActivity is
     * forwarded to this fragment's activity.
     */
    private LibraryFragmentListener libraryFragmentListener = new LibraryFragmentListener() {
        @Override
        public void onSelect(int programId) {

        }

        @Override
        public BaseActivity getBaseActivity() {
            return LibraryPodcastFragment.this.getBaseActivity();
        }
    };

    /**
     * Mode goes into the arguments bundle as well as the field, so a fragment recreated by the
     * system keeps its mode.
     */
    public static LibraryPodcastFragment newInstance(int mode) {
        LibraryPodcastFragment libraryPodcastFragment = new LibraryPodcastFragment();
        libraryPodcastFragment.mode = mode;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        libraryPodcastFragment.setArguments(args);
        return libraryPodcastFragment;
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over the field, so after recreation the value stored by newInstance comes
        // back; e.g. newInstance(MODE_RADIO_PODCAST) stores 1, which selects
        // LibraryRadioPodcastAdapter below.
        if (getArguments() != null) {
            mode = getArguments().getInt("mode", mode);
        }
        switch (mode) {
            case MODE_RADIO_PODCAST:
                podcastAdapter = new LibraryRadioPodcastAdapter(libraryFragmentListener);
                break;
            case MODE_USER_PODCAST:
            default:
                podcastAdapter = new LibraryUserPodcastAdapter(libraryFragmentListener);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and returned as is on later calls, so the wiring
        // and initData below run only once per fragment instance.
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.fragment_library_podcast_detail, container, false);
        rvPodcast = view.findViewById(R.id.rvPodcast);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        viewNoContent = view.findViewById(R.id.view_no_content);
        imgEmpty = view.findViewById(R.id.img_empty);
        tvEmptyState = view.findViewById(R.id.text_empty);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvPodcast.setLayoutManager(linearLayoutManager);
        // The scroll listener is an inner class bound to this adapter instance, and uses the
        // layout manager to tell when the list nears its end.
        rvPodcast.addOnScrollListener(podcastAdapter.new EndlessScrollListener(linearLayoutManager));
        rvPodcast.setAdapter(podcastAdapter);
        rvPodcast.setNestedScrollingEnabled(false);

        swipeRefresh.setOnRefreshListener(() -> podcastAdapter.refresh());

        // Pull-to-refresh stays disabled until the first load callback arrives, so no refresh can
        // start during the initial load that initData begins.
        podcastAdapter.setOnLoadFinishState(this);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        podcastAdapter.initData();

        // The empty-state image's top margin is set in code from 12 dp, converted to pixels with
        // the activity's display metrics.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgEmpty.getLayoutParams();
        params.topMargin = PixelHelper.dpToPixel(12.0f, getBaseActivity().getResources().getDisplayMetrics());

        return view;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void onLoadFinish() {
        // The adapter may report before onCreateView has bound the views; the null check on
        // swipeRefresh skips the UI update in that case.
        if (swipeRefresh == null) return;
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        viewNoContent.setVisibility(View.GONE);
    }

    @Override
    public void onEmpty() {
        if (swipeRefresh == null) return;
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        Glide.with(imgEmpty).load(R.drawable.ic_no_podcast).into(imgEmpty);
        viewNoContent.setVisibility(View.VISIBLE);
        tvEmptyState.setText(R.string.inter_no_content_yet);
    }

    @Override
    public void onConectionError() {
        // Same handling as onEmpty but with the no-connection image and message; pull-to-refresh
        // is left enabled so the user can retry.
        if (swipeRefresh == null) return;
        Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        viewNoContent.setVisibility(View.VISIBLE);
        tvEmptyState.setText(R.string.inter_no_connection);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int programId) {

    }


}
