/*
 * Drives the full-screen player screen. It inflates the player layout and wires its controls to
 * the media session transport controls through the PlayerFragmentRequest. It then redraws the
 * views from the metadata, playback state, progress and timer callbacks it overrides. The playback
 * state extras carry lock flags for next, previous, shuffle and repeat, and a lock removes that
 * button's click listener. A banner ad or a FreeNotifFragment popup fills the popup area, chosen
 * from app settings, content type, access and a notification setting. While an audio ad plays, the
 * cover takes the ad image's ratio and the popup and banner are removed.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Gui.FreeNotifFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.PopupQuality;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.QueueFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmCoverImage;
import com.beldetia.radio.mobile.app.studioeast.admob.AdmobHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.comment.ContentCommentFragment;
import com.beldetia.radio.mobile.app.studioeast.dialog.SleepTimerPopup;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.music.MusicFragment;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.PodcastRadioFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Keeps the inflated views in fields so that callbacks arriving after onCreateView can update
 * them. Several callbacks check a field or the context for null first and return quietly.
 */
public class PlayerContent extends BasePlayerPresenter {

    private ImageView imgCover;
    /**
     * Loading indicator shown in place of the play/pause button while the state is buffering.
     */
    private View buffer;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private ImageView btnPlayPause;
    private ImageView btnRepeat;
    private ImageView btnShuffle;
    private ImageView btnPrev;
    private ImageView btnNext;
    private SeekBar seekBar;
    private ImageView btnLike;
    private TextView tvCurPos;
    private TextView tvDuration;
    private ViewGroup popupContainer;
    private TextView btnQuality;
    /**
     * Made visible only after an ad has loaded. Clicking it hides both the ad and itself.
     */
    private View btnCloseAd;
    /**
     * Shows the sleep timer countdown. It is visible only while the playback extras report the
     * timer as on.
     */
    private TextView tvTimer;
    private AdView adView;

    /**
     * Card that holds the cover. resizeCover changes its constraint ratio and percent size.
     */
    private View coverContainer;

