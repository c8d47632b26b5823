/*
 * Shows one podcast upload with its stats, like or dislike state and comments, leaving all layout
 * to a portrait or landscape presenter. onCreate reads the arguments, builds the authenticated
 * services and the comment adapter, and picks a presenter from the current orientation; each
 * onResume then fetches the upload, stats and like state, and the callbacks cache them in fields
 * and bind them to the presenter. On an orientation change a fresh presenter is built and swapped
 * into the saved container, then refilled from those cached fields and the typed comment. The
 * presenter reaches back through podcastFragmentListener for user actions, and the comment adapter
 * reports through commentAdapterListener so the comment count keeps in step. Like and dislike taps
 * change the local state and counters first and only then send the request.
 */
package com.beldetia.radio.mobile.app.studioeast.podcast;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.BaseCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.PodcastCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.model.ContentCommentRequest;
import com.beldetia.radio.mobile.app.studioeast.podcast.presenter.BasePodcastPresenter;
import com.beldetia.radio.mobile.app.studioeast.podcast.presenter.PodcastPresenterLandscape;
import com.beldetia.radio.mobile.app.studioeast.podcast.presenter.PodcastPresenterPotrait;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.view.SoftInputAssist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PodcastFragment extends BaseFragment {

    /**
     * Used as the key for every request and for the comment adapter; it stays empty when there are
     * no arguments.
     */
    private String podcastId = "";
    private String podcastTitle = "";
    /**
     * These flags belong to each instance. onCreate sets them from its own arguments, and the
     * short newInstance leaves them at the onCreate defaults.
     */
    public boolean showBottomNavigation = false;
    public boolean isDrawerRequired = false;

    public boolean showMiniPlayer = false;
    /**
     * Cached so a new presenter can be refilled after rotation; the like, dislike and comment
     * handlers also change its counters locally.
     */
    public Stats podcastStats;
    private Upload podcast;
    /**
     * Encodes the user's reaction: null means none, non-null with isDislike false means liked, and
     * isDislike true means disliked.
     */
    public LikeResponse likeResponse;
    /**
     * Replaced on each orientation change, so callbacks bind to whichever presenter is current
     * when their response arrives.
     */
    BasePodcastPresenter podcastPresenter;
    protected PodcastCommentAdapter podcastCommentAdapter;
    /**
     * onDestroy cancels only these three stored calls; the like, dislike, unlike, checkLike and
     * delete requests are not stored.
     */
    private Call<Upload> uploadCall;
    private Call<Comment> contentCommentCall;
    private Call<Stats> statsCall;
    public boolean showBtnBack = true;
    public CommentService commentService;
    public UploadService uploadService;
    /**
     * The parent passed to onCreateView, kept so a rebuilt presenter view can be put into it by
     * onResume or onConfigurationChanged.
     */
    private ViewGroup container;
    private SoftInputAssist softInputAssist;


    /**
     * Puts every option into the arguments Bundle, which onCreate reads, so the options are read
     * again if the system recreates the fragment.
     */
    public static PodcastFragment newInstance(String podcastId, String podcastTitle, boolean showBottomNavigation, boolean showMiniPlayer, boolean isDrawerRequired, boolean showBtnBack) {
        Bundle bundle = new Bundle();
        bundle.putString("podcastId", podcastId);
        bundle.putString("podcastTitle", podcastTitle);
        bundle.putBoolean("showBottomNavigation", showBottomNavigation);
        bundle.putBoolean("showMiniPlayer", showMiniPlayer);
        bundle.putBoolean("isDrawerRequired", isDrawerRequired);
        bundle.putBoolean("showBtnBack", showBtnBack);
        PodcastFragment podcastFragment = new PodcastFragment();
        podcastFragment.setArguments(bundle);
        return podcastFragment;
    }

    /**
     * Passes only id and title, which leaves bottom navigation, drawer and mini player hidden and
     * the back button shown.
     */
    public static PodcastFragment newInstance(String podcastId, String podcastTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("podcastId", podcastId);
        bundle.putString("podcastTitle", podcastTitle);
        PodcastFragment podcastFragment = new PodcastFragment();
        podcastFragment.setArguments(bundle);
        return podcastFragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_album_title);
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
    protected boolean isUseLightStatusBar() {

        // The status bar uses light styling only when the saved theme equals LIGHT_THEME.
        return SettingUtil.getTheme(getContext()).equals(CustomProject.LIGHT_THEME);
    }

    public PodcastFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            podcastId = getArguments().getString("podcastId", "");
            podcastTitle = getArguments().getString("podcastTitle", "");
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", false);
            showBtnBack = getArguments().getBoolean("showBtnBack", true);
        }
        // Created after the arguments are read because it needs podcastId; it reports comment
        // additions and deletions through commentAdapterListener.
        podcastCommentAdapter = new PodcastCommentAdapter(getContext(), podcastId, commentAdapterListener);

        uploadService = ServiceGenerator.createServiceWithAuth(UploadService.class, getContext());
        commentService = ServiceGenerator.createServiceWithAuth(CommentService.class, getContext());
        // The presenter type follows the orientation at creation time; onConfigurationChanged
        // repeats the same choice from the new configuration.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            podcastPresenter = new PodcastPresenterPotrait(podcastTitle, podcastFragmentListener, showBtnBack); //in case of potrait orientation.
        } else {
            podcastPresenter = new PodcastPresenterLandscape(podcastTitle, podcastFragmentListener, showBtnBack); //in case of landscape orientation.
        }
        softInputAssist = new SoftInputAssist(getBaseActivity());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        // The whole view comes from the presenter; the fragment itself holds no references into
        // it.
        return podcastPresenter.getView(inflater, container);

    }

    @Override
    public void onResume() {
        softInputAssist.onResume();
        super.onResume();
        // Both fetches run on every resume, so coming back to the screen refreshes the upload,
        // stats and like state.
        getData();
        getStats();
        // The presenter's view is rebuilt and put back into the saved container only when the
        // fragment's own view is no longer in it. The step is skipped when no parent container was
        // passed in, and on an ordinary resume, where the view the fragment manager placed (and the
        // typed comment) stays.
        if (container == null || getView().getParent() == container) {
            return;
        }
        // Emptied first so that only one presenter view ever sits in the container.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(podcastPresenter.getView(LayoutInflater.from(container.getContext()), container));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Without a view there is nothing on screen to swap, and the presenter is left as it is.
        if (getView() == null) {
            return;
        }
        // Read from the old presenter before it is replaced, because the new one starts with an
        // empty input.
        String comment = podcastPresenter.getComment();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            podcastPresenter = new PodcastPresenterPotrait(podcastTitle, podcastFragmentListener, showBtnBack); //in case of potrait orientation.
        } else {
            podcastPresenter = new PodcastPresenterLandscape(podcastTitle, podcastFragmentListener, showBtnBack); //in case of landscape orientation.
        }
        // With no container the new presenter is kept but never shown, and the typed comment is
        // not carried over.
        if (container == null) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(podcastPresenter.getView(LayoutInflater.from(container.getContext()), container));
        podcastPresenter.setComment(comment);
        // Focus goes to the input only when text was carried over.
        if (!comment.equals("")) {
            podcastPresenter.focusOnComment();
        }
        // No fetch is made here, so each cached value is rebound by hand; a value still null is
        // left unbound until its request returns.
        if (podcast != null) {
            podcastPresenter.bindData(podcast);
        }
        if (podcastStats != null) {
            podcastPresenter.bindStats(podcastStats);
        }

        if (likeResponse != null) {
            podcastPresenter.bindLikeState(likeResponse);
        }
    }

    @Override
    public int getStatusBarColor() {
        // Before the fragment is attached there is no context to resolve the colour resource, so
        // black is used.
        if (getContext() == null) {
            return Color.BLACK;
        }
        return ContextCompat.getColor(getContext(), R.color.transparent);
    }

    @Override
    protected void initOpenPage() {
        // Placeholders for the page record when arguments or keys are missing, unlike onCreate,
        // which falls back to empty strings.
        String id = "-";
        String title = "-";
        if (getArguments() != null) {
            id = getArguments().getString("podcastId", "-");
            title = getArguments().getString("podcastTitle", "-");
        }
        openPage = new OpenPage("podcast", id, title);
    }

    public void getData() {
        // Each call overwrites uploadCall, so onDestroy cancels only the latest fetch.
        uploadCall = uploadService.getuploadById(podcastId);
        uploadCall.enqueue(new Callback<Upload>() {
            @Override
            public void onResponse(Call<Upload> call, Response<Upload> response) {
                // Success needs both a 2xx status and a body; the upload is kept in podcast so a
                // rebuilt presenter can be refilled.
                if (response.isSuccessful() && response.body() != null) {
                    podcast = response.body();
                    podcastPresenter.bindData(podcast);
                } else {
                    getBaseActivity().showSnackBar(getBaseActivity().getContext().getString(R.string.network_failure));
                }
            }

            @Override
            public void onFailure(Call<Upload> call, Throwable t) {
                // The snackbar is shown only while the fragment still has its activity.
                if (getBaseActivity() != null)
                    getBaseActivity().showSnackBar(getBaseActivity().getContext().getString(R.string.network_failure));
            }
        });
    }

    public void getStats() {
        statsCall = uploadService.getStats(podcastId);
        // Only onSuccess is overridden, so on any other outcome the cached stats and the view stay
        // unchanged.
        statsCall.enqueue(new ResponseHelper<Stats>() {
            @Override
            public void onSuccess(Stats stats) {
                podcastStats = stats;
                podcastPresenter.bindStats(stats);
            }
        });

        // Its result decides the initial reaction; an error resets the cached state to null,
        // meaning no reaction is shown.
        uploadService.checkLike(podcastId).enqueue(new ResponseHelper<LikeResponse>() {
            @Override
            public void onSuccess(LikeResponse likeResponse1) {
                PodcastFragment.this.likeResponse = likeResponse1;
                podcastPresenter.bindLikeState(likeResponse1);
            }

            @Override
            public void onError(String message) {
                PodcastFragment.this.likeResponse = null;
                podcastPresenter.bindLikeState(null);

            }
        });
    }

    /**
     * Applies a like tap locally and returns true when the result is "liked" (send like) or false
     * when the like was removed (send unlike). Example with 10 likes and 3 dislikes: no reaction
     * gives 11/3, disliked gives 11/2, already liked gives 9/3 and returns false.
     */
    private boolean syncLike() {
        if (likeResponse == null) {
            likeResponse = new LikeResponse();
            likeResponse.setDislike(false);
            podcastPresenter.bindLikeState(likeResponse);
            if (podcastStats != null) {
                podcastStats.setLikeCount(podcastStats.getLikeCount() + 1);
                podcastPresenter.bindStats(podcastStats);
            }
            return true;
        }
        if (likeResponse.isDislike()) {
            likeResponse.setDislike(false);
            podcastPresenter.bindLikeState(likeResponse);
            if (podcastStats != null) {
                podcastStats.setLikeCount(podcastStats.getLikeCount() + 1);
                podcastStats.setDislikeCount(podcastStats.getDislikeCount() - 1);
                podcastPresenter.bindStats(podcastStats);
            }
            return true;
        }
        // Reached only when the user had already liked, so the tap removes the like.
        likeResponse = null;
        podcastPresenter.bindLikeState(null);
        if (podcastStats != null) {
            podcastStats.setLikeCount(podcastStats.getLikeCount() - 1);
            podcastPresenter.bindStats(podcastStats);
        }
        return false;
    }

    private void toggleLike() {

        // Guests are sent to login and the local like state is left untouched.
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
        } else {
            // The like and unlike responses are ignored, so the screen keeps the state set by
            // syncLike whatever the server answers.
            if (syncLike()) {
                uploadService.like(podcastId).enqueue(new ResponseHelper<LikeResponse>() {
                    @Override
                    public void onSuccess(LikeResponse likeResponse) {

                    }
                });
            } else {
                uploadService.unLike(podcastId).enqueue(new ResponseHelper<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
            }
        }
    }

    /**
     * Mirror of syncLike for dislike taps: returns true when the result is "disliked". Example
     * with 10 likes and 3 dislikes: no reaction gives 10/4, liked gives 9/4, already disliked
     * gives 10/2 and returns false.
     */
    private boolean syncDislike() {
        if (likeResponse == null) {
            likeResponse = new LikeResponse();
            likeResponse.setDislike(true);
            podcastPresenter.bindLikeState(likeResponse);
            if (podcastStats != null) {
                podcastStats.setDislikeCount(podcastStats.getDislikeCount() + 1);
                podcastPresenter.bindStats(podcastStats);
            }
            return true;
        }
        // Non-null and not a dislike means the user had liked, so the like is switched to a
        // dislike.
        if (!likeResponse.isDislike()) {
            likeResponse.setDislike(true);
            podcastPresenter.bindLikeState(likeResponse);
            if (podcastStats != null) {
                podcastStats.setLikeCount(podcastStats.getLikeCount() - 1);
                podcastStats.setDislikeCount(podcastStats.getDislikeCount() + 1);
                podcastPresenter.bindStats(podcastStats);
            }
            return true;
        }
        // Reached only when the user had already disliked, so the tap clears the reaction.
        likeResponse = null;
        podcastPresenter.bindLikeState(null);
        if (podcastStats != null) {
            podcastStats.setDislikeCount(podcastStats.getDislikeCount() - 1);
            podcastPresenter.bindStats(podcastStats);
        }
        return false;
    }

    private void toggleDislike() {
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
        } else {
            // Unlike the like path, a successful dislike replaces the local state with the
            // server's reply and rebinds it.
            if (syncDislike()) {
                uploadService.dislike(podcastId).enqueue(new ResponseHelper<LikeResponse>() {
                    @Override
                    public void onSuccess(LikeResponse likeResponse1) {
                        likeResponse = likeResponse1;
                        podcastPresenter.bindLikeState(likeResponse1);
                    }
                });
            } else {

                // A dislike is removed through the same unLike request as a like; on success the
                // state is set to null again without rebinding.
                uploadService.unLike(podcastId).enqueue(new ResponseHelper<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        likeResponse = null;
                    }
                });
            }
        }
    }

    private void deletePodcast() {
        // On success a snackbar shows the title followed by the deleted text and the screen is
        // left by a back press; on error the title is followed by the failure text.
        uploadService.delete(podcastId).enqueue(new ResponseHelper<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The answer may come after the user left the screen; there is then nothing to show.
                if (getContext() == null) return;
                getBaseActivity().showSnackBar(podcastTitle + getString(R.string.deleted));
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onError(String message) {
                if (getContext() == null) return;
                getBaseActivity().showSnackBar(podcastTitle + getString(R.string.failed_to_deleted));

            }
        });
    }

    private void sendComment() {
        // Returns at once when detached, since the activity, strings and login screen all need a
        // context.
        if (getContext() == null) {
            return;
        }
        if (AuthenticationUtils.isGuest(getContext())) {
            AuthenticationUtils.goLogin(getBaseActivity().getActivity());
        } else {
            // The keyboard is hidden before validation, so it closes even when the text is
            // rejected.
            getBaseActivity().hideKeyBoard();
            String comment = podcastPresenter.getComment();
            // Rejects only empty text and a text of exactly one space; two spaces, for example,
            // still go through.
            if (comment.isEmpty() || comment.equals(" ")) {
                getBaseActivity().showSnackBar(getString(R.string.comment_first));
                return;
            }
            // The loading state is cleared on both the response and the failure path.
            podcastPresenter.showSendLoading(true);
            ContentCommentRequest newComment = new ContentCommentRequest();
            newComment.setMessage(comment);
            contentCommentCall = commentService.postUploadComment(podcastId, newComment);
            contentCommentCall.enqueue(new Callback<Comment>() {
                @Override
                public void onResponse(Call<Comment> call, Response<Comment> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The returned comment gets the signed-in account's name, id, username and
                        // pictures set on it before it is shown in the list.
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
                        // Inserted at index 0 so the new comment appears first; the input is
                        // cleared and onCommentAdded then raises the comment count by one.
                        podcastCommentAdapter.add(comment, 0);
                        podcastPresenter.clearComment();
                        commentAdapterListener.onCommentAdded();
                    } else {
                        // A non-2xx status or an empty body counts as a failed send.
                        getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                    }
                    podcastPresenter.showSendLoading(false);

                }

                @Override
                public void onFailure(Call<Comment> call, Throwable t) {
                    // onDestroy cancels the call, which ends here after the user has left.
                    if (getContext() == null) return;
                    getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                    podcastPresenter.showSendLoading(false);
                }
            });
        }
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void onDestroy() {
        // Stops the stored requests so their callbacks do not bind to a destroyed screen; the
        // adapter gets its own onDestroy.
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        if (podcastCommentAdapter != null) {
            podcastCommentAdapter.onDestroy();
        }
        if (contentCommentCall != null) {
            contentCommentCall.cancel();
        }

        if (statsCall != null) {
            statsCall.cancel();

        }
        // Ends the soft-input handling that onResume and onPause forward to it.
        softInputAssist.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        softInputAssist.onPause();
        super.onPause();
    }

    @Override
    public void deleteSelected(int position) {

    }

    /**
     * The presenter's only way back into the fragment; as a field initializer it exists before
     * onCreate hands it to the presenter, and each method forwards to the fragment's own member.
     */
    private PodcastFragmentListener podcastFragmentListener = new PodcastFragmentListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return PodcastFragment.this.getBaseActivity();
        }

        @Override
        public BaseCommentAdapter getCommentAdapter() {
            return podcastCommentAdapter;
        }

        @Override
        public void deletePodcast() {
            PodcastFragment.this.deletePodcast();

        }

        @Override
        public void toggleDislike() {
            PodcastFragment.this.toggleDislike();

        }

        @Override
        public void toggleLike() {
            PodcastFragment.this.toggleLike();
        }

        @Override
        public void sendComment() {
            PodcastFragment.this.sendComment();
        }

        @Override
        public void getData() {
            PodcastFragment.this.getData();
        }


    };
    /**
     * Also created during construction, so it exists before onCreate passes it to the comment
     * adapter.
     */
    private BaseCommentAdapter.CommentFragmentListener commentAdapterListener = new BaseCommentAdapter.CommentFragmentListener() {
        @Override
        public void onCommentAdded() {
            // A fresh Stats is made when none was fetched yet, so the count can still be adjusted
            // and shown.
            if (podcastStats == null)
                podcastStats = new Stats();

            podcastStats.setCommentCount(podcastStats.getCommentCount() + 1);
            podcastPresenter.bindStats(podcastStats);
        }

        @Override
        public void onCommentDeleted() {
            if (podcastStats == null)
                podcastStats = new Stats();

            // Each deleted comment lowers the shown count by one, mirroring onCommentAdded.
            podcastStats.setCommentCount(podcastStats.getCommentCount() - 1);
            podcastPresenter.bindStats(podcastStats);
        }

        @Override
        public void onCommentsLoaded(int commentCount) {

        }

        @Override
        public void scrollTo(int index) {
            // Scrolling is forwarded because the presenter owns the list view.
            podcastPresenter.scrollTo(index);
        }


        @Override
        public BaseActivity getBaseActivity() {
            return PodcastFragment.this.getBaseActivity();
        }

    };
}
