/*
 * Lists a user's articles in a paged scrolling list and opens one on tap. Each onLoadMore request
 * asks ArticleService for ten articles, starting at the item count it is given. It hands the page
 * to onLoadFinished, then sets the no-more-data and loading flags from the response's hasNext
 * value. Rows are Row3Line holders filled from Article fields. Taps, long taps and the more button
 * all act through the activity given to the constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArticleService;
import com.beldetia.radio.mobile.app.studioeast.article.ArticleView;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.Row3Line;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserArticleAdapter extends EndlessScrollAdapter<Article, Row3Line> {

    /**
     * Activity used to build the authenticated service, to open the article fragment, and to run
     * the login and long-click actions.
     */
    private BaseActivity mActivity;
    private ArticleService mService;
    private String mUserId;

    public UserArticleAdapter(BaseActivity activity, String userId) {
        mActivity = activity;
        mService = ServiceGenerator.createServiceWithAuth(ArticleService.class, activity);
        mUserId = userId;
    }

    /**
     * Page size sent as the request limit. With 10 per page and a count of 20, the next request
     * asks for offset 20 and limit 10.
     */
    private static final int ITEM_PER_PAGE = 10;

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        mService.getArticles(mUserId, totalItemCount, ITEM_PER_PAGE).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Article> list = response.body().getDataList();
                    onLoadFinished(list);
                    // When hasNext is false, the adapter gets no-more-data true and loading true.
                    // Otherwise both flags are cleared so that the next scroll can request another
                    // page.
                    if (!response.body().getHasNext()) {
                        setNoMoreData(true);
                        setLoading(true);
                    } else {
                        setNoMoreData(false);
                        setLoading(false);
                    }
                } else {
                    // The connection error is raised only while the adapter holds no items, so a
                    // failed later page does not call errorConnection over articles already shown.
                    // onNoMoreData follows in both failure paths.
                    if (getItemCount() < 1) {
                        errorConnection();
                    }
                    onNoMoreData();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                if (getItemCount() < 1) {
                    errorConnection();
                }
                onNoMoreData();
            }
        });
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subtitle icons and the offline image are hidden once, when the holder is made.
        // onBindViewHolder never changes them, so they stay hidden when the holder is reused.
        Row3Line holder = new Row3Line(parent);
        holder.icnSubtitleUpper.setVisibility(View.GONE);
        holder.icnSubtitleBottom.setVisibility(View.GONE);
        holder.imgOffline.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(Row3Line holder, final int position) {
        holder.itemView.setVisibility(View.VISIBLE);
        final Article article = get(position);
        holder.mTitle.setText(article.getTitle());
        holder.mSubtitleUpper.setText(article.getDescription());
        holder.mSubtitleBottom.setText(article.getContent());
        String picture = article.getCoverImageMedium();
        PlaceholderUtil.into(holder.mImg.getContext(), article.getPlaceholder(), picture, holder.mImg);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to the login screen instead of the article.
                if (AuthenticationUtils.isGuest(mActivity)) {
                    AuthenticationUtils.goLogin(mActivity);
                } else {
                    mActivity.startFragment(ArticleView.newInstance(article.getTitle(), article.getId()));
                }
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long click as handled. The more button below runs the
                // same Article.onLongClick action.
                article.onLongClick(mActivity);
                return true;
            }
        });

        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                article.onLongClick(mActivity);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Loading items report view type 0 and real articles report 1. onCreateViewHolder builds
        // the same Row3Line for either value.
        if (get(position).isLoadingItem()) {
            return 0;
        }
        return 1;
    }
}
