/*
 * Shows one user's videos in a pull-to-refresh list that adds items as the user scrolls, with 12
 * dp spacing between rows. onCreate builds the adapter from the id in the arguments and starts
 * loading. onCreateView inflates the layout once and ties the adapter's load results to the
 * spinner and the empty-state panel, the same way the upload list does.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentUserprofileDetailBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.LinearSpacingItemDecoration;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.UserVideoAdapter;

public class UserVideoFragment extends BaseFragment {
    private String userId;
    private UserVideoAdapter adapter;
    private FragmentUserprofileDetailBinding binding;

    public static UserVideoFragment newInstance(String userId) {
        Bundle args = new Bundle();
        UserVideoFragment fragment = new UserVideoFragment();
        // The key is the literal "id", which must match the read in onCreate.
        args.putString("id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId stays null and is passed to the adapter unchanged.
        if (getArguments() != null) {

            userId = getArguments().getString("id");
        }

        // Created in onCreate so the loaded data survives view rebuilds; onCreateView dereferences
        // it without a null check.
        adapter = new UserVideoAdapter(getBaseActivity(), userId);
        adapter.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the kept view here means the spacing decoration and scroll listener below are
        // added only once; inflating again would stack a second 12 dp gap on each row.
        if(binding != null) return binding.getRoot();
        binding = FragmentUserprofileDetailBinding.inflate(inflater,container,false);
        // An empty adapter means the first load has not yet delivered any items, so the spinner
        // shows until a callback below stops it.
        if(adapter.getItemCount() < 1)
        {
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(true);
        }
        else
        {
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(false);
        }
        binding.rvContent.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvContent.setLayoutManager(linearLayoutManager);
        binding.rvContent.addItemDecoration(new LinearSpacingItemDecoration(PixelHelper.dpToPixel(12, getBaseActivity().getResources()
                .getDisplayMetrics())));
        binding.swipeRefresh.setOnRefreshListener(() -> adapter.refresh());
        binding.rvContent.addOnScrollListener(adapter.new EndlessScrollListener(linearLayoutManager));
        // All three outcomes stop the spinner and keep refresh enabled; empty and connection error
        // each show the panel with their own image and text.
        adapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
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
                binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
                binding.emptyState.imgEmpty.setImageResource(R.drawable.no_connection);
                binding.emptyState.textEmpty.setText(getString(R.string.inter_no_connection));
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(true);
            }
        });
        // Stops the spinner after the first load without changing the empty-state panel.
        adapter.setFirstLoadFinishedListener(()  ->{
                    binding.swipeRefresh.setRefreshing(false);
                    binding.swipeRefresh.setEnabled(true);
        });

        return binding.getRoot();
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void deleteSelected(final int selectedIndex) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }
}
