/*
 * Builds the list screen for one library section around a BaseLibraryAdapter supplied by the
 * caller, with endless scrolling, swipe to refresh, a loading indicator, empty and no connection
 * states, and an add button that depends on the section type and the app's feature flags. The
 * adapter's load callbacks drive the screen state. The loading view is visible and swipe is
 * disabled until the first result arrives. Each callback then re-enables swipe and chooses between
 * the list and the no content view. addItem reloads the whole list through refresh.
 */
package com.beldetia.radio.mobile.app.studioeast.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseLibraryAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.LibraryItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.playlist.NewPlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesCreateFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class LibraryDetailPresenter extends BaseLibraryDetailPresenter {
    /**
     * Owns data loading; this presenter only reacts to the adapter's load callbacks.
     */
    private BaseLibraryAdapter libraryAdapter;
    private FloatingActionButton btnFab;
    private View loading;
    private SwipeRefreshLayout swipeContainer;

    private View viewNoContent;
    private ImageView imgEmpty;
    private TextView tvEmptyState;

    public LibraryDetailPresenter(String accountId, int type, BaseLibraryAdapter libraryAdapter, LibraryFragmentListener libraryFragmentListener) {
        super(accountId, type, libraryFragmentListener);
        this.libraryAdapter = libraryAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call returns the same view without reinstalling listeners or loading data
        // again.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_library2_detail, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_library);
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        btnFab = (FloatingActionButton) view.findViewById(R.id.fab);
        loading = view.findViewById(R.id.loading);
        // Stays visible until the first load callback hides it.
        loading.setVisibility(View.VISIBLE);
        viewNoContent = view.findViewById(R.id.view_no_content);
        imgEmpty = (ImageView) view.findViewById(R.id.img_empty);
        tvEmptyState = (TextView) view.findViewById(R.id.text_empty);

        final LinearLayoutManager manager = new LinearLayoutManager(libraryFragmentListener.getBaseActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(libraryAdapter);
        // EndlessScrollListener is an inner class bound to this adapter instance, and it shares
        // the layout manager set on the recycler view.
        recyclerView.addOnScrollListener(libraryAdapter.new EndlessScrollListener(manager));

        setupFloatingButton();

        libraryAdapter.setOnLoadFinishState(
                new EndlessScrollAdapter.onLoadFinishState() {
                    @Override
                    public void onLoadFinish() {
                        // Every callback sets enabled true and refreshing false, which ends either
                        // the first load or a pull to refresh.
                        swipeContainer.setEnabled(true);
                        swipeContainer.setRefreshing(false);
                        loading.setVisibility(View.GONE);

                        // Hides a previously shown empty or no connection state, for example when
                        // a refresh succeeds after a connection error.
                        viewNoContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEmpty() {
                        // Runs before the generic no content image is loaded below, so for
                        // TYPE_MUSIC that later load is what ends up in imgEmpty.
                        setImageNoContentByType();

                        swipeContainer.setEnabled(true);
                        swipeContainer.setRefreshing(false);
                        loading.setVisibility(View.GONE);
                        viewNoContent.setVisibility(View.VISIBLE);
                        Glide.with(imgEmpty).load(R.drawable.ic_no_content_new).into(imgEmpty);
                        tvEmptyState.setText(R.string.inter_no_content_yet);
                    }

                    @Override
                    public void onConectionError() {
                        // Reuses the no content view from onEmpty, with the no connection image
                        // and text.
                        Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
                        swipeContainer.setEnabled(true);
                        swipeContainer.setRefreshing(false);
                        loading.setVisibility(View.GONE);
                        viewNoContent.setVisibility(View.VISIBLE);
                        tvEmptyState.setText(R.string.inter_no_connection);
                    }
                }
        );

        swipeContainer.setOnRefreshListener(() -> {
            libraryAdapter.refresh();
            // Swipe stays disabled until a load callback re-enables it, so a second pull cannot
            // start another refresh while one is running.
            swipeContainer.setEnabled(false);
        });

        // The callbacks are registered before initData so the first result reaches them, and swipe
        // is disabled so the user cannot pull during the first load.
        swipeContainer.setEnabled(false);
        swipeContainer.setRefreshing(false);
        libraryAdapter.initData();

        return view;
    }

    /**
     * Only TYPE_MUSIC has a type-specific image; every other type leaves imgEmpty as it is here.
     */
    private void setImageNoContentByType() {
        if (type == LibraryItemAdapter.TYPE_MUSIC) {
            Glide.with(imgEmpty).load(R.drawable.ic_no_music).into(imgEmpty);
        }

    }

    /**
     * Only TYPE_PLAYLIST and TYPE_SERIES can show the add button; each needs its own create
     * permission or the general create content permission.
     */
    private void setupFloatingButton() {
        switch (type) {
            case LibraryItemAdapter.TYPE_PLAYLIST:
                // For example, with the playlist flag false and the create content flag true, the
                // condition passes and showFabPlus shows the button through its create content
                // check.
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()
                        || SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                    showFabPlus();
                    btnFab.setOnClickListener(
                            view -> libraryFragmentListener.getBaseActivity().startFragment(
                                    NewPlaylistFragment.newInstance())
                            );
                } else {
                    btnFab.hide();
                }
                break;
            case LibraryItemAdapter.TYPE_SERIES:
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries()
                        || SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                    showFabPlus();
                    btnFab.setOnClickListener(
                            view -> libraryFragmentListener.getBaseActivity().startFragment(
                                    SeriesCreateFragment.newInstance())
                            );
                } else {
                    btnFab.hide();
                }
                break;
            default:
                btnFab.hide();
        }
    }

    private void showFabPlus() {

        //  Permissions logic main factor is is Create content
        //  if content is allow then just show plus button then ,
        //      user can choose create specific type content below.

        if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
            btnFab.show();
            return;
        }

        // After the create content check, each of the remaining branches shows the button. The
        // result is therefore shown when any of the playlist, series or podcast flags is true, and
        // hidden only when all of them are false.
        if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries() &&
                SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()) {
            btnFab.show();
        } else if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()) {
            btnFab.show();
        } else if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries()) {
            btnFab.show();
        } else if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePodcast()) {
            btnFab.show();
        } else {
            btnFab.hide();
        }
    }

    @Override
    public void addItem(ModelWithAction model) {
        // The model is ignored; the adapter reloads from the start, and its result arrives through
        // the same load callbacks.
        libraryAdapter.refresh();
    }

    /**
     * Updates and destruction need no work in this presenter.
     */
    @Override
    public void updateItem(ModelWithAction model) {
    }

    @Override
    public void onDestroy() {
    }
}
