/*
 * Holds the profile image and name of one row in a likes list; the ViewGroup constructor inflates
 * row_likes without attaching it and passes it to the View constructor, which looks up both views
 * once.
 */
package com.beldetia.radio.mobile.app.studioeast.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class LikeViewHolder extends RecyclerView.ViewHolder {

    public ImageView mImgProfile;
    public TextView tvName;

    public LikeViewHolder(View itemView) {
        super(itemView);
        mImgProfile = (ImageView) itemView.findViewById(R.id.img_profile);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
    }

    public LikeViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_likes, parent, false));
    }
}
