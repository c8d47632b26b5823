/*
 * Builds and fills the landscape podcast detail screen. getView inflates the layout and stores
 * every widget in a field, so it must run before bindData, bindStats, bindLikeState or the comment
 * methods, all of which use those fields. bindData fills the cover, owner, date, duration and
 * description and wires the play, option, share and profile clicks. It then calls setupSelfAction,
 * which shows delete and edit only when the logged-in user owns the radio. Comment, like and
 * dislike actions are forwarded to the shared fragment listener; the stats, like state and comment
 * box are filled through the other methods.
 */
package com.beldetia.radio.mobile.app.studioeast.podcastRadio.presenter;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import id.styatmoko.readmore.ReadMore;

import java.text.SimpleDateFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PodcastRadioPresenterLandscape extends BasePodcastRadioPresenter {


    /**
     * These view references stay null until getView assigns them, so any bind or comment call made
     * before getView fails on them.
     */
    private TextView tvName, tvUser, tvTime, tvTimeAgo, tvLikeCount, tvDisLikeCount,
            tvCommentCount, tvShareCount;
    private ReadMore tvDescription;
    private View btnPlay, btnOption, btnEdit, btnDelete, btnSend, loadingSend, btnShare,
            userContainer;

    private ImageView imgCover, imgUser, btnLike, btnDisLike;
    private RecyclerView rvComment;
    private EditText etComment;

    public PodcastRadioPresenterLandscape(String podcastTitle, PodcastFragmentListener
            podcastFragmentListener, boolean showBtnBack) {
        super(podcastTitle, podcastFragmentListener, showBtnBack);
    }

    @Override
    public View getView(@Nonnull LayoutInflater inflater, @Nullable ViewGroup container) {

        View v = inflater.inflate(R.layout.fragment_podcast_landscape, container, false);

        View btnComment = v.findViewById(R.id.btnComment);
        tvName = v.findViewById(R.id.tvName);
        tvName.setTypeface(null, Typeface.BOLD);
        imgCover = v.findViewById(R.id.imgCover);
        imgUser = v.findViewById(R.id.imgUser);
        tvUser = v.findViewById(R.id.tvUser);
        tvTime = v.findViewById(R.id.tvTime);
        tvTimeAgo = v.findViewById(R.id.tvTimeAgo);
        View btnBack = v.findViewById(R.id.btnBack);
        btnEdit = v.findViewById(R.id.btnEdit);
        btnDelete = v.findViewById(R.id.btnDelete);
        btnOption = v.findViewById(R.id.btnOption);
        btnPlay = v.findViewById(R.id.btnPlay);
        tvDescription = v.findViewById(R.id.tvDescription);
        etComment = v.findViewById(R.id.etComment);
        btnSend = v.findViewById(R.id.btnSend);
        loadingSend = v.findViewById(R.id.loadingSend);
        rvComment = v.findViewById(R.id.rvComment);
        btnDisLike = v.findViewById(R.id.btnDisLike);
        tvDisLikeCount = v.findViewById(R.id.tvDisLikeCount);
        tvLikeCount = v.findViewById(R.id.tvLikeCount);
        btnLike = v.findViewById(R.id.btnLike);
        tvCommentCount = v.findViewById(R.id.tvCommentCount);
        tvShareCount = v.findViewById(R.id.tvShareCount);
        btnShare = v.findViewById(R.id.btnShare);
        userContainer = v.findViewById(R.id.userContainer);


        // With reverseLayout set to true, adapter position 0 sits at the bottom edge.
        // smoothScrollToPosition(0) here and in clearComment therefore brings the first adapter
        // item into view at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setAdapter(fragmentListener.getCommentAdapter());
        rvComment.setNestedScrollingEnabled(false);

        // Selecting the title is what TextView needs for marquee scrolling. The text starts as the
        // passed title and is replaced by the podcast name in bindData.
        tvName.setSelected(true);
        tvName.setText(podcastTitle);

        // When showBtnBack is false, the back button is removed from the layout entirely instead
        // of being left without a listener.
        if (showBtnBack)
            btnBack.setOnClickListener(v1 -> {
                fragmentListener.getBaseActivity().onBackPressed();
            });
        else btnBack.setVisibility(View.GONE);

        btnSend.setOnClickListener(view -> {
            fragmentListener.sendComment();
        });

        // Owner-only buttons start hidden and the like/dislike icons start dimmed at 0.4, until
        // setupSelfAction and bindLikeState decide their real state.
        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);

        btnDisLike.setAlpha(0.4f);
        btnLike.setAlpha(0.4f);

        btnComment.setOnClickListener(view -> {

            rvComment.smoothScrollToPosition(0);
        });
        return v;
    }

    @Override
    public void bindData(RadioContent podcast) {


        // Without an activity nothing is bound, and the views keep their defaults from getView.
        if (getContext() == null) return;

        // The cover is reset to the default image and made transparent. It then fades to full
        // opacity over 300 ms while PlaceholderUtil loads the placeholder and the 640 image.
        imgCover.setAlpha(0f);
        imgCover.setImageResource(R.drawable.default_cover);

        PlaceholderUtil.into(getContext(), podcast.getImages().getPlaceholder(), podcast.getImages().getImage640(), imgCover);

        imgCover.animate().setDuration(300).alpha(1f).start();

        Glide.with(imgUser).load(podcast.getRadio().getImages().getImage150()).placeholder(R.drawable.default_profile).into(imgUser);

        tvName.setText(podcast.getName());
        tvUser.setText(podcast.getRadio().getName());
        // The pattern uses the device's default locale, so the month abbreviation follows the
        // system language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvTime.setText(simpleDateFormat.format(podcast.getCreatedAt()));
        // A zero or negative duration leaves the label empty instead of showing a formatted time.
        if (podcast.getDuration() > 0)
            tvTimeAgo.setText(Strings.secondToTimeFormat(podcast.getDuration()));
        else tvTimeAgo.setText("");

        tvDescription.setText(podcast.getInfo());


        // Each listener captures this podcast. Binding again replaces the listeners, so clicks act
        // on the most recently bound item.
        btnPlay.setOnClickListener(v -> {
            fragmentListener.getBaseActivity().Play(podcast);
        });

        btnOption.setOnClickListener(v -> {
            podcast.onLongClick(fragmentListener.getBaseActivity());
        });

        setupSelfAction(podcast);


        // Guests are sent to login instead of to the share screen.
        btnShare.setOnClickListener(v -> {

            if (AuthenticationUtils.isGuest(fragmentListener.getBaseActivity())) {
                AuthenticationUtils.goLogin(fragmentListener.getBaseActivity());
            } else {
                fragmentListener.getBaseActivity().startFragment(ShareFragment.newInstance(podcast));
            }

        });

        userContainer.setOnClickListener(v -> fragmentListener.getBaseActivity().
                startFragment(RadioProfileFragment.newInstance(podcast.getRadioId(), null)));

    }

    @Override
    public void bindStats(Stats stat) {

        // Each count is concatenated with "" because TextView.setText(int) would treat the number
        // as a string resource id.
        tvCommentCount.setText(stat.getCommentCount() + "");
        tvLikeCount.setText(stat.getLikeCount() + "");
        tvDisLikeCount.setText(stat.getDislikeCount() + "");
        tvShareCount.setText(stat.getShareCount() + "");
    }

    @Override
    public void bindLikeState(LikeResponse likeResponse) {


        // There are three visual states. Null shows both icons neutral (colorIcon1 at alpha 0.5).
        // A dislike highlights only dislike, with colorLike at full alpha. Any other non-null
        // response highlights like.
        if (likeResponse == null) {

            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), android.graphics.PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(0.5f);
            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), android.graphics.PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(0.5f);
        } else {


            if (likeResponse.isDislike()) {


                btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                btnLike.setAlpha(0.5f);
                btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike), android.graphics.PorterDuff.Mode.SRC_ATOP);
                btnDisLike.setAlpha(1.f);

            } else {

                btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike), android.graphics.PorterDuff.Mode.SRC_ATOP);
                btnLike.setAlpha(1.f);
                btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                btnDisLike.setAlpha(0.5f);
            }

        }


        // These handlers only forward the toggle. The icons change only when bindLikeState is
        // called again, not inside the click.
        btnLike.setOnClickListener(v -> {
            fragmentListener.toggleLike();
        });

        btnDisLike.setOnClickListener(v -> {
            fragmentListener.toggleDislike();
        });

    }


    /**
     * Compares the logged-in user id with the id of the podcast's radio. A match reveals delete
     * and edit, and delete goes through the confirm dialog in notifyDelete.
     */
    private void setupSelfAction(RadioContent podcast) {

        if (getContext() == null) return;
        String currentId = AuthenticationUtils.getLoggeInUserId(getContext());

        if (currentId.equals(podcast.getRadio().getId())) {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);

            btnDelete.setOnClickListener(v -> notifyDelete());
        } else {
            btnDelete.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);

            // Clearing the listeners for non-owners stops an owner's earlier delete action from
            // staying attached to the hidden buttons.
            btnDelete.setOnClickListener(null);
            btnEdit.setOnClickListener(null);
        }
    }


    /**
     * Returns the raw text of the comment box, untrimmed.
     */
    @Override
    public String getComment() {

        return etComment.getText().toString();
    }

    @Override
    public void setComment(String comment) {
        etComment.setText(comment);
    }

    @Override
    public void focusOnComment() {
        etComment.requestFocus();
    }

    /**
     * While sending, the send button is set to GONE and the progress view is shown in its place,
     * so the button cannot be tapped again until it is restored.
     */
    @Override
    public void showSendLoading(boolean isShow) {

        if (isShow) {
            btnSend.setVisibility(View.GONE);
            loadingSend.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.VISIBLE);
            loadingSend.setVisibility(View.GONE);
        }

    }

    /**
     * Scrolls to adapter position 0, which is drawn at the bottom because of the reverse layout,
     * then empties the input.
     */
    @Override
    public void clearComment() {

        rvComment.smoothScrollToPosition(0);
        etComment.setText("");
    }


}
