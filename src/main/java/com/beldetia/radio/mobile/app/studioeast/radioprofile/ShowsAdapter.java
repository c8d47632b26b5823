/*
 * Lists radio Shows with a name, schedule text and a cover, optionally capped at a visible count.
 * A tap opens a DialogProgramRadio with the large image and the show, displayed through the
 * activity's fragment manager.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogProgramRadio;

public class ShowsAdapter extends ListAdapter<Show, RowShowViewHolder> {

    private Context mContext;
    private BaseActivity mActivity;
    /**
     * Cap on the row count; a negative value means every item is shown.
     */
    private int mVisibleCount;

    /**
     * The context-only constructor leaves mActivity null, so tapping a row opens the dialog only
     * when the context is a BaseActivity.
     */
    public ShowsAdapter(Context context, int mVisibleCount) {
        this.mContext = context;
        this.mVisibleCount = mVisibleCount;
    }

    public ShowsAdapter(BaseActivity activity, int mVisibleCount) {
        this.mContext = activity;
        this.mActivity = activity;
        this.mVisibleCount = mVisibleCount;
    }

    @Override
    public RowShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowShowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowShowViewHolder holder, int position) {
        holder.itemView.setVisibility(View.VISIBLE);
        final Show show = get(position);
        holder.mTitle.setText(show.getName());

        // Builds the schedule from the comma-separated days and the start and finish times. With
        // three days, only the first and last appear, converted by Util.convertToLocalDay and
        // joined by a dash; a single day gives no dash. The first five characters of each time
        // follow on a new line, so 06:00:00 and 09:00:00 give 06:00-09:00.
        StringBuffer time = new StringBuffer();
        try {
            String[] days = show.getDays().split(",");
            if (days.length > 0) {
                time.append(Util.convertToLocalDay(days[0], mContext));
                if (days.length > 1) {
                    time
                            .append('-')
                            .append(Util.convertToLocalDay(days[days.length - 1], mContext));
                }
                time.append('\n');
            }
            time.append(show.getStartTime().substring(0, 5)).append('-').append(show.getFinishTime().substring(0, 5));
            holder.mTime.setText(time);
        } catch (Exception e) {
            holder.mTime.setText(" ");
        }


        // The small image goes in the row; the large one is captured for the dialog.
        final String url = UrlUtil.appendApiUrl(show.getImages().getImage150());
        final String urlBig = UrlUtil.appendApiUrl(show.getImages().getImage640());

        if (UrlUtil.verifyUrl(url)) {
            Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop()).into(holder.mCoverArt);
        }

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = mActivity;
                if (activity == null && mContext instanceof BaseActivity) {
                    activity = (BaseActivity) mContext;
                }
                if (activity == null) {
                    return;
                }
                DialogProgramRadio.newInstance(mContext, urlBig, show).show(activity.getSupportFragmentManager(), "dialog");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and the cap: with 12 shows and a cap of 5 it
        // reports 5, so only the first five rows are bound.
        int count = super.getItemCount();
        if (mVisibleCount < 0) {
            return count;
        }
        if (count > mVisibleCount) {
            return mVisibleCount;
        }
        return count;
    }
}
