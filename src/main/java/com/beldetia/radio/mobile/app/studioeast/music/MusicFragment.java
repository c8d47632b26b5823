/*
 * Shows the detail screen for one music item: cover, title, artist, duration, like and dislike
 * counts, and a comment thread under a header that animates as the app bar collapses. On every
 * resume it fetches the music, its stats and the user's like state through Retrofit services
 * created in onCreate. bindData, bindStats and bindLikeState then push those results into views
 * found in onCreateView. Like and dislike taps first change the local LikeResponse and Stats
 * through syncLike or syncDislike, then send the matching request. Comments are posted through
 * CommentService and inserted into the MusicCommentAdapter, whose listener keeps commentCount in
 * step. The stored music, stats and comment calls are cancelled in onDestroy.
 */
package com.beldetia.radio.mobile.app.studioeast.music;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.MusicService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.BaseCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.MusicCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.model.ContentCommentRequest;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import id.styatmoko.readmore.ReadMore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the BaseFragment hooks from the flags set through the six-argument newInstance, and
 * never asks for the toolbar.
 */
public class MusicFragment extends BaseFragment {

    /**
     * newInstance sets these directly, and onCreate overwrites them from the arguments, keeping
     * the current value when a key is absent.
     */
    String musicId;
    String musicTitle;
    private TextView tvName;
    private ImageView imgCover;
    private TextView tvUser;
    private TextView tvTime;
    private TextView tvTimeAgo;
    private ReadMore tvDescription;
    private ImageView imgUser;
    private View userContainer;
    AppBarLayout appBarLayout;
    private View titleBackground;
    private View bgStatusBar;
    private View btnEdit;
    /**
     * Last seen Y of the app bar, starting at 0; the offset listener does nothing when the bar has
     * not moved since the previous call.
     */
    private float prevY = 0;
    private EditText etComment;
    private View btnSend;
    RecyclerView rvComment;
    MusicCommentAdapter musicCommentAdapter;
    MusicService musicService;
    CommentService commentService;
    UploadService uploadService;
    private View btnOption;
    private TextView tvDisLikeCount;
    private View btnDisLike;
    private TextView tvLikeCount;
    private View timeContainer;
    private View btnDelete;
    private View btnPlay;
    private ImageView btnShare;
    private View btnLike;
    private TextView tvCommentCount;
    private View loadingSend;
    /**
     * The user's reaction: null means neither liked nor disliked, otherwise isDislike() tells
     * which. syncLike and syncDislike change it locally before the server answers.
     */
    LikeResponse likeResponse;
    /**
     * Mirror of the number in tvCommentCount, changed only through setCommentCount, so the +1 and
     * -1 adjustments start from the shown value.
     */
    private int commentCount = 0;
    /**
     * These four flags describe a plain detail screen with a back button unless the six-argument
     * newInstance changes them; they are not written into the arguments Bundle.
     */
    public boolean showMiniPlayer = false;
    public boolean isDrawerRequired = false;
    public boolean showBottomNavigation = false;
    public boolean showBtnBack = true;
    /**
     * Last Stats from getStats. syncLike and syncDislike adjust its counts in place and rebind it,
     * and they skip the count change while it is still null.
     */
    Stats musicStats;

