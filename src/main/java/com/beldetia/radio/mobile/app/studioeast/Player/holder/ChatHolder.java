/*
 * Holds references to the views of one chat row so a RecyclerView adapter can fill and reuse them
 * without searching the layout again. Both constructors end in the view-lookup constructor. The
 * second one first inflates the layout id it is given, so one holder class can serve several chat
 * row layouts.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class ChatHolder extends RecyclerView.ViewHolder {
    public TextView txtContent, txtUsername, txtDate, txtUser, txtInfo, txtReply;
    public ImageView imgProfile, btnChecklist, btnReload, btnMore;
    public LinearLayout frameUsername;
    public View containerChat;
    public ProgressBar loadingChat;

    /**
     * Each lookup returns null when the inflated layout lacks that id. For example, with a layout
     * that has no reload button, btnReload stays null and binding code must check it.
     */
    public ChatHolder(View v) {
        super(v);
        txtUsername = v.findViewById(R.id.txt_chat_username);
        txtUser = v.findViewById(R.id.txt_chat_user);
        txtContent = v.findViewById(R.id.txt_chat_content);
        imgProfile = v.findViewById(R.id.profile_image);
        txtInfo = v.findViewById(R.id.txt_info);
        frameUsername = v.findViewById(R.id.frame_username);
        txtDate = v.findViewById(R.id.tv_date);
        containerChat = v.findViewById(R.id.container_chat);
        txtReply = v.findViewById(R.id.txt_reply);
        btnChecklist = v.findViewById(R.id.btn_chat_checklist);
        btnReload = v.findViewById(R.id.btn_chat_reload);
        loadingChat = v.findViewById(R.id.loading_chat_sending);
        btnMore = v.findViewById(R.id.btnMore);
    }

    public ChatHolder(ViewGroup parent, @LayoutRes int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId,
                parent, false));
    }

}
