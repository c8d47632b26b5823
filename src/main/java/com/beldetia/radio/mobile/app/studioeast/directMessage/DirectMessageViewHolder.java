/*
 * Holds the views of one chat row inflated from row_chat, so that the direct message adapter can
 * bind text, avatar, date and controls without repeated lookups.
 */
package com.beldetia.radio.mobile.app.studioeast.directMessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class DirectMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView txtUsername;
    public TextView txtUser;
    public ImageView imgProfile;

    public TextView txtInfo;
    public TextView txtContent;
    public TextView txtDate;
    public LinearLayout frameUsername;
    public View containerChat;
    public TextView txtReply;
    public ImageView btnMore;
    /**
     * Inflates row_chat without attaching it to the parent, which RecyclerView requires, and then
     * delegates to the View constructor.
     */
    public DirectMessageViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat,parent,false));
    }

    /**
     * Each field is looked up once here; an id that is missing from the layout leaves its field
     * null.
     */
    public DirectMessageViewHolder(View itemView){
        super(itemView);
        txtUsername = (TextView) itemView.findViewById(R.id.txt_chat_username);
        txtUser =(TextView) itemView.findViewById(R.id.txt_chat_user);
        txtContent = (TextView) itemView.findViewById(R.id.txt_chat_content);
        imgProfile =(ImageView) itemView.findViewById(R.id.profile_image);
        txtInfo = (TextView) itemView.findViewById(R.id.txt_info);
        frameUsername = (LinearLayout) itemView.findViewById(R.id.frame_username);
        txtDate = (TextView) itemView.findViewById(R.id.tv_date);
        containerChat = itemView.findViewById(R.id.container_chat);
        txtReply = (TextView) itemView.findViewById(R.id.txt_reply);
        btnMore = (ImageView) itemView.findViewById(R.id.btnMore);
    }
}
