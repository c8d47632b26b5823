/*
 * Shows the user's favorite radio stations as a paged list that can also hold section title rows.
 * Each onLoadMore call asks FavoritesService for the next page, hands the items to the base
 * adapter through onLoadFinished, and sets the no-more-data and loading flags from the reply's
 * hasNext value. getItemViewType and onCreateViewHolder pick the title layout for SectionTitle
 * items. onBindViewHolder fills either a title row or a station row, and wires the station's
 * click, long-click and more-button actions to the station object itself.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseLibraryAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;
import com.beldetia.radio.mobile.app.studioeast.models.SectionTitle;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FavoritesRadioAdapter extends BaseLibraryAdapter<ModelWithAction, Row3Line> {

    /**
     * Page size sent as the limit of each favorites request.
     */
    private static final int ITEM_PER_PAGE = 10;
    /**
     * View type codes. A row uses the title layout only when its item is a SectionTitle; every
     * other item uses the content layout.
     */
    private final int TYPE_CONTENT = 0;
    private final int TYPE_TITLE = 1;
    private BaseActivity mActivity;
    private FavoritesService mFavoritesService;


    public FavoritesRadioAdapter(BaseActivity activity) {
        mActivity = activity;
        // The authenticated service is built once for this activity and reused by every page
        // request.
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
    }

    @Override
    public void onLoadMore(final int page, final int totalItemCount) {
        // The count of items already held is passed first and the page size second, together with
        // a JSON filter whose subscribed field is false. With 20 items loaded, the call is
        // getFavoritesRadio(20, 10, filter).
        mFavoritesService.getFavoritesRadio(totalItemCount, ITEM_PER_PAGE, "{\"subscribed\": false}").enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    List<ModelWithAction> items = response.body().getDataList();
                    onLoadFinished(items);

                    // When the server reports no further page, both the no-more-data and loading
                    // flags are set true; otherwise both are cleared, ready for the next page.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }


                } else {
                    // A non-success reply logs its status code and error body and reports a
                    // connection error to the base adapter; no items are added.
                    Timber.e("Response failed: %d, %s", response.code(), response.errorBody());
                    errorConnection();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // A network failure takes the same error path, logged without a status code.
                Timber.e("Failed to connect");
                errorConnection();
            }
        });
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new Row3Line(viewGroup, R.layout.item_section_title);
        } else {
            return new Row3Line(viewGroup);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only SectionTitle instances map to the title type. This must agree with the instanceof
        // test in onBindViewHolder, or a title would be bound into a content layout.
        if (get(position) instanceof SectionTitle) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(Row3Line holder, int position) {
        // Title rows set only the title text and return early, so the content views and listeners
        // below are never touched for them.
        if (get(position) instanceof SectionTitle) {
            SectionTitle section = (SectionTitle) get(position);
            holder.mTitle.setText(section.getTitle());
            holder.itemView.setVisibility(View.VISIBLE);
            return;
        }

        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setVisibility(View.VISIBLE);
        // Every item that is not a SectionTitle is cast to Radio, so the list may hold only these
        // two kinds; any other ModelWithAction here throws ClassCastException.
        Radio radio = (Radio) get(position);

        // The station object itself is marked free and given its source id and type on each bind,
        // so a later click acts on an item that already carries these values.
        radio.setFree(true);
        radio.setSourceContentId(" ");
        radio.setSourceContentType("Library");
        holder.mTitle.setText(radio.getName());
        holder.mSubtitleUpper.setText(radio.getCity());
        holder.icnSubtitleUpper.setVisibility(View.GONE);
        // The bottom line joins frequency and band with a space; for example, 101.5 and FM give
        // "101.5 FM".
        holder.mSubtitleBottom.setText(radio.getFrequency() + " " + radio.getBand());
        holder.icnSubtitleBottom.setVisibility(View.GONE);
        holder.imgOffline.setVisibility(View.GONE);

        // The medium cover path is expanded to a full URL, and PlaceholderUtil loads it into the
        // image using the station's own placeholder.
        String imageUrl = UrlUtil.appendApiUrl(radio.getCoverImageMedium());
        PlaceholderUtil.into(mActivity, radio.getImages().getPlaceholder(), imageUrl, holder.mImg);

        // Listeners are reset on every bind and capture this bind's radio, so a recycled holder
        // always acts on the station it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio.onClick(mActivity);

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so a normal click does not also fire.
                radio.onLongClick(mActivity);
                return true;
            }
        });

        // The more button triggers the same action as a long press.
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio.onLongClick(mActivity);
            }
        });
    }
}