    /**
     * Lets the comment adapter report loads, additions and deletions so the counter follows the
     * list; scrollTo does nothing here.
     */
    private BaseCommentAdapter.CommentFragmentListener commentAdapterListener = new BaseCommentAdapter.CommentFragmentListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return MusicFragment.this.getBaseActivity();
        }

        @Override
        public void scrollTo(int position) {

        }

        @Override
        public void onCommentsLoaded(int total_count) {
            // A load replaces the counter with the server total, while the two callbacks below
            // move it by one from the current value.
            setCommentCount(total_count);
        }

        @Override
        public void onCommentDeleted() {
            setCommentCount(commentCount - 1);
        }

        @Override
        public void onCommentAdded() {
            setCommentCount(commentCount + 1);
        }
    };

    /**
     * Id and title are also kept in the arguments Bundle, so they are restored if the system
     * recreates the fragment.
     */
    public static MusicFragment newInstance(String id, String title) {
        MusicFragment musicFragment = new MusicFragment();
        musicFragment.musicId = id;
        musicFragment.musicTitle = title;
        Bundle args = new Bundle();
        args.putString("music_id", id);
        args.putString("music_title", title);
        musicFragment.setArguments(args);
        return musicFragment;
    }

    /**
     * Goes through the two-argument factory so the id and title reach the arguments, then sets the
     * UI flags on the instance only.
     */
    public static MusicFragment newInstance(String id, String title, boolean showMiniPlayer, boolean isDrawerRequired, boolean showBottomNavigation, boolean showBtnBack) {
        MusicFragment musicFragment = newInstance(id, title);
        musicFragment.showBottomNavigation = showBottomNavigation;
        musicFragment.showMiniPlayer = showMiniPlayer;
        musicFragment.isDrawerRequired = isDrawerRequired;
        musicFragment.showBtnBack = showBtnBack;

        return musicFragment;
    }

    @Override
    public boolean isShowMiniPlayer() {
        return showMiniPlayer;
    }

    @Override
    public boolean isDrawerRequired() {
        return isDrawerRequired;
    }

    @Override
    public boolean showBottomNavigation() {
        return showBottomNavigation;
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    protected boolean isUseLightStatusBar() {
        // Dark status bar icons are used only when the saved theme equals
        // CustomProject.LIGHT_THEME; equals is called on getTheme's result, so that result must
        // not be null.
        return SettingUtil.getTheme(getContext()).equals(CustomProject.LIGHT_THEME);
    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the comment list survives view recreation.
        // musicId must already be set by newInstance or restored from the arguments at this point.
        if (getArguments() != null) {
            musicId = getArguments().getString("music_id", musicId);
            musicTitle = getArguments().getString("music_title", musicTitle);
        }
        // The adapter is bound to musicId at construction, which is why the id has to be resolved
        // from the arguments first.
        musicCommentAdapter = new MusicCommentAdapter(getContext(), musicId, commentAdapterListener);
        // All three services carry authentication. uploadService serves stats, like, dislike and
        // delete calls, musicService serves the music itself, and commentService posts comments.
        uploadService = ServiceGenerator.createServiceWithAuth(UploadService.class, getContext());
        musicService = ServiceGenerator.createServiceWithAuth(MusicService.class, getContext());
        commentService = ServiceGenerator.createServiceWithAuth(CommentService.class, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ids looked up below must exist in this layout, because every later setter assumes
        // findViewById found the view.
        View v = inflater.inflate(R.layout.fragment_podcast, container, false);

        appBarLayout = v.findViewById(R.id.appBarPodcast);
        userContainer = v.findViewById(R.id.userContainer);
        titleBackground = v.findViewById(R.id.titleContainer);
        bgStatusBar = v.findViewById(R.id.bgStatusBar);
        tvName = v.findViewById(R.id.tvName);
        FontHelper.Bold(getContext(), tvName);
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
        timeContainer = v.findViewById(R.id.timeContainer);
        View btnComment = v.findViewById(R.id.btnComment);
        tvCommentCount = v.findViewById(R.id.tvCommentCount);
        btnShare = v.findViewById(R.id.btnShare);

        // The time rows start hidden and nothing in this class shows them again, though bindData
        // still writes the duration into tvTimeAgo.
        tvTime.setVisibility(View.GONE);
        tvTimeAgo.setVisibility(View.GONE);
        timeContainer.setVisibility(View.GONE);
        // reverseLayout is true, so item 0 is drawn at the bottom; sendComment inserts new
        // comments at position 0 and scrolls there.
        rvComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        rvComment.setAdapter(musicCommentAdapter);
        rvComment.setNestedScrollingEnabled(false);

        // A selected TextView is what a marquee ellipsize needs to scroll. The title from the
        // arguments shows until bindData replaces it with the fetched name.
        tvName.setSelected(true);
        tvName.setText(musicTitle);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            // The listener can be called again at an unchanged position; this check avoids laying
            // out the title and cover again when nothing moved.
            if (prevY == appBarLayout1.getY()) {
                return;
            }
            prevY = appBarLayout1.getY();
            // offsetAlpha is the bar's Y divided by its total scroll range: 0 when Y is 0, toward
            // -1 as the bar moves up by the full range. For example, Y -150 with a range of 300
            // gives -0.5.
            float offsetAlpha = (appBarLayout1.getY() / appBarLayout1.getTotalScrollRange());
            // At offsetAlpha -0.5, the title background alpha is 1 - 0.125 = 0.875 and the status
            // bar background alpha is 0.375, so one fades out while the other fades in.
            titleBackground.setAlpha((float) (1 - (-0.25 * offsetAlpha)));
            bgStatusBar.setAlpha((float) (0 + (-0.75 * offsetAlpha)));

            // The listener can still fire after the fragment is detached, and then there are no
            // resources for the dp conversions used by moveTitle and resizeCover.
            if (getContext() == null) {
                return;
            }
            Resources r = getContext().getResources();
            moveTitle(offsetAlpha, r);
            resizeCover(offsetAlpha, r);
        });

        // Without a back button the view is removed from the layout entirely, not just left
        // without a listener.
        if (showBtnBack) {
            btnBack.setOnClickListener(v12 -> getBaseActivity().onBackPressed());
        } else {
            btnBack.setVisibility(View.GONE);
        }

        btnSend.setOnClickListener(v1 -> sendComment());
        // The comment button collapses the app bar with animation, bringing the content below it
        // into view.
        btnComment.setOnClickListener(v1 -> appBarLayout.setExpanded(false, true));
        // The owner-only buttons and both reaction buttons start in a neutral state;
        // setupSelfAction and bindLikeState change them once data arrives.
        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);
        btnDisLike.setAlpha((float) 0.4);
        btnLike.setAlpha((float) 0.4);

        return v;
    }

    @Override
    protected void initOpenPage() {
        // bindData never changes musicTitle, so the event carries the title passed in, not the
        // fetched name.
        openPage = new OpenPage("music", musicId, musicTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fetches run on every resume, not only the first, so returning to this screen
        // refreshes it. The new Call objects replace the stored ones that onDestroy cancels.
        getData();
        getStats();
    }

    private void bindData(Music song) {
        // A response can arrive after the fragment is detached; without a context, Glide and the
        // click handlers cannot be set up, so binding stops.
        if (getContext() == null) {
            return;
        }

        Artist artist;
        // Only the first artist is shown. With a null or empty list, a freshly constructed Artist
        // is bound instead, and the header uses whatever its getters return.
        if (song.getArtists() != null && !song.getArtists().isEmpty()) {
            artist = song.getArtists().get(0);
        } else {
            artist = new Artist();
        }

        PlaceholderUtil.into(getContext(), song.getImages().getPlaceholder(), song.getImages().getImage640(), imgCover);
        Glide.with(imgUser).load(artist.getImages().getImage150())
                .placeholder(R.drawable.default_profile)
                .into(imgUser);
        tvName.setText(song.getName());
        // The artist name is shown as plain text.
        tvUser.setText(artist.getName());
        // The handler captures the artist chosen above, so the tap opens the same artist whose
        // name is shown.
        userContainer.setOnClickListener(v -> {
            getBaseActivity().startFragment(ArtistFragment.newInstance(artist.getId()));
        });

        // Any positive value is passed to secondToTimeFormat; zero or a negative value clears the
        // text.
        if (song.getDurationMedia() > 0L) {
            tvTimeAgo.setText(Strings.secondToTimeFormat(song.getDurationMedia()));
        } else {
            tvTimeAgo.setText("");
        }

        // A guest is sent to login as soon as the data binds, and the play button gets no
        // listener. A signed-in user gets a handler that passes the fetched Music to the activity.
        if (AuthenticationUtils.isGuest(getBaseActivity()))
            AuthenticationUtils.goLogin(getBaseActivity());
        else
            btnPlay.setOnClickListener(v -> getBaseActivity().Play(song));
        // The option button hands over to the Music object's own long-click handling.
        btnOption.setOnClickListener(v -> song.onLongClick(getBaseActivity()));
        setupSelfAction(song);
        // Share checks guest status at tap time, so a guest goes to login instead of
        // ShareFragment.
        btnShare.setOnClickListener(view -> {
            if (AuthenticationUtils.isGuest(getBaseActivity()))
                AuthenticationUtils.goLogin(getBaseActivity());
            else
                getBaseActivity().startFragment(ShareFragment.newInstance(song));
        });
    }

    /**
     * The Stats object is kept so later like or dislike taps can adjust its counts; each count is
     * shown through string concatenation.
     */
    private void bindStats(Stats stats) {
        this.musicStats = stats;
        // This count and the adapter's onCommentsLoaded total both set the counter, so whichever
        // arrives last decides the shown value.
        setCommentCount(stats.getCommentCount());
        tvLikeCount.setText(stats.getLikeCount() + "");
        tvDisLikeCount.setText(stats.getDislikeCount() + "");
    }

    private void setupSelfAction(Music song) {
        if (getContext() == null) {
            return;
        }

        // Edit and delete only appear when the logged-in user owns the music.
        if (AuthenticationUtils.getLoggeInUserId(getContext()).equals(song.getAccountId())) {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setOnClickListener(v -> notifyDelete());
            btnEdit.setOnClickListener(view -> {
                // Position 0 is passed to the edit screen. After an edit, onEdited refetches the
                // music so the page shows the new values; onCreated does nothing here.
                getBaseActivity().startFragment(EditMusicFragment.newInstance(song, 0, new EditMusicFragment.MusicListener() {
                    @Override
                    public void onEdited(Music music, int position) {
                        getData();
                    }

                    @Override
                    public void onCreated(Music music) {

                    }
                }));
            });
        } else {
            // Listeners are also removed here, so a page bound again for a non-owner keeps no
            // earlier delete or edit handler.
            btnDelete.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnDelete.setOnClickListener(null);
            btnEdit.setOnClickListener(null);
        }
    }

    /**
     * The active reaction is drawn at full opacity and the other at 0.4, and both stay at 0.4 when
     * like is null. Listeners are attached only here, so both buttons stay inert until the like
     * check answers, whether it succeeds or fails.
     */
    private void bindLikeState(LikeResponse like) {
        if (like == null) {
            btnDisLike.setAlpha((float) 0.4);
            btnLike.setAlpha((float) 0.4);
        } else {
            if (like.isDislike()) {
                btnDisLike.setAlpha(1);
                btnLike.setAlpha((float) 0.4);
            } else {
                btnDisLike.setAlpha((float) 0.4);
                btnLike.setAlpha(1);
            }
        }
        btnLike.setOnClickListener(v -> toggleLike());
        btnDisLike.setOnClickListener(v -> toggleDislike());
    }

    /**
     * The single place where commentCount and its label change, so the two never drift apart.
     */
    private void setCommentCount(int count) {
        commentCount = count;
        tvCommentCount.setText(count + "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Kept so onDestroy can cancel a pending fetch; each getData call overwrites it, so only the
     * latest one is cancelled.
     */
    Call<Music> musicCall;

    /**
     * A non-success code or an empty body shows the network failure snackbar. A transport failure
     * shows it only while the activity is still there.
     */
    final void getData() {
        musicCall = musicService.getMusicById(musicId);
        musicCall.enqueue(new Callback<Music>() {
            @Override
            public void onResponse(Call<Music> call, Response<Music> response) {
                if (response.isSuccessful() && response.body() != null) {
                    bindData(response.body());
                } else {
                    getBaseActivity().showSnackBar(getBaseActivity().getContext().getString(R.string.network_failure));
                }
            }

            @Override
            public void onFailure(Call<Music> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().showSnackBar(getBaseActivity().getContext().getString(R.string.network_failure));
                }
            }
        });
    }

    Call<Stats> statsCall;

    /**
     * Sends two independent requests: stats, whose Call is stored for cancelling, and the like
     * check, which is not stored. A failed like check counts as no reaction, so the buttons still
     * get their listeners.
     */
    private void getStats() {
        statsCall = uploadService.getStats(musicId);
        statsCall.enqueue(new ResponseHelper<Stats>() {
            @Override
            public void onSuccess(Stats body) {
                bindStats(body);
            }
        });

        uploadService.checkLike(musicId).enqueue(new ResponseHelper<LikeResponse>() {
            @Override
            public void onSuccess(LikeResponse body) {
                likeResponse = body;
                bindLikeState(body);
            }

            @Override
            public void onError(String error) {
                likeResponse = null;
                bindLikeState(null);
            }
        });
    }

    Call<Comment> contentCommentCall;

    /**
     * Posts the typed text. On success the returned comment gets its author from the current
     * account and is inserted into the list, so no reload is needed.
     */
    private void sendComment() {
        if (getContext() == null) {
            return;
        }

        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
            return;
        }

        getBaseActivity().hideKeyBoard();
        String message = etComment.getText().toString();
        // Only an empty field or a single space is rejected; other whitespace-only text, such as
        // two spaces, is sent as it is.
        if (message.isEmpty() || message.equals(" ")) {
            getBaseActivity().showSnackBar(getString(R.string.comment_first));
            return;
        }
        // The send button is swapped for a progress view while the request runs, which stops a
        // second tap. Every callback path swaps them back.
        btnSend.setVisibility(View.GONE);
        loadingSend.setVisibility(View.VISIBLE);

        ContentCommentRequest requestBody = new ContentCommentRequest();
        requestBody.setMessage(message);
        contentCommentCall = commentService.postMusicComment(musicId, requestBody);
        contentCommentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The author is filled in from the logged-in account, so the new row can show
                    // a name and picture straight away.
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
                    // Position 0 is the bottom of the reversed list, and the scroll goes there so
                    // the new comment is visible.
                    musicCommentAdapter.add(comment, 0);
                    rvComment.smoothScrollToPosition(0);
                    etComment.setText("");
                    setCommentCount(commentCount + 1);
                } else {
                    getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                }
                btnSend.setVisibility(View.VISIBLE);
                loadingSend.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                btnSend.setVisibility(View.VISIBLE);
                loadingSend.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Local half of a like tap. From no reaction it becomes a like (+1 like); from a dislike it
     * switches to a like (+1 like, -1 dislike); from a like it clears (-1 like). Returns true when
     * the result is a like, which tells toggleLike to call like rather than unLike.
     */
    private boolean syncLike() {
        if (likeResponse == null) {// not liked or disliked yet
            likeResponse = new LikeResponse();
            likeResponse.setDislike(false);
            bindLikeState(likeResponse);
            if (musicStats != null) {
                musicStats.setLikeCount(musicStats.getLikeCount() + 1);
                bindStats(musicStats);
            }
            return true;
        } else if (likeResponse.isDislike()) {
            likeResponse.setDislike(false);
            bindLikeState(likeResponse);
            if (musicStats != null) {
                musicStats.setLikeCount(musicStats.getLikeCount() + 1);
                musicStats.setDislikeCount(musicStats.getDislikeCount() - 1);
                bindStats(musicStats);
            }
            return true;
        } else {
            likeResponse = null;
            bindLikeState(null);
            if (musicStats != null) {
                musicStats.setLikeCount(musicStats.getLikeCount() - 1);
                bindStats(musicStats);
            }
        }
        return false;
    }

    /**
     * The screen changes before the request is sent, so it reacts at once. The request results are
     * not used, and a failed request leaves the local state as changed.
     */
    private void toggleLike() {
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
            return;
        }
        boolean isLike = syncLike();
        if (isLike) {
            uploadService.like(musicId).enqueue(new ResponseHelper<LikeResponse>() {
                @Override
                public void onSuccess(LikeResponse body) {

                }
            });
        } else {
            uploadService.unLike(musicId).enqueue(new ResponseHelper<Void>() {
                @Override
                public void onSuccess(Void body) {
                }
            });
        }
    }

    /**
     * Mirror of syncLike for dislikes. No reaction becomes a dislike (+1 dislike); a like switches
     * to a dislike (-1 like, +1 dislike); a dislike clears (-1 dislike). true tells the caller to
     * send dislike, false to send unLike.
     */
    private boolean syncDislike() {
        if (likeResponse == null) {// not liked or disliked yet
            likeResponse = new LikeResponse();
            likeResponse.setDislike(true);
            bindLikeState(likeResponse);
            if (musicStats != null) {
                musicStats.setDislikeCount(musicStats.getDislikeCount() + 1);
                bindStats(musicStats);
            }
            return true;
        } else if (!likeResponse.isDislike()) {
            likeResponse.setDislike(true);
            bindLikeState(likeResponse);
            if (musicStats != null) {
                musicStats.setLikeCount(musicStats.getLikeCount() - 1);
                musicStats.setDislikeCount(musicStats.getDislikeCount() + 1);
                bindStats(musicStats);
            }
            return true;
        } else {
            likeResponse = null;
            bindLikeState(null);
            if (musicStats != null) {
                musicStats.setDislikeCount(musicStats.getDislikeCount() - 1);
                bindStats(musicStats);
            }
        }
        return false;
    }

    private void toggleDislike() {
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
            return;
        }
        boolean isDislike = syncDislike();
        // Unlike toggleLike, this path uses the responses: the dislike response replaces
        // likeResponse and is rebound, and a successful unLike sets likeResponse to null again.
        if (isDislike) {
            uploadService.dislike(musicId).enqueue(new ResponseHelper<LikeResponse>() {
                @Override
                public void onSuccess(LikeResponse body) {
                    likeResponse = body;
                    bindLikeState(body);
                }
            });
        } else {
            uploadService.unLike(musicId).enqueue(new ResponseHelper<Void>() {
                @Override
                public void onSuccess(Void body) {
                    likeResponse = null;
                }
            });
        }
    }


    /**
     * The left margin is 13dp plus offsetAlpha times -40dp, in pixels. As offsetAlpha goes from 0
     * to -1 it grows from 13dp to 53dp, for example 33dp at -0.5; the top margin stays at 10dp.
     */
    private void moveTitle(float offsetAlpha, Resources r) {
        // The cast requires tvName's parent to be a RelativeLayout. Setting the changed params
        // back is what requests the new layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
        int marginTop = PixelHelper.dpToPixel(10, r.getDisplayMetrics());
        int startMargin = PixelHelper.dpToPixel(13, r.getDisplayMetrics());
        int moveMargin = -PixelHelper.dpToPixel(40, r.getDisplayMetrics());
        startMargin = (int) (startMargin + offsetAlpha * moveMargin);
        layoutParams.leftMargin = (startMargin);
        layoutParams.topMargin = (marginTop);
        tvName.setLayoutParams(layoutParams);
    }

    /**
     * Both horizontal margins equal 80dp times (1 + offsetAlpha): 80dp at 0, 40dp at -0.5 and 0 at
     * -1, so the cover gets more width as the bar collapses.
     */
    private void resizeCover(float offsetAlpha, Resources r) {
        int startSize = PixelHelper.dpToPixel(80, r.getDisplayMetrics());
        int size = -startSize;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgCover.getLayoutParams();
        params.leftMargin = params.rightMargin = (int) (startSize - (offsetAlpha * size));
        imgCover.setLayoutParams(params);
    }

    /**
     * Asks for confirmation first. The message fills the title into the popup_playlist_delete
     * string, and only the positive button calls deleteMusic.
     */
    private void notifyDelete() {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.popup_playlist_delete, musicTitle));
        builder.setPositiveButton(getString(R.string.delete), (dialog, which) -> deleteMusic());
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * On success the snackbar joins the title with the deleted text and the fragment leaves
     * through onBackPressed. On error the page stays open with a failure message.
     */
    private void deleteMusic() {
        uploadService.delete(musicId).enqueue(new ResponseHelper<Void>() {
            @Override
            public void onSuccess(Void body) {
                getBaseActivity().showSnackBar(musicTitle + getString(R.string.deleted));
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onError(String error) {
                getBaseActivity().showSnackBar(musicTitle + getString(R.string.failed_to_deleted));
            }
        });
    }

    /**
     * Stored calls are cancelled before super so their callbacks stop reaching this fragment. The
     * like check and the like or dislike requests are not stored, so they are not cancelled here.
     */
    @Override
    public void onDestroy() {
        if (musicCall != null) {
            musicCall.cancel();
        }

        if (musicCommentAdapter != null) {
            musicCommentAdapter.onDestroy();
        }

        if (contentCommentCall != null) {
            contentCommentCall.cancel();
        }

        if (statsCall != null) {
            statsCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getStatusBarColor() {
        // Color.BLACK is returned only when there is no context to resolve the transparent color
        // resource.
        if (getContext() == null) {
            return Color.BLACK;
        }
        return ContextCompat.getColor(getContext(), R.color.transparent);
    }
}
