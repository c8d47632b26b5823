/*
 * Row holder for a user suggestion that loads the user's 150-size image into the cover view with
 * Glide, shows the username and reports taps on the name to the listener.
 */
package com.beldetia.radio.mobile.app.studioeast.view.userTagView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.databinding.TagSearchItemBinding;

class UserTagSearchHolder extends RecyclerView.ViewHolder {

    private final TagSearchItemBinding binding;

    public UserTagSearchHolder(TagSearchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindView(UserTagModel account, UserTagSearchAdapter.UserTagSearchListener userTagSearchListener) {

        // Loading into the same ImageView on rebind replaces Glide's earlier request for that
        // view, so a recycled row does not keep an older user's image.
        Glide.with(binding.imgCover.getContext())
                .load(account.getImages().getImage150())
                .into(binding.imgCover);

        binding.tvTag.setText(account.getUsername());
        // Only the username text is clickable. The listener is set again on every bind, so a
        // recycled row reports its current account.
        binding.tvTag.setOnClickListener(view -> userTagSearchListener.onUserAdded(account));
    }
}
