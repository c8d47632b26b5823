/*
 * Binds Show items into rows with a name, a schedule text and a cover image. A tap on a row opens
 * a dialog showing the show's larger image. The row count is capped at the visible count given to
 * the constructor, and a negative cap shows every item.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.holder.RowShowChatViewHolder;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogShowImage;

public class ShowsChatAdapter extends ListAdapter<Show, RowShowChatViewHolder> {

    private int mVisibleCount;
    private BaseActivity baseActivity;

    public ShowsChatAdapter(BaseActivity baseActivity, int visibleCount) {
        this.baseActivity = baseActivity;
        mVisibleCount = visibleCount;
    }

    @Override
    public RowShowChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowShowChatViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowShowChatViewHolder holder, int position) {
        // Clears any image left over from a recycled row and sets a grey placeholder before the
        // new cover loads.
        holder.mCoverArt.setImageResource(0);
        holder.mCoverArt.setImageDrawable(null);
        holder.mCoverArt.setImageURI(null);
        holder.mCoverArt.setImageResource(R.color.grey_500);

        Show data = get(position);
        holder.mTitle.setText(data.getName());

        StringBuffer time = new StringBuffer();
        try {
            // Days are comma separated; only the first and last become a range, so three days show
            // as first-last, followed by a newline.
            String days[] = data.getDays().split(",");
            if (days.length > 0) {
                time.append(Util.convertToLocalDay(days[0], baseActivity));
                if (days.length > 1)
                    time.append('-').append(Util.convertToLocalDay(days[days.length - 1], baseActivity));
                time.append('\n');
            }
            // Keeps the first five characters of each time, so a value like 08:30:00 becomes
            // 08:30.
            time.append(data.getStartTime().substring(0, 5))
                    .append('-')
                    .append(data.getFinishTime().substring(0, 5));
            holder.mTime.setText(time);

        } catch (Exception e) {
            // Any failure while building the schedule text, such as missing days or a short time
            // string, leaves a blank instead.
            holder.mTime.setText(" ");
        }

        String imageUrlSmall = UrlUtil.appendApiUrl(data.getImages().getImage150());
        String imageUrlLarg = UrlUtil.appendApiUrl(data.getImages().getImage640());

        // The small cover only loads when its URL passes verification; otherwise the grey
        // placeholder stays.
        if (UrlUtil.verifyUrl(imageUrlSmall))
            Glide.with(holder.mCoverArt)
                    .load(imageUrlSmall)
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.mCoverArt);

        holder.mLayout.setOnClickListener(view ->
                DialogShowImage.newInstance(baseActivity, imageUrlLarg).show(baseActivity.getSupportFragmentManager(), "dialog"));
    }

    /**
     * With a cap of 3 and 5 items this returns 3; with a cap of -1 it returns all 5.
     */
    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        if (mVisibleCount < 0)
            return size;
        if (size > mVisibleCount)
            return mVisibleCount;
        return size;
    }
}
