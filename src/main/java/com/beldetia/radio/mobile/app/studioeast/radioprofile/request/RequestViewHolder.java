/*
 * View holder for a request row. It looks up the profile image, name and comment views once, so
 * RequestAdapter can fill the public fields on each bind.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.request;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class RequestViewHolder extends RecyclerView.ViewHolder {
    public ImageView mImgProfile;
    public TextView tvName, tvComment;

    public RequestViewHolder(@NonNull View itemView) {
        super(itemView);

        mImgProfile = itemView.findViewById(R.id.img_profile);
        tvName = itemView.findViewById(R.id.tv_name);
        tvComment = itemView.findViewById(R.id.tv_comment);
    }

    public RequestViewHolder(ViewGroup viewGroup) {
        // Inflates row_request without attaching it, since RecyclerView adds the view to the
        // parent itself.
        this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_request, viewGroup, false));
    }
}
