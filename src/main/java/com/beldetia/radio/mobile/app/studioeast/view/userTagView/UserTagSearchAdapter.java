/*
 * RecyclerView adapter that lists user suggestions, each bound by a UserTagSearchHolder together
 * with the listener that receives taps. UserTagView refills it through replaceData and judges a
 * tap by the model's mode.
 */
package com.beldetia.radio.mobile.app.studioeast.view.userTagView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.databinding.TagSearchItemBinding;

import java.util.ArrayList;
import java.util.List;

public class UserTagSearchAdapter extends RecyclerView.Adapter<UserTagSearchHolder> {

    /**
     * UserTagView.onUserAdded acts only on TAG_MODE_SELECT. MINIMAL marks the hint row, and the
     * shown code never sets CREATE.
     */
    public static final int TAG_MODE_SELECT = 0;
    public static final int TAG_MODE_CREATE = 1;
    public static final int TAG_MODE_MINIMAL = 2;

    public interface UserTagSearchListener {
        void onUserAdded(UserTagModel userTagModel);
    }

    private List<UserTagModel> accounts = new ArrayList<>();
    private UserTagSearchListener userTagSearchListener;

    public UserTagSearchAdapter(UserTagSearchListener userTagSearchListener) {
        this.userTagSearchListener = userTagSearchListener;
    }

    @Override
    public UserTagSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserTagSearchHolder(TagSearchItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(UserTagSearchHolder holder, int position) {
        holder.bindView(accounts.get(position), userTagSearchListener);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * Copies into the adapter's own list and rebinds all rows, so later edits to the caller's list
     * are not shown. An empty list clears the suggestions.
     */
    public void replaceData(List<UserTagModel> datas) {
        accounts.clear();
        accounts.addAll(datas);
        notifyDataSetChanged();
    }

}
