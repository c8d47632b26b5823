/*
 * Lists the radios the user has subscribed to, one Row3Line row per radio, with tap, long-press
 * and more-button actions handed to the radio itself. getSubscribe fetches the subscribed list
 * with an authenticated favorites request and, when the content type matches, replaces all rows
 * with the returned items. The caller's listener learns whether the result is empty, and a null
 * body or a failed call are both reported as empty.
 */
package com.beldetia.radio.mobile.app.studioeast.home.subscribe;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.RadioSubscribeFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioLibrarySubscribeAdapter extends ListAdapter<Radio, Row3Line> {

    private static final String TAG = "RadioSubscribeAdapter";

    private BaseActivity baseActivity;

    public RadioLibrarySubscribeAdapter(BaseActivity activity) {
        baseActivity = activity;
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row3Line(parent);
    }

    @Override
    public void onBindViewHolder(Row3Line viewHolder, int position) {
        // Recycled holders keep their earlier visibility, so each bind makes the row visible
        // again.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        final Radio radio = get(position);
        // Binding also changes the radio model itself, marking it free with a Library source
        // before the click handlers below pass it on.
        radio.setFree(true);
        radio.setSourceContentId(" ");
        radio.setSourceContentType("Library");
        viewHolder.mTitle.setText(radio.getName());

        viewHolder.mSubtitleUpper.setText(radio.getCity());
        viewHolder.icnSubtitleUpper.setVisibility(View.GONE);

        // Frequency and band are joined by one space, so 98.5 and FM show as "98.5 FM".
        viewHolder.mSubtitleBottom.setText(radio.getFrequency() + " " + radio.getBand());
        viewHolder.icnSubtitleBottom.setVisibility(View.GONE);
        viewHolder.imgOffline.setVisibility(View.GONE);

        final String imageUrl = UrlUtil.appendApiUrl(radio.getCoverImageMedium());
        PlaceholderUtil.into(viewHolder.mImg.getContext(), radio.getImages().getPlaceholder(), imageUrl, viewHolder.mImg);

        viewHolder.itemView.setOnClickListener(v -> radio.onClick(baseActivity));
        // Returning true consumes the long press so a plain click does not also fire.
        viewHolder.itemView.setOnLongClickListener(v -> {
            radio.onLongClick(baseActivity);
            return true;
        });
        // The more button opens the same action as a long press.
        viewHolder.imgMore.setOnClickListener((View v) -> {
            radio.onLongClick(baseActivity);
        });
    }

    public void getSubscribe(Context context, final RadioSubscribeFragment.SubScribeListener subScribeCallback) {
        FavoritesService service = ServiceGenerator.createServiceWithAuth(FavoritesService.class, context);
        // The subscribed filter is sent as a JSON string argument.
        service.getSubscribedRadio("{\"subscribed\": true}").enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                Log.d(TAG, "onResponse: " + new Gson().toJson(response));
                DataListModel responseBody = response.body();
                if (responseBody == null) {
                    subScribeCallback.onDataReceived(true);
                    return;
                }

                final String contentType = responseBody.getContentType();
                // A body whose content type is not ModelContract.getSearchString(4) leaves the
                // rows unchanged and does not notify the listener.
                if (contentType.equals(ModelContract.getSearchString(4))) {
                    // The listener is told about emptiness before the rows are replaced.
                    subScribeCallback.onDataReceived(responseBody.getDataList().isEmpty());
                    final List items = responseBody.getDataList();

                    // Clearing first makes each successful fetch replace the list rather than
                    // append to it.
                    clearAll();
                    add(items);
                }
            }

            // On failure the listener is notified as empty, so it can leave its loading state.
            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                subScribeCallback.onDataReceived(true);
            }
        });
    }

}
