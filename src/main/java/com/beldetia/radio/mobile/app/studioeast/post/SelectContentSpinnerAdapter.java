/*
 * Backs a short list of content-kind choices, one of which is selected at a time and drawn
 * highlighted. The constructor fills seven entries, each a label plus a type code, with the search
 * entry last. A tap moves the selection, rebinds the old and new rows and tells the listener the
 * new position. Callers then read the selected type, label or position through the getters.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.SpinnerItem;
import com.beldetia.radio.mobile.app.studioeast.home.viewholder.RowLibrarySpinnerViewHolder;

public class SelectContentSpinnerAdapter extends ListAdapter<SpinnerItem, RowLibrarySpinnerViewHolder> {
    /**
     * Returned by getItemViewType so selected and unselected rows get separate view holders.
     */
    private static final int VIEW_NOT_SELECTED = 0;
    private static final int VIEW_SELECTED = 1;

    private OnItemSelectedListener mOnItemSelectedListener;

    private int mSelectedPosition = 0;
    /**
     * Starts at 7, the code of the entry added at position 0, matching the initial
     * mSelectedPosition of 0.
     */
    private int mSelectedType = 7;
    private SpinnerItem searchSpiner;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public SelectContentSpinnerAdapter(Context context) {
        super();
        // Kept in a field and added last, so it always sits at the final position.
        searchSpiner = new SpinnerItem(context.getResources().getString(R.string.fragment_library_search), 99);
        add(new SpinnerItem( context.getString(R.string.fragment_library_playlist), 7));
        add(new SpinnerItem( context.getString(R.string.fragment_library_music), 1));
        add(new SpinnerItem( context.getString(R.string.fragment_library_artist), 2));
        add(new SpinnerItem( context.getString(R.string.fragment_library_album), 3));
        add(new SpinnerItem( context.getResources().getString(R.string.fragment_library_radio), 4));
        add(new SpinnerItem( context.getString(R.string.fragment_library_upload), 6));
        add(searchSpiner);
    }

    @Override
    public RowLibrarySpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowLibrarySpinnerViewHolder holder = new RowLibrarySpinnerViewHolder(parent);
        // Highlighting is applied only when the holder is created; because the selected row has
        // its own view type, these holders are not reused for unselected rows, so bind never
        // resets the colours.
        if(viewType == VIEW_SELECTED) {
            holder.mTvTitle.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RowLibrarySpinnerViewHolder holder, final int position) {
        // get element from your data set at this position
        // replace the contents of the view with that element
        holder.mTvTitle.setText(get(position).getName());
        holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hanya select yang di klik itemnya
                int temp = mSelectedPosition;
                // The old position is saved first so both rows can be refreshed, e.g. moving from
                // 0 to 2 rebinds row 0 as unselected and row 2 as selected.
                mSelectedType = get(position).getType();
                mSelectedPosition = position;
                notifyItemChanged(temp);
                notifyItemChanged(mSelectedPosition);
                // The listener is optional here, unlike in setItemSelection.
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (mSelectedPosition == position) {
            return VIEW_SELECTED;
        } else {
            return VIEW_NOT_SELECTED;
        }
    }

    /**
     * Label of the current selection.
     */
    public String getSelectedText() {
        return get(mSelectedPosition).getName();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Moves the selection to the last entry, the search item, copies its type and reports its
     * position. The listener is called without a null check, so setOnItemSelectedListener must be
     * called first.
     */
    public void setItemSelection(int selectedPosition) {
        this.mSelectedPosition = getItemCount() - 1;
        this.mSelectedType = get(getItemCount() - 1).getType();
        mOnItemSelectedListener.onItemSelected(mSelectedPosition);
    }

    public int getSelectedType() {
        return mSelectedType;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }
}
