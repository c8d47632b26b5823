/*
 * Shows the blocked accounts in a paged list with pull-to-refresh and a no-content panel. onCreate
 * builds the adapter and starts its first load before any view exists. onCreateView then attaches
 * that same adapter to the RecyclerView, adds an endless-scroll listener bound to it, and
 * registers callbacks. Through these callbacks the adapter stops the refresh spinner and shows or
 * hides the panel. deleteSelected lets the host drop one row by its position.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.BlockedAccountAdapter;

public class BlockedAccountFragment extends BaseFragment {

    private RecyclerView mRvContent;
    private SwipeRefreshLayout mSwipeContainer;
    private BlockedAccountAdapter mAdapter;

    View noContentView;
    ImageView imgEmpty;
    TextView txtEmpty;

    @Override
    protected void initOpenPage() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This reuses the followings layout, so the view ids below must exist in that layout.
        View view = inflater.inflate(R.layout.fragment_followings, container, false);
        noContentView = view.findViewById(R.id.view_no_content);
        imgEmpty = view.findViewById(R.id.img_empty);
        txtEmpty = view.findViewById(R.id.text_empty);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        mRvContent = view.findViewById(R.id.rv_content);
        mRvContent.setAdapter(mAdapter);
        mRvContent.setLayoutManager(linearLayoutManager);
        // The listener is an inner class of the adapter, so it is created from mAdapter. This
        // relies on onCreate having already set mAdapter; a null adapter would throw a
        // NullPointerException here.
        mRvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(linearLayoutManager));
        mSwipeContainer = view.findViewById(R.id.swipe_container);
        mSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down only asks the adapter to reload. The spinner is stopped later by
                // the adapter callbacks, not here.
                mAdapter.refresh();
            }
        });

        mAdapter.setFirstLoadFinishedListener(new EndlessScrollAdapter.FirstLoadFinishedListener() {
            @Override
            public void onFirstLoadFinished() {
                mSwipeContainer.setRefreshing(false);
            }
        });

        // Every outcome of a load stops the spinner. Only a load that produced rows hides the
        // no-content panel; empty and error results show it with different text.
        mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {

            @Override
            public void onLoadFinish() {
                noContentView.setVisibility(View.GONE);
                mSwipeContainer.setRefreshing(false);
            }

            @Override
            public void onEmpty() {
                noContentView.setVisibility(View.VISIBLE);
                // The text comes from the fragment's resources, so this callback needs the
                // fragment to still be attached when the adapter fires it.
                txtEmpty.setText(getString(R.string.no_blocked_user));
                mSwipeContainer.setRefreshing(false);
                Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
            }

            @Override
            public void onConectionError() {
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_connection));
                mSwipeContainer.setRefreshing(false);
            }
        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("BLOCKED ACCOUNT");
        // Creating the adapter and requesting data here, before onCreateView, lets loading start
        // while the view is built. The adapter lives as long as the fragment, not just its view.
        mAdapter = new BlockedAccountAdapter(getBaseActivity());
        mAdapter.initData();
    }

    public static BlockedAccountFragment newInstance() {
        return new BlockedAccountFragment();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return getString(R.string.blocked_contacts);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    @Override
    public void deleteSelected(int position) {
        // The row is removed from the adapter's data first, so the RecyclerView sees a count one
        // lower when it animates the removal. position must be a valid index into the current
        // list.
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }
}
