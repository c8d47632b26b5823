/*
 * Holds the views of one room row, or of a loading row built through loading(), for RoomsAdapter.
 */
package com.beldetia.radio.mobile.app.studioeast.directMessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomsViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView imgProfile;
    /**
     * The unread marker is a circle view that RoomsAdapter shows or hides for each row.
     */
    public CircleImageView viewUnread;
    public TextView tvName,tvMessage,tvDate;
    /**
     * row is the whole item view and serves as the click target.
     */
    public View row;

    public RoomsViewHolder(View itemView) {
        super(itemView);
        tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
        tvName =(TextView) itemView.findViewById(R.id.tv_name);
        tvDate= (TextView) itemView.findViewById(R.id.tv_date);
        imgProfile = (CircleImageView) itemView.findViewById(R.id.img_profile);
        viewUnread = (CircleImageView) itemView.findViewById(R.id.viewUnread);
        row=itemView;
    }

    /**
     * Inflates row_chat_room without attaching it, then finds its views.
     */
    public RoomsViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_room,parent,false));
    }


    /**
     * The loading layout is expected to lack these ids, so the fields stay null; RoomsAdapter
     * never binds Loading rows.
     */
    public static RoomsViewHolder loading(ViewGroup parent){
        return new RoomsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
    }
}
