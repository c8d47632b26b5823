/*
 * Keeps one private list per adapter. Every mutator changes it in place and then calls
 * notifyDataSetChanged, so the RecyclerView rebinds all visible rows after any change.
 * getItemCount and get read the same list, and getAll exposes it. The load-state listener of a
 * paging adapter is stored here too, so removeCallbackFinishLoad can detach it from any
 * ListAdapter.
 */
package com.beldetia.radio.mobile.app.studioeast;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the app's lists: it holds the items in an ArrayList, and subclasses create and
 * bind the holders. Every change made through these methods notifies a full data set change.
 * Some callers notify an item change of their own after remove, others rely on this class; a
 * full change drops the item notifications that follow it before the next layout, so both ways
 * leave the list consistent.
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Final, so getAll always returns the same list object, and setItems refills it instead of
     * replacing it.
     */
    private final List<T> mList = new ArrayList<>();

    /**
     * Told by paging adapters whether a load filled the list, left it empty or failed.
     */
    protected EndlessScrollAdapter.onLoadFinishState mOnLoadFinishState;

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T get(int position) {
        // A position outside 0 to size-1 throws IndexOutOfBoundsException, as ArrayList.get does.
        return mList.get(position);
    }

    /**
     * The adapter's own list; changes made to it directly are not notified.
     */
    public List<T> getAll() {
        return mList;
    }

    public void add(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void add(T item, int position) {
        // position may equal the size, which appends; beyond that ArrayList throws before any
        // notification is made.
        mList.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * Appends all items; a null list adds nothing.
     */
    public void add(List<? extends T> items) {
        if (items != null) {
            mList.addAll(items);
        }
        // Notifies even when nothing was added.
        notifyDataSetChanged();
    }

    public void add(List<? extends T> items, int position) {
        if (items != null) {
            mList.addAll(position, items);
        }
        notifyDataSetChanged();
    }

    public void set(int position, T item) {
        mList.set(position, item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents with the given items.
     */
    public void setItems(ArrayList<T> items) {
        mList.clear();
        // A null list leaves the adapter empty.
        if (items != null) {
            mList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public EndlessScrollAdapter.onLoadFinishState getOnLoadFinishState() {
        return mOnLoadFinishState;
    }

    public void setOnLoadFinishState(EndlessScrollAdapter.onLoadFinishState onLoadFinishState) {
        // Passing null detaches the listener, which removeCallbackFinishLoad does when a screen's
        // view is destroyed.
        mOnLoadFinishState = onLoadFinishState;
    }
}
