/*
 * Builds the full-size player screen from a layout and keeps its views in step with the media
 * session. onCreateView binds every view to a field and attaches click and seek listeners, and the
 * session callbacks then write titles, cover art, duration, progress and button states into those
 * fields. Transport buttons act through the controller's transport controls. Per-state extras
 * decide whether next, previous, shuffle and repeat are tinted as active and whether they get a
 * listener at all. The queue is shown by adding a fragment into queueContainer and hidden by
 * removing whatever fragment sits there, with isQueueShowing tracking which one happened last.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.QueueFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.comment.ContentCommentFragment;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

import javax.annotation.Nullable;

public class PlayerContentProminent extends BasePlayerPresenter {
    /**
     * View fields stay null until onCreateView runs, so onMetadataChange, onTitleChange and
     * loadCover test tvTitle or imgCover and drop any callback that arrives earlier.
     */
    private ImageView imgCover;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvSubtitle2;
    private ImageView btnPlayPause;
    /**
     * btnNext and btnPrev get a click listener only through setNextButton and setPrevButton, so
     * taps do nothing until a playback state carrying extras has arrived.
     */
    private ImageView btnNext;
    private ImageView btnPrev;
    private SeekBar seekBar;
    private TextView tvCurPos;
    private TextView tvDuration;
    private ImageView btnShare;
    private ImageView btnShuffle;
    private ImageView btnRepeat;
    /**
     * Shown in place of btnPlayPause while buffering; onPlaybackStateChange always toggles the two
     * as a pair.
     */
    private View buffer;

    public PlayerContentProminent(Context context, PlayerFragmentRequest fragmentRequest) {
        super(context, fragmentRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so the caller attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout_player, viewGroup, false);

        imgCover = view.findViewById(R.id.imgCover);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvSubtitle2 = view.findViewById(R.id.tvSubtitle2);
        View btnMenu = view.findViewById(R.id.btnOption);
        btnPlayPause = view.findViewById(R.id.btnPlayPause);

        btnRepeat = view.findViewById(R.id.btnRepeat);
        buffer =  view.findViewById(R.id.buffer);
        btnPrev = view.findViewById(R.id.btnPrev);
        btnNext = view.findViewById(R.id.btnNext);
        btnShuffle = view.findViewById(R.id.btnShuffle);
        seekBar = view.findViewById(R.id.seekBar);
        tvCurPos = view.findViewById(R.id.text_time_current);
        tvDuration = view.findViewById(R.id.text_time_full);

        View btnComment = view.findViewById(R.id.btnComment);
        View qButton = view.findViewById(R.id.btnQueue);
        View btnMinimeze = view.findViewById(R.id.btn_minimize);
        btnShare = view.findViewById(R.id.btn_share);

        btnShare.setOnClickListener(onShareClick);
        btnPlayPause.setOnClickListener(onPlayPauseClick);
        btnMenu.setOnClickListener(onMenuClick);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        btnComment.setOnClickListener(onCommentClick);
        setBtnFavorite();
        // Runs after every view field is assigned, because any callback this request triggers
        // writes straight into those fields.
        playerRequest.requestPlayerState();

        qButton.setOnClickListener(v -> showQueue());

        // Minimizing goes through the activity's back handling rather than a separate hide path.
        btnMinimeze.setOnClickListener(v -> {
            playerRequest.requestBaseActivity().onBackPressed();
        });

        return view;
    }

    @Override
    public void showQueue() {
        if (context == null)
            return;

        // The flag is set before the transaction commits. Each call adds a new QueueFragment, so a
        // second call without hideQueue stacks another one.
        isQueueShowing = true;

        playerRequest.requestBaseActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.player_queue_in, R.anim.fragment_nothing)
                .add(R.id.queueContainer, new QueueFragment())
                .commit();
    }

    @Override
    public void hideQueue() {
        // The flag is cleared even when no queue fragment is found to remove.
        isQueueShowing = false;

        Fragment currentFragment = playerRequest.requestBaseActivity().getSupportFragmentManager().findFragmentById(R.id.queueContainer);

        if (currentFragment == null)
            return;

        playerRequest.requestBaseActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_nothing, R.anim.player_queue_out)
                .remove(currentFragment)
                .commit();
    }

    @Override
    public void onMetadataChange(MediaMetadataCompat metadata) {
        if (tvTitle == null)
            return;

        tvTitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        tvSubtitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));

        // Sets the seek bar maximum and the duration label before the cover loads.
        onDurationChange(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        loadCover(metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI));
        onDurationChange(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));

        checkFavorite(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
    }

    @Override
    void setBtnFavorite() {
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
        if (context == null)
            return;

        // A stopped session hides the whole player and skips the extras, so the lock buttons keep
        // their earlier look.
        if (state.getState() == PlaybackStateCompat.STATE_STOPPED) {
            playerRequest.requestBaseActivity().forceHidePlayer();
            return;
        } else {
            if (state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
                btnPlayPause.setVisibility(View.GONE);
                buffer.setVisibility(View.VISIBLE);
            } else {
                buffer.setVisibility(View.GONE);
                btnPlayPause.setVisibility(View.VISIBLE);

                // The icon shows what a tap does. onPlayPauseClick pauses only in STATE_PLAYING,
                // so any other non-buffering state (paused, error and so on) shows play.
                if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    btnPlayPause.setImageResource(R.drawable.ic_pause_player);
                } else {
                    btnPlayPause.setImageResource(R.drawable.ic_play_player);
                }
            }
        }

        Bundle bundle = state.getExtras();

        // With no extras, the next, previous, shuffle and repeat buttons keep whatever state they
        // were last given.
        if (bundle == null)
            return;

        // A missing key reads as unlocked. A missing repeat value reads as 0, which equals
        // REPEAT_MODE_NONE, so the button shows repeat off.
        setNextButton(bundle.getBoolean(SvaraMediaPlayer.NEXT_LOCK, false));
        setPrevButton(bundle.getBoolean(SvaraMediaPlayer.PREV_LOCK, false));
        setShuffleButton(bundle.getBoolean(SvaraMediaPlayer.SHUFFLE, false), bundle.getBoolean(SvaraMediaPlayer.SHUFFLE_LOCK, false));
        setRepeatButton(bundle.getInt(SvaraMediaPlayer.REPEAT, 0), bundle.getBoolean(SvaraMediaPlayer.REPEAT_LOCK, false));
    }

    @Override
    public void onProgress(long progress) {
        // While the user holds the thumb, position updates are ignored so the thumb isn't pulled
        // away mid-drag.
        if (seekBar.isPressed())
            return;

        // Positions are milliseconds narrowed to int. Values above Integer.MAX_VALUE (about 24.8
        // days) would wrap negative.
        int curPos = (int) progress;
        seekBar.setProgress(curPos);
        tvCurPos.setText(Strings.millisToString(curPos));

        // When the position passes the known length, the duration label follows the position
        // instead. For example, with max 0 and a position of 90000, both labels show the same
        // time. The maximum itself is not raised, so the bar stays full.
        if (seekBar.getMax() < curPos)
            tvDuration.setText(Strings.millisToString(curPos));
    }

    @Override
    public void onTitleChange(String title) {
        if (tvTitle == null)
            return;

        // A null title falls back to the session's own title and artist. A given title replaces
        // the title and clears the subtitle.
        if (title == null) {
            MediaControllerCompat controller = playerRequest.getController();
            MediaMetadataCompat metadataCompat = controller.getMetadata();

            tvTitle.setText(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            tvSubtitle.setText(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        } else {
            tvTitle.setText(title);
            tvSubtitle.setText("");
        }
    }

    @Override
    public void onCoverChange(String cover) {
        loadCover(cover);
    }

    @Override
    public void onQueueChange(List<PlayableModel> list) {

    }

    @Override
    public void onDurationChange(long duration) {
        // For example, a duration of 215000 ms becomes a max of 215000, so progress values map one
        // to one onto the bar.
        int max = (int) duration;
        seekBar.setMax(max);
        tvDuration.setText(Strings.millisToString(max));
    }

    @Override public void onTimer(long minute) {

    }

    @Override public void releaseVideo() {

    }

    /**
     * When no image is given, the playing item's 640 image is used in its place.
     */
    private void loadCover(String image) {
        String url;

        if (imgCover == null)
            return;

        if (image == null){
            url = playerRequest.getPlaying().getImages().getImage640();
        }else{
            url = image;
        }

        // Glide ties the request to imgCover's lifecycle and puts the loaded image into it.
        Glide.with(imgCover).load(url).into(imgCover);
    }

    private View.OnClickListener onPlayPauseClick = v -> {
        if (playerRequest.getController() == null)
            return;

        // Reads the live controller state at tap time rather than the icon's current look.
        if (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            playerRequest.getController().getTransportControls().pause();
        } else {
            playerRequest.getController().getTransportControls().play();
        }
    };

    private View.OnClickListener onNextClick = v -> {
        if (playerRequest.getController() == null)
            return;

        playerRequest.getController().getTransportControls().skipToNext();
    };

    private View.OnClickListener onPreviousClick = v -> {
        if (playerRequest.getController() == null)
            return;

        playerRequest.getController().getTransportControls().skipToPrevious();
    };

    private View.OnClickListener onShuffleClick = v -> {
        if (playerRequest.getController() == null)
            return;

        playerRequest.getController().getTransportControls().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
    };

    private View.OnClickListener onRepeatClick = v -> {
        if (playerRequest.getController() == null)
            return;

        playerRequest.getController().getTransportControls().setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
    };

    private View.OnClickListener onMenuClick = v -> {
        if (playerRequest.getPlaying() == null)
            return;

        // The menu reuses the playing item's own long-click action, run against the base activity.
        playerRequest.getPlaying().onLongClick(playerRequest.requestBaseActivity());
    };

    private View.OnClickListener onCommentClick = v -> {
        // The player is hidden before the comment screen opens.
        playerRequest.requestBaseActivity().forceHidePlayer();
        playerRequest.requestBaseActivity().startFragment(ContentCommentFragment.newInstance(playerRequest.getPlayingId(), playerRequest.getPlaying().getContentTypeString()));
    };

    private View.OnClickListener onShareClick = v -> {
        if (playerRequest.getPlaying() == null)
            return;

        MediaMetadataCompat mediaMetadataCompat = playerRequest.getController().getMetadata();
        String contentType = playerRequest.getPlaying().getContentTypeString();

        String title = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        String id = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The text is the share reason for the content type, then the title, a newline, the base
        // share URL, "<type>/<id>", and "?" plus the app source. For example, type "podcast" and
        // id "42" yield a link ending in podcast/42?<source>.
        share.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(contentType) + title + "\n" + AuthenticationUtils.getBaseShareUrl() + contentType + "/" + id + "?" + Share.getAppSource(context));
        share.setType("text/plain");
        playerRequest.requestBaseActivity().startActivity(share);
    };

    private void setNextButton(boolean lock) {
        if (lock) {
            // A locked button is tinted colorIcon2 and loses its listener, so taps do nothing.
            // Unlocked, it is tinted colorIcon1 and gets onNextClick back.
            btnNext.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon2), PorterDuff.Mode.SRC_IN);
            btnNext.setOnClickListener(null);
        } else {
            btnNext.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
            btnNext.setOnClickListener(onNextClick);
        }
    }

    private void setPrevButton(boolean lock) {
        if (lock) {
            // Mirrors setNextButton for the previous button with onPreviousClick.
            btnPrev.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon2), PorterDuff.Mode.SRC_IN);
            btnPrev.setOnClickListener(null);
        } else {
            btnPrev.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
            btnPrev.setOnClickListener(onPreviousClick);
        }
    }

    private void setShuffleButton(boolean active, boolean lock) {
        // Tint follows whether shuffle is active, while the listener follows only the lock, so an
        // inactive shuffle can still be tappable.
        if (active) {
            btnShuffle.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
        } else {
            btnShuffle.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon2), PorterDuff.Mode.SRC_IN);
        }

        if (lock) {
            btnShuffle.setOnClickListener(null);
        } else {
            btnShuffle.setOnClickListener(onShuffleClick);
        }
    }

    private void setRepeatButton(int repeat, boolean lock) {
        // Each known mode picks its own icon, with colorIcon2 only for off. Any other value, such
        // as REPEAT_MODE_GROUP, leaves icon and tint unchanged, but the lock still updates the
        // listener.
        if (repeat == PlaybackStateCompat.REPEAT_MODE_NONE) {
            btnRepeat.setImageResource(R.drawable.ic_repeat_player);
            btnRepeat.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon2), PorterDuff.Mode.SRC_IN);
        } else if (repeat == PlaybackStateCompat.REPEAT_MODE_ALL) {
            btnRepeat.setImageResource(R.drawable.ic_repeat_all_player);
            btnRepeat.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
        } else if (repeat == PlaybackStateCompat.REPEAT_MODE_ONE) {
            btnRepeat.setImageResource(R.drawable.ic_repeat_one_player);
            btnRepeat.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
        }

        if (lock) {
            btnRepeat.setOnClickListener(null);
        } else {
            btnRepeat.setOnClickListener(onRepeatClick);
        }
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags update the label here; onProgress already sets it for positions pushed by
            // the session.
            if (fromUser) {
                tvCurPos.setText(Strings.millisToString(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // When seeking isn't allowed, a snackbar shows the message from the app settings. The
            // thumb still moves during the drag.
            if (!playerRequest.canSeek()){
                playerRequest.requestBaseActivity().showSnackBar(SettingUtil.getAppSettings().getNaming().getPlayer().getLimitFeaturePlatinum());
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The position is requested only on release and only when seeking is allowed.
            // Otherwise the next onProgress, no longer blocked by isPressed, moves the thumb back
            // to the real position.
            if (playerRequest.canSeek()){
                playerRequest.requestPosition(seekBar.getProgress());
            }
        }
    };
}
