/*
 * RecyclerView adapter that lists tag suggestions, binding each one to a TagSearchHolder and
 * passing taps to a single TagSearchListener. The owning view fills it through replaceData and
 * decides what a tap means from the tag's mode.
 */
package com.beldetia.radio.mobile.app.studioeast.view.tagView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;
import com.beldetia.radio.mobile.app.studioeast.databinding.TagSearchItemBinding;

import java.util.ArrayList;
import java.util.List;

public class TagSearchAdapter extends RecyclerView.Adapter<TagSearchHolder> {

    /**
     * Mode values that TagView stores on Tag rows: 0 for an existing tag to pick, 1 for a row that
     * creates a tag, and 2 for the hint row, which no branch of TagView.onTagAdded handles.
     */
    public static final int TAG_MODE_SELECT = 0;
    public static final int TAG_MODE_CREATE = 1;
    public static final int TAG_MODE_MINIMAL = 2;

    public interface TagSearchListener {
        void onTagAdded(Tag tag);
    }

    private List<Tag> tags = new ArrayList<>();
    private TagSearchListener tagSearchListener;

    public TagSearchAdapter(TagSearchListener tagSearchListener) {
        this.tagSearchListener = tagSearchListener;
    }

    @Override
    public TagSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagSearchHolder(TagSearchItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TagSearchHolder holder, int position) {
        holder.bindView(tags.get(position), tagSearchListener);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show, then rebinds every row. An empty list clears the suggestions.
     */
    public void replaceData(List<Tag> datas) {
        tags.clear();
        tags.addAll(datas);
        notifyDataSetChanged();
    }

}
