/*
 * Shows one user's documents in a scrolling list that loads more items as it scrolls and supports
 * pull-to-refresh. onCreate reads the user id, then creates and initialises the adapter, so the
 * data belongs to the fragment rather than to its view. onCreateView builds the view once and
 * connects the list, the refresh gesture and the scroll listener to that adapter. It also
 * registers callbacks that turn the adapter's load outcomes into spinner and empty-state changes.
 * deleteSelected and CallCallbackFinishLoadRemove act on the same adapter for the base class.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentUserprofileDetailBinding;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.UserDocumentAdapter;

public class UserDocumentFragment extends BaseFragment {

    public static final String EXTRA_USER_ID = "userid";
    private UserDocumentAdapter mAdapter;
    /**
     * Stays empty when no arguments were supplied; if arguments exist but lack the key, getString
     * replaces it with null.
     */
    private String mUserId = "";

    private FragmentUserprofileDetailBinding binding;

    public UserDocumentFragment() {
    }

    public static UserDocumentFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        UserDocumentFragment fragment = new UserDocumentFragment();
        bundle.putString(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_user_profile_document);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getString(EXTRA_USER_ID);
        }

        // Built here, before any view exists, so the loaded items survive the view being destroyed
        // and recreated while the fragment lives.
        mAdapter = new UserDocumentAdapter(getBaseActivity(), mUserId);
        mAdapter.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached binding means the listeners below are attached once per fragment
        // instance and never stacked onto the long-lived adapter a second time.
        if (binding != null) return binding.getRoot();
        binding = FragmentUserprofileDetailBinding.inflate(inflater, container, false);

        // An empty adapter means no items have arrived yet, so the spinner runs until a load
        // callback stops it; otherwise the cached items show with no spinner.
        if (mAdapter.getItemCount() < 1) {
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(true);
        } else {
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(false);
        }

        binding.rvContent.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvContent.setLayoutManager(layoutManager);
        binding.swipeRefresh.setOnRefreshListener(() -> mAdapter.refresh());
        // The scroll listener is built on this adapter instance and given the same layout manager
        // that is set on rvContent, so the two must stay paired.
        binding.rvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(layoutManager));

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
                // The empty-state image goes through Glide, while the connection-error branch
                // below sets its drawable directly.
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

        mAdapter.setFirstLoadFinishedListener(() -> {
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        });

        return binding.getRoot();
    }

    @Override
    public void deleteSelected(int position) {
        // The item is removed from the data first, so the count is already smaller when the list
        // is told that the row at that position went away.
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("user document");
    }
}
