/*
 * Runs one search request for the query and flattens the per-category results into a single list
 * of rows with section headers. mTitles maps the first row of each section to its header text, and
 * hasMore marks the sections that were cut to five rows; those sections get a see-all action that
 * opens the single-category results. The response callback fills the list and reports load
 * finished, empty or connection error to the load listener, and remove keeps both maps aligned
 * with the shifted rows. Binding highlights query matches and chooses icons and click actions by
 * model type and category id.
 */
package com.beldetia.radio.mobile.app.studioeast.search.allcategory;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.AppSettings;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.search.SearchResult;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.SearchService;
import com.beldetia.radio.mobile.app.studioeast.helper.Mixer;
import com.beldetia.radio.mobile.app.studioeast.search.RowSearchResultHolder;
import com.beldetia.radio.mobile.app.studioeast.search.singlecategory.SingleCategorySearchResultFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAllResultAdapter extends ListAdapter<ModelWithAction, RowSearchResultHolder> {

    private final String TEXT_TOP_RESULT = "Top Results";
    private SearchService mSearchService;
    private BaseActivity mActivity;

    private String mQuery;
    /**
     * Keys are the index of a section's first row in the list built from the response. Every key
     * in hasMore also has an entry here.
     */
    private Map<Integer, String> mTitles;
    private Map<Integer, Boolean> hasMore;
    private int mHighlightedTextColor, mNbRecordPerLoad;

    /**
     * Each result becomes at most one section. Results with no top-result rows and a null data
     * list add nothing.
     */
    private Callback<List<SearchResult>> mCallback = new Callback<List<SearchResult>>() {
        @Override
        public void onResponse(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
            if (response.isSuccessful()) {
                List<ModelWithAction> dataList = new ArrayList<>();
                for (SearchResult result : response.body()) {
                    // Top-result rows take precedence and are added uncapped, with no hasMore
                    // entry, so they never show see-all. Example: three top rows give a header at
                    // 0 for rows 0–2; a following category with eight rows gets a header at 3 with
                    // hasMore true and only rows 3–7.
                    if (result.getTopResult() != null && result.getTopResult().getDataList().size() > 0) {
                        mTitles.put(dataList.size(), TEXT_TOP_RESULT);
                        dataList.addAll(result.getTopResult().getDataList());
                    } else if (result.getDataList() != null) {
                        // Only a list longer than five is cut to its first five rows and flagged
                        // true. A list of exactly five or fewer is added whole and flagged false.
                        if (result.getDataList().size() > 5) {
                            List<ModelWithAction> datas = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                datas.add(result.getDataList().get(i));
                            }
                            mTitles.put(dataList.size(), changeContentTypeToText(result.getContentType()));
                            hasMore.put(dataList.size(), true);
                            dataList.addAll(datas);
                        } else {
                            mTitles.put(dataList.size(), changeContentTypeToText(result.getContentType()));
                            hasMore.put(dataList.size(), false);
                            dataList.addAll(result.getDataList());
                        }

                    }
                }
                add(dataList);
                notifyDataSetChanged();
                if (mOnLoadFinishState != null) {
                    // The item count after the add decides between loaded and empty, so a response
                    // made up only of empty categories reports empty.
                    if (getItemCount() > 0) {
                        mOnLoadFinishState.onLoadFinish();
                    } else {
                        mOnLoadFinishState.onEmpty();
                    }
                }
            } else {
                // Reading the error body can throw, and a missing body also fails here. Either way
                // the catch logs just the status code.
                try {
                    timber.log.Timber.e("SearchResultAdapter get error code: %d %s", response.code(), response.errorBody().string());
                } catch (Exception e) {
                    timber.log.Timber.e("SearchResultAdapter get error code: %d", response.code());
                }
                if (mOnLoadFinishState != null) {
                    mOnLoadFinishState.onConectionError();
                }
            }
        }

        @Override
        public void onFailure(Call<List<SearchResult>> call, Throwable t) {
            // A transport failure shows a toast and then reports the same connection-error state
            // as an unsuccessful response.
            Toast.makeText(mActivity, mActivity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            if (mOnLoadFinishState != null) {
                mOnLoadFinishState.onConectionError();
            }
        }
    };

    public SearchAllResultAdapter(String query, BaseActivity activity) {
        mSearchService = ServiceGenerator.createServiceWithAuth(SearchService.class, activity);
        mQuery = query;
        mHighlightedTextColor = ContextCompat.getColor(activity, R.color.watermelon);
        mActivity = activity;
        mTitles = new HashMap<>();
        hasMore = new HashMap<>();
    }

    /**
     * This only starts the asynchronous request. The rows arrive later through mCallback, and the
     * keyboard is hidden immediately.
     */
    public void initData() {
        mSearchService.search(mQuery).enqueue(mCallback);
        mActivity.hideKeyBoard();
    }

    /**
     * Maps the category id to the label configured in the app settings. Any id outside 1–8 falls
     * back to the raw content type string.
     */
    private String changeContentTypeToText(String contentType) {
        AppSettings.ContentsText setting = SettingUtil.getAppSettings().getContentsText();
        switch (ModelContract.getCategoryInt(contentType)) {
            case 1:
                return setting.getMusic();
            case 2:
                return setting.getArtist();
            case 3:
                return setting.getAlbum();
            case 4:
                return setting.getRadio();
            case 5:
                return setting.getAccount();
            case 6:
                return setting.getUpload();
            case 7:
                return setting.getPlaylist();
            case 8:
                return setting.getRadioContent();
            default:
                return contentType;
        }
    }

    /**
     * Removes the row and moves the headers after it up by one. A header on the removed row stays
     * for the next row of its section, or goes with it when that was the section's last row.
     */
    @Override
    public void remove(int position) {
        // Example: with headers at 0 and 3, removing row 1 moves the second header to 2. When row
        // 3 itself is removed, its header stays at 3 for the next row, unless row 4 starts another
        // section or row 3 was the last row.
        Map<Integer, String> titles = new HashMap<>();
        Map<Integer, Boolean> more = new HashMap<>();
        for (Map.Entry<Integer, String> title : mTitles.entrySet()) {
            int index = title.getKey();
            // getItemCount() still counts the row being removed here, which is why the maps are
            // rebuilt before super.remove.
            if (index == position && (position + 1 == getItemCount() || mTitles.containsKey(position + 1))) continue;
            titles.put(index > position ? index - 1 : index, title.getValue());
            // hasMore flags follow their header. A flag whose header is dropped is dropped with
            // it.
            if (hasMore.containsKey(index)) more.put(index > position ? index - 1 : index, hasMore.get(index));
        }
        mTitles = titles;
        hasMore = more;
        super.remove(position);
    }

    @Override
    public RowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowSearchResultHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowSearchResultHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RowSearchResultHolder holder, int pos) {
        // The row index is read from the holder. It drives the model lookup, the header check and
        // the playlist click below.
        int position = holder.getAbsoluteAdapterPosition();

        final ModelWithAction model = get(position);
        // Every bound model is tagged with a search source before any click handler can use it.
        model.setSourceContentId(" ");
        model.setSourceContentType("Search");
        // At least three lines are expected. highlight turns a null line into empty text.
        List<CharSequence> searchLines = model.getSearchLines(mActivity);
        holder.mTvTitle.setText(highlight(searchLines.get(0)));
        holder.mTvSubtitle1.setText(highlight(searchLines.get(1)));
        holder.mTvSubtitle2.setText(highlight(searchLines.get(2)));

        if (model.onOffline()) {
            holder.imgOffline.setVisibility(View.VISIBLE);
        } else {
            holder.imgOffline.setVisibility(View.GONE);
        }

        // The icon views are made VISIBLE first and then set to GONE only in the branches that
        // hide them, so a recycled holder never keeps them hidden.
        holder.icnSubtitleUpper.setVisibility(View.VISIBLE);
        holder.icnSubtitleBottom.setVisibility(View.VISIBLE);
        // Music shows both icons and the bottom row. Artist and Radio hide the upper icon, the
        // other listed types keep one upper icon, and any unlisted type hides all icons.
        if (model instanceof Music) {
            Glide.with(mActivity).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
            Glide.with(mActivity).load(R.drawable.ic_album_content).into(holder.icnSubtitleBottom);
            holder.viewSubBot.setVisibility(View.VISIBLE);
        } else if (model instanceof Upload) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);
        } else if (model instanceof RadioContent) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        } else if (model instanceof Playlist) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_user_content).into(holder.icnSubtitleUpper);
        } else if (model instanceof Artist) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if (model instanceof Album) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_artist_content).into(holder.icnSubtitleUpper);
        } else if (model instanceof Radio) {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
        } else if (model instanceof RadioContent) {
            holder.viewSubBot.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        } else {
            holder.viewSubBot.setVisibility(View.GONE);
            holder.icnSubtitleUpper.setVisibility(View.GONE);
            holder.icnSubtitleBottom.setVisibility(View.GONE);
        }

        String art = model.getCoverImageMedium();
        // Only http(s) URLs are loaded; any other value clears the previous cover image on a
        // reused holder.
        if (art != null && (URLUtil.isHttpUrl(art) || URLUtil.isHttpsUrl(art)))
            PlaceholderUtil.into(holder.mCoverImage.getContext(), model.getPlaceholder(), art, holder.mCoverImage);
        else {
            // clear cancels any pending Glide load for this view, so a late image meant for an
            // earlier row cannot land on this one.
            Glide.with(mActivity).clear(holder.mCoverImage);
            holder.mCoverImage.setImageDrawable(null);
        }

        // Category ids: 7 playlist, 1 music, 4 radio
        holder.mLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The category id is checked before the PlayableModel test, so music,
                        // playlist and radio rows never reach the guest-login path.
                        if (ModelContract.getCategoryInt(model.getContentTypeString()) == 7) {
                            model.onClick(mActivity, position);
                        } else if (ModelContract.getCategoryInt(model.getContentTypeString()) == 1) {
                            Mixer.get(mActivity, model.getId());
                        } else if (ModelContract.getCategoryInt(model.getContentTypeString()) == 4) {
                            model.onClick(mActivity);
                        } else if (model instanceof PlayableModel) {
                            // Guests are sent to login instead of playing.
                            if (AuthenticationUtils.isGuest(mActivity)) {
                                AuthenticationUtils.goLogin(mActivity);
                            } else {
                                mActivity.Play((PlayableModel) model);
                            }
                        } else {
                            model.onClick(mActivity);
                        }
                    }
                }
        );

        // The more button and a long press both open the model's long-click action. Returning true
        // consumes the long press, so no click follows it.
        holder.mBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.onLongClick(mActivity);
            }
        });
        holder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                model.onLongClick(mActivity);
                return true;
            }
        });

        // Only a row that starts a section shows a header. See-all appears only when that
        // section's hasMore flag is true, and its listener takes the category from this row's
        // model.
        if (mTitles.containsKey(position)) {
            holder.mLayoutSectionTitle.setVisibility(View.VISIBLE);
            holder.mTvSectionTitle.setText(mTitles.get(position));
            if (hasMore.containsKey(position) && hasMore.get(position)) {
                holder.mLayoutSectionTitle.setOnClickListener(new OnContentTitleClickListener(model));
                holder.btnSeeAll.setVisibility(View.VISIBLE);
            } else {
                holder.btnSeeAll.setVisibility(View.GONE);
            }
        } else holder.mLayoutSectionTitle.setVisibility(View.GONE);
        // The remove-confirmation view is hidden on every bind, so a recycled holder never shows
        // it.
        holder.viewDoneRemove.setVisibility(View.GONE);
    }

    /**
     * Matches are searched in an accent-stripped, lower-cased copy, and the spans are applied to
     * the original text. For example, "Café" becomes "cafe", so the query "cafe" colours
     * characters 0–4 of "Café". The query itself is compared as given.
     */
    private CharSequence highlight(CharSequence originalText) {
        if (originalText == null) return "";
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase();
        int start = normalizedText.indexOf(mQuery);
        if (start < 0) {
            return originalText;
        } else {
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                // The offsets come from the normalized text and can exceed the original's length,
                // so they are clamped to keep setSpan within bounds.
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + mQuery.length(), originalText.length());

                highlighted.setSpan(new ForegroundColorSpan(mHighlightedTextColor), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The next search starts after the current match in the normalized text, so matches
                // never overlap and the loop ends once no further match is found.
                start = normalizedText.indexOf(mQuery, start + mQuery.length());
            }
            return highlighted;
        }
    }

    /**
     * The category is fixed when the row is bound. A click opens the single-category results for
     * that category with the same query.
     */
    private class OnContentTitleClickListener implements View.OnClickListener {

        private int category = 0;

        public OnContentTitleClickListener(ModelWithAction model) {
            this.category = ModelContract.getCategoryInt(model.getContentTypeString());
        }

        @Override
        public void onClick(View v) {
            mActivity.startFragment(SingleCategorySearchResultFragment.newInstance(category, mQuery));
        }
    }
}
