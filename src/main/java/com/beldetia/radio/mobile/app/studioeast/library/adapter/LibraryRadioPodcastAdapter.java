/*
 * Pages the user's favorite radio contents from the favorites service and binds each into a
 * LibraryPodcastHolder together with the library fragment listener. The service is created once
 * from the listener's base activity. Each onLoadMore call asks for the next page of up to 15
 * items, then either appends the results and updates the paging flags or reports a connection
 * error. Nothing is stored locally, so a failure leaves the list as it was.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.holder.LibraryPodcastHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryRadioPodcastAdapter extends  EndlessScrollAdapter<RadioContent, LibraryPodcastHolder>{
    LibraryFragmentListener libraryFragmentListener;
    FavoritesService favoritesService;
    /**
     * Page size used as the limit of every request.
     */
    private final int ITEM_PER_PAGE = 15;

    public LibraryRadioPodcastAdapter(LibraryFragmentListener libraryFramentListener){
        this.libraryFragmentListener = libraryFramentListener;
        // The listener must already return its base activity when the adapter is constructed,
        // since the authenticated service is built here.
        favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, libraryFramentListener.getBaseActivity());
    }

    @Override
    public LibraryPodcastHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LibraryPodcastHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(LibraryPodcastHolder libraryPodcastHolder, int i) {
        // The listener is passed to every row so the holder can route taps back to the library
        // fragment.
        libraryPodcastHolder.bindView(get(i), libraryFragmentListener);
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // The count of items already held is the first argument and the page size the second. With
        // 15 items loaded, the call is getFavoritesRadioContents(15, 15).
        favoritesService.getFavoritesRadioContents(totalItemsCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // The body is null-checked, so a successful reply without a body takes the error
                // path.
                if (response.isSuccessful() && response.body() != null) {
                    List<RadioContent> items = response.body().getDataList();
                    onLoadFinished(items);


                    // No further page sets both the no-more-data and loading flags true; otherwise
                    // both are cleared for the next page.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }


                } else {
                    // Any unsuccessful reply or network failure reports a connection error to the
                    // base adapter.
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                errorConnection();
            }
        });
    }

}
