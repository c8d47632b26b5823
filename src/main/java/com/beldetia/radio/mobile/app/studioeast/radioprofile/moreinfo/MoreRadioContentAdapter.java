/*
 * Pages through a radio's contents from RadioService and binds each item into a Row3Line.
 * EndlessScrollAdapter calls onLoadMore as the user scrolls. Each response is appended through
 * onLoadFinished, and onNoMoreData is called once the server reports no next page. A tap builds a
 * playlist from every loaded item and plays it from the tapped position. A long press or the more
 * button opens the item's own long-click action.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.moreinfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MoreRadioContentAdapter extends EndlessScrollAdapter<RadioContent, Row3Line> {

    private BaseActivity mActivity;
    private String mRadioId;

    public MoreRadioContentAdapter(BaseActivity activity, String radioId){
        mActivity = activity;
        mRadioId = radioId;
    }

    /**
     * Page size sent to the server: each request asks for at most 30 items.
     */
    private int mLimit = 30;
    private int mOffset;

    public void onLoadMore(int page, int totalItemsCount) {
        // The offset is the count of items already held, so each page starts right after them.
        // With 30 loaded, the next call asks for offset 30 and limit 30.
        mOffset = totalItemsCount;

        ServiceGenerator.createServiceWithAuth(RadioService.class, mActivity)
                .getRadioContents(mRadioId, mOffset, mLimit)
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(@NonNull Call<DataListModel> call, @NonNull Response<DataListModel> response) {
                        if (response.isSuccessful()) {
                            // The raw list from the response body is appended as is.
                            List data = response.body().getDataList();
                            onLoadFinished(data);

                            // A null or false hasNext stops further paging through onNoMoreData.
                            // When it is true nothing more happens here, so the next scroll can
                            // load another page.
                            if (response.body().getHasNext() != null && response.body().getHasNext()) {

                            } else {
                                onNoMoreData();
                            }
                        } else {
                            // Non-2xx responses are logged with their code and error body, then
                            // reported through errorConnection, the same path as a network
                            // failure.
                            Timber.e("Failed to add radioContent: %d %s", response.code(), response.errorBody());
                            errorConnection();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataListModel> call, @NonNull Throwable t) {
                        Timber.e("Failed load radioContent: %s", t.getMessage());
                        errorConnection();
                    }
                });
    }

    /**
     * The offline row elements are hidden once, when the holder is created. onBindViewHolder never
     * changes them, so they stay hidden for every reuse.
     */
    public Row3Line onCreateViewHolder(ViewGroup parent, int viewType) {
        Row3Line viewHolder = new Row3Line(parent);

        //Hide radioContent offline for radio models
        viewHolder.mSubtitleBottom.setVisibility(View.GONE);
        viewHolder.icnSubtitleBottom.setVisibility(View.GONE);
        viewHolder.imgOffline.setVisibility(View.GONE);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Row3Line holder, final int position) {
        holder.itemView.setVisibility(View.VISIBLE);
        // The item is read through get(position), and the name of its parent radio fills the upper
        // subtitle.
        final RadioContent radioContent = get(position);

        holder.mTitle.setText(radioContent.getName());
        holder.mSubtitleUpper.setText(radioContent.getRadio().getName());

        String coverImageSmall = radioContent.getCoverImageSmall();
        PlaceholderUtil.into(holder.mImg.getContext(), radioContent.getPlaceholder(), coverImageSmall, holder.mImg);

        Glide.with(mActivity)
                .load(R.drawable.ic_radio_content)
                .into(holder.icnSubtitleUpper);

        // The icon is tinted from the theme's colorIcon1 attribute, so it follows the current
        // theme instead of the drawable's own color.
        holder.icnSubtitleUpper.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorIcon1));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click rebuilds the playlist from every item loaded so far, not just this
                // row.
                List<PlayableModel> trackList = new ArrayList<>();
                List<RadioContent> dataList = getAll();

                for(RadioContent content:dataList){
                    // Each loaded item is marked in place as coming from a "Radio" source with its
                    // own radio id before playback. These changes stay on the adapter's objects.
                    content.setSourceContentType("Radio");
                    content.setSourceContentId(content.getRadioId());

                    trackList.add(content);
                }

                // The position was captured when the row was bound, and it is used as the start
                // index into the full list.
                mActivity.Play(trackList, position);
            }
        });

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                radioContent.onLongClick(mActivity);
                return true;
            }
        });

        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioContent.onLongClick(mActivity);
            }
        });
    }

}
