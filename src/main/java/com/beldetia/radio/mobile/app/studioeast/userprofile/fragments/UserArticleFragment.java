/*
 * Lists articles by one user with endless scrolling, pull-to-refresh and a no-content panel, using
 * view binding. newInstance puts the user id in the arguments, and onCreate reads it and builds
 * the adapter, which starts the first load. onCreateView builds the view only once and keeps the
 * binding, so later calls return the same root with the listeners already attached. The adapter's
 * load callbacks stop the spinner, keep swipe enabled, and show or hide the no-content panel.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentUserprofileDetailBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.UserArticleAdapter;

public class UserArticleFragment extends BaseFragment {
    private String mUserId;
    private FragmentUserprofileDetailBinding binding;
    /**
     * Held as the base adapter type, so after construction only base-adapter members are used on
     * it.
     */
    private EndlessScrollAdapter mAdapter;

    public static UserArticleFragment newInstance(String userId) {

        Bundle args = new Bundle();

        UserArticleFragment fragment = new UserArticleFragment();
        args.putString("id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mUserId stays null and is passed to the adapter as null.
        if (getArguments() != null){
            mUserId = getArguments().getString("id");
        }
        mAdapter = new UserArticleAdapter(getBaseActivity(), mUserId);
        mAdapter.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a view was already built, the cached root is returned unchanged. The scroll
        // listener and the callbacks are therefore not added a second time.
        if(binding!=null){
            return binding.getRoot();
        }
        binding = FragmentUserprofileDetailBinding.inflate(inflater, container, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvContent.setAdapter(mAdapter);
        binding.rvContent.setLayoutManager(linearLayoutManager);
        // The listener is an inner class of the adapter, so it needs the adapter that onCreate
        // created.
        binding.rvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(linearLayoutManager));

        // If the adapter already holds items, the spinner is shown; with an empty adapter it is
        // off. Swipe is enabled in both cases.
        if (mAdapter.getItemCount() > 0){
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(true);
        }else{
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(false);
        }
        binding.swipeRefresh.setOnRefreshListener(()-> {
            // The spinner is stopped as soon as the user pulls. The adapter's callbacks stop it
            // again when the load ends.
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
                // Unlike onEmpty, the error image is set directly instead of through Glide, and
                // the panel is made visible last.
                binding.emptyState.imgEmpty.setImageResource(R.drawable.no_connection);
                binding.emptyState.textEmpty.setText(getString(R.string.inter_no_connection));
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(true);
                binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
            }
        });

        // The first completed load also stops the spinner and keeps swipe enabled, just like the
        // state callbacks.
        mAdapter.setFirstLoadFinishedListener(() -> {
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        });

        ((ConstraintLayout.LayoutParams)binding.emptyState.imgEmpty.getLayoutParams()).topMargin = PixelHelper.dpToPixel(24, getBaseActivity().getResources().getDisplayMetrics());
        return binding.getRoot();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_user_profile_article);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("article");
    }

    @Override
    public void deleteSelected(int position) {
        // The row is removed from the data before notifying, so the animated removal matches the
        // new count. position must index an existing row.
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

}
