/*
 * Caches the views of one mention row for a RecyclerView: the ViewGroup constructor inflates
 * row_mention and passes it to the View constructor, which looks up each child once so that
 * binding can reuse them.
 */
package com.beldetia.radio.mobile.app.studioeast.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class AccountMentionViewHolder extends RecyclerView.ViewHolder {

     public View mBtn;
     public ImageView imgProfile;
     public LinearLayout frameUsername;
     public TextView txtUsername;
     public TextView txtUser;
     public TextView txtContent;
     public TextView txtDate;
     public TextView txtInfo;
     public View containerChat;

     public AccountMentionViewHolder(View itemView) {
          super(itemView);
          // mBtn is the whole row, so a listener set on it covers the full item.
          this.mBtn = itemView;

          txtUsername = (TextView) itemView.findViewById(R.id.txt_chat_username);
          txtUser = (TextView) itemView.findViewById(R.id.txt_chat_user);
          imgProfile = (ImageView) itemView.findViewById(R.id.profile_image);
          frameUsername = (LinearLayout) itemView.findViewById(R.id.frame_username);
          containerChat = itemView.findViewById(R.id.container_chat);
     }

     public AccountMentionViewHolder(ViewGroup parent) {
          // attachToRoot is false because RecyclerView attaches rows itself, while parent still
          // supplies the layout params for the inflated root.
          this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mention, parent, false));
     }

}
