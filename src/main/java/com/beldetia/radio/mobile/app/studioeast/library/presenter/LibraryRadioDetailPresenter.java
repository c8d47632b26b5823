/*
 * Shows a user's favourite radios in a swipe-to-refresh list, with a header above it for one
 * subscribed radio. The constructor makes the adapter and an authenticated favourites service
 * once. onCreateView builds the view a single time, ties the adapter's load callbacks to the
 * refresh spinner and the empty-state view, then starts both the header request and the list load.
 * A pull to refresh repeats both loads, and the swipe control stays disabled until the adapter
 * reports a finish, empty or connection-error outcome.
 */
package com.beldetia.radio.mobile.app.studioeast.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseLibraryAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.FavoritesRadioAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryRadioDetailPresenter extends BaseLibraryDetailPresenter {

    /**
     * The header views stay hidden unless getStayTune finds a subscribed radio; viewNoContent
     * holds the empty or no-connection message.
     */
    private View headerContainer, btnStayTuneOption, stayTuneItem, viewNoContent;
    private ImageView imgStayTuneCover;
    private TextView tvStayTuneLine1, tvStayTuneLine2, tvStayTuneLine3, tvEmptyState;
    private ImageView imgEmpty;
    private SwipeRefreshLayout swipeContainer;
    private BaseLibraryAdapter libraryAdapter;
    private FavoritesService favoritesService;

    /**
     * The adapter and service are built here rather than in onCreateView, so they last as long as
     * the cached view is reused; the value 4 is the same one later matched against the header
     * response's content type.
     */
    public LibraryRadioDetailPresenter(String accountId, @NonNull LibraryFragmentListener libraryFragmentListener) {
        super(accountId, 4, libraryFragmentListener);
        libraryAdapter = new FavoritesRadioAdapter(libraryFragmentListener.getBaseActivity());
        favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, libraryFragmentListener.getBaseActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once; later calls return it as is, so listeners are not
        // attached twice and no new load starts.
        if (view != null) return view;
        view = inflater.inflate(R.layout.fragment_library_radio_detail, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.rv_library);
        swipeContainer = view.findViewById(R.id.swipe_container);

        headerContainer = view.findViewById(R.id.headerContainer);
        btnStayTuneOption = view.findViewById(R.id.btnStayTuneOption);
        imgStayTuneCover = view.findViewById(R.id.imgStayTuneCover);
        tvStayTuneLine1 = view.findViewById(R.id.tvStayTuneLine1);
        tvStayTuneLine2 = view.findViewById(R.id.tvStayTuneLine2);
        tvStayTuneLine3 = view.findViewById(R.id.tvStayTuneLine3);
        stayTuneItem = view.findViewById(R.id.stayTuneItem);

        viewNoContent = view.findViewById(R.id.view_no_content);
        imgEmpty = view.findViewById(R.id.img_empty);
        tvEmptyState = view.findViewById(R.id.text_empty);

        // Hidden from the start so no empty header shows before the subscribed-radio request
        // answers.
        headerContainer.setVisibility(View.GONE);

        // set recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(libraryFragmentListener.getBaseActivity(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(libraryAdapter);
        // The listener is an inner class of this adapter instance, so scroll events reach the same
        // adapter the list displays.
        recyclerView.addOnScrollListener(libraryAdapter.new EndlessScrollListener(mLayoutManager));

        // Each outcome stops the spinner and re-enables the swipe; onEmpty and onConectionError
        // both show viewNoContent and differ only in image and text.
        libraryAdapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            @Override
            public void onLoadFinish() {
                swipeContainer.setEnabled(true);
                swipeContainer.setRefreshing(false); // stop refresh
                viewNoContent.setVisibility(View.GONE);
            }

            @Override
            public void onEmpty() {
                swipeContainer.setEnabled(true);
                swipeContainer.setRefreshing(false); // stop refresh

                Glide.with(imgEmpty).load(R.drawable.ic_no_radio).into(imgEmpty);

                viewNoContent.setVisibility(View.VISIBLE);
                tvEmptyState.setText(R.string.inter_no_content_yet);
            }

            @Override
            public void onConectionError() {
                Glide.with(imgEmpty).load(R.drawable.no_connection).into(imgEmpty);
                swipeContainer.setEnabled(true);
                swipeContainer.setRefreshing(false); // stop refresh

                viewNoContent.setVisibility(View.VISIBLE);
                tvEmptyState.setText(R.string.inter_no_connection);
            }
        });

        // setup refresh listener
        swipeContainer.setOnRefreshListener(() -> {
            // A refresh reloads both the header and the list; the header request runs on its own
            // and never touches the spinner.
            getStayTune();
            libraryAdapter.refresh(); // also handle refresh state

            // Stays disabled until one of the load callbacks above turns it back on, so a second
            // pull cannot start while the first is still running.
            swipeContainer.setEnabled(false);
        });

        swipeContainer.setEnabled(false); // re-enabled once the first load finishes
        swipeContainer.setRefreshing(false); // stop refresh

        getStayTune();

        // getStayTune is asynchronous, so the header and the list load side by side and may finish
        // in either order.
        libraryAdapter.initData();
        return view;
    }

    /**
     * Items passed in from outside are ignored; the list changes only through the adapter's own
     * loads or a refresh.
     */
    @Override
    public void addItem(ModelWithAction item) {
        // nothing to do for now
    }

    @Override
    public void updateItem(ModelWithAction item) {
        // nothing to do for now
    }

    @Override
    public void onDestroy() {
        // nothing for now
    }

    /**
     * Asks the favourites service for subscribed radios and shows the first one in the header;
     * every other outcome, including a failed call, hides the header.
     */
    private void getStayTune() {
        favoritesService.getSubscribedRadio("{\"subscribed\": true}").enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DataListModel dataList = response.body();
                    // The content type must match the string for the value 4 before the cast to
                    // Radio below; a match holding radios A and B shows A, while a match with an
                    // empty list hides the header.
                    if (dataList.getContentType().equals(ModelContract.getSearchString(4))) {
                        if (!dataList.getDataList().isEmpty()) {
                            List<? extends ModelWithAction> listRadio = dataList.getDataList();
                            Radio radio = (Radio) listRadio.get(0);
                            bindStayTune(radio);
                        } else {
                            disableStayTune();
                        }
                    } else {
                        disableStayTune();
                    }
                } else {
                    disableStayTune();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                disableStayTune();
            }
        });
    }

    private void disableStayTune() {
        headerContainer.setVisibility(View.GONE);
    }

    /**
     * Expects at least three entries in getLines(), one for each text line; a null radio hides the
     * header instead.
     */
    private void bindStayTune(Radio radio) {
        if (radio == null) {
            disableStayTune();
            return;
        }

        headerContainer.setVisibility(View.VISIBLE);

        PlaceholderUtil.into(imgStayTuneCover.getContext(), radio.getImages().getPlaceholder(), radio.getImages().getImage300(), imgStayTuneCover);
        tvStayTuneLine1.setText(radio.getLines().get(0));
        tvStayTuneLine2.setText(radio.getLines().get(1));
        tvStayTuneLine3.setText(radio.getLines().get(2));

        // The option button runs the radio's long-click action, while a tap on the item opens its
        // profile by id and name.
        btnStayTuneOption.setOnClickListener(v -> radio.onLongClick(libraryFragmentListener.getBaseActivity()));
        stayTuneItem.setOnClickListener(v -> libraryFragmentListener.getBaseActivity().startFragment(RadioProfileFragment.newInstance(radio.getId(), radio.getName())));
    }

}
