/*
 * Shows the user's activity history in a list fed by an ActivitiesAdapter that loads more entries
 * as the list scrolls. The screen switches between a loading spinner, the list and an empty or
 * no-connection panel. The adapter is created once in onCreate and outlives each view, so
 * onCreateView reconnects it: it registers the fragment for the adapter's callbacks, builds a new
 * layout manager and scroll listener, and restores the loaded state when data is already present.
 * The adapter's callbacks hide the spinner, toggle the empty panel and enable pull-to-refresh,
 * which asks the adapter to refresh.
 */
package com.beldetia.radio.mobile.app.studioeast.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.FragmentVideoProgress;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.ActivitiesFragmentBinding;

public class ActivitiesFragment extends BaseFragment implements
        EndlessScrollAdapter.FirstLoadFinishedListener, EndlessScrollAdapter.onLoadFinishState {

    LinearLayoutManager linearLayoutManager;
    /**
     * Inner instance of the adapter, built around the current layout manager. It is replaced on
     * each view creation, and any earlier listener is removed from the list before the new one is
     * added.
     */
    EndlessScrollAdapter.EndlessScrollListener endlessScrollListener;

    ActivitiesAdapter activitiesAdapter;
    ActivitiesFragmentBinding binding;

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("activities");
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getResources().getString(R.string.inter_activities_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the loaded items stay when only the view is
        // destroyed and rebuilt.
        activitiesAdapter = new ActivitiesAdapter(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivitiesFragmentBinding.inflate(inflater, container, false);
        // Registered again on every view creation, because the callbacks write into the binding of
        // the current view.
        activitiesAdapter.setFirstLoadFinishedListener(this);
        activitiesAdapter.setOnLoadFinishState(this);
        if (endlessScrollListener != null) {
            binding.rvContent.removeOnScrollListener(endlessScrollListener);
        }
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        endlessScrollListener = activitiesAdapter.new EndlessScrollListener(linearLayoutManager);
        binding.rvContent.setLayoutManager(linearLayoutManager);
        binding.rvContent.setAdapter(activitiesAdapter);

        // Pull-to-refresh stays off until a load callback turns it on, so it cannot start while
        // the first-load spinner is showing.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            activitiesAdapter.refresh();
        });

        binding.rvContent.addOnScrollListener(endlessScrollListener);

        // When the adapter already holds data from an earlier view, no first-load callback will
        // arrive to hide the spinner, so it is hidden and pull-to-refresh enabled here.
        if (!activitiesAdapter.isFirstLoad()) {
            binding.loadingContainer.spinKit.setVisibility(View.GONE);
            binding.swipeRefresh.setEnabled(true);
        }

        // The button shows only when the video progress flag is on and a non-empty app radio id is
        // stored. Otherwise the button is hidden and its click listener is cleared.
        if (CustomProject.showVideoProgress && !AuthenticationUtils.getAppRadioId(requireContext()).isEmpty()) {
            binding.btnShowVideoProgress.setVisibility(View.VISIBLE);
            binding.btnShowVideoProgress.setOnClickListener(view -> getBaseActivity().startFragment(new FragmentVideoProgress()));
        } else {
            binding.btnShowVideoProgress.setVisibility(View.GONE);
            binding.btnShowVideoProgress.setOnClickListener(null);
        }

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
    public void deleteSelected(int deleted) {

    }

    @Override
    public void onFirstLoadFinished() {
        // Unlike onLoadFinish, this leaves the empty-state panel as it is.
        binding.loadingContainer.spinKit.setVisibility(View.GONE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadFinish() {
        binding.loadingContainer.spinKit.setVisibility(View.GONE);
        // Also hides the empty panel, so a finished load clears a previous empty or error state.
        binding.emptyState.viewNoContent.setVisibility(View.GONE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onEmpty() {
        binding.loadingContainer.spinKit.setVisibility(View.GONE);
        // Empty and error states share one panel and differ only in image and text. Refresh is
        // enabled in both so the user can retry.
        Glide.with(binding.emptyState.imgEmpty).load(R.drawable.ic_no_content_new).into(binding.emptyState.imgEmpty);
        binding.emptyState.textEmpty.setText(getString(R.string.inter_no_content_yet));
        binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onConectionError() {
        binding.loadingContainer.spinKit.setVisibility(View.GONE);
        Glide.with(binding.emptyState.imgEmpty).load(R.drawable.no_connection).into(binding.emptyState.imgEmpty);
        binding.emptyState.textEmpty.setText(getString(R.string.inter_no_connection));
        binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

}
