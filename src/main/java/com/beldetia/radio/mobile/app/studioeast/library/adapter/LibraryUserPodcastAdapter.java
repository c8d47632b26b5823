/*
 * Pages the user's favorite uploads from the favorites service into LibraryPodcastHolder rows, the
 * same holder used for favorite radio contents. The authenticated service is built once from the
 * fragment listener's base activity. Every onLoadMore requests up to 15 more items; a good reply
 * appends them and sets the paging flags from hasNext, while a bad reply or failed call only
 * signals a connection error. No stored data is used.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.holder.LibraryPodcastHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryUserPodcastAdapter extends  EndlessScrollAdapter<Upload, LibraryPodcastHolder>{
    LibraryFragmentListener libraryFragmentListener;
    FavoritesService favoritesService;
    /**
     * Number of uploads requested per page.
     */
    private final int ITEM_PER_PAGE = 15;

    public LibraryUserPodcastAdapter(LibraryFragmentListener libraryFramentListener){
        this.libraryFragmentListener = libraryFramentListener;
        // Building the service here requires the listener to supply its base activity at
        // construction time.
        favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, libraryFramentListener.getBaseActivity());
    }

    @Override
    public LibraryPodcastHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LibraryPodcastHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(LibraryPodcastHolder libraryPodcastHolder, int i) {
        // Each row gets its Upload and the fragment listener, which the holder uses for taps.
        libraryPodcastHolder.bindView(get(i), libraryFragmentListener);
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Items already loaded act as the first argument, page size as the second. After 30
        // uploads, the call is getFavoritesUpload(30, 15).
        favoritesService.getFavoritesUpload(totalItemsCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // Only a successful reply that also has a body adds items; anything else goes to
                // errorConnection.
                if (response.isSuccessful() && response.body() != null) {
                    List<Upload> items = response.body().getDataList();
                    onLoadFinished(items);


                    // When hasNext is false, both flags are set true; otherwise both are cleared
                    // so the next scroll can load.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }


                } else {
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // A network failure leaves the list unchanged and reports the error.
                errorConnection();
            }
        });
    }

}
