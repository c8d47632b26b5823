/*
 * Pages the search results of one category into rows. EndlessScrollAdapter calls onLoadMore as the
 * list nears its end. Each answer's result lists are flattened and appended, and a page shorter
 * than RECORD_PER_LOAD stops further loading. Rows are bound from the model's own search lines and
 * cover, and a tap is routed by the category the model reports.
 */
package com.beldetia.radio.mobile.app.studioeast.search.singlecategory;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.search.SearchResult;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.SearchService;
import com.beldetia.radio.mobile.app.studioeast.helper.Mixer;
import com.beldetia.radio.mobile.app.studioeast.search.RowSearchResultHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The search results of one category, paged; a tap opens or plays the item as on the page of all
 * categories.
 */
public class SingleCategorySearchResultAdapter extends EndlessScrollAdapter<ModelWithAction, RowSearchResultHolder> {

    /**
     * The page size asked for on each load, and the threshold below which a page counts as the
     * last.
     */
    private static final int RECORD_PER_LOAD = 20;

    private final SearchService mSearchService;
    private final BaseActivity mActivity;
    private final int mCategory;
    private final String mQuery;

    public SingleCategorySearchResultAdapter(int category, String query, BaseActivity activity) {
        mCategory = category;
        mQuery = query;
        mActivity = activity;
        mSearchService = ServiceGenerator.createServiceWithAuth(SearchService.class, activity);
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offset is the number of rows already loaded.
        mSearchService.search(mQuery, ModelContract.getSearchString(mCategory), totalItemCount, RECORD_PER_LOAD)
                .enqueue(new BaseCallback<List<SearchResult>>() {
                    @Override
                    public void onSuccess(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
                        // Each SearchResult may carry its own list; the lists are joined in order,
                        // and a null body or null list adds nothing. Two results of 12 and 8 items
                        // give a page of 20.
                        List<ModelWithAction> dataList = new ArrayList<>();
                        if (response.body() != null) {
                            for (SearchResult result : response.body()) {
                                if (result.getDataList() != null) dataList.addAll(result.getDataList());
                            }
                        }
                        // Appended before the flags are set. An empty page, as from a null body,
                        // ends loading for good, since 0 is below 20.
                        onLoadFinished(dataList);
                        // A short page is the last one; otherwise the next scroll may ask again.
                        setNoMoreData(dataList.size() < RECORD_PER_LOAD);
                        setLoading(false);
                    }

                    @Override
                    public void onError() {
                        // On failure errorConnection is called instead, and no page is appended.
                        errorConnection();
                    }
                });
    }

    @Override
    public RowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSearchResultHolder holder = new RowSearchResultHolder(parent);
        // Hidden once when the row is created; binding never shows them again, so recycled rows
        // keep them hidden.
        holder.viewDoneRemove.setVisibility(View.GONE);
        holder.mLayoutSectionTitle.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RowSearchResultHolder holder, int position) {
        final ModelWithAction model = get(position);
        // Every bound model has its source set to the type "Search" before its lines are read or
        // it is tapped.
        model.setSourceContentId(" ");
        model.setSourceContentType("Search");

        // Expects at least three lines, read by index for the title and both subtitles.
        List<CharSequence> lines = model.getSearchLines(mActivity);
        holder.mTvTitle.setText(lines.get(0));
        holder.mTvSubtitle1.setText(lines.get(1));
        holder.mTvSubtitle2.setText(lines.get(2));
        holder.imgOffline.setVisibility(model.onOffline() ? View.VISIBLE : View.GONE);
        holder.viewSubBot.setVisibility(View.GONE);
        holder.icnSubtitleUpper.setVisibility(View.GONE);
        holder.icnSubtitleBottom.setVisibility(View.GONE);

        String art = model.getCoverImageMedium();
        // Only http or https addresses are loaded; anything else, null included, clears the image.
        if (art != null && (URLUtil.isHttpUrl(art) || URLUtil.isHttpsUrl(art)))
            PlaceholderUtil.into(holder.mCoverImage.getContext(), model.getPlaceholder(), art, holder.mCoverImage);
        else {
            // Clearing cancels any load still running into this recycled view, so an earlier row's
            // cover cannot arrive late; the drawable is then emptied.
            Glide.with(holder.mCoverImage).clear(holder.mCoverImage);
            holder.mCoverImage.setImageDrawable(null);
        }

        holder.mLayout.setOnClickListener(view -> {
            // The category is read at tap time from the model's content type. 7 passes the row's
            // current position to onClick, 1 goes through Mixer with the item's id, and 4 uses the
            // plain onClick.
            int category = ModelContract.getCategoryInt(model.getContentTypeString());
            if (category == 7) {
                model.onClick(mActivity, holder.getAbsoluteAdapterPosition());
            } else if (category == 1) {
                Mixer.get(mActivity, model.getId());
            } else if (category == 4) {
                model.onClick(mActivity);
            } else if (model instanceof PlayableModel) {
                if (AuthenticationUtils.isGuest(mActivity)) {
                    AuthenticationUtils.goLogin(mActivity);
                } else {
                    mActivity.Play((PlayableModel) model);
                }
            } else {
                model.onClick(mActivity);
            }
        });
        // The more button and a long press both open the model's long-click action. Returning true
        // keeps the long press from also counting as a tap.
        holder.mBtnMore.setOnClickListener(v -> model.onLongClick(mActivity));
        holder.mLayout.setOnLongClickListener(v -> {
            model.onLongClick(mActivity);
            return true;
        });
    }
}
