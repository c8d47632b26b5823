/*
 * Works together with NewPlaylistFragment, which keeps two more lists: tracks already saved in the
 * playlist (old items) and tracks being added (new items). Each dismiss or move changes the
 * fragment's old and new lists to match the shown list. A dismiss does not take the row out of the
 * shown list itself; it updates those lists and passes the rest to changeItems. Dragging starts
 * from the reorder handle through the OnStartDragListener, and the ItemTouchHelperAdapter methods
 * run for both drags and swipes.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.databinding.RowNewPlaylistContentBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.ItemTouchHelperAdapter;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tracks of the playlist being made or edited, in the order they will be saved. The list is
 * the fragment's own selection list, shown as it is, so the fragment's changes to it appear on
 * the next notify. Rows are reordered by dragging and removed by the remove button or a swipe.
 */
public class NewPlaylistContentAdapter extends ListAdapter<ModelWithAction, NewPlaylistContentAdapter.ContentHolder>
        implements ItemTouchHelperAdapter {

    private final NewPlaylistFragment fragment;
    /**
     * Not copied: it is the same list the fragment owns, so getAll returns it and a change made by
     * either side shows on both.
     */
    private final List<ModelWithAction> items;
    private final OnStartDragListener dragListener;

    public NewPlaylistContentAdapter(NewPlaylistFragment fragment, List<ModelWithAction> items, OnStartDragListener dragListener) {
        this.fragment = fragment;
        this.items = items;
        this.dragListener = dragListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ModelWithAction get(int position) {
        return items.get(position);
    }

    @Override
    public List<ModelWithAction> getAll() {
        return items;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(RowNewPlaylistContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {
        ModelWithAction item = get(position);
        List<CharSequence> lines = item.getLines();
        // Missing lines become empty text, so a recycled row never keeps the previous item's title
        // or subtitle.
        holder.binding.tvName.setText(lines.size() > 0 ? lines.get(0) : "");
        holder.binding.tvSubtitle.setText(lines.size() > 1 ? lines.get(1) : "");
        PlaceholderUtil.into(holder.itemView.getContext(), item.getPlaceholder(), item.getCoverImageMedium(), holder.binding.imgCoverArt);

        // The position is read at click time, not at bind time, because earlier moves or removals
        // shift rows without rebinding them; NO_POSITION means the row is no longer in the
        // adapter.
        holder.binding.btnRemove.setOnClickListener(v -> {
            int current = holder.getAbsoluteAdapterPosition();
            if (current != RecyclerView.NO_POSITION) onItemDismiss(current);
        });
        // Returning false leaves the touch unconsumed; ACTION_DOWN alone starts the drag, so no
        // long press is needed.
        holder.binding.btnReorder.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) dragListener.onStartDrag(holder);
            return false;
        });
    }

    /**
     * A track that was already in the playlist is queued for deletion on save; a newly added one is
     * only dropped from the additions.
     */
    @Override
    public void onItemDismiss(int position) {
        // Out-of-range positions, such as one from an outdated holder, are ignored.
        if (position < 0 || position >= items.size()) return;
        ModelWithAction item = items.get(position);
        List<ModelWithAction> oldItems = fragment.getOldItems();
        // Uses contains, so the equals of ModelWithAction decides whether a track counts as
        // already saved.
        if (oldItems != null && oldItems.contains(item)) {
            // The old list is copied, the item is removed from the copy, and the copy is set back;
            // the fragment's list is not changed in place.
            List<ModelWithAction> remaining = new ArrayList<>(oldItems);
            remaining.remove(item);
            fragment.setOldItems(remaining);
            // Only a saved track that has a playlist content id is queued for deletion; one
            // without an id leaves the old list but queues nothing.
            if (item.hasPlaylistContentId()) fragment.addDeletedItem(item.getPlaylistContentId());
        } else if (fragment.getNewItems() != null) {
            // New items are changed in place, unlike old items.
            fragment.getNewItems().remove(item);
        }
        // The fragment receives the position of the removed row so it can update the list and
        // redraw.
        fragment.changeItems(false, true, position);
    }

    /**
     * Moves the track in the saved order; the tracks already in the playlist and the added ones
     * each keep the new order among themselves.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Any position outside the list makes the move fail with false.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) return false;
        // Adjacent swaps shift every row between the two positions by one: moving 0 to 2 turns
        // A,B,C into B,C,A, which is the change notifyItemMoved describes.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) Collections.swap(items, i, i + 1);
        } else {
            for (int i = fromPosition; i > toPosition; i--) Collections.swap(items, i, i - 1);
        }
        List<ModelWithAction> oldItems = fragment.getOldItems();
        if (oldItems != null) {
            List<ModelWithAction> reordered = new ArrayList<>();
            // Both lists are filtered in the shown order: with shown B,N,A, where A and B are
            // saved and N is new, old items become B,A and new items become N.
            for (ModelWithAction item : items) if (oldItems.contains(item)) reordered.add(item);
            fragment.setOldItems(reordered);
        }
        List<ModelWithAction> newItems = fragment.getNewItems();
        if (newItems != null) {
            List<ModelWithAction> reordered = new ArrayList<>();
            for (ModelWithAction item : items) if (newItems.contains(item)) reordered.add(item);
            // Cleared and refilled in place so every holder of the new-items list sees the new
            // order.
            newItems.clear();
            newItems.addAll(reordered);
        }
        // Only the move is announced, so rows keep their holders during the drag.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        final RowNewPlaylistContentBinding binding;

        ContentHolder(RowNewPlaylistContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
