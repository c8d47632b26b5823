/*
 * Pages through one conversation's messages for a RecyclerView. Each onLoadMore call asks
 * ChatService for up to ten messages at a date offset, from a room or a direct target depending on
 * isRoom. GetMessageCallback then turns the reply into ChatModel rows and appends them through
 * add. onBindViewHolder fills a row with sender, time, avatar and text, opens the sender's profile
 * from the avatar, and offers a report dialog for messages from anyone but the logged-in user.
 */
package com.beldetia.radio.mobile.app.studioeast.directMessage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ChatList;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ChatService;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.ReportBlockDialog;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectMessageAdapter extends EndlessScrollAdapter<ChatModel, DirectMessageViewHolder> {

    /**
     * Page size sent with every request.
     */
    private static final int mLimit = 10;
    Context context;
    /**
     * Date of the last loaded message, used as the cursor for the next page; recomputed on each
     * onLoadMore call.
     */
    private String mOffset;
    private String mId;
    private Boolean isRoom;
    private BaseActivity mActivity;

    public DirectMessageAdapter(BaseActivity context, String DmId, Boolean isRoomChat) {
        this.context = context;
        mActivity = context;
        mId = DmId;
        this.isRoom = isRoomChat;

    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        Log.e("onLoadMore", "totalItemCount: " + String.valueOf(totalItemCount));
        if (totalItemCount > 0) {
            ChatModel lastChat = get(totalItemCount - 1);
            mOffset = lastChat.getDate();
        } else
            mOffset = DateUtils.getCurrentIsoDate();

        Log.e("onLoadMore", "offset: " + mOffset);

        if (isRoom) {
            // A new authenticated service is built for every page request. Both branches send the
            // same id, limit and offset and use the same callback type.
            Call<ChatList> mGetMessageGroup = ServiceGenerator.createServiceWithAuth(ChatService.class, mActivity).getRoomMessage
                    (mId, mLimit, mOffset);
            mGetMessageGroup.enqueue(new DirectMessageAdapter.GetMessageCallback());
        } else {
            Call<ChatList> mGetMessageTarget = ServiceGenerator.createServiceWithAuth(ChatService.class, mActivity).getTargetMessage(mId,
                    mLimit, mOffset);
            mGetMessageTarget.enqueue(new DirectMessageAdapter.GetMessageCallback());
        }
    }

    @Override
    public DirectMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirectMessageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DirectMessageViewHolder holder, int position) {

        ChatModel chatModel = get(position);

        // A blank username hides the handle line; otherwise it is shown with a leading "@".
        if (chatModel.getUsername().equals("")) {
            holder.txtUsername.setVisibility(View.GONE);
        } else {
            holder.txtUsername.setVisibility(View.VISIBLE);
            holder.txtUsername.setText("@" + chatModel.getUsername());
            holder.txtUsername.setOnClickListener(new DirectMessageAdapter.UsernameOnClickListener(chatModel.getUsername()));
        }
        holder.txtUser.setText(chatModel.getFullname());
        holder.txtUser.setOnClickListener(new DirectMessageAdapter.UsernameOnClickListener(chatModel.getUsername()));
        holder.txtDate.setText(DateUtils.getTimeAgo(chatModel.getTime()));

        // Any image value shorter than five characters, including an empty string, counts as no
        // avatar and gets the placeholder icon with a black DST_ATOP filter. The same placeholder
        // is used if Glide throws while starting the load.
        if (chatModel.getImg().length() < 5) {
            holder.imgProfile.setImageResource(R.drawable.ic_user_content);
            holder.imgProfile.setColorFilter(Color.BLACK, PorterDuff.Mode.DST_ATOP);
        } else {
            try {
                Glide.with(context).load(chatModel.getImg()).into(holder.imgProfile);
            } catch (Exception e) {
                holder.imgProfile.setImageResource(R.drawable.ic_user_content);
                holder.imgProfile.setColorFilter(Color.BLACK, PorterDuff.Mode.DST_ATOP);
            }
        }
        // The null check covers only the listener; a null user id is treated as another user's
        // message a few lines below.
        if (chatModel.getUserId() != null)
            holder.imgProfile.setOnClickListener(new DirectMessageAdapter.ProfileOnClickListener(chatModel.getUserId()));

        holder.txtContent.setText(chatModel.getContent());

        // Replies are never shown in this list.
        holder.txtReply.setVisibility(View.GONE);

        // Compares against the logged-in user's id; a null sender id counts as another user, so
        // the report button appears.
        if (chatModel.getUserId() == null || !chatModel.getUserId().equals(AuthenticationUtils.getLoggeInUserId(mActivity))) {
            holder.btnMore.setVisibility(View.VISIBLE);
            holder.btnMore.setOnClickListener(view -> {

                ReportBlockDialog.reportLiveChat(chatModel, mActivity).show(mActivity.getSupportFragmentManager(), "Report");
            });
        } else {
            // The button is hidden here and made visible again when the holder shows another
            // user's message.
            holder.btnMore.setVisibility(View.GONE);
        }
    }


    private class UsernameOnClickListener implements View.OnClickListener {

        private String mUsername;

        public UsernameOnClickListener(String username) {
            mUsername = username;
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Opens the profile of the captured user id in the hosting activity.
     */
    private class ProfileOnClickListener implements View.OnClickListener {

        private String mUserId;

        public ProfileOnClickListener(String userId) {
            mUserId = userId;
        }

        @Override
        public void onClick(View view) {

            mActivity.startFragment(UserProfileFragment.newInstance(mUserId));
        }
    }

    private class GetMessageCallback implements Callback<ChatList> {

        @Override
        public void onResponse(Call<ChatList> call, Response<ChatList> response) {
            if (response.isSuccessful()) {

                List<ChatModel> listItems = new ArrayList<>();

                // Each MessageChatObject becomes one ChatModel. Its date is passed both as an ISO
                // 8601 string and as epoch milliseconds from getTime.
                for (MessageChatObject obj : response.body().getDataList()) {


                    ChatModel chatModel = new ChatModel(obj.getN(),
                            obj.getU(),
                            obj.getM(),
                            obj.getI(),
                            obj.getT(),
                            DateUtils.dateToStringISO8601(obj.getD()),
                            obj.getaId(),
                            obj.getRadioId(),
                            obj.getId(),
                            obj.getD().getTime(),
                            obj.getE(),
                            obj.getK());
                    listItems.add(chatModel);

                    Log.e("onLoadMore", "chatModel: " + chatModel.getContent());
                }

                // The whole page is appended in one add call after conversion, in the order the
                // server returned it.
                add(listItems);

            } else {
                // Unsuccessful HTTP replies and network failures are only logged; no rows are
                // added and no load-state callback is invoked here.
                Log.e("onLoadMoreNot", response.message());
            }
        }

        @Override
        public void onFailure(Call<ChatList> call, Throwable t) {
            Log.e("onLoadMoreFail", String.valueOf(t.getMessage()), t);
        }
    }
}
