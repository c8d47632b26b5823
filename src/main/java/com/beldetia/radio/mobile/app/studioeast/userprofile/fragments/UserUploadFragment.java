/*
 * Shows one user's uploads in a pull-to-refresh list that adds items as the user scrolls. onCreate
 * reads the user id from the arguments, builds the adapter and starts its first load before any
 * view exists. onCreateView inflates the layout only once, attaches the adapter, and turns the
 * adapter's load callbacks into changes to the spinner and the empty-state panel. deleteSelected
 * removes one row from the adapter's data and animates its removal.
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
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentUserprofileDetailBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.UserUploadAdapter;

public class UserUploadFragment extends BaseFragment{
    /**
     * Key under which newInstance stores the user id and onCreate reads it back.
     */
    public final static String EXTRA_USER_ID = "userid";

    private UserUploadAdapter mAdapter;
    /**
     * Stays empty when the fragment has no arguments; if arguments exist but lack this key,
     * getString returns null and that null replaces it.
     */
    private String mUserId = "";
    private FragmentUserprofileDetailBinding binding;

    public UserUploadFragment()
    {

    }

    /**
     * Puts the id in the fragment arguments rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static UserUploadFragment newInstance(final String id)
    {
        Bundle args = new Bundle();
        UserUploadFragment fragment = new UserUploadFragment();
        args.putString(EXTRA_USER_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_user_profile_upload);
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            mUserId = getArguments().getString(EXTRA_USER_ID);
        }

        // The adapter is built here, not in onCreateView, so it and its loaded items outlive view
        // rebuilds; onCreateView relies on it being non-null.
        mAdapter = new UserUploadAdapter(getBaseActivity(), mUserId);
        mAdapter.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {

        // The binding is kept after the first inflation, so a later call returns the same root
        // view with its listeners already attached instead of inflating again and adding a second
        // scroll listener.
        if(binding != null) return binding.getRoot();
        binding = FragmentUserprofileDetailBinding.inflate(inflater,container,false);
        binding.emptyState.viewNoContent.setVisibility(View.GONE);
        // With no items yet, the first load is presumably still running, so the spinner is shown;
        // otherwise it is hidden. Pull-to-refresh stays enabled in both cases.
        if(mAdapter.getItemCount() < 1)
        {
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(true);
        }
        else
        {
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(false);
        }
        binding.rvContent.setAdapter(mAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvContent.setLayoutManager(linearLayoutManager);

        binding.swipeRefresh.setOnRefreshListener(() -> mAdapter.refresh());

        // The scroll listener is an inner class of the adapter, so it is created through this
        // adapter instance and given the same layout manager the list uses.
        binding.rvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(linearLayoutManager));
        // Each callback stops the spinner and leaves refresh enabled so the user can pull to
        // retry; only the panel content differs between success, empty and connection failure.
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
                binding.emptyState.imgEmpty.setImageResource(R.drawable.no_connection);
                binding.emptyState.textEmpty.setText(getString(R.string.inter_no_connection));
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(true);
                binding.emptyState.viewNoContent.setVisibility(View.VISIBLE);
            }
        });
        // Unlike onLoadFinish, this listener leaves the empty-state panel as it is and only stops
        // the spinner.
        mAdapter.setFirstLoadFinishedListener(() -> {
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);

        });

        // The cast assumes the image's parent is a ConstraintLayout; any other parent throws
        // ClassCastException. The 24 dp margin is converted to pixels for the screen density
        // before the first layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.emptyState.imgEmpty.getLayoutParams();
        layoutParams.topMargin = PixelHelper.dpToPixel(24, getBaseActivity().getResources()
                .getDisplayMetrics());

        return binding.getRoot();
    }

    @Override
    public void deleteSelected(final int selectedIndex) {
        // Removes the item from the data first, then notifies the same index, so only that row
        // animates out; the index must be valid in the adapter.
        mAdapter.remove(selectedIndex);
        mAdapter.notifyItemRemoved(selectedIndex);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

}
