/*
 * Lists a user's uploads page by page through AccountsService. A row can start playback of the
 * whole loaded list or open its podcast page. onLoadMore sends the current item count as the
 * offset and mLimit, 15, as the page size, then updates the paging flags from hasNext. Binding
 * gives each SeriesViewContentHolder a play callback, a podcast-open callback and an activity
 * supplier.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.series.holder.SeriesViewContentHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserUploadAdapter extends EndlessScrollAdapter<Upload, SeriesViewContentHolder> {
    private static final int ITEM_PER_PAGE = 30;

    private AccountsService mService;
    private BaseActivity mActivity;

    private int mOffset;
    /**
     * Page size sent to getAcountUploads. With 45 items held, the request asks for offset 45 and
     * limit 15.
     */
    private int mLimit = 15;
    private String mUserId;

    public UserUploadAdapter(BaseActivity activity, String userId) {
        mActivity = activity;
        mUserId = userId;
        mService = ServiceGenerator.createServiceWithAuth(AccountsService.class, activity);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        mOffset = totalItemCount;
        Call<DataListModel> call = mService.getAcountUploads(mUserId, totalItemCount, mLimit);
        call.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Upload> list = response.body().getDataList();
                    onLoadFinished(list);
                    // On the last page, no-more-data and loading are both set true. Otherwise both
                    // are cleared.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }
                } else {
                    // Any failure clears loading and calls errorConnection, even when uploads are
                    // already listed.
                    setLoading(false);
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                setLoading(false);
                errorConnection();
            }
        });
    }

    @Override
    public SeriesViewContentHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SeriesViewContentHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(SeriesViewContentHolder holder, int position) {
        holder.bindView(
                get(position),
                position,
                index -> {
                    // queue every loaded upload, tagged with this profile as the source
                    List<PlayableModel> playableModels = new ArrayList<>();
                    // Each Upload object held by the adapter has its source type and id set in
                    // place before it is queued. The list keeps getAll order, and Play receives
                    // the index the holder reported along with it.
                    for (Upload up: getAll()) {
                        up.setSourceContentType("UserProfile");
                        up.setSourceContentId(mUserId);
                        playableModels.add(up);
                    }
                    mActivity.Play(playableModels, index);
                },
                (podcastId, podcastType) -> mActivity.startFragment(PodcastFragment.newInstance(podcastId, podcastType)),
                () -> mActivity);
    }

}
