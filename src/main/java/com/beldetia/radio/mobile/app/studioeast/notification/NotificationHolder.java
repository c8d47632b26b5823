/*
 * Binds one Notification into a row of the notifications list: it picks texts, images and click
 * behaviour from the notification's event type and sends taps to other screens. onBindViewHolder
 * first resets every view and listener it may change, because holders are reused across rows. It
 * then branches on the lowercased event type and hands the click wiring to one private setup
 * method per event kind. Every tap path calls the listener's setReadNotification with the model
 * and adapter position before it navigates. Direct and mention taps open a chat room or, for radio
 * rooms, fetch the station through Retrofit before starting playback.
 */
package com.beldetia.radio.mobile.app.studioeast.notification;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio.RadioQuery;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Notification;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.NotificationFrom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.NotificationMessage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentReplyFragment;
import com.beldetia.radio.mobile.app.studioeast.directMessage.DirectMessageFragment;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.playlist.PlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;
import com.beldetia.radio.mobile.app.studioeast.social.SocialCommentFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.ocpsoft.prettytime.PrettyTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationHolder extends RecyclerView.ViewHolder {

    private ImageView imgProfile, imgCover;
    private TextView tvTitle, tvSubtitle, tvSubtitle2, textButton;
    /**
     * Holds the follow/unfollow button; only the follow event makes it visible, so every bind
     * hides it first.
     */
    private View containerButton ;
    /**
     * Unread marker, shown only when the model reports it has not been read.
     */
    private View viewUnread;

    /**
     * Builds a content row from row_activities_content; attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    NotificationHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activities_content, parent, false));


    }

    /**
     * Builds a holder from the separate row_loading layout, going through the same private
     * constructor and so the same id lookups.
     */
    public static NotificationHolder loading(ViewGroup parent) {
        return new NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
    }

    /**
     * Looks up each child view once, so that later binds do not search the view tree again.
     */
    private NotificationHolder(View itemView) {
        super(itemView);
        imgProfile = itemView.findViewById(R.id.imgProfile);
        imgCover = itemView.findViewById(R.id.imgCover);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
        tvSubtitle2 = itemView.findViewById(R.id.tvSubtitle2);
        textButton = itemView.findViewById(R.id.textButton);
        containerButton = itemView.findViewById(R.id.containerButton);
        viewUnread = itemView.findViewById(R.id.viewUnread);

        // The bold font is applied here, once per holder, and never reset on bind, because the
        // title view keeps it across reuse.
        FontHelper.Bold(itemView.getContext(), tvTitle);
    }

    /**
     * Resets the reused views, fills them from the model's first sender and event type, then wires
     * click handlers; position is passed unchanged to the listener so it can update that row.
     */
    public void onBindViewHolder(final Notification model, final int position, final BaseActivity baseActivity, final NotificationAdapter.NotificationListener notificationListener){
        // These resets undo whatever a previous notification left on this recycled holder; without
        // them a follow button or cover image could appear on an unrelated row.
        viewUnread.setVisibility(View.GONE);
        containerButton.setVisibility(View.GONE);
        imgCover.setVisibility(View.GONE);

        // Shows the blurred drawable at once, so the previous row's avatar does not stay visible
        // while the sender image loads below.
        Glide.with(imgProfile).load(R.drawable.bg_blur).into(imgProfile);
        tvSubtitle.setVisibility(View.GONE);

        if(!model.isRead())
            viewUnread.setVisibility(View.VISIBLE);

        // Clearing the listeners matters because only some event and category combinations set
        // them again; any other row stays untappable.
        itemView.setClickable(false);
        itemView.setOnClickListener(null);
        imgProfile.setOnClickListener(null);

        try {
            // With an empty sender list nothing else is bound, so the row keeps only the reset
            // state and the unread marker.
            if(model.getmFrom().size() > 0) {
                NotificationFrom notificationFrom = model.getmFrom().get(0);


                Glide.with(imgProfile).load(notificationFrom.getImages().getImage150()).into(imgProfile);
                // Builds a cutoff 28 days before now: a notification created 40 days ago is before
                // it and shows as an absolute date such as "Mar 05 2021", while one from 3 days
                // ago gets a relative phrase from PrettyTime.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -28);

                if(model.getCreated().before(calendar.getTime())){
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy");
                    tvSubtitle2.setText(sdf.format(model.getCreated()));
                }else {
                    tvSubtitle2.setText(new PrettyTime().format(model.getCreated()));
                }

                // Lowercasing makes the match case-insensitive, so "Like" and "LIKE" both take the
                // like branch.
                switch (model.getEventType().toLowerCase()) {
                    case "like" :
                        tvTitle.setText(String.format("%s", model.getFullName()));
                        tvSubtitle.setText(baseActivity.getResources().getString(R.string.inter_notification_event_like,model.getContentType()));
                        tvSubtitle.setVisibility(View.VISIBLE);
                        imgProfile.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvSubtitle2.setVisibility(View.VISIBLE);
                        // As with the avatar, the blur is loaded into the cover first so that a
                        // recycled cover does not flash before the content thumbnail loads.
                        Glide.with(imgCover).load(R.drawable.bg_blur).into(imgCover);
                        imgCover.setVisibility(View.VISIBLE);
                        Glide.with(imgCover).load(model.getImages().getImage150()).into(imgCover);
                        setupLikeAction(model, position,baseActivity,notificationListener);
                        break;
                    case "follow" :
                        tvTitle.setText(String.format("%s", model.getFullName()));
                        tvSubtitle.setText(baseActivity.getResources().getString(R.string.inter_notification_event_follow));
                        tvSubtitle.setVisibility(View.VISIBLE);
                        imgProfile.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvSubtitle2.setVisibility(View.VISIBLE);
                        // Follow rows get no cover image; setUpFollowEvent hides it again and
                        // shows the button.
                        setUpFollowEvent(model,position,baseActivity,notificationListener);
                        break;
                    case "comment" :
                        tvTitle.setText(baseActivity.getResources().getString(R.string.inter_notification_comment_your,model.getFullName(),model.getContentType()));
                        tvSubtitle.setText(model.getmMessage().getTitle());
                        tvSubtitle.setVisibility(View.VISIBLE);
                        imgProfile.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvSubtitle2.setVisibility(View.VISIBLE);
                        Glide.with(imgCover).load(R.drawable.bg_blur).into(imgCover);
                        imgCover.setVisibility(View.VISIBLE);
                        Glide.with(imgCover).load(model.getImages().getImage150()).into(imgCover);
                        setupCommentAction(model, position,baseActivity,notificationListener);
                        break;
                    case "reply" :
                        tvTitle.setText(String.format("%s", model.getFullName()));
                        tvSubtitle.setText(model.getmMessage().getTitle());
                        tvSubtitle.setVisibility(View.VISIBLE);
                        imgProfile.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvSubtitle2.setVisibility(View.VISIBLE);
                        setupReplayCommentAction(model, position,baseActivity,notificationListener);
                        break;
                    case "direct" :
                        tvTitle.setText(String.format("%s message you", model.getFullName()));
                        tvSubtitle.setText(model.getmMessage().getTitle());
                        tvSubtitle.setVisibility(View.VISIBLE);
                        imgProfile.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvSubtitle2.setVisibility(View.VISIBLE);
                        // Direct and mention events share the same tap handling, opening the room
                        // described in the message data.
                        setupMessageAction(model,position,model.getmMessage(),baseActivity,notificationListener);
                        break;
                    case "mention" :
                        tvTitle.setText(String.format("%s mention you", model.getFullName()));
                        tvSubtitle.setText(model.getmMessage().getTitle());
                        tvSubtitle.setVisibility(View.VISIBLE);
                        imgProfile.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvSubtitle2.setVisibility(View.VISIBLE);
                        setupMessageAction(model,position,model.getmMessage(),baseActivity,notificationListener);
                        break;
                    // An unrecognised event type hides the title, both subtitles and the avatar,
                    // leaving the row blank apart from the unread marker.
                    default:
                        tvTitle.setText("");
                        tvSubtitle.setText("");
                        tvSubtitle2.setText("");
                        tvSubtitle.setVisibility(View.GONE);
                        imgProfile.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                        tvSubtitle2.setVisibility(View.GONE);
                        break;
                }
                // Set after the switch, so the avatar opens the sender for every recognised event,
                // including rows whose body tap leads elsewhere.
                imgProfile.setOnClickListener(view -> {
                    notificationListener.setReadNotification(model, position);
                    model.getmFrom().get(0).onClick(baseActivity);
                });
            }

        }catch (NullPointerException e){
            System.err.println("Null pointer exception");
        }
    }

    /**
     * Chooses the button's label, style and action from whether the first sender is already
     * followed; the listener builds the click handler from the model, the position and the sender
     * id.
     */
    private void setUpFollowEvent(final Notification model, final int position, final BaseActivity baseActivity, final NotificationAdapter.NotificationListener notificationListener){
        if (model.getmFrom().get(0).isFollowed()) {
            textButton.setText(baseActivity.getString(R.string.inter_notification_following));
            textButton.setBackgroundResource(R.drawable.btn_flat_transparent);
            textButton.setOnClickListener(notificationListener.unFollowClick(model, position, model.getmFrom().get(0).getId()));
            // Colours come from the theme attribute in the following state and are white in the
            // follow state, to contrast with the filled primary background.
            textButton.setTextColor(ThemeHelper.getColorAttr(baseActivity, R.attr.colorIcon2));
        } else {
            textButton.setText(baseActivity.getString(R.string.inter_notification_follow));
            textButton.setBackgroundResource(R.drawable.button_fill_rounded_primary);
            textButton.setOnClickListener(notificationListener.followClick(model, position, model.getmFrom().get(0).getId()));
            textButton.setTextColor(Color.WHITE);
        }
        imgCover.setVisibility(View.GONE);
        containerButton.setVisibility(View.VISIBLE);
        itemView.setClickable(true);
        // A tap on the body of a follow row opens the sender, the same target as the avatar.
        itemView.setOnClickListener(view -> {
            notificationListener.setReadNotification(model, position);
            model.getmFrom().get(0).onClick(baseActivity);
        });
    }

    /**
     * Only content categories 20 and 7 make the row tappable, opening the social comment screen or
     * the playlist screen; any other category leaves the row untappable from the reset in
     * onBindViewHolder.
     */
    private void setupCommentAction(final Notification model, final int position, final BaseActivity baseActivity, final NotificationAdapter.NotificationListener notificationListener) {
        if (ModelContract.getCategoryInt(model.getContentType()) == 20){
            itemView.setClickable(true);
            itemView.setOnClickListener(view -> {
                notificationListener.setReadNotification(model, position);
                baseActivity.startFragment(SocialCommentFragment.newInstance(model.getContentId()));
            });
        }else if (ModelContract.getCategoryInt(model.getContentType()) == 7){
            itemView.setClickable(true);
            itemView.setOnClickListener(view -> {
                notificationListener.setReadNotification(model, position);
                baseActivity.startFragment(PlaylistFragment.newInstance(model.getContentId()));
            });
        }

    }

    /**
     * Only category 22 opens the reply screen, in its feed-comment mode, for the content id.
     */
    private void setupReplayCommentAction(final Notification model, final int position, final BaseActivity baseActivity, final NotificationAdapter.NotificationListener notificationListener) {
        if (ModelContract.getCategoryInt(model.getContentType()) == 22){

            itemView.setClickable(true);
            itemView.setOnClickListener(view -> {
                notificationListener.setReadNotification(model, position);
                baseActivity.startFragment(CommentReplyFragment.newInstance(model.getContentId(),CommentReplyFragment.FEED_COMMENT));
            });
        }
    }

    /**
     * Same category routing as setupCommentAction: 20 opens the social comment screen, 7 the
     * playlist.
     */
    private void setupLikeAction(final Notification model, final int position, final BaseActivity baseActivity, final NotificationAdapter.NotificationListener notificationListener) {
        if (ModelContract.getCategoryInt(model.getContentType()) == 20){

            itemView.setClickable(true);
            itemView.setOnClickListener(view -> {
                notificationListener.setReadNotification(model, position);
                baseActivity.startFragment(SocialCommentFragment.newInstance(model.getContentId()));
            });
        }else if (ModelContract.getCategoryInt(model.getContentType()) == 7){

            itemView.setClickable(true);
            itemView.setOnClickListener(view -> {
                notificationListener.setReadNotification(model, position);
                baseActivity.startFragment(PlaylistFragment.newInstance(model.getContentId()));
            });
        }
    }

    /**
     * The room id, room type and sender name are read while binding, not on tap, so missing
     * message data throws here and is caught by onBindViewHolder.
     */
    private void setupMessageAction(final Notification model, final int position, final NotificationMessage notificationMessage, final BaseActivity baseActivity, final NotificationAdapter.NotificationListener notificationListener) {
        String title = notificationMessage.getUsername();
        String roomId = notificationMessage.getData().getRoomId();
        String roomType = notificationMessage.getData().getRoomType();

        itemView.setClickable(true);
        // This listener is always set, so the tap marks the notification read even when the room
        // id is blank or the room type matches no case.
        itemView.setOnClickListener(view -> {
            notificationListener.setReadNotification(model, position);
            if(baseActivity != null && !roomId.equals("")) {
                // This match is case-sensitive, unlike the event-type switch; only "direct" and
                // "Radio" navigate.
                switch (roomType) {
                    case "direct":
                        baseActivity.startFragment(DirectMessageFragment.newInstancce(roomId, true, title));
                        break;
                    // Radio rooms are treated as station ids: the station profile is requested
                    // with the current language code, and playback starts only after the response
                    // arrives.
                    case "Radio":
                        ServiceGenerator.createServiceWithAuth(RadioService.class, baseActivity)
                                .getRadioProfile(roomId, new RadioQuery(LanguageHelper.getCode(baseActivity)))
                                .enqueue(new Callback<Radio>() {
                                    @Override
                                    public void onResponse(Call<Radio> call, Response<Radio> response) {
                                        // A successful response with an empty body is ignored
                                        // without logging; only non-success codes and transport
                                        // failures are logged.
                                        if (response.isSuccessful()) {
                                            Radio radio = response.body();
                                            if (radio != null) {
                                                // The station is marked free before it is handed to
                                                // playRadioWithMessage.
                                                radio.setFree(true);
                                                Spannable spannable = new SpannableString("@" + title);
                                                // The span covers the "@" plus the name: for title
                                                // "abc" the text is "@abc" and the span runs from 0
                                                // to 4, colouring the whole mention.
                                                spannable.setSpan(new ForegroundColorSpan(Color.rgb(46, 141, 215)), 0, title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                baseActivity.playRadioWithMessage(radio, spannable);
                                            }
                                        } else {
                                            Log.e("replyNotification", "error get radio: " + response.message());

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Radio> call, Throwable t) {
                                        // Network or parse failures are only logged; the user gets
                                        // no feedback and nothing plays.
                                        Log.e("replyNotification", "error get radio: " + t.getMessage());

                                    }
                                });
                        break;
                }
            }
        });
    }
}
