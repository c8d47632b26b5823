/*
 * Lists private rooms in a single-column list backed by PrivateChanelAdapter, and opens a radio's
 * profile when a room is tapped. The adapter is created in onCreate and reports load results to
 * loadFinishState. Those callbacks switch among the loading spinner, the list and the empty or
 * no-connection layout. Because the adapter outlives the view, onCreateView checks whether items
 * are already loaded and shows them at once.
 */
package com.beldetia.radio.mobile.app.studioeast.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.databinding.PrivateChanelFragmentBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.GridSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.PrivateChanelAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;

public class PrivateChanelFragment extends BaseFragment {
    PrivateChanelFragmentBinding binding;
    /**
     * Tapping a room opens the radio profile for that item's radio id and radio name.
     */
    private final PrivateChanelAdapter.PrivateRoomListener roomListener = (data -> getBaseActivity().startFragment(RadioProfileFragment.newInstance(data.getRadioId(), data.getRadio().getName())));
    PrivateChanelAdapter adapter;

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int programId) {

    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.private_room);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    /**
     * Each callback hides the spinner, stops the refresh animation and enables pull-to-refresh;
     * onEmpty and onConectionError also show the empty layout, each with its own image and text.
     */
    private EndlessScrollAdapter.onLoadFinishState loadFinishState = new EndlessScrollAdapter.onLoadFinishState() {
        @Override
        public void onLoadFinish() {
            binding.loadingLayout.spinKit.setVisibility(View.GONE);
            binding.emptyLayout.viewNoContent.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        }

        @Override
        public void onEmpty() {
            binding.loadingLayout.spinKit.setVisibility(View.GONE);
            binding.emptyLayout.viewNoContent.setVisibility(View.VISIBLE);
            binding.emptyLayout.imgEmpty.setImageResource(R.drawable.ic_no_content_new);
            binding.emptyLayout.textEmpty.setText(getString(R.string.inter_no_content_yet));
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        }

        @Override
        public void onConectionError() {
            binding.loadingLayout.spinKit.setVisibility(View.GONE);
            binding.emptyLayout.viewNoContent.setVisibility(View.VISIBLE);
            binding.emptyLayout.imgEmpty.setImageResource(R.drawable.no_connection);
            binding.emptyLayout.textEmpty.setText(getString(R.string.inter_no_connection));
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is attached here, before any view exists, so the callbacks above use
        // binding and rely on the view having been created by the time a load finishes.
        adapter = new PrivateChanelAdapter(getContext(), roomListener);
        adapter.setOnLoadFinishState(loadFinishState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PrivateChanelFragmentBinding.inflate(inflater, container, false);
        // A grid with a span count of 1 lays the rooms out as a single vertical column; the
        // decoration is given the same span count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),1, GridLayoutManager.VERTICAL, false);
        binding.rvContent.setLayoutManager(gridLayoutManager);
        binding.rvContent.addItemDecoration(new GridSpacingItemDecoration(1, 16, true));
        binding.rvContent.setAdapter(adapter);
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);

        // Pulling to refresh asks the adapter to fetch the rooms again, and the result comes back
        // through loadFinishState.
        binding.swipeRefresh.setOnRefreshListener(() -> adapter.getData(getContext()));

        // When the adapter already holds items, this new view may get no further load callback, so
        // the spinner is hidden and refresh enabled here.
        if (adapter.getItemCount() > 0) {
            binding.swipeRefresh.setEnabled(true);
            binding.loadingLayout.spinKit.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

}
