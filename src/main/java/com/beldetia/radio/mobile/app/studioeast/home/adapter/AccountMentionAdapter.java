/*
 * Lists accounts that can be mentioned in live chat. Each row shows the avatar, "@username" and
 * full name, and tapping the row's button hands that Account to every LiveChatListener in the list
 * given at construction.
 */
package com.beldetia.radio.mobile.app.studioeast.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.home.viewholder.AccountMentionViewHolder;

import java.util.List;

public class AccountMentionAdapter extends ListAdapter<Account, AccountMentionViewHolder> {

    /**
     * The caller's list is held by reference, not copied, so listeners added to or removed from it
     * later still take part in each click.
     */
    List<LiveChat.LiveChatListener> liveChatListeners;

    public AccountMentionAdapter(List<LiveChat.LiveChatListener> liveChatListeners) {
        this.liveChatListeners = liveChatListeners;
    }

    @NonNull
    @Override
    public AccountMentionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountMentionViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(@NonNull AccountMentionViewHolder holder, int position) {
        final Account account = get(position);
        String urlImage = account.getCoverImageMedium();
        PlaceholderUtil.into(holder.imgProfile.getContext(), account.getPlaceholder(), R.drawable.default_profile, urlImage, holder.imgProfile);
        holder.txtUsername.setText("@"+account.getUsername());
        holder.txtUser.setText(account.getFirstName()+" "+account.getLastName());
        // The lambda captures this bind's account, so a recycled row reports the account it was
        // last bound to.
        holder.mBtn.setOnClickListener(v -> {
            for(LiveChat.LiveChatListener listener : liveChatListeners) {
                listener.onParticipantsClick(account);
            }
        });
    }
}
