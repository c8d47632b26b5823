/*
 * Renders the live chat list: "cht" rows use the full layout with name, handle, avatar, mention
 * links, labels, time and send status, and other types use a one-line info layout. onLoadMore asks
 * the radio service for older messages after the last row's date and appends each converted page,
 * for up to eight successful requests until setRequestCount resets the count. Rows are removed by
 * message id or key; add calls made during a removal scan are buffered and merged back when it
 * succeeds. Announcement rows remove themselves two seconds after binding, and radio editors get a
 * dialog on long press.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.socket.LiveChat;
import com.beldetia.radio.mobile.app.studioeast.Player.holder.ChatHolder;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ChatList;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.dialog.ChatDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogActionManager;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.ReportBlockDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatAdapter extends EndlessScrollAdapter<ChatModel, ChatHolder> implements DialogActionManager.ClickOnDialog {


    /**
     * Page size sent with each older-messages request; the reply is not trimmed to it here.
     */
    private static final int mLimit = 10;
    /**
     * Date string of the last loaded row, used as the paging cursor and set just before each
     * request.
     */
    private String mOffset;
    private String mUserId;

    /**
     * Listeners told about reply taps; the constructor replaces this default list with the one
     * passed in.
     */
    List<LiveChat.LiveChatListener> liveChatListeners = new ArrayList<>();

    private BaseActivity baseActivity;
    private LiveChat.ChatAction chatAction;
    private boolean isRadioEditor = false;

    /**
     * Lets the owner reset the paging counter, for example back to 0 to allow another eight loads.
     */
    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    private int requestCount = 0;
    /**
     * With a page size of 10, eight successful loads ask for at most 80 older messages before
     * onLoadMore stops requesting.
     */
    private static int requestLimit = 8;

    public ChatAdapter(BaseActivity baseActivity, List<LiveChat.LiveChatListener> liveChatListeners, LiveChat.ChatAction chatAction) {
        this.baseActivity = baseActivity;
        // The logged-in id is read once here and used for the checkmark on one's own rows; the
        // report button check reads it again on every bind.
        this.mUserId = AuthenticationUtils.getLoggeInUserId(baseActivity);
        this.liveChatListeners = liveChatListeners;
        this.chatAction = chatAction;
    }


    public int getRequestCount() {
        return requestCount;
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ChatHolder(parent, R.layout.row_chat);
        } else {
            return new ChatHolder(parent, R.layout.chat_info);
        }
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {

        // The request is built from the last row, so an empty list issues nothing.
        if (totalItemCount > 0) {
            if (requestCount < requestLimit) {
                // The last row supplies both the date cursor and the radio id for the request.
                mOffset = get(totalItemCount - 1).getDate();
                ServiceGenerator.createServiceWithAuth(RadioService.class, baseActivity)
                        .getLastChat(get(totalItemCount - 1).getRadioId(), mLimit, mOffset)
                        .enqueue(new Callback<ChatList>() {
                            @Override
                            public void onResponse(Call<ChatList> call, Response<ChatList> response) {
                                // Only a successful response is appended and counted; on failure
                                // or an unsuccessful status requestCount stays the same, so a
                                // later onLoadMore call can ask again.
                                if (response.isSuccessful()) {
                                    List<ChatModel> chats = new ArrayList<>();
                                    for (MessageChatObject m : response.body().getDataList()) {
                                        // The message date is kept twice: as an ISO 8601 string,
                                        // which becomes the next paging cursor, and as epoch
                                        // milliseconds for the time-ago text.
                                        ChatModel chat = new ChatModel(m.getN(), m.getU(), m.getM(), m.getI(), m.getT(), DateUtils.dateToStringISO8601(m.getD()), m.getaId(), m.getRadioId(), m.getId(), m.getD().getTime(), m.getE(), m.getK());
                                        List<ChatModel.Label> labels = new ArrayList<>();
                                        for (MessageChatObject.L l : m.getL()) {
                                            // Label is an inner class of ChatModel, so each one is
                                            // created through the chat it belongs to.
                                            ChatModel.Label label = chat.new Label(l.getT(), l.getB(), l.getF());
                                            labels.add(label);
                                        }
                                        chat.setLabels(labels);
                                        chats.add(chat);
                                    }
                                    // The page goes in through the list-taking add only after the
                                    // whole reply has been converted.
                                    add(chats);
                                    requestCount++;
                                }
                            }

                            @Override
                            public void onFailure(Call<ChatList> call, Throwable t) {

                            }
                        });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        String type = get(position).getType();
        // Only type "cht" gets the full chat row (0); every other type, "ann" included, gets the
        // one-line info layout (1) in onCreateViewHolder.
        if (!type.equals("cht")) {
            return 1;
        }
        return 0;
    }

    private void highlightMention(final ChatModel chatModel, ChatHolder holder) {
        // Mentions are styled only when the entity has a non-empty mention list; otherwise the
        // plain content is set.
        if (chatModel.getEntity() != null && chatModel.getEntity().getM() != null && chatModel.getEntity().getM().size() > 0) {
            Spannable wordtoSpan = new SpannableString(chatModel.getContent());

            try {
                // LinkMovementMethod is what routes taps on the text to the ClickableSpans set
                // below.
                holder.txtContent.setMovementMethod(LinkMovementMethod.getInstance());
                for (int i = 0; i < chatModel.getEntity().getM().size(); i++) {
                    // Copied into a final local so each click handler opens the profile of its own
                    // mention.
                    final int index = i;
                    // Each mention's Ix holds an inclusive start and end, so end + 1 gives the
                    // exclusive bound; Ix [0, 4] covers characters 0 to 4, a five-letter word.
                    wordtoSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            baseActivity.startFragment(UserProfileFragment.newInstance(chatModel.getEntity().getM().get(index).getId()));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, chatModel.getEntity().getM().get(i).getIx().get(0), chatModel.getEntity().getM().get(i).getIx().get(1) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The same range also gets a fixed RGB text colour so the mention stands out.
                    wordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(135, 206, 235)), chatModel.getEntity().getM().get(i).getIx().get(0), chatModel.getEntity().getM().get(i).getIx().get(1) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            holder.txtContent.setText(wordtoSpan);
        } else {
            holder.txtContent.setText(chatModel.getContent());
        }
    }
    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        ChatModel chatModel = get(position);
        if (getItemViewType(position) == 0) {
            // An empty username hides the handle line; a non-empty one is shown with a leading
            // "@".
            if (chatModel.getUsername().equals("")) {
                holder.txtUsername.setVisibility(View.GONE);
            } else {
                holder.txtUsername.setVisibility(View.VISIBLE);
                holder.txtUsername.setText("@" + chatModel.getUsername());
            }
            holder.txtUser.setText(chatModel.getFullname());
            FontHelper.Bold(holder.txtUser);
            // The reply tap passes the author's username to every registered live chat listener.
            holder.txtReply.setOnClickListener(v -> {
                for (LiveChat.LiveChatListener chatListener : liveChatListeners) {
                    chatListener.onReplayClick(chatModel.getUsername());
                }
            });
            highlightMention(chatModel, holder);
            holder.txtDate.setText(DateUtils.getTimeAgo(chatModel.getTime()));
            // Image strings shorter than five characters, an empty one included, count as no photo
            // and get the tinted placeholder.
            if (chatModel.getImg().length() < 5) {
                holder.imgProfile.setImageResource(R.drawable.ic_user_content);
                holder.imgProfile.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorIcon1), android.graphics.PorterDuff.Mode.DST_ATOP);
            } else {
                try {
                    // Both Glide caches are turned off, so each bind loads the image again from
                    // its source.
                    Glide.with(baseActivity)
                            .load(chatModel.getImg())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true))
                            .into(holder.imgProfile);
                } catch (Exception e) {
                    // An exception thrown while starting the load falls back to the same tinted
                    // placeholder.
                    holder.imgProfile.setImageResource(R.drawable.ic_user_content);
                    holder.imgProfile.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorIcon1), android.graphics.PorterDuff.Mode.DST_ATOP);

                }
            }
            // Holders are reused, so the label frame is cleared on every bind, also when the row
            // has no labels.
            if (holder.frameUsername != null && chatModel.getLabels().size() < 1) {
                holder.frameUsername.removeAllViews();
            }
            if (holder.frameUsername != null && chatModel.getLabels().size() > 0) {
                holder.frameUsername.removeAllViews();
                for (ChatModel.Label label : chatModel.getLabels()) {
                    View view = LayoutInflater.from(baseActivity).inflate(R.layout.chat_label, holder.frameUsername, false);
                    TextView txtLabel = view.findViewById(R.id.txt_label);
                    txtLabel.setText(label.getName());
                    // Text colour and background are mapped from the label's names separately,
                    // each with its own fallback.
                    txtLabel.setTextColor(parseColor(label.getColor()));
                    txtLabel.setBackgroundResource(parseBackground(label.getBackground()));

                    // Each label is inserted at index 0, so the frame shows them reversed: labels
                    // [A, B] appear as B then A.
                    holder.frameUsername.addView(view, 0);
                }
            }
            // Without a user id, the holder keeps any click handlers set during an earlier bind;
            // the default status branch and the check near the end treat it as another user's row.
            if (chatModel.getUserId() != null) {
                holder.imgProfile.setOnClickListener(new ProfileOnClickListener(chatModel.getUserId()));
                holder.containerChat.setOnLongClickListener(new ChatOnLongClickListener(chatModel, position, this));
            }
            // The status decides which of spinner, checkmark and reload button is visible; every
            // branch sets all three, so a reused holder keeps none from its last row.
            int status = chatModel.getmStatus();
            switch (status) {
                // Status 1 shows only the spinner.
                case 1: {
                    holder.btnReload.setVisibility(View.GONE);
                    holder.btnChecklist.setVisibility(View.GONE);
                    holder.loadingChat.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    holder.btnReload.setVisibility(View.GONE);
                    holder.btnChecklist.setVisibility(View.VISIBLE);
                    holder.loadingChat.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    holder.btnReload.setVisibility(View.VISIBLE);
                    holder.btnChecklist.setVisibility(View.GONE);
                    holder.loadingChat.setVisibility(View.GONE);
                    // Only status 3 sets a resend handler; a tap removes this row by key and
                    // resends its content.
                    holder.btnReload.setOnClickListener(new ResendOnClickListener(chatModel));
                    break;
                }
                default: {
                    // Rows with any other status show the checkmark when they are one's own and
                    // none of the three otherwise.
                    if (chatModel.getUserId() != null && chatModel.getUserId().equals(mUserId)) {
                        holder.btnReload.setVisibility(View.GONE);
                        holder.btnChecklist.setVisibility(View.VISIBLE);
                        holder.loadingChat.setVisibility(View.GONE);
                    } else {
                        holder.btnReload.setVisibility(View.GONE);
                        holder.btnChecklist.setVisibility(View.GONE);
                        holder.loadingChat.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Info rows show the full name and content on one line; the null check covers a holder
            // without that view.
            if (holder.txtInfo != null) {
                holder.txtInfo.setText(chatModel.getFullname() + " " + chatModel.getContent());
            }
        }

        // Announcements are removed 2000 ms after each bind through removeById; a rebind before
        // then posts another removal that later finds nothing.
        if (get(position).getType().equals("ann")) {
            String mId = get(position).getMessageId();
            final ChatAdapter self = this;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    self.removeById(mId);
                }
            }, 2000);
        }

        // The theme colours below are applied only when CustomProject.isChatPlayer2 is set, per
        // view type.
        if (CustomProject.isChatPlayer2) {
            if (getItemViewType(position) == 0) {
                holder.txtUsername.setTextColor(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText2));
                holder.txtUser.setTextColor(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText1));
                holder.txtDate.setTextColor(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText2));
                holder.txtContent.setTextColor(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText1));
                holder.txtReply.setTextColor(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText2));
                // A failure while tinting the spinner drawable is printed and does not stop the
                // remaining tints.
                try {
                    holder.loadingChat.getIndeterminateDrawable().setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText1), PorterDuff.Mode.SRC_IN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.btnChecklist.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText1));
                holder.btnReload.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText1));

            } else if (getItemViewType(position) == 1) {
                holder.txtInfo.setTextColor(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorText1));

            }
        }
        // Report and block are offered only on other users' messages; on one's own, the button is
        // hidden, as it is on rows without a user id. It is shown again for other users' rows.
        String chatUserId = chatModel.getUserId();
        if (holder.btnMore != null && chatUserId != null && !chatUserId.equals(AuthenticationUtils.getLoggeInUserId(baseActivity))) {
            holder.btnMore.setVisibility(View.VISIBLE);
            // A new report dialog is built on each tap from the model bound to this row.
            holder.btnMore.setOnClickListener(v ->
                    ReportBlockDialog.reportLiveChat(chatModel, baseActivity)
                            .show(baseActivity.getSupportFragmentManager(), "Report"));

        } else if (holder.btnMore != null) {
            holder.btnMore.setVisibility(View.GONE);
        }
    }

    private int parseColor(String color) {
        // Matching ignores case, so "Deep_Orange" and "deep_orange" give the same colour.
        String data = color.toLowerCase();
        switch (data) {
            case "red":
                return ContextCompat.getColor(baseActivity, R.color.svara_red);
            case "pink":
                return ContextCompat.getColor(baseActivity, R.color.svara_pink);
            case "purple":
                return ContextCompat.getColor(baseActivity, R.color.svara_purple);
            case "deep_purple":
                return ContextCompat.getColor(baseActivity, R.color.svara_deep_purple);
            case "indigo":
                return ContextCompat.getColor(baseActivity, R.color.svara_indigo);
            case "blue":
                return ContextCompat.getColor(baseActivity, R.color.svara_blue);
            case "cyan":
                return ContextCompat.getColor(baseActivity, R.color.svara_cyan);
            case "teal":
                return ContextCompat.getColor(baseActivity, R.color.svara_teal);
            case "green":
                return ContextCompat.getColor(baseActivity, R.color.svara_green);
            case "lime":
                return ContextCompat.getColor(baseActivity, R.color.svara_lime);
            case "yellow":
                return ContextCompat.getColor(baseActivity, R.color.svara_yellow);
            case "amber":
                return ContextCompat.getColor(baseActivity, R.color.svara_amber);
            case "orange":
                return ContextCompat.getColor(baseActivity, R.color.svara_orange);
            case "deep_orange":
                return ContextCompat.getColor(baseActivity, R.color.svara_deep_orange);
            case "brown":
                return ContextCompat.getColor(baseActivity, R.color.svara_brown);
            case "grey":
                return ContextCompat.getColor(baseActivity, R.color.svara_grey);
            case "blue_grey":
                return ContextCompat.getColor(baseActivity, R.color.svara_blue_grey);
            case "black":
                return ContextCompat.getColor(baseActivity, R.color.svara_black);
            case "white":
                return ContextCompat.getColor(baseActivity, R.color.svara_white);
        }
        // Any name outside the nineteen cases, such as "magenta", falls back to the red label
        // colour.
        return ContextCompat.getColor(baseActivity, R.color.svara_red);
    }

    private int parseBackground(String color) {
        String data = color.toLowerCase();
        switch (data) {
            case "red":
                return R.drawable.background_chat_label_red;
            case "pink":
                return R.drawable.background_chat_label_pink;
            case "purple":
                return R.drawable.background_chat_label_purple;
            case "deep_purple":
                return R.drawable.background_chat_label_deep_purple;
            case "indigo":
                return R.drawable.background_chat_label_indigo;
            case "blue":
                return R.drawable.background_chat_label_blue;
            case "cyan":
                return R.drawable.background_chat_label_cyan;
            case "teal":
                return R.drawable.background_chat_label_teal;
            case "green":
                return R.drawable.background_chat_label_green;
            case "lime":
                return R.drawable.background_chat_label_lime;
            case "yellow":
                return R.drawable.background_chat_label_yellow;
            case "amber":
                return R.drawable.background_chat_label_amber;
            case "orange":
                return R.drawable.background_chat_label_orange;
            case "deep_orange":
                return R.drawable.background_chat_label_deep_orange;
            case "brown":
                return R.drawable.background_chat_label_brown;
            case "grey":
                return R.drawable.background_chat_label_grey;
            case "blue_grey":
                return R.drawable.background_chat_label_blue_grey;
            case "black":
                return R.drawable.background_chat_label_black;
            case "white":
                return R.drawable.background_chat_label_white;
        }
        // The background fallback is cyan, not red, so an unknown name like "magenta" yields red
        // text on a cyan label.
        return R.drawable.background_chat_label_cyan;
    }

    /**
     * The two overloads without a chat model do nothing in this adapter.
     */
    @Override
    public void onAction(int pos) {

    }

    @Override
    public void onAction(int pos, Feed feed) {

    }

    @Override
    public void onAction(int pos, ChatModel chatModel) {

        // This adapter is the callback handed to ChatDialog on long press; this overload removes
        // the given message by its id.
        removeById(chatModel.getMessageId());
    }

    /**
     * Carries the chat model, this adapter as dialog callback, and the position from bind time
     * into ChatDialog.
     */
    private class ChatOnLongClickListener implements View.OnLongClickListener {
        private ChatModel chatModel;
        private int pos;
        private DialogActionManager.ClickOnDialog mClickOnDialog;

        public ChatOnLongClickListener(ChatModel chatModel, int pos, DialogActionManager.ClickOnDialog mClickOnDialog) {
            this.chatModel = chatModel;
            this.pos = pos;
            this.mClickOnDialog = mClickOnDialog;
        }

        @Override
        public boolean onLongClick(View v) {
            // isRadioEditor is read at click time, so setRadioEditorRole takes effect without
            // rebinding; returning false leaves the long press unconsumed.
            if (isRadioEditor) {
                ChatDialog chatDialog = ChatDialog.newInstance(Parcels.wrap(ChatModel.class, chatModel), mClickOnDialog, pos);
                chatDialog.show(baseActivity.getSupportFragmentManager(), "dialog");

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Opens the profile of the user id captured at bind time.
     */
    private class ProfileOnClickListener implements View.OnClickListener {
        private String mUserId;

        public ProfileOnClickListener(String userId) {
            this.mUserId = userId;
        }

        @Override
        public void onClick(View v) {
            baseActivity.startFragment(UserProfileFragment.newInstance(mUserId));
        }
    }

    private class ResendOnClickListener implements View.OnClickListener {
        private ChatModel chatModel;

        public ResendOnClickListener(ChatModel chatModel) {
            this.chatModel = chatModel;
        }

        @Override
        public void onClick(View v) {
            // The failed row is removed by its key before its content is passed to
            // chatAction.resend.
            removeByKey(chatModel.getKey());
            chatAction.resend(chatModel.getContent());
        }
    }

    /**
     * Raised for the length of a removal scan; add calls made while it is set go to
     * chatPendingModels instead of the list, and UpdateChat calls go to chatPendingUpdateModels.
     */
    private boolean isDeleting = false;
    private List<ChatModel> chatPendingModels = new ArrayList<>();
    private List<ChatModel> chatPendingUpdateModels = new ArrayList<>();
    /**
     * Removes the first row whose key matches, hands the buffered rows to the list-taking add at
     * position 0, then passes each through updateChatByKey so same-key rows take the buffered
     * objects. With no match the list is unchanged and the flag is lowered.
     */
    public void removeByKey(String key) {

        isDeleting = true;
        for (int i = 0; i < getAll().size(); i++) {
            if (key.equals(getAll().get(i).getKey())) {
                remove(i);
                if (chatPendingModels.size() > 0) {
                    add(chatPendingModels, 0);
                }
                if (chatPendingModels.size() > 0) {
                    for (int j = 0; j < chatPendingModels.size(); j++) {
                        updateChatByKey(chatPendingModels.get(j));
                    }
                }
                isDeleting = false;
                return;
            }
        }
        isDeleting = false;

    }

    /**
     * Same steps as removeByKey but matched on message id; the announcement timer and the dialog
     * callback both remove through here.
     */
    public void removeById(String id) {

        isDeleting = true;
        for (int i = 0; i < getAll().size(); i++) {
            if (id.equals(getAll().get(i).getMessageId())) {
                remove(i);
                if (chatPendingModels.size() > 0) {
                    add(chatPendingModels, 0);
                }
                if (chatPendingModels.size() > 0) {
                    for (int j = 0; j < chatPendingModels.size(); j++) {
                        updateChatByKey(chatPendingModels.get(j));
                    }
                }
                isDeleting = false;
                return;
            }
        }
        isDeleting = false;

    }

    /**
     * During a removal the update is queued in chatPendingUpdateModels; otherwise it is applied at
     * once by key.
     */
    public void UpdateChat(ChatModel chatModel) {
        if (isDeleting) {
            chatPendingUpdateModels.add(chatModel);
        } else {
            updateChatByKey(chatModel);
        }

    }

    /**
     * Replaces the first row with the same key and redraws the whole list; a key that matches no
     * row changes nothing.
     */
    public void updateChatByKey(ChatModel chatModel) {
        for (int i = 0; i < getAll().size(); i++) {
            if (chatModel.getKey().equals(getAll().get(i).getKey())) {
                getAll().set(i, chatModel);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void add(ChatModel item, int position) {
        // While a removal is running, position indexes chatPendingModels, so it must lie between 0
        // and that list's size.
        if (isDeleting) {
            chatPendingModels.add(position, item);
        } else {
            super.add(item, position);
        }
    }

    /**
     * Turns the long-press editor dialog on or off for every row, read at each long press.
     */
    public void setRadioEditorRole(boolean radioEditor) {
        isRadioEditor = radioEditor;
    }

}
