/*
 * Shows one video from the activity's shared player with its details, counters, like state and
 * comments, and keeps the on-screen controls in step with playback. The player belongs to the
 * activity's VideoPlayerContent: this fragment attaches its view and a listener when the view is
 * built and detaches them when the view and fragment are destroyed. Player events flow into the
 * setVideoState overloads, which drive the seek bar, buffering spinner, play/pause icon,
 * controller auto-hide and a 100 ms progress ticker. getData starts three independent requests
 * whose callbacks fill the video, videoStats and likeResponse fields. Like, dislike and comment
 * actions change those fields and redraw before or alongside their server calls.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.VideoModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.BaseCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.VideoCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.model.ContentCommentRequest;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentVideoPlayerBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.view.SoftInputAssist;

import java.text.SimpleDateFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayerFragment extends BaseFragment {

    private VideoService videoService;
    /**
     * Built with auth in onCreate and used by sendComment to post comments on the loaded video.
     */
    public CommentService commentService;
    private FragmentVideoPlayerBinding playerBinding;
    /**
     * Starts true because the controls are visible when the layout is inflated; showController and
     * hideController use it as a guard so each animation runs only on a real change of state.
     */
    private boolean isControllerShow = true;
    private VideoCommentAdapter videoCommentAdapter;
    /**
     * Null until getStats succeeds; afterwards comment and like actions adjust its counters
     * locally, and a later getStats response replaces the whole object.
     */
    private Stats videoStats;
    /**
     * Encodes three states: null means neither liked nor disliked, non-null with isDislike false
     * means liked, and non-null with isDislike true means disliked. bindLikeState, syncLike and
     * syncDislike all read this encoding.
     */
    private LikeResponse likeResponse;
    private SoftInputAssist softInputAssist;
    /**
     * Handle of the running repeating ticker; startProgress replaces it and stopProgress cancels
     * it.
     */
    private ScheduledFuture<?> scheduleFutureProgress;
    /**
     * Full video record from getVideo; while it is null, share, like, dislike and comment actions
     * return without doing anything.
     */
    private Video video;

    /**
     * Callbacks the comment adapter uses to scroll the list, reach the activity and report
     * comments added or deleted.
     */
    private BaseCommentAdapter.CommentFragmentListener commentFragmentListener = new BaseCommentAdapter.CommentFragmentListener() {
        @Override
        public void onCommentsLoaded(int commentSize) {
        }

        @Override
        public void scrollTo(int position) {
            playerBinding.rvComment.smoothScrollToPosition(position);
        }

        @Override
        public BaseActivity getBaseActivity() {
            return VideoPlayerFragment.this.getBaseActivity();
        }

        @Override
        public void onCommentAdded() {
            // If stats have not arrived yet, counting starts from a fresh Stats object; a later
            // getStats response overwrites this local change.
            if (videoStats == null) {
                videoStats = new Stats();
            }
            videoStats.setCommentCount(videoStats.getCommentCount() + 1);
            bindData(videoStats);
        }

        @Override
        public void onCommentDeleted() {
            if (videoStats == null) {
                videoStats = new Stats();
            }
            // Mirrors onCommentAdded with a decrement and no lower bound, then redraws all four
            // counters.
            videoStats.setCommentCount(videoStats.getCommentCount() - 1);
            bindData(videoStats);
        }
    };

    /**
     * Registered on the shared player in initializePlayer. A playback state change updates the
     * buffering and end handling, while a playWhenReady change updates the icon, controller and
     * ticker.
     */
    Player.Listener videoListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            Player.Listener.super.onPlaybackStateChanged(state);
            setVideoState(state);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            setVideoState(playWhenReady);
        }

    };

    /**
     * Only flips playWhenReady; the UI changes happen afterwards through videoListener's
     * onPlayWhenReadyChanged.
     */
    private View.OnClickListener onPlayPauseClick = view -> {
        if (getPlayer() == null)
            return;
        if (getPlayer().getPlayWhenReady()) {
            getPlayer().setPlayWhenReady(false);
        } else {
            getPlayer().setPlayWhenReady(true);
        }
    };

    /**
     * Kept so onDestroy can cancel a comment post that is still in flight.
     */
    Call<Comment> contentCommentCall;

    public static VideoPlayerFragment newInstance() {
        return new VideoPlayerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The services and SoftInputAssist are created once per fragment instance and last until
        // onDestroy. The activity is set to portrait while this fragment is created.
        videoService = ServiceGenerator.createServiceWithAuth(VideoService.class, getContext());
        commentService = ServiceGenerator.createServiceWithAuth(CommentService.class, getContext());
        softInputAssist = new SoftInputAssist(getBaseActivity());
        getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        playerBinding = FragmentVideoPlayerBinding.inflate(inflater, container, false);
        // Clears the SeekBar's default padding so the track spans the full width of its view.
        playerBinding.seekBar.setPadding(0, 0, 0, 0);

        // Must run after the binding exists, because it attaches the player to playerView.
        initializePlayer();

        // Tapping the dim overlay toggles the controls through showHideController.
        playerBinding.dropColor.setOnClickListener(view -> showHideController());

        FontHelper.Bold(getContext(), playerBinding.tvTitle);

        return playerBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the network loads and also wires the share button, so it needs the binding
        // created in onCreateView.
        getData();
        // The first auto-hide uses a shorter 2250 ms delay; startAutoHideController schedules it
        // only if the player is already set to play.
        startAutoHideController(2250);
        playerBinding.btnPlayPause.setOnClickListener(onPlayPauseClick);
        // Releases the shared video content before popping back, so playback does not outlive this
        // screen.
        playerBinding.btnExit.setOnClickListener(view1 -> {
            getBaseActivity().releaseVideoContent();
            getBaseActivity().onBackPressed();
        });

        playerBinding.btnFullScreen.setOnClickListener(view2 -> {
            showFullScreen();
        });

        // The listener fires only on later changes, so the controls are set once from the player's
        // current state here.
        if (getPlayer() != null)
            setVideoState(getPlayer().getPlayWhenReady(), getPlayer().getPlaybackState());

        // Fills the title, subtitle and username at once from the VideoModel the activity already
        // holds, before getVideo returns.
        bindData();

        playerBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The third argument is true only for user drags; automatic ticks update the bar
                // through onProgress directly.
                if (!b)
                    return;
                onProgress(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is held, pending auto-hide and the ticker stop, so the controls
                // stay visible and the thumb is not moved under the finger.
                if (isControllerShow)
                    stopAutoHideController();

                stopProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the player seeks to the thumb value in milliseconds, because
                // setVideoState sets the bar's max to the duration in ms. The ticker restarts only
                // if playback is on.
                startAutoHideController(5000);

                if (getPlayer() == null)
                    return;

                getPlayer().seekTo(seekBar.getProgress());

                if (getPlayer().getPlayWhenReady())
                    startProgress();
            }
        });

        // The watermark stays visible only when the app settings enable the watermark feature.
        if (!SettingUtil.getAppSettings().getFeatures().isWithWatermark())
            playerBinding.layoutWatermark.setVisibility(View.GONE);
    }

    private void showFullScreen() {
        // Returns silently when the fragment is no longer attached to an activity.
        if (getBaseActivity() == null)
            return;

        getBaseActivity().showVideoPlayer(null, true);
    }

    /**
     * Each callback stores its result before checking getContext, so the field keeps the data even
     * after the view is gone. The checkLike callback binds without that check.
     */
    private void getData() {
        if (getVideoContent() == null)
            return;

        // The id comes from the VideoModel held by the activity's video content, not from a
        // fetched Video.
        String videoId = getVideoContent().getCurrentVideo().getId();

        videoService.getVideo(videoId).enqueue(new ResponseHelper<Video>() {
            @Override
            public void onSuccess(Video video) {
                VideoPlayerFragment.this.video = video;
                if (getContext() == null)
                    return;

                bindData(video);
            }
        });

        videoService.getStats(videoId).enqueue(new ResponseHelper<Stats>() {
            @Override
            public void onSuccess(Stats stats) {
                videoStats = stats;
                if (getContext() == null)
                    return;

                bindData(stats);
            }
        });

        videoService.checkLike(videoId).enqueue(new ResponseHelper<LikeResponse>() {
            @Override
            public void onSuccess(LikeResponse like) {
                likeResponse = like;
                bindLikeState(like);
            }
        });

        // Guests are sent to login; signed-in users can share only after getVideo has filled the
        // video field.
        playerBinding.btnShare.setOnClickListener(view -> {
            if (AuthenticationUtils.isGuest(getBaseActivity())) {
                AuthenticationUtils.goLogin(getBaseActivity());
            } else {
                if (video == null)
                    return;

                StringBuilder shareText = new StringBuilder();

                // Builds the share reason, name, " by ", the first owner line and a newline, then
                // the link. For content type "video" and id "42", the link is the base share URL
                // followed by "video/42?" and the app-source string.
                shareText.append(Util.getShareReason(video.getContentTypeString()));
                shareText.append(video.getName());
                shareText.append(" by ");
                shareText.append(video.getOwner().getLines().get(0));
                shareText.append("\n");
                shareText.append(AuthenticationUtils.getBaseShareUrl() + video.getContentTypeString() + "/" + video.getId() + "?" + Share.getAppSource(getBaseActivity()));

                // Plain-text ACTION_SEND intent started directly, without a chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                sendIntent.setType("text/plain");

                getBaseActivity().startActivity(sendIntent);
            }

        });
    }

    private void bindData() {
        if (getVideoContent() == null)
            return;

        VideoModel videoModel = getVideoContent().getCurrentVideo();
        if (videoModel == null)
            return;

        playerBinding.tvTitle.setText(videoModel.getLines().get(0));
        playerBinding.tvSubTitle.setText(videoModel.getLines().get(1));
        playerBinding.tvUsername.setText(videoModel.getLines().get(1));
    }

    /**
     * The delete button shows only when the uploader id equals the logged-in user id. Otherwise it
     * is hidden and given an empty listener, replacing any earlier delete handler.
     */
    private void bindData(Video video) {

        if (video.getUploaderId().equals(AuthenticationUtils.getLoggeInUserId(playerBinding.getRoot().getContext()))) {
            playerBinding.btnDelete.setVisibility(View.VISIBLE);
            playerBinding.btnDelete.setOnClickListener(view -> delete(video));
        } else {
            playerBinding.btnDelete.setVisibility(View.GONE);
            playerBinding.btnDelete.setOnClickListener(view -> {
            });
        }

        playerBinding.tvDescription.setText(video.getCaption());
        // The caption must be non-null; an empty caption hides the view. Longer text collapses
        // after five lines, with "more" and "less" toggles drawn in the theme's primary color.
        playerBinding.tvDescription.setVisibility(video.getCaption().length() < 1 ? View.GONE : View.VISIBLE);
        playerBinding.tvDescription.setShowingLine(5);
        playerBinding.tvDescription.addShowLessText("less");
        playerBinding.tvDescription.addShowMoreText("more");
        playerBinding.tvDescription.setShowMoreColor(ThemeHelper.getColorAttr(requireContext(), R.attr.colorPrimary));
        playerBinding.tvDescription.setShowLessTextColor(ThemeHelper.getColorAttr(requireContext(), R.attr.colorPrimary));
        // The subtitle opens a radio profile when the owner type is "Radio" and a user profile
        // when it is "Account"; any other type does nothing.
        playerBinding.tvSubTitle.setOnClickListener(view -> {
            if (video.getOwnerType().equals("Radio")) {
                getBaseActivity().startFragment(RadioProfileFragment.newInstance(video.getOwnerId(), video.getOwner().getLines().get(0).toString()));
            } else if (video.getOwnerType().equals("Account")) {
                getBaseActivity().startFragment(UserProfileFragment.newInstance(video.getOwnerId()));
            }
        });

        // A new adapter is built for this video id, and commentFragmentListener is passed so it
        // can report comment changes back to the counters.
        videoCommentAdapter = new VideoCommentAdapter(getContext(), video.getId(), commentFragmentListener);
        playerBinding.rvComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        playerBinding.rvComment.setAdapter(videoCommentAdapter);

        // The send and like buttons are wired only here and in bindLikeState, so they react once
        // either the video or the like state has arrived.
        playerBinding.btnSend.setOnClickListener(view -> sendComment());

        playerBinding.btnDisLike.setOnClickListener(view -> toggleDislike());
        playerBinding.btnLike.setOnClickListener(view -> toggleLike());
        playerBinding.btnOption.setOnClickListener(view -> video.onLongClick(getBaseActivity()));


        // Formats the creation time as abbreviated month, two-digit day and four-digit year in the
        // default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy");
        playerBinding.tvDate.setText(simpleDateFormat.format(video.getCreatedAt()));
    }

    /**
     * Writes the four counters; the comment count goes through a formatted string resource rather
     * than a bare number.
     */
    private void bindData(Stats stats) {

        playerBinding.tvDisLikeCount.setText(String.valueOf(stats.getDislikeCount()));
        playerBinding.tvLikeCount.setText(String.valueOf(stats.getLikeCount()));
        playerBinding.tvShareCount.setText(String.valueOf(stats.getShareCount()));
        playerBinding.tvCommentCount.setText(getString(R.string.comments_formatted, stats.getCommentCount()));
    }

    /**
     * Liked highlights the like icon in colorLike at full alpha, disliked highlights the dislike
     * icon the same way, and null dims both to half alpha in colorIcon1. Click listeners are set
     * again on every call.
     */
    public void bindLikeState(LikeResponse like) {
        if (like == null) {
            playerBinding.btnLike.setColorFilter(ThemeHelper.getColorAttr(playerBinding.btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            playerBinding.btnLike.setAlpha(0.5f);

            playerBinding.btnDisLike.setColorFilter(ThemeHelper.getColorAttr(playerBinding.btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            playerBinding.btnDisLike.setAlpha(0.5f);
        } else if (like.isDislike()) {
            playerBinding.btnLike.setColorFilter(ThemeHelper.getColorAttr(playerBinding.btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            playerBinding.btnLike.setAlpha(0.5f);

            playerBinding.btnDisLike.setColorFilter(ThemeHelper.getColorAttr(playerBinding.btnLike.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            playerBinding.btnDisLike.setAlpha(1f);
        } else {
            playerBinding.btnLike.setColorFilter(ThemeHelper.getColorAttr(playerBinding.btnLike.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            playerBinding.btnLike.setAlpha(1f);

            playerBinding.btnDisLike.setColorFilter(ThemeHelper.getColorAttr(playerBinding.btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            playerBinding.btnDisLike.setAlpha(0.5f);
        }

        playerBinding.btnLike.setOnClickListener(view -> toggleLike());
        playerBinding.btnDisLike.setOnClickListener(view -> toggleDislike());
    }

    /**
     * Optimistic update: syncLike changes the local state and counters first and returns whether
     * to send like or unLike. Both server responses are ignored.
     */
    private void toggleLike() {
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
        } else {
            if (video == null)
                return;

            boolean like = syncLike();

            if (like) {
                videoService.like(video.getId()).enqueue(new ResponseHelper<LikeResponse>() {
                    @Override
                    public void onSuccess(LikeResponse like) {

                    }

                });
            } else {
                videoService.unLike(video.getId()).enqueue(new ResponseHelper<Void>() {
                    @Override
                    public void onSuccess(Void unlike) {

                    }
                });
            }
        }
    }

    /**
     * The transitions are: none becomes liked (+1 like), disliked becomes liked (+1 like, −1
     * dislike), and liked becomes none (−1 like). For example, with 10 likes, 3 dislikes and a
     * current dislike, a tap shows 11 and 2 and returns true. Counters change only if stats have
     * loaded.
     */
    private boolean syncLike() {
        if (likeResponse == null) {
            likeResponse = new LikeResponse();
            likeResponse.setDislike(false);
            bindLikeState(likeResponse);

            if (videoStats != null) {
                videoStats.setLikeCount(videoStats.getLikeCount() + 1);
                bindData(videoStats);
            }

            return true;
        } else if (likeResponse.isDislike()) {
            likeResponse.setDislike(false);
            bindLikeState(likeResponse);

            if (videoStats != null) {
                videoStats.setLikeCount(videoStats.getLikeCount() + 1);
                videoStats.setDislikeCount(videoStats.getDislikeCount() - 1);
                bindData(videoStats);
            }

            return true;
        } else {
            likeResponse = null;
            bindLikeState(null);

            if (videoStats != null) {
                videoStats.setLikeCount(videoStats.getLikeCount() - 1);
                bindData(videoStats);
            }

            return false;
        }
    }

    /**
     * Works like toggleLike, but a dislike response replaces the local state with the server's and
     * redraws it, and a successful unLike clears likeResponse.
     */
    private void toggleDislike() {
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
        } else {
            if (video == null)
                return;

            boolean dislike = syncDislike();

            if (dislike) {
                videoService.dislike(video.getId()).enqueue(new ResponseHelper<LikeResponse>() {
                    @Override
                    public void onSuccess(LikeResponse like) {
                        likeResponse = like;
                        bindLikeState(like);
                    }
                });
            } else {
                // unLike is the same request toggleLike uses, here removing a dislike rather than
                // a like.
                videoService.unLike(video.getId()).enqueue(new ResponseHelper<Void>() {
                    @Override
                    public void onSuccess(Void unlike) {
                        likeResponse = null;
                    }
                });
            }
        }
    }

    /**
     * The transitions are: none becomes disliked (+1 dislike), disliked becomes none (−1 dislike),
     * and liked becomes disliked (−1 like, +1 dislike). Only the second case returns false, which
     * makes the caller send unLike.
     */
    private boolean syncDislike() {
        if (likeResponse == null) {
            likeResponse = new LikeResponse();
            likeResponse.setDislike(true);
            bindLikeState(likeResponse);

            if (videoStats != null) {
                videoStats.setDislikeCount(videoStats.getDislikeCount() + 1);
                bindData(videoStats);
            }

            return true;
        } else if (likeResponse.isDislike()) {
            likeResponse = null;
            bindLikeState(null);

            if (videoStats != null) {
                videoStats.setDislikeCount(videoStats.getDislikeCount() - 1);
                bindData(videoStats);
            }

            return false;
        } else {
            likeResponse.setDislike(true);
            bindLikeState(likeResponse);

            if (videoStats != null) {
                videoStats.setLikeCount(videoStats.getLikeCount() - 1);
                videoStats.setDislikeCount(videoStats.getDislikeCount() + 1);
                bindData(videoStats);
            }

            return true;
        }
    }

    private void sendComment() {
        // Needs an attached fragment and a loaded video; guests are sent to login instead of
        // posting.
        if (getContext() == null || video == null)
            return;

        if (AuthenticationUtils.isGuest(getContext())) {
            AuthenticationUtils.goLogin(getBaseActivity().getActivity());
        } else {
            getBaseActivity().hideKeyBoard();

            String message = playerBinding.etComment.getText().toString();

            // Rejects only an empty message or a single space; other all-whitespace text is sent.
            if (message.isEmpty() || message.equals(" ")) {
                getBaseActivity().showSnackBar(getContext().getString(R.string.comment_first));
                return;
            }
            // A spinner replaces the send button until either callback runs
            // showSendLoading(false).
            showSendLoading(true);

            ContentCommentRequest contentCommentRequest = new ContentCommentRequest();
            contentCommentRequest.setMessage(message);
            //Run request in background.
            contentCommentCall = commentService.postVideoComment(video.getId(), contentCommentRequest);
            contentCommentCall.enqueue(new Callback<Comment>() {
                @Override
                public void onResponse(Call<Comment> call, Response<Comment> response) {

                    if (response.isSuccessful() && response.body() != null) {
                        // The response comment gets author details built from the current account
                        // before it is shown, then it is inserted at the top of the list.
                        Account account = AuthenticationUtils.getCurrentAccount();

                        AccountComment accountComment = new AccountComment();
                        accountComment.setFirstName(account.getFirstName());
                        accountComment.setLastName(account.getLastName());
                        accountComment.setId(account.getId());
                        accountComment.setUsername(account.getUsername());
                        accountComment.setImages(account.getImages());
                        accountComment.setProfilePicture(account.getProfilePicture());

                        Comment comment = response.body();
                        comment.setAccount(accountComment);
                        videoCommentAdapter.add(comment, 0);
                        // Clears the input and scrolls to the top, then bumps the comment counter
                        // through the same listener the adapter uses.
                        clearComment();

                        commentFragmentListener.onCommentAdded();
                    } else
                        getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));

                    showSendLoading(false);
                }

                @Override
                public void onFailure(Call<Comment> call, Throwable t) {
                    // onDestroy cancels the call, which lands here after the fragment is gone.
                    if (getContext() == null)
                        return;

                    // Network failures and unsuccessful responses both show the same failure
                    // snackbar.
                    getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                    showSendLoading(false);
                }
            });
        }

    }

    public void clearComment() {
        // The scroll to the top runs 300 ms later, while the input is cleared at once.
        playerBinding.rvComment.postDelayed(() -> playerBinding.rvComment.smoothScrollToPosition(0), 300);
        playerBinding.etComment.setText("");
    }

    /**
     * Swaps the send button and the loading indicator so only one of them is visible.
     */
    public void showSendLoading(boolean isShow) {
        if (isShow) {
            playerBinding.btnSend.setVisibility(View.GONE);
            playerBinding.loadingSend.setVisibility(View.VISIBLE);
        } else {
            playerBinding.btnSend.setVisibility(View.VISIBLE);
            playerBinding.loadingSend.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the activity has no player. Otherwise it attaches the view and listener,
     * which onDestroyView undoes.
     */
    private void initializePlayer() {
        if (getPlayer() == null)
            return;

        playerBinding.playerView.setPlayer(getPlayer());
        getPlayer().addListener(videoListener);
    }

    @SuppressLint("DefaultLocale")
    private void setVideoState(boolean isPlay, int ps) {
        if (getPlayer() == null)
            return;

        int duration = (int) getPlayer().getDuration();
        playerBinding.seekBar.setMax(duration);
        playerBinding.seekBar.setProgress((int) getPlayer().getCurrentPosition());
        playerBinding.tvTotalTime.setText(String.format(" / %s", Strings.millisToString(duration)));

        if (ps == ExoPlayer.STATE_BUFFERING)
            playerBinding.buffer.setVisibility(View.VISIBLE);
        else
            playerBinding.buffer.setVisibility(View.GONE);

        if (ps == ExoPlayer.STATE_ENDED) {
            // At the end, the content is asked to play its current item again, then playWhenReady
            // is cleared and the ticker stops. If playWhenReady was true, clearing it fires
            // onPlayWhenReadyChanged, which shows the play icon and the controls.
            getVideoContent().play(getVideoContent().getCurrentPlaying());
            getPlayer().setPlayWhenReady(false);

            stopProgress();
        }

        // Playing schedules auto-hide after 5 s, shows the pause icon and starts the ticker.
        // Paused cancels auto-hide, shows the controls without auto-hide, shows the play icon and
        // stops the ticker.
        if (isPlay) {
            startAutoHideController(5000);
            showPauseButton();
            startProgress();
        } else {
            stopAutoHideController();
            showController(false);
            showPlayButton();
            stopProgress();
        }
    }

    /**
     * Called from onPlaybackStateChanged; it refreshes the bar and spinner and handles the end
     * state, but leaves the icon and controls alone.
     */
    private void setVideoState(int ps) {
        if (getPlayer() == null)
            return;

        int duration = (int) getPlayer().getDuration();
        playerBinding.seekBar.setMax(duration);
        playerBinding.seekBar.setProgress((int) getPlayer().getCurrentPosition());
        playerBinding.tvTotalTime.setText(String.format(" / %s", Strings.millisToString(duration)));

        if (ps == ExoPlayer.STATE_BUFFERING)
            playerBinding.buffer.setVisibility(View.VISIBLE);
        else
            playerBinding.buffer.setVisibility(View.GONE);

        if (ps == ExoPlayer.STATE_ENDED) {
            getVideoContent().play(getVideoContent().getCurrentPlaying());
            getPlayer().setPlayWhenReady(false);

            stopProgress();
        }
    }

    /**
     * Called from onPlayWhenReadyChanged; it refreshes the bar and switches the icon, controls and
     * ticker, without checking buffering or end state.
     */
    private void setVideoState(boolean isPlay) {
        if (getPlayer() == null)
            return;

        int duration = (int) getPlayer().getDuration();
        playerBinding.seekBar.setMax(duration);
        playerBinding.seekBar.setProgress((int) getPlayer().getCurrentPosition());
        playerBinding.tvTotalTime.setText(String.format(" / %s", Strings.millisToString(duration)));

        if (isPlay) {
            startAutoHideController(5000);
            showPauseButton();
            startProgress();
        } else {
            stopAutoHideController();
            showController(false);
            showPlayButton();
            stopProgress();
        }
    }

    void showPlayButton() {
        // Loads the drawable through Glide into the play/pause button.
        Glide.with(playerBinding.btnPlayPause)
                .load(R.drawable.ic_play_player)
                .into(playerBinding.btnPlayPause);
    }

    void showPauseButton() {
        Glide.with(playerBinding.btnPlayPause)
                .load(R.drawable.ic_pause_player)
                .into(playerBinding.btnPlayPause);
    }

    /**
     * Returns null when detached or when the activity holds no video content. Every player access
     * goes through this, so getPlayer null checks also cover a detached fragment.
     */
    VideoPlayerContent getVideoContent() {
        if (getBaseActivity() == null || getBaseActivity().getVideoPlayerContent() == null)
            return null;

        return getBaseActivity().getVideoPlayerContent();
    }

    Player getPlayer() {
        if (getVideoContent() == null)
            return null;

        return getVideoContent().getVideoPlayer();
    }

    /**
     * A tap first cancels any pending hide. The controls hide only when they are visible and the
     * video is playing; otherwise they are shown, so a paused video keeps its controls up.
     */
    private void showHideController() {
        stopAutoHideController();

        if (getPlayer() == null)
            return;

        if (isControllerShow && getPlayer().getPlayWhenReady())
            hideController();
        else
            showController();
    }

    private void showController() {
        showController(300, true);
    }

    void showController(boolean canHide) {
        showController(300, canHide);
    }

    /**
     * Auto-hide is scheduled before the visibility guard, so it is set even when the controls are
     * already showing.
     */
    private void showController(long duration, boolean canHide) {
        if (getPlayer() == null)
            return;

        if (canHide && getPlayer().getPlayWhenReady())
            startAutoHideController(5000);

        if (isControllerShow)
            return;

        isControllerShow = true;
        playerBinding.controller.setVisibility(View.VISIBLE);
        playerBinding.dropColor.animate().alpha(1f).setDuration(300);
        // Fades the overlay and controls in over 300 ms and slides the controls back to
        // translationY 0.
        playerBinding.controller.animate().alpha(1f).translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playerBinding.controller.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideController() {
        if (!isControllerShow)
            return;

        isControllerShow = false;
        playerBinding.dropColor.animate().alpha(0f).setDuration(300);
        // Fades out and slides the controls down 10 px, then sets them GONE when the animation
        // ends; the flag flips at once, so repeated calls do nothing.
        playerBinding.controller.animate().alpha(0f).translationY(10).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playerBinding.controller.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Carries only runnableController, which lets stopAutoHideController clear it with
     * removeCallbacksAndMessages(null).
     */
    private Handler handlerController = new Handler();
    private Runnable runnableController = () -> {
        hideController();
    };

    /**
     * Clears the previous request first, so at most one hide is pending, and schedules only while
     * playWhenReady is true. Delays used are 2250 ms on view creation and 5000 ms after play or
     * seek.
     */
    public void startAutoHideController(long delay) {
        stopAutoHideController();

        if (getPlayer() == null)
            return;

        if (getPlayer().getPlayWhenReady())
            handlerController.postDelayed(runnableController, delay);
    }

    void stopAutoHideController() {
        handlerController.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        // The player outlives this view, so the view and listener are detached here; onDestroy
        // removes the listener again.
        playerBinding.playerView.setPlayer(null);
        if (getPlayer() != null)
            getPlayer().removeListener(videoListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // shutdownNow stops the ticker executor for good; afterwards startProgress sees isShutdown
        // and schedules nothing.
        stopProgress();
        executorServiceProgress.shutdownNow();

        if (getPlayer() != null)
            getPlayer().removeListener(videoListener);

        // Cancelling a pending comment post sends it to onFailure, which returns early once the
        // fragment has no context.
        if (contentCommentCall != null)
            contentCommentCall.cancel();

        softInputAssist.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initOpenPage() {
        // Sets the page label "video player" on the base fragment's openPage field.
        openPage = new OpenPage("video player");
    }

    /**
     * Takes milliseconds and sets both the thumb and the elapsed-time label.
     */
    private void onProgress(int progress) {
        playerBinding.seekBar.setProgress(progress);
        playerBinding.tvTime.setText(Strings.millisToString(progress));
    }

    private Handler handler = new Handler();
    /**
     * Runs on the handler's thread; the executor thread only posts this runnable, so the player is
     * read from the handler's thread.
     */
    private Runnable runnable = () -> {
        if (getPlayer() == null)
            return;

        onProgress((int) getPlayer().getCurrentPosition());
    };

    /**
     * Created with the fragment and shut down in onDestroy; it cannot be restarted after that.
     */
    private final ScheduledExecutorService executorServiceProgress = Executors.newSingleThreadScheduledExecutor();

    /**
     * Cancels any running ticker, then ticks after 100 ms and every 100 ms after that, about ten
     * updates a second.
     */
    private void startProgress() {
        stopProgress();

        if (!executorServiceProgress.isShutdown())
            scheduleFutureProgress = executorServiceProgress.scheduleAtFixedRate(
                    () -> handler.post(runnable), 100, 100, TimeUnit.MILLISECONDS
            );
    }

    private void stopProgress() {
        // cancel(false) lets a tick that is already running finish, and a runnable it already
        // posted to the handler may still run once.
        if (scheduleFutureProgress != null)
            scheduleFutureProgress.cancel(false);
    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    /**
     * Asks for confirmation with a message containing the video name; only the positive button
     * continues to deleteVideo.
     */
    void delete(Video video) {
        if (getContext() == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.popup_playlist_delete, video.getName()));
        builder.setPositiveButton(getString(R.string.delete), (dialogInterface, i) -> {
            deleteVideo(video);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {

        });
        builder.create();
        builder.show();
    }

    /**
     * Leaves the screen and releases playback before sending the delete request. The result is
     * reported with a toast on the application context, because this fragment is already gone.
     */
    private void deleteVideo(Video video) {
        getBaseActivity().releaseVideoContent();
        getBaseActivity().onBackPressed();

        videoService.deleteVideo(video.getId()).enqueue(new ResponseHelper<Video>() {
            @Override
            public void onSuccess(Video body) {
                if (getBaseActivity() == null || getBaseActivity().getApplicationContext() == null) {
                    return;
                }
                // The name fills %1$s, followed by a space and the deleted string; for a video
                // named "Intro" the toast reads "Intro " plus that string.
                String message = String.format("%1$s " + getString(R.string.deleted), video.getName());
                Toast.makeText(getBaseActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onPause() {
        // The soft-input helper is paused and resumed in step with the fragment, and released in
        // onDestroy.
        softInputAssist.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        softInputAssist.onResume();
        super.onResume();
    }

}
