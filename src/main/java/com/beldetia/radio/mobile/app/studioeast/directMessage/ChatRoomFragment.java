/*
 * Shows the list of chat rooms in a pull-to-refresh RecyclerView backed by a RoomsAdapter. The
 * adapter is created in onCreate and reused by every view built in onCreateView. That view wires
 * paging on scroll, the refresh gesture, and load-state callbacks that swap between the list and
 * an empty or offline placeholder. The first load starts only if the adapter holds no items yet.
 */
package com.beldetia.radio.mobile.app.studioeast.directMessage;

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

public class ChatRoomFragment extends BaseFragment {
    private RecyclerView mRvContent;

    private LinearLayoutManager mLinearLayoutManager;

    private RoomsAdapter mAdapter;

    ImageView imgEmpty;

    TextView txtEmpty;

    View noContentView;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The arguments are an empty Bundle; nothing is read from them.
     */
    public static ChatRoomFragment newInstance() {

        Bundle bundle = new Bundle();

        ChatRoomFragment fragment = new ChatRoomFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so loaded rooms stay in memory when the
        // fragment's view is destroyed and recreated.
        mAdapter = new RoomsAdapter(getBaseActivity());
    }

    @Override
    protected void initOpenPage() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chat_room, container, false);

        noContentView = view.findViewById(R.id.view_no_content);
        imgEmpty = view.findViewById(R.id.img_empty);
        txtEmpty = view.findViewById(R.id.text_empty);

        mRvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRvContent.setLayoutManager(mLinearLayoutManager);
        mRvContent.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(swipeRefresh());

        // Keeps onScroll as the only scroll listener on this RecyclerView.
        mRvContent.clearOnScrollListeners();
        mRvContent.addOnScrollListener(onScroll);
        // Posted to the refresh layout's message queue, so it runs after onCreateView returns and
        // after the load-state callbacks below are registered. An adapter that already holds rooms
        // only has its spinner turned off; an empty one shows the spinner and starts the first
        // load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                if (mAdapter.getItemCount() > 0) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(true);
                    mAdapter.initData();
                }
            }
        });
        // Every outcome turns the spinner off. The empty and error cases also clear the list so
        // only the placeholder shows, with its image and text chosen per case.
        mAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            @Override
            public void onLoadFinish() {

                noContentView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onEmpty() {

                mAdapter.clearAll();
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty).load(R.drawable.ic_no_content_new).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_content_yet));
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onConectionError() {
                mAdapter.clearAll();
                noContentView.setVisibility(View.VISIBLE);
                Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
                txtEmpty.setText(getString(R.string.inter_no_connection));
                swipeRefreshLayout.setRefreshing(false);
            }

        });
        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_direct_message);
    }


    private SwipeRefreshLayout.OnRefreshListener swipeRefresh() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The done callback stops the spinner once the reload finishes.
                mAdapter.initData(new RoomsAdapter.refresh() {
                    @Override
                    public void done() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 0);
            }
        };
    }

    private RecyclerView.OnScrollListener onScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);


        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: with 10 rows and row 9 visible, 9 + 1 >= 10 triggers a load. An empty list
            // makes findLastVisibleItemPosition return -1, so 0 >= 0 also triggers one. The
            // isLoading check stops repeated scroll events from starting overlapping page
            // requests.
            int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

            // Load the next page once the last item becomes visible
            if (lastVisibleItem + 1 >= mLinearLayoutManager.getItemCount())
                if (!mAdapter.isLoading()) {
                    mAdapter.onLoadMore();
                }


        }
    };

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    @Override
    public void deleteSelected(int position) {
        // Removes the room at that position from the adapter's data, then notifies the
        // RecyclerView so only that row is animated out.
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

}
