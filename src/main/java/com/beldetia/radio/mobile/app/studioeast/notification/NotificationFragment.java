/*
 * Hosts the notification list in a swipe-to-refresh RecyclerView and maps the adapter's load
 * outcomes to the list, the empty or no-connection view, and the mark-all-read button. The first
 * load starts after layout, and only if the adapter holds no items. A swipe or mark-all-read
 * reloads from offset 0, and scrolling to the last row asks the adapter for the next page. The
 * title and the drawer and bottom-navigation flags come from the arguments written by newInstance.
 */
package com.beldetia.radio.mobile.app.studioeast.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentNotificationBinding;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends BaseFragment {


    /**
     * Assigned in onCreateView; the load callbacks below use it.
     */
    FragmentNotificationBinding binding;
    private LinearLayoutManager linearLayoutManager;

    NotificationAdapter notificationAdapter;
    boolean isDrawerRequired = false;
    private boolean showBottomNavigation = false;
    /**
     * Replaced in onCreate by the argument or by the localized string resource.
     */
    String title ="Notification";

    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }

    @Override
    public boolean showBottomNavigation() {
        return showBottomNavigation;
    }

    @Override
    public boolean isDrawerRequired() {
        return isDrawerRequired;
    }

    /**
     * The keys here must match the ones read in onCreate.
     */
    public static NotificationFragment newInstance(boolean showBottomNavigation, boolean isDrawerRequired, String title) {
        NotificationFragment instance = new NotificationFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putString("title", title);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation",false);
            // Bundle.getString with a default also falls back when the stored title is null.
            title = getArguments().getString("title",getContext().getResources().getString(R.string.inter_notification_title));
        } else {
            title = getContext().getResources().getString(R.string.inter_notification_title);
        }
        // Built in onCreate rather than onCreateView, so loaded items survive view re-creation and
        // are attached to the new RecyclerView.
        notificationAdapter = new NotificationAdapter(getBaseActivity());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationBinding.inflate(inflater, container, false);

        linearLayoutManager = new LinearLayoutManager(getContext());

        binding.rvContent.setLayoutManager(linearLayoutManager);
        binding.rvContent.setAdapter(notificationAdapter);

        binding.swipeContainer.setOnRefreshListener(swipeRefresh());
        binding.rvContent.clearOnScrollListeners();
        binding.rvContent.addOnScrollListener(onScroll);

        // Posted so it runs after the view is laid out; an adapter that still holds items from an
        // earlier view is shown without a new request.
        binding.getRoot().post(() -> {
            if (notificationAdapter.getItemCount() > 0) {
                binding.swipeContainer.setRefreshing(false);
            } else {
                binding.swipeContainer.setRefreshing(true);
                notificationAdapter.initData();
            }
        });


        // Each outcome stops the swipe spinner, and only a non-empty result shows the
        // mark-all-read button.
        notificationAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            @Override
            public void onLoadFinish() {
                binding.viewEmpty.viewNoContent.setVisibility(View.GONE);
                binding.swipeContainer.setRefreshing(false);
                binding.btnMarkRead.setVisibility(View.VISIBLE);

            }

            @Override
            public void onEmpty() {
                // getString needs an attached fragment, so callbacks arriving after detach do
                // nothing.
                if (getContext() == null) return;
                notificationAdapter.clearAll();

                binding.viewEmpty.viewNoContent.setVisibility(View.VISIBLE);
                binding.btnMarkRead.setVisibility(View.GONE);

                Glide.with(binding.viewEmpty.imgEmpty)
                        .load(R.drawable.ic_no_content_new)
                        .into(binding.viewEmpty.imgEmpty);

                binding.viewEmpty.textEmpty.setText(getString(R.string.inter_no_content_yet));
                binding.swipeContainer.setRefreshing(false);
            }

            @Override
            public void onConectionError() {
                if (getContext() == null) return;

                // An error on any page, including a later one, clears the whole list and shows the
                // no-connection view.
                notificationAdapter.clearAll();

                binding.viewEmpty.viewNoContent.setVisibility(View.VISIBLE);
                binding.btnMarkRead.setVisibility(View.GONE);

                Glide.with(binding.viewEmpty.imgEmpty)
                        .load(R.drawable.no_connection)
                        .into(binding.viewEmpty.imgEmpty);

                binding.viewEmpty.textEmpty.setText(getString(R.string.inter_no_connection));
                binding.swipeContainer.setRefreshing(false);
            }
        });


        // Mark-all-read asks for confirmation, then calls the server.
        binding.btnMarkRead.setOnClickListener(v -> {
            if (getActivity() == null) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage(getActivity().getString(R.string.popup_activities_mark_read));
            alertDialog.setPositiveButton(getString(R.string.mark_as_read), (dialog, which) -> {
                ServiceGenerator.createServiceWithAuth(AccountsService.class, getActivity()).markAllReadNotification().enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                        // Retrofit calls onResponse for any HTTP status, so the badge is zeroed
                        // and the list reloaded whatever status came back.
                        try {
                            getBaseActivity().setNotifyCount(0);
                            getBaseActivity().setNotifyBadgeCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reloading from offset 0 replaces the list with fresh read states, and
                        // the callback stops the spinner.
                        notificationAdapter.initData(() -> binding.swipeContainer.setRefreshing(false), 0);
                    }

                    @Override
                    public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {

                    }
                });

            });
            alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

            });

            alertDialog.create().show();

        });

        return binding.getRoot();
    }

    private SwipeRefreshLayout.OnRefreshListener swipeRefresh() {
        // A swipe always restarts paging from offset 0, replacing the current list when the reply
        // arrives.
        return () -> notificationAdapter.initData(() -> binding.swipeContainer.setRefreshing(false), 0);
    }


    /**
     * Asks for the next page when the last row is visible.
     */
    private final RecyclerView.OnScrollListener onScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: with 20 rows, last visible position 19 gives 20 >= 20, so a load starts;
            // the isLoading check stops repeat calls while a page is pending.
            if ((linearLayoutManager.findLastVisibleItemPosition() + 1) >= linearLayoutManager.getItemCount()) {
                if (!notificationAdapter.isLoading()) {
                    notificationAdapter.onLoadMore();
                }
            }
        }

    };

    @Override
    public void CallCallbackFinishLoadRemove() {
        // Hands the adapter to the base fragment's removeCallbackFinishLoad.
        removeCallbackFinishLoad(notificationAdapter);
    }

    @Override
    protected void initOpenPage() {
        // Page name passed to OpenPage.
        openPage = new OpenPage("notification");
    }

    @Override
    public boolean isToolbarRequired() {
        return true;
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void deleteSelected(int selected) {
        // Removes the item at that adapter position and tells RecyclerView which position went
        // away.
        notificationAdapter.remove(selected);
        notificationAdapter.notifyItemRemoved(selected);
    }


}
