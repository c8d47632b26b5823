/*
 * Shows one private channel entry with its cover, bold title and normalized start and end dates. A
 * tap reports the bound data to the PrivateRoomListener. The ViewGroup constructor inflates the
 * generated view binding, and bindViewHolder refills every field on each bind.
 */
package com.beldetia.radio.mobile.app.studioeast.library.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.ClassRoomInDataList;
import com.beldetia.radio.mobile.app.studioeast.databinding.PrivateChanelItemBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.PrivateChanelAdapter;

public class PrivateChanelHolder extends RecyclerView.ViewHolder{

    /**
     * Generated view binding whose root is this holder's itemView.
     */
    PrivateChanelItemBinding binding ;
    public PrivateChanelHolder(PrivateChanelItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding ;
        // Bold is applied once at construction rather than per bind, because the title view
        // persists across binds.
        FontHelper.Bold(binding.textTitle);
    }

    public PrivateChanelHolder(ViewGroup viewGroup){
        // attachToRoot is false because RecyclerView attaches the row itself.
        this(PrivateChanelItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false));
    }

    public void  bindViewHolder(ClassRoomInDataList data, PrivateChanelAdapter.PrivateRoomListener privateRoomListener){
        // Uses the 640 size image with the data's placeholder.
        PlaceholderUtil.into(data.getImages().getPlaceholder(),data.getImages().getImage640(),binding.imgCover);
        binding.textTitle.setText(data.getName());
        // Both dates pass through DateUtils.normalize before they are shown.
        binding.textStartDate.setText(DateUtils.normalize(data.getStartDate()));
        binding.textEndDate.setText(DateUtils.normalize(data.getEndDate()));
        // The listener captures this bind's data and is replaced on the next bind.
        itemView.setOnClickListener(view -> {
            privateRoomListener.onItemClick(data);
        });

    }
}
