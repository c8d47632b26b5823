/*
 * Lists one user's playlists, series or programs, with more items loaded on scroll and
 * pull-to-refresh. onCreate reads the user id and a type argument, picks one of three
 * EndlessScrollAdapter subclasses and initialises it. onCreateView builds the view once and
 * connects that adapter to the list, to the refresh gesture, and to the load-state callbacks that
 * drive the spinner and the empty-state panel. Deletion and callback removal later go through the
 * same adapter field, whichever subclass it holds.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentUserprofileDetailBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.UserPlaylistAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.UserProgramAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.UserSeriesAdapter;

public class UserPlaylistFragment extends BaseFragment {

    /**
     * Values stored under the "type" argument; onCreate uses them to select the adapter.
     */
    public static final int TYPE_PLAYLIST = 0;
    public static final int TYPE_SERIES = 1;
    public static final int TYPE_PROGRAM = 2;
    private EndlessScrollAdapter mAdapter;
    private String mUserId;
    /**
     * Stays TYPE_PLAYLIST when there are no arguments; with arguments, a missing key reads as 0,
     * which is also TYPE_PLAYLIST.
     */
    private int type = TYPE_PLAYLIST;

    private FragmentUserprofileDetailBinding binding;

    public UserPlaylistFragment() {
    }

    /**
     * The one-argument form always opens the playlist list.
     */
    public static UserPlaylistFragment newInstance(String userId) {
        return newInstance(userId, TYPE_PLAYLIST);
    }

    public static UserPlaylistFragment newInstance(String userId, int type) {
        Bundle bundle = new Bundle();
        UserPlaylistFragment fragment = new UserPlaylistFragment();
        bundle.putString("id", userId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mUserId = getArguments().getString("id");
            type = getArguments().getInt("type");
        }

        // Any value other than 1 or 2 takes the default branch, so a type of 7, for example, shows
        // playlists.
        switch (type) {
            case TYPE_PROGRAM:
                mAdapter = new UserProgramAdapter(getBaseActivity(), mUserId);
                break;
            case TYPE_SERIES:
                mAdapter = new UserSeriesAdapter(getBaseActivity(), mUserId);
                break;
            default:
                mAdapter = new UserPlaylistAdapter(getBaseActivity(), mUserId);
                break;
        }
        mAdapter.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view avoids adding a second scroll listener and a second set of
        // callbacks to the long-lived adapter.
        if (binding != null) return binding.getRoot();
        binding = FragmentUserprofileDetailBinding.inflate(inflater, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvContent.setAdapter(mAdapter);
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(layoutManager));

        if (mAdapter.getItemCount() < 1) {
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(true);
        } else {
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(false);
        }

        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is hidden at once, so a manual refresh shows no spinner; the load
            // callbacks also turn it off when the reload ends.
            binding.swipeRefresh.setRefreshing(false);
            mAdapter.refresh();
        });

        mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            @Override
            public void onLoadFinish() {
                binding.emptyState.viewNoContent.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(true);
            }

            @Override
            public void onEmpty() {
                binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
                Glide.with(binding.emptyState.imgEmpty).load(R.drawable.ic_no_content_new).into(binding.emptyState.imgEmpty);
                binding.emptyState.textEmpty.setText(getString(R.string.inter_no_content_yet));
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(true);
            }

            @Override
            public void onConectionError() {
                // Unlike onEmpty, the error image is set directly rather than through Glide, and
                // the panel is made visible only after its image and text are filled.
                binding.emptyState.imgEmpty.setImageResource(R.drawable.no_connection);
                binding.emptyState.textEmpty.setText(getString(R.string.inter_no_connection));
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(true);
                binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
            }
        });

        mAdapter.setFirstLoadFinishedListener(() -> {
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        });

        /*set margin top for img empty*/
        ConstraintLayout.LayoutParams layoutParamsImgEmpty = (ConstraintLayout.LayoutParams) binding.emptyState.imgEmpty.getLayoutParams();
        // The cast requires imgEmpty's parent to be a ConstraintLayout. The 24 dp margin is
        // converted to pixels with the screen's display metrics and written into the params object
        // before the view is returned, so the first layout already uses it.
        layoutParamsImgEmpty.topMargin = PixelHelper.dpToPixel(24f, getBaseActivity().getResources().getDisplayMetrics());

        return binding.getRoot();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_user_profile_playlist);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("playlist");
    }

    @Override
    public void deleteSelected(int position) {
        // The item is removed from the data first, so the count is already smaller when the list
        // is told that the row at that position went away.
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
    }
}
