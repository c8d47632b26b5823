/*
 * Hosts a paged list whose adapter and layout manager the caller builds and passes to newInstance,
 * with only the title kept in the arguments. onCreate fills in a layout manager when none was
 * given and starts the first load only for an empty adapter. onCreateView attaches both to the
 * RecyclerView along with the adapter's scroll listener, and onDestroyView detaches the layout
 * manager again. Every use of the adapter checks it for null.
 */
package com.beldetia.radio.mobile.app.studioeast.singleList;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentRecyclerViewBinding;

/**
 * A titled screen with one paged list; what the list holds and does on a tap comes from the
 * adapter it is given.
 */
public class SingleListFragment extends BaseFragment {

    private static final String EXTRA_TITLE = "title";

    /**
     * Null when the fragment was built without newInstance; each use checks for that.
     */
    private BaseSingleListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private FragmentRecyclerViewBinding binding;

    /**
     * The adapter and layout manager are held by this instance, not saved in the arguments.
     */
    public static SingleListFragment newInstance(String title, BaseSingleListAdapter adapter, LinearLayoutManager layoutManager) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        SingleListFragment fragment = new SingleListFragment();
        fragment.setArguments(args);
        fragment.adapter = adapter;
        fragment.layoutManager = layoutManager;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to a vertical linear layout when newInstance got no layout manager.
        if (layoutManager == null) layoutManager = new LinearLayoutManager(getContext());
        // The first page is asked for once, so coming back to this screen keeps what was loaded.
        if (adapter != null && adapter.getItemCount() == 0) adapter.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false);
        binding.rvContent.setLayoutManager(layoutManager);
        // Without an adapter the list is shown empty.
        if (adapter != null) {
            binding.rvContent.setAdapter(adapter);
            // The listener is an inner class of the adapter, so it pages that adapter; a new one
            // is added to each list that onCreateView inflates.
            binding.rvContent.addOnScrollListener(adapter.new EndlessScrollListener(layoutManager));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Lets a later view take the layout manager again.
        if (binding != null) binding.rvContent.setLayoutManager(null);
        super.onDestroyView();
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Returns "" when there are no arguments or no title.
        return getArguments() != null ? getArguments().getString(EXTRA_TITLE, "") : "";
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    protected void initOpenPage() {
        // The title goes into the page event, with "-" used when there is none.
        openPage = new OpenPage("single list", "-", getArguments() != null ? getArguments().getString(EXTRA_TITLE, "-") : "-");
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        if (adapter != null) removeCallbackFinishLoad(adapter);
    }

    @Override
    public void deleteSelected(int position) {
        // Positions outside 0 to getItemCount() - 1 are ignored, as is a call made without an
        // adapter.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) adapter.remove(position);
    }
}
