/*
 * Presents one podcast in the landscape layout. getView inflates the layout, caches every widget
 * in fields and wires the buttons that don't depend on the podcast. It must run before the bind
 * and comment methods, which all use those cached fields. bindData fills in the podcast's details
 * and attaches click handlers that capture that podcast. bindStats and bindLikeState update the
 * counters and like colours. The comment methods read, fill and reset the input box and swap the
 * send button for a spinner. Edit and delete stay hidden unless setupSelfAction finds that the
 * user owns the podcast.
 */
package com.beldetia.radio.mobile.app.studioeast.podcast.presenter;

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
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;
import com.beldetia.radio.mobile.app.studioeast.upload.UploadFragment;

import id.styatmoko.readmore.ReadMore;

import java.text.SimpleDateFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PodcastPresenterLandscape extends BasePodcastPresenter {

    private TextView tvName;
    private EditText etComment;
    private ReadMore tvDescription;
    private RecyclerView rvComment;
    private ImageView btnDisLike;
    private TextView tvDisLikeCount;
    private TextView tvLikeCount;
    private ImageView btnLike;
    private TextView tvCommentCount;
    private TextView tvShareCount;
    private View btnShare;
    private View btnEdit;
    private View btnDelete;
    private View btnOption;
    private View btnPlay;
    private View btnSend;
    private View loadingSend;
    private TextView tvUser;
    private TextView tvTime;
    private TextView tvTimeAgo;
    private ImageView imgCover;
    private ImageView imgUser;

    public PodcastPresenterLandscape(String podcastTitle, PodcastFragmentListener fragmentListener,boolean showBtnBack) {
        super(podcastTitle, fragmentListener,showBtnBack);
    }

    @Override
    public View getView(@Nonnull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false, so the caller attaches the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_podcast_landscape, container, false);
        View btnComment = view.findViewById(R.id.btnComment);
        tvName = view.findViewById(R.id.tvName);
        tvName.setTypeface(null, Typeface.BOLD);
        imgCover = view.findViewById(R.id.imgCover);
        imgUser = view.findViewById(R.id.imgUser);
        tvUser = view.findViewById(R.id.tvUser);
        tvTime = view.findViewById(R.id.tvTime);
        tvTimeAgo = view.findViewById(R.id.tvTimeAgo);
        View btnBack = view.findViewById(R.id.btnBack);
        btnEdit = view.findViewById(R.id.btnEdit);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnOption = view.findViewById(R.id.btnOption);
        btnPlay = view.findViewById(R.id.btnPlay);
        tvDescription = view.findViewById(R.id.tvDescription);
        etComment = view.findViewById(R.id.etComment);
        btnSend = view.findViewById(R.id.btnSend);
        loadingSend = view.findViewById(R.id.loadingSend);
        rvComment = view.findViewById(R.id.rvComment);
        btnDisLike = view.findViewById(R.id.btnDisLike);
        tvDisLikeCount = view.findViewById(R.id.tvDisLikeCount);
        tvLikeCount = view.findViewById(R.id.tvLikeCount);
        btnLike = view.findViewById(R.id.btnLike);
        tvCommentCount = view.findViewById(R.id.tvCommentCount);
        tvShareCount = view.findViewById(R.id.tvShareCount);
        btnShare = view.findViewById(R.id.btnShare);

        // With reverseLayout true, adapter position 0 is drawn at the bottom edge, so the comment
        // button and clearComment scroll to position 0 to reach that end.
        rvComment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        rvComment.setAdapter(fragmentListener.getCommentAdapter());
        // With nested scrolling off, the list does not pass its scrolling on to a scrolling
        // parent.
        rvComment.setNestedScrollingEnabled(false);
        tvName.setSelected(true);

        // Shows the constructor's title right away; bindData later replaces it with the podcast's
        // own name.
        tvName.setText(podcastTitle);
        if (showBtnBack)
            btnBack.setOnClickListener(v -> fragmentListener.getBaseActivity().onBackPressed());
        else
            btnBack.setVisibility(View.GONE);
        btnSend.setOnClickListener(v -> fragmentListener.sendComment());
        // Edit and delete start hidden, and only setupSelfAction shows them, after the ownership
        // check.
        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);
        // Both like buttons start dimmed until bindLikeState runs, which uses 0.5 rather than 0.4
        // for the neutral state.
        btnDisLike.setAlpha(0.4f);
        btnLike.setAlpha(0.4f);

        btnComment.setOnClickListener(v -> rvComment.smoothScrollToPosition(0));
        return view;
    }

    @Override
    public void bindData(Upload podcast) {
        // Without a context it returns before touching any view, so no handlers are attached
        // either.
        if(getContext() == null)
            return;
        // The cover is made transparent and reset to the default drawable, then PlaceholderUtil is
        // given the placeholder and the 640 image. The 300 ms fade-in starts at once and is not
        // tied to when the load finishes.
        imgCover.setAlpha(0f);
        imgCover.setImageResource(R.drawable.default_cover);
        PlaceholderUtil.into(getContext(),podcast.getImages().getPlaceholder(),podcast.getImages().getImage640(),imgCover);
        imgCover.animate().setDuration(300).alpha(1f).start();

        Glide.with(imgUser)
                .load(podcast.getOwner().getImages().getImage150())
                .placeholder(R.drawable.default_profile)
                .into(imgUser);
        tvName.setText(podcast.getName());
        tvUser.setText(String.format("by @%s",podcast.getOwner().getUsername()));
        // Formats the creation time as a short month name, a two-digit day and a four-digit year,
        // in the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvTime.setText(simpleDateFormat.format(podcast.getCreatedAt()));
        // A duration of zero or less empties the field, so a value from an earlier bind does not
        // stay on screen.
        if(podcast.getDuration() > 0)
            tvTimeAgo.setText(Strings.secondToTimeFormat(podcast.getDuration()));
        else
            tvTimeAgo.setText("");
        tvDescription.setText(podcast.getCaption());
        // These handlers capture this podcast, and each bindData call replaces them.
        btnPlay.setOnClickListener(v -> fragmentListener.getBaseActivity().Play(podcast));
        btnOption.setOnClickListener(v -> {
            podcast.onLongClick(fragmentListener.getBaseActivity());
        });
        setupSelfAction(podcast);
        // Guests are sent to login instead of to the share screen.
        btnShare.setOnClickListener(v -> {
            if(AuthenticationUtils.isGuest(fragmentListener.getBaseActivity()))
                AuthenticationUtils.goLogin(fragmentListener.getBaseActivity());
            else
                fragmentListener.getBaseActivity().startFragment(ShareFragment.newInstance(podcast));
        });
    }

    @Override
    public void bindStats(Stats stats) {
        // Each count is turned into text by concatenation before it is shown; this needs getView
        // to have cached the count views.
        tvCommentCount.setText("" + stats.getCommentCount());
        tvLikeCount.setText("" + stats.getLikeCount());
        tvDisLikeCount.setText("" + stats.getDislikeCount());
        tvShareCount.setText("" + stats.getShareCount());
    }

    @Override
    public void bindLikeState(LikeResponse like) {
        // There are three states. Null leaves both buttons in the neutral icon colour at half
        // alpha. A dislike shows the dislike button in the like colour at full alpha. Any other
        // response highlights the like button the same way.
        if (like == null) {
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(0.5f);
            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(0.5f);
        } else if (like.isDislike()) {
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(0.5f);
            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(1f);
        } else {
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(1f);
            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(0.5f);
        }

        // Both click handlers are set on every call, whatever the state, and hand the toggle to
        // the listener.
        btnLike.setOnClickListener(v -> fragmentListener.toggleLike());

        btnDisLike.setOnClickListener(v -> fragmentListener.toggleDislike());
    }

    private void setupSelfAction(Upload podcast) {
        if(getContext() == null)
            return;
        // The logged-in id is dereferenced for equals, so it must be non-null. The owner's id must
        // match it exactly for edit and delete to appear.
        if (AuthenticationUtils.getLoggeInUserId(getContext()).equals(podcast.getOwner().getId())) {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setOnClickListener(v -> notifyDelete());

            // Opens the upload screen on this podcast at position 0. After an edit it reloads the
            // screen's data through getData; onCreated is left empty.
            btnEdit.setOnClickListener(v -> fragmentListener.getBaseActivity().startFragment(UploadFragment.newInstance(podcast, 0, new UploadFragment.UploadListener() {
                @Override
                public void onEdited(Upload upload, int position) {
                    fragmentListener.getData();
                }

                @Override
                public void onCreated(Upload upload) {

                }
            })));
        } else {
            // If a podcast the user doesn't own is bound after an owned one, this hides both
            // buttons and drops their earlier handlers.
            btnDelete.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnDelete.setOnClickListener(null);
            btnEdit.setOnClickListener(null);
        }
    }

    @Override
    public String getComment() {
        // Returns whatever is currently in the box, which may be empty.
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

    @Override
    public void showSendLoading(boolean isShow) {
        // Shows exactly one of the send button and the spinner at a time.
        if (isShow) {
            btnSend.setVisibility(View.GONE);
            loadingSend.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.VISIBLE);
            loadingSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearComment() {
        // Scrolls back to position 0, the bottom end of the reversed list, before emptying the
        // input box.
        rvComment.smoothScrollToPosition(0);
        etComment.setText("");
    }
}
