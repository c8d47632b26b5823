/*
 * Shows a two-row selector, music and search labels from resources, with one row highlighted at a
 * time. The chosen index is kept in mSelectedPosition, and getItemViewType turns it into a view
 * type. onCreateViewHolder uses that type to give the selected row a primary-colour background and
 * white text. A click moves the selection, rebinds the old and new rows, and reports the new
 * position to the listener.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.home.viewholder.RowLibrarySpinnerViewHolder;

public class PlaylistSpinnerAdapter extends ListAdapter<String, RowLibrarySpinnerViewHolder> {
    private static final int VIEW_NOT_SELECTED = 0;
    private static final int VIEW_SELECTED = 1;

    /**
     * Starts at 0, so the first label is selected before any click.
     */
    private int mSelectedPosition = 0;
    private OnItemSelectedListener mOnItemSelectedListener;

    public PlaylistSpinnerAdapter(Context context){
        add(context.getString(R.string.fragment_library_music));
        add(context.getResources().getString(R.string.fragment_library_search));
    }

    @Override
    public RowLibrarySpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowLibrarySpinnerViewHolder holder = new RowLibrarySpinnerViewHolder(parent);
        // Colours are applied only when a holder is created. A selection change alters the row's
        // view type, so RecyclerView supplies a holder of the matching type and unselected rows
        // keep the layout defaults.
        if (viewType == VIEW_SELECTED) {
            holder.mTvTitle.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RowLibrarySpinnerViewHolder holder, final int position) {
        holder.mTvTitle.setText(get(position));
        holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int previousPosition = PlaylistSpinnerAdapter.this.mSelectedPosition;
                PlaylistSpinnerAdapter.this.mSelectedPosition = position;

                // Notifying both rows makes RecyclerView ask for their view types again, which
                // moves the highlight. Clicking the selected row notifies the same position twice.
                PlaylistSpinnerAdapter.this.notifyItemChanged(previousPosition);
                PlaylistSpinnerAdapter.this.notifyItemChanged(mSelectedPosition);

                if (mOnItemSelectedListener != null )
                    mOnItemSelectedListener.onSpinnerItemSelected(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mSelectedPosition == position ? VIEW_SELECTED : VIEW_NOT_SELECTED;
    }

    public String getSelectedText() {
        return get(mSelectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * A listener must already be set, or the next line throws a NullPointerException. No rows are
     * notified here, so the highlight updates only when the adapter next rebinds them.
     */
    public void setSelectedPosition(int pos) {
        mSelectedPosition = pos;
        mOnItemSelectedListener.onSpinnerItemSelected(pos);
    }

    /**
     * Interface for callback when an item has been selected.
     */
    public interface OnItemSelectedListener {
        void onSpinnerItemSelected(int position);
    }
}
