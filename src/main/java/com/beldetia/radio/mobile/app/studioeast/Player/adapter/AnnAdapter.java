/*
 * Shows announcement chat rows in the chat_info layout as the sender's full name followed by the
 * content, and removes each bound row by its message id five seconds after binding. Inserts that
 * arrive while a removal is running are parked in a pending list and handed to the list-taking add
 * at position 0 by the next successful removal.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.holder.ChatHolder;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

public class AnnAdapter extends ListAdapter<ChatModel, ChatHolder> {

    private BaseActivity mActivity;
    private boolean isDeleting = false;
    private List<ChatModel> chatPendingModels = new ArrayList<>();
    Context context;
    public AnnAdapter(Context context) {
        this.context = context;
        // The context must be a BaseActivity, or construction fails with a ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatHolder(parent, R.layout.chat_info);
    }

    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        ChatModel chatModel = get(position);

        holder.txtInfo.setText(chatModel.getFullname() + " " + chatModel.getContent());
        if (CustomProject.isChatPlayer2) {
            holder.txtInfo.setTextColor(ThemeHelper.getColorAttr(context, R.attr.colorText1));
        }
        String mId = get(position).getMessageId();
        final AnnAdapter self = this;
        // Each bind posts its own delayed removal, so a row rebound before the delay ends gets a
        // second removal that later finds no match and simply returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                self.removeById(mId);
            }
        }, 5000);
    }

    public void removeById(String id) {

        isDeleting = true;
        for (int i = 0; i < getAll().size(); i++) {
            if (id.equals(getAll().get(i).getMessageId())) {
                remove(i);
                if (chatPendingModels.size() > 0) {
                    add(chatPendingModels, 0);
                }
                isDeleting = false;
                return;
            }
        }
        isDeleting = false;

    }

    @Override
    public void add(ChatModel item, int position) {
        // While a removal is running, position indexes the pending list rather than the adapter
        // list, so it must lie between 0 and that list's size.
        if (isDeleting) {
            chatPendingModels.add(position, item);
        } else {
            super.add(item, position);
        }
    }

}
