/*
 * Lists either the followings or the followers of one user, chosen by a mode value, with endless
 * scrolling, pull-to-refresh and a no-content panel. newInstance stores the user id and the mode
 * in the arguments bundle and also in fields. onCreate reads them back and builds the adapter with
 * them, which starts the first load before the view exists. onCreateView attaches that adapter,
 * whose load callbacks then drive the spinner and the panel. Both the empty text and the page
 * title depend on the mode.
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
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.FollowingsAdapter;

public class FollowingsFragment extends BaseFragment {

    private RecyclerView mRvContent;
    private SwipeRefreshLayout mSwipeContainer;
    private FollowingsAdapter mAdapter;

    /**
     * Stays null if the fragment was not made by newInstance and its arguments hold no mode key.
     */
    private String mUserId;
    /**
     * MODE_FOLLOWING selects followings and MODE_FOLLOWER selects followers; any other value
     * falls back to generic texts.
     */
    private int MODE;

    View noContentView;
    ImageView imgEmpty;
    TextView txtEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followings, container, false);
        noContentView = view.findViewById(R.id.view_no_content);
        imgEmpty = view.findViewById(R.id.img_empty);
        txtEmpty = view.findViewById(R.id.text_empty);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        mRvContent = view.findViewById(R.id.rv_content);
        mRvContent.setAdapter(mAdapter);
        mRvContent.setLayoutManager(linearLayoutManager);
        // Built from mAdapter because the listener is an inner class of the adapter. It depends on
        // onCreate having created the adapter first.
        mRvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(linearLayoutManager));
        mSwipeContainer = view.findViewById(R.id.swipe_container);
        mSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This only starts a reload; the spinner is reset by the load callbacks.
                mAdapter.refresh();
            }
        });

        mAdapter.setFirstLoadFinishedListener(new EndlessScrollAdapter.FirstLoadFinishedListener() {
            @Override
            public void onFirstLoadFinished() {
                mSwipeContainer.setRefreshing(false);
            }
        });

        // Every outcome stops the spinner. The panel is hidden only when a load produced rows.
        mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {

            @Override
            public void onLoadFinish() {
                noContentView.setVisibility(View.GONE);
                mSwipeContainer.setRefreshing(false);
            }

            @Override
            public void onEmpty() {
                noContentView.setVisibility(View.VISIBLE);

                // The case labels are the adapter's mode constants. They must be compile-time
                // constants for this switch to compile.
                switch (MODE) {
                    case FollowingsAdapter.MODE_FOLLOWING:
                        txtEmpty.setText(getString(R.string.inter_no_following_yet));
                        break;

                    case FollowingsAdapter.MODE_FOLLOWER:
                        txtEmpty.setText(getString(R.string.inter_no_follower_yet));
                        break;

                    default:
                        txtEmpty.setText(getString(R.string.inter_no_content_yet));
                        break;

                }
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
        System.out.println("FOLLOWER");
        // mUserId and MODE are read here. They are restored from the arguments bundle so a
        // fragment the system recreates keeps its user and mode.
        Bundle args = getArguments();
        // Both fields are read only when the bundle has a mode key. A bundle with user_id but no
        // mode leaves them as they were. For example, arguments user_id "u1" with the follower
        // mode give mUserId "u1" and MODE set to the follower constant.
        if (args != null && args.containsKey("mode")) {
            mUserId = args.getString("user_id");
            MODE = args.getInt("mode");
        }
        // The id and mode are passed by value at construction. Reassigning the fields later does
        // not change what this adapter loads.
        mAdapter = new FollowingsAdapter(getBaseActivity(), mUserId, MODE);
        mAdapter.initData();
    }

    @Override
    protected void initOpenPage() {
        // Both modes report the same page name.
        openPage = new OpenPage("following");
    }

    public static FollowingsFragment newInstance(String userId, int mode) {

        Bundle arg = new Bundle();
        arg.putString("user_id", userId);
        arg.putInt("mode", mode);
        FollowingsFragment fragment = new FollowingsFragment();
        // userId and mode are kept in the bundle as well as in fields, so they survive the
        // fragment being recreated.
        fragment.setArguments(arg);

        // Setting the fields directly means getFragmentTitle returns the right title even if it is
        // called before onCreate runs.
        fragment.MODE = mode;
        fragment.mUserId = userId;
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Anything other than MODE_FOLLOWING, including the default MODE of 0, gets the
        // followers title.
        switch (MODE) {
            case FollowingsAdapter.MODE_FOLLOWING:
                return context.getString(R.string.inter_followings);

            case FollowingsAdapter.MODE_FOLLOWER:
                return context.getString(R.string.inter_followers);

            default:
                return context.getString(R.string.inter_followers);
        }
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    @Override
    public void deleteSelected(int position) {
        // The row is removed from the data before notifying, so the animated removal matches the
        // new item count.
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }
}