    public PlayerContent(Context context, PlayerFragmentRequest playerRequest) {
        super(context, playerRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the banner ad view after the base presenter has run its own teardown.
        adView.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching, so the caller decides where the returned view goes.
        View view = inflater.inflate(R.layout.layout_player_content, container, false);

        imgCover = view.findViewById(R.id.imgCover);
        tvTitle = view.findViewById(R.id.tvTitle);
        FontHelper.Bold(view.getContext(), tvTitle);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        // Buttons that only need a listener are kept as locals rather than fields.
        View btnMore = view.findViewById(R.id.btnOption);
        btnPlayPause = view.findViewById(R.id.btnPlayPause);
        btnRepeat = view.findViewById(R.id.btnRepeat);
        buffer = view.findViewById(R.id.buffer);
        btnPrev = view.findViewById(R.id.btnPrev);
        btnNext = view.findViewById(R.id.btnNext);
        btnShuffle = view.findViewById(R.id.btnShuffle);
        seekBar = view.findViewById(R.id.seekBar);
        btnLike = view.findViewById(R.id.btnLike);
        tvCurPos = view.findViewById(R.id.tvCurPos);
        tvDuration = view.findViewById(R.id.tvDuration);
        adView = view.findViewById(R.id.adView);
        btnQuality = view.findViewById(R.id.btnQuality);
        popupContainer = view.findViewById(R.id.popupContainer);
        View btnComment = view.findViewById(R.id.btnComment);
        View btnQueue = view.findViewById(R.id.btnQueue);
        View btnBack = view.findViewById(R.id.btnBack);
        btnCloseAd = view.findViewById(R.id.closeAd);
        tvTimer = view.findViewById(R.id.tvTimer);
        View btnTimer = view.findViewById(R.id.btnTimer);

        coverContainer = view.findViewById(R.id.cardView);

        // Next, previous, shuffle and repeat get their listeners later, in onPlaybackStateChange,
        // because their lock state comes from the player's extras.
        btnPlayPause.setOnClickListener(onPlayPauseClick);
        btnMore.setOnClickListener(onMenuClick);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // Guests are sent to login instead of toggling. Otherwise the inherited isFavored flag
        // chooses between removing and adding.
        btnLike.setOnClickListener(v -> {
            if(AuthenticationUtils.isGuest(playerRequest.requestBaseActivity())) {
                AuthenticationUtils.goLogin(playerRequest.requestBaseActivity());
            } else {
                if (isFavored) {
                    removeFromFavorite();
                } else {
                    addToFavorite();
                }
            }
        });
        btnComment.setOnClickListener(onCommentClick);
        // Applies the current favourite state now that btnLike exists, since earlier calls
        // returned on a null button.
        setBtnFavorite();
        // Asks the player to push its current state, so the freshly inflated views are filled in
        // through the callbacks below.
        playerRequest.requestPlayerState();
        btnQueue.setOnClickListener(v -> {
            showQueue();
        });
        btnBack.setOnClickListener(v -> {
            playerRequest.requestBaseActivity().onBackPressed();
        });

        // The close button appears only after a successful load, so there is nothing to close
        // before an ad is shown.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                btnCloseAd.setVisibility(View.VISIBLE);
                btnCloseAd.setOnClickListener(view -> {
                    adView.setVisibility(View.GONE);
                    btnCloseAd.setVisibility(View.GONE);
                });
            }
        });

        // Must run after adView and popupContainer are bound, because it either loads an ad into
        // one or places a fragment in the other.
        setupPopupFree();

        // The quality picker is shown only when compressed audio is enabled. A change reloads the
        // current item so the new quality takes effect.
        if(SettingUtil.isUseCompressAudio()) {
            btnQuality.setVisibility(View.VISIBLE);
            btnQuality.setOnClickListener(v -> {
                new PopupQuality(context, v, new PopupQuality.PopupQualityCallback() {
                    @Override
                    public void onQualityChange() {
                        playerRequest.getSvaraMediaPlayer().reload();
                    }
                }).show();
            });
        } else {
            btnQuality.setVisibility(View.GONE);
        }

        // The dialog reports back through the inherited sleepTimerPopupListener, and the tag
        // "timer" names it in the activity's fragment manager.
        btnTimer.setOnClickListener(v -> {
            SleepTimerPopup.newInstance(sleepTimerPopupListener).show(playerRequest.requestBaseActivity().getSupportFragmentManager(), "timer");
        });

        return view;
    }

    /**
     * Nothing happens while an audio ad plays. If player banners are allowed, a banner loads when
     * the content type is not 1, when music access is on demand, or when the notif-player setting
     * is off. Only music for a user without on-demand access and with that setting on reaches the
     * popup. If player banners are disabled, the banner is hidden and the popup is shown.
     */
    private void setupPopupFree() {
        if(playerRequest.getSvaraMediaPlayer().isPlayingAds()) {
            return;
        }
        if(!SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitPlayer()) {
            if(playerRequest.getPlaying().getContentTypeInt() != 1) {
                AdmobHelper.getAds(adView);
                return;
            }

            if (AuthenticationUtils.getAccessibility(context).getMusicAccess().isOnDemand()) {
                AdmobHelper.getAds(adView);
                return;
            }

            if (!SettingUtil.getNotifPlayer(context)) {
                AdmobHelper.getAds(adView);
                return;
            }
        } else {
            adView.setVisibility(View.GONE);
        }

        // replace keeps at most one popup fragment in the container. Its close callback runs
        // closePopupFree.
        FragmentTransaction transaction = playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(popupContainer.getId(),
                FreeNotifFragment.newInstance(
                        playerRequest.getPlaying().getSourceContentType(),
                        () -> {
                            closePopupFree();
                        }
                ));
        transaction.commit();
    }

    /**
     * Removes whatever fragment sits in the popup container, then loads a banner in its place if
     * player banners are allowed. It returns early when the container is empty, so calls made
     * during ads after the popup is gone change nothing.
     */
    private void closePopupFree() {
        FragmentManager fm = playerRequest.requestBaseActivity().getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(popupContainer.getId());

        if(fragment == null) {
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();

        if(!SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitPlayer()) {
            AdmobHelper.getAds(adView);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    void setBtnFavorite() {
        if(btnLike == null) {
            return;
        }

        if (isFavored) {
            btnLike.setAlpha(1f);
        } else {
            btnLike.setAlpha(0.4f);
        }
    }

    @Override
    public void showQueue() {
        if(context == null) {
            return;
        }

        isQueueShowing = true;
        FragmentTransaction transaction = playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.player_queue_in, R.anim.fragment_nothing);
        transaction.add(R.id.queueContainer, new QueueFragment());
        transaction.commit();
    }

    @Override
    public void hideQueue() {
        isQueueShowing = false;
        FragmentManager fm = playerRequest.requestBaseActivity().getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.queueContainer);
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = playerRequest.requestBaseActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_nothing, R.anim.player_queue_out);
        transaction.remove(fragment);
        transaction.commit();
    }

    @Override
    public void onQueueChange(List<PlayableModel> model) {
    }

    @Override
    public void onTimer(long current) {
        tvTimer.setText(Strings.millisToString(current));
    }

    @Override
    public void onMetadataChange(MediaMetadataCompat metadata) {
        if(tvTitle == null) {
            return;
        }
        // The ratio is a string such as "1:1". For example, a "16:9" ad gives "w, 16:9" with
        // isSquare false, so the cover gets 0.3 of the parent and fits without cropping.
        String ratio = playerRequest.getSvaraMediaPlayer().getCurrentAds().getImageProperties().getRatio();
        boolean isPlayingAds = playerRequest.getSvaraMediaPlayer().isPlayingAds();
        boolean isSquare = ratio.equals("1:1");
        resizeCover(isPlayingAds ? "w, " + ratio : "w, 1:1", isSquare);
        // While an ad plays, the free popup and the banner are removed so only the ad cover
        // remains.
        if(isPlayingAds) {
            closePopupFree();

            if(adView != null) {
                adView.setVisibility(View.GONE);
            }
        }

        tvTitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        tvSubtitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        onDurationChange(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        loadCover(metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI));
        onDurationChange(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));

        // The media id of the new item is used to refresh the favourite flag.
        String id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        checkFavorite(id);
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat playbackState) {
        if(context == null) {
            return;
        }

        if (playbackState.getState() == PlaybackStateCompat.STATE_STOPPED) {
            playerRequest.requestBaseActivity().forceHidePlayer();
            return;
        }

        if (playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            btnPlayPause.setVisibility(View.INVISIBLE);
            buffer.setVisibility(View.VISIBLE);
        } else {
            buffer.setVisibility(View.GONE);
            btnPlayPause.setVisibility(View.VISIBLE);
            if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                btnPlayPause.setImageResource(R.drawable.ic_pause_player);
            } else {
                btnPlayPause.setImageResource(R.drawable.ic_play_player);
            }
        }

        // Lock and mode flags come from the state's extras. Without extras the buttons keep their
        // previous listeners and colors. Missing keys default to unlocked, no shuffle, no repeat
        // and timer off.
        Bundle bundle = playbackState.getExtras();
        if (bundle == null) {
            return;
        }

        setNextButton(bundle.getBoolean(SvaraMediaPlayer.NEXT_LOCK, false));
        setPrevButton(bundle.getBoolean(SvaraMediaPlayer.PREV_LOCK, false));
        setShuffleButton(
                bundle.getBoolean(SvaraMediaPlayer.SHUFFLE, false),
                bundle.getBoolean(SvaraMediaPlayer.SHUFFLE_LOCK, false)
        );
        setRepeatButton(
                bundle.getInt(SvaraMediaPlayer.REPEAT, PlaybackStateCompat.REPEAT_MODE_NONE),
                bundle.getBoolean(SvaraMediaPlayer.REPEAT_LOCK, false)
        );
        setupTimerView(bundle.getBoolean(SvaraMediaPlayer.SLEEP_TIMER_ON, false));
    }

    @Override
    public void onProgress(long current) {
        if (seekBar.isPressed()) {
            return;
        }

        // Positions arrive in milliseconds and are cast to int for the seek bar.
        seekBar.setProgress((int) current);
        tvCurPos.setText(Strings.millisToString((int) current));

        if (seekBar.getMax() < (int) current) {
            tvDuration.setText(Strings.millisToString((int) current));
        }
    }

    @Override
    public void onTitleChange(String title) {
        MediaControllerCompat controllerCompat = playerRequest.getController();
        MediaMetadataCompat metadata = controllerCompat.getMetadata();
        tvTitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        tvSubtitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
    }

    @Override
    public void onCoverChange(String cover) {
        loadCover(cover);
    }

    @Override
    public void onDurationChange(long duration) {
        seekBar.setMax((int) duration);
        tvDuration.setText(Strings.millisToString((int) duration));
    }

    @Override
    public void releaseVideo() {

    }

    /**
     * Toggles on the controller's current state: playing pauses, and any other state plays.
     */
    private View.OnClickListener onPlayPauseClick = v -> {
        if (playerRequest.getController() == null) {
            return;
        }

        if (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            playerRequest.getController().getTransportControls().pause();
        } else {
            playerRequest.getController().getTransportControls().play();
        }
    };

    private View.OnClickListener onNextClick = v -> {
        if (playerRequest.getController() == null) {
            return;
        }
        playerRequest.getController().getTransportControls().skipToNext();
    };

    private View.OnClickListener onPreviousClick = v -> {
        if (playerRequest.getController() == null) {
            return;
        }
        playerRequest.getController().getTransportControls().skipToPrevious();
    };
    
    private View.OnClickListener onShuffleClick = v -> {
        // Guests are sent to login before the controller is checked.
        if(AuthenticationUtils.isGuest(playerRequest.requestBaseActivity())) {
            AuthenticationUtils.goLogin(playerRequest.requestBaseActivity());
            return;
        }
        
        if (playerRequest.getController() == null) {
            return;
        }
        // The mode passed is always SHUFFLE_MODE_NONE. The player side decides the new shuffle
        // state from its own current state.
        playerRequest.getController().getTransportControls().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
    };
    
    private View.OnClickListener onRepeatClick = v -> {
        if (playerRequest.getController() == null) {
            return;
        }
        // Always passes REPEAT_MODE_NONE, so the player side chooses the next repeat mode.
        playerRequest.getController().getTransportControls().setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
    };

    private View.OnClickListener onMenuClick = v -> {
        // Runs the playing item's onLongClick against the base activity. Nothing happens when no
        // item is playing.
        if (playerRequest.getPlaying() == null) {
            return;
        }
        playerRequest.getPlaying().onLongClick(playerRequest.requestBaseActivity());
    };

    private View.OnClickListener onCommentClick = v -> {
        // Hides the player before opening the detail screen. Music, podcast and podcast radio
        // items open their own fragment, with the item's first line as the second argument. Other
        // types open the generic comment fragment.
        playerRequest.requestBaseActivity().forceHidePlayer();
        BaseFragment fragment;

        // content types: 1 = music, 6 = podcast, 8 = podcast radio
        switch (playerRequest.getPlaying().getContentTypeInt()) {
            default:
                fragment = ContentCommentFragment.newInstance(
                        playerRequest.getPlayingId(),
                        playerRequest.getPlaying().getContentTypeString()
                );
                break;

            case 1:
                fragment = MusicFragment.newInstance(
                        playerRequest.getPlayingId(),
                        playerRequest.getPlaying().getLines().get(0).toString()
                );
                break;

            case 6:
                fragment = PodcastFragment.newInstance(
                        playerRequest.getPlayingId(),
                        playerRequest.getPlaying().getLines().get(0).toString()
                );
                break;

            case 8:
                fragment = PodcastRadioFragment.newInstance(
                        playerRequest.getPlayingId(),
                        playerRequest.getPlaying().getLines().get(0).toString()
                );
                break;
        }

        playerRequest.requestBaseActivity().startFragment(fragment);
    };

    /**
     * Seeking is allowed only when canSeek is true. Otherwise touching the bar shows the limit
     * message and releasing it sends no position, though dragging still updates the
     * current-position label.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if(playerRequest.canSeek()) {
                playerRequest.requestPosition(seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if(!playerRequest.canSeek()) {
                playerRequest.requestBaseActivity()
                        .showSnackBar(SettingUtil.getAppSettings().getNaming().getPlayer().getLimitFeaturePlatinum());
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(fromUser) {
                tvCurPos.setText(Strings.millisToString(progress));
            }
        }
    };

    private void loadCover(String image) {

        Bitmap bitmap = RealmCoverImage.getImage(playerRequest.getPlaying().getAlbumId());

        if(bitmap != null) {
            Glide.with(imgCover).load(bitmap).into(imgCover);
            return;
        }

        if (image == null) {
            image = playerRequest.getPlaying().getImages().getImage640();
        }

        Glide.with(imgCover).load(image).into(imgCover);

        if(playerRequest.getSvaraMediaPlayer().isPlayingAds()) {
            playerRequest.getSvaraMediaPlayer().adsBannerShowing();
            String link = playerRequest.getSvaraMediaPlayer().getCurrentAds().getLink();
            if(link != null && link.length() > 3) {
                imgCover.setOnClickListener(v -> {
                    // The link is reread at click time, so it opens whichever ad is current then.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playerRequest.getSvaraMediaPlayer().getCurrentAds().getLink()));
                    playerRequest.requestBaseActivity().startActivity(intent);
                });
            } else {
                // Clearing the listener stops a link set for an earlier ad from staying on the
                // cover.
                imgCover.setOnClickListener(null);
            }
        } else {
            imgCover.setOnClickListener(null);
        }
    }

    /**
     * A locked button is tinted with colorIcon2 and loses its listener. An unlocked one uses
     * colorIcon1 and skips to the next item.
     */
    private void setNextButton(boolean isLock) {
        if (isLock) {
            btnNext.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon2), PorterDuff.Mode.SRC_IN);
            btnNext.setOnClickListener(null);
        } else {
            btnNext.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
            btnNext.setOnClickListener(onNextClick);
        }
    }

    /**
     * Same lock handling as the next button, wired to skip to the previous item.
     */
    private void setPrevButton(boolean isLock) {
        if (isLock) {
            btnPrev.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon2), PorterDuff.Mode.SRC_IN);
            btnPrev.setOnClickListener(null);
        } else {
            btnPrev.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
            btnPrev.setOnClickListener(onPreviousClick);
        }
    }

    /**
     * The color follows the shuffle mode and the listener follows the lock, separately, so a
     * locked shuffle can still show as on.
     */
    private void setShuffleButton(boolean isShuffle, boolean isLock) {
        if(isShuffle) {
            btnShuffle.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
        } else {
            btnShuffle.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon2), PorterDuff.Mode.SRC_IN);
        }

        if(isLock) {
            btnShuffle.setOnClickListener(null);
        } else {
            btnShuffle.setOnClickListener(onShuffleClick);
        }
    }

    /**
     * The icon and tint follow the repeat mode. None shows the plain icon in colorIcon2, while all
     * and one use their own icons in colorIcon1. Any other value leaves the icon unchanged.
     */
    private void setRepeatButton(int repeatMode, boolean isLock) {
        if(repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE) {
            btnRepeat.setImageResource(R.drawable.ic_repeat_player);
            btnRepeat.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon2), PorterDuff.Mode.SRC_IN);
        } else if(repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
            btnRepeat.setImageResource(R.drawable.ic_repeat_all_player);
            btnRepeat.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
        } else if(repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            btnRepeat.setImageResource(R.drawable.ic_repeat_one_player);
            btnRepeat.setColorFilter(ThemeHelper.getColorAttr(context, R.attr.colorIcon1), PorterDuff.Mode.SRC_IN);
        }

        if(isLock) {
            btnRepeat.setOnClickListener(null);
        } else {
            btnRepeat.setOnClickListener(onRepeatClick);
        }
    }

    @Override
    void setupTimerView(boolean isOn) {
        tvTimer.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    /**
     * ratio is a ConstraintLayout dimensionRatio string such as "w, 1:1". A square cover takes 40%
     * of the parent's width and height and crops to fill. Any other cover takes 30% and fits
     * inside.
     */
    private void resizeCover(String ratio, boolean isSquare) {
        if(coverContainer == null) {
            return;
        }

        ConstraintLayout.LayoutParams p = ((ConstraintLayout.LayoutParams) coverContainer.getLayoutParams());
        p.dimensionRatio = ratio;
        p.matchConstraintPercentHeight = isSquare ? 0.4f : 0.3f;
        p.matchConstraintPercentWidth = isSquare ? 0.4f : 0.3f;
        imgCover.setScaleType(isSquare ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);

        // Reassigning the params triggers a new layout, so the changed ratio and percentages take
        // effect.
        coverContainer.setLayoutParams(p);
    }

}
