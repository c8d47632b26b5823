/*
 * Holds the icon and name views of one share-list row; the ViewGroup constructor inflates
 * social_media_item without attaching it, leaving RecyclerView to add the row.
 */
package com.beldetia.radio.mobile.app.studioeast.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class ShareHolder extends RecyclerView.ViewHolder {

    public View item;
    public ImageView imgIcon;
    public TextView txtName;

    public ShareHolder(View itemView) {
        super(itemView);
        item = itemView;

        imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
        txtName = (TextView) itemView.findViewById(R.id.txt_name);
    }

    public ShareHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_media_item, parent, false));
    }
}
