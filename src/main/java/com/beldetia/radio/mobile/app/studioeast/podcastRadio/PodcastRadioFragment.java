/*
 * Shows one radio content item with its details, like and dislike counts, the user's own like
 * state and a comment list, all loaded through authenticated services. A presenter chosen by
 * screen orientation builds the view and calls back into the fragment through
 * podcastFragmentListener. The fields podcast, podcastStats and likeResponse cache the last server
 * results, so that a new presenter made on rotation can be filled again without new requests. Like
 * and dislike taps update the local state and counts first and then send the request. onCreate
 * must run before onCreateView and onResume, because it creates the presenter, services and
 * adapter that they use.
 */
package com.beldetia.radio.mobile.app.studioeast.podcastRadio;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioContentService;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.BaseCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.PodcastRadioCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.model.ContentCommentRequest;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.presenter.BasePodcastRadioPresenter;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.presenter.PodcastRadioPresenterLandscape;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.presenter.PodcastRadioPresenterPotrait;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PodcastRadioFragment extends BaseFragment {
    /**
     * Used as the id in every request; it stays empty when the fragment has no arguments.
     */
    private String podcastId = "";
    private String podcastTitle = "";
    /**
     * These four flags belong to each instance, and onCreate sets them from its own arguments.
     */
    public boolean showBtnBack = false;
    public boolean showBottomNavigation = false;
    public boolean showMiniPlayer = false;
    /**
     * Both services are created in onCreate and are null before it runs.
     */
    public RadioContentService radioContentService;
    public CommentService commentService;
    /**
     * Encodes three states: null means neither liked nor disliked, non-null with isDislike false
     * means liked, and non-null with isDislike true means disliked. syncLike and syncDislike both
     * depend on this encoding.
     */
    public LikeResponse likeResponse;
    /**
     * Null until getStats succeeds, unless a comment callback has created an empty Stats first;
     * each later getStats success replaces it.
     */
    public Stats podcastStats;
    private RadioContent podcast;
    /**
     * Replaced on every configuration change that has a view. Callbacks read this field when they
     * run, so they always bind to the current presenter.
     */
    BasePodcastRadioPresenter podcastPresenter;
    protected PodcastRadioCommentAdapter podcastRadioCommentAdapter;
    /**
     * Each of these three fields holds only the latest call of its kind, and onDestroy cancels
     * that call.
     */
    private Call<RadioContent> radioContentCall;
    private Call<Comment> contentCommentCall;
    private Call<Stats> statsCall;
    /**
     * Saved in onCreateView so onConfigurationChanged can swap the presenter's view inside it.
     */
    private ViewGroup container;
    public boolean isDrawerRequired = false;

    /**
     * Handed to each presenter. It forwards the user's actions to the fragment's private methods
     * and gives the presenter the shared comment adapter.
     */
    private PodcastFragmentListener podcastFragmentListener = new PodcastFragmentListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return PodcastRadioFragment.this.getBaseActivity();
        }

        @Override
        public BaseCommentAdapter getCommentAdapter() {
            return podcastRadioCommentAdapter;
        }


        @Override
        public void deletePodcast() {
            PodcastRadioFragment.this.deletePodcast();
        }

        @Override
        public void toggleDislike() {
            PodcastRadioFragment.this.toggleDislike();
        }

        @Override
        public void toggleLike() {
            PodcastRadioFragment.this.toggleLike();
        }

        @Override
        public void sendComment() {
            PodcastRadioFragment.this.sendComment();
        }

        @Override
        public void getData() {
            PodcastRadioFragment.this.getData();
        }
    };

    /**
     * Stores every value in the arguments bundle under keys that onCreate reads back, so a key
     * renamed on one side only would silently fall back to the default value.
     */
    public static PodcastRadioFragment newInstance(String podcastId, String podcastTitle,boolean showBottomNavigation,boolean showMiniPlayer,boolean isDrawerRequired, boolean showBtnBack) {
        Bundle args = new Bundle();
        args.putString("podcastId", podcastId);
        args.putString("podcastTitle", podcastTitle);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putBoolean("showBtnBack", showBtnBack);
        args.putBoolean("showMiniPlayer", showMiniPlayer);
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        PodcastRadioFragment fragment = new PodcastRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id and the title are stored here, so all four flags take the fallback values from
     * onCreate's getBoolean calls.
     */
    public static PodcastRadioFragment newInstance(String podcastId, String podcastTitle) {
        Bundle args = new Bundle();
        args.putString("podcastId", podcastId);
        args.putString("podcastTitle", podcastTitle);
        PodcastRadioFragment fragment = new PodcastRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getFragmentTitle(Context context) {
        // The title comes from a fixed string resource and does not use podcastTitle.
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
    public void deleteSelected(int position) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public boolean isToolbarRequired(){ return false; }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            podcastId = getArguments().getString("podcastId", "");
            podcastTitle = getArguments().getString("podcastTitle", "");
            // These defaults apply only when the argument is missing. Note that they differ from
            // the field initialisers.
            showBtnBack = getArguments().getBoolean("showBtnBack", true);
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", true);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", true);
        }

        // Must come after the arguments are read, because the adapter is built with podcastId.
        // commentAdapterListener is a field initialiser, so it is already set at this point.
        podcastRadioCommentAdapter = new PodcastRadioCommentAdapter(getContext(), podcastId, commentAdapterListener);
        radioContentService = ServiceGenerator.createServiceWithAuth(RadioContentService.class,getContext());
        commentService = ServiceGenerator.createServiceWithAuth(CommentService.class,getContext());
        // The first presenter follows the orientation at creation time, and onConfigurationChanged
        // uses the same choice later.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            podcastPresenter = new PodcastRadioPresenterPotrait(podcastTitle, podcastFragmentListener, showBtnBack);
        }else{
            podcastPresenter = new PodcastRadioPresenterLandscape(podcastTitle, podcastFragmentListener, showBtnBack);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        // Relies on onCreate having set podcastPresenter.
        return podcastPresenter.getView(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the fragment fetches the content, the counts and
        // the like state again.
        getData();
        getStats();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before a view exists there is nothing to swap; the current presenter is kept and
        // onCreateView uses it later.
        if(getView()==null){
            return;
        }

        // Rebuild the presenter for the new orientation, keeping the typed comment
        String comment = podcastPresenter.getComment();
        // The old presenter holds the typed text, so it is read before this replacement.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            podcastPresenter = new PodcastRadioPresenterPotrait(podcastTitle, podcastFragmentListener, showBtnBack);
        }else{
            podcastPresenter = new PodcastRadioPresenterLandscape(podcastTitle, podcastFragmentListener, showBtnBack);

        }
        // Without a container the new presenter is kept, but its view is not built here.
        if(container==null){
            return;
        }

        // Removes the old presenter's layout so that the new one does not stack on top of it.
        if(container.getChildCount()>0){
            container.removeAllViews();
        }

        container.addView(podcastPresenter.getView(LayoutInflater.from(container.getContext()),container));
        podcastPresenter.setComment(comment);
        // Focus moves to the input only when text was carried over. For example, "hi" is restored
        // and focused, while an empty string leaves focus alone. getComment must not return null
        // here.
        if(!comment.equals("")){
            podcastPresenter.focusOnComment();
        }

        // Each cached value is null until its request has succeeded, so only results that have
        // arrived are bound again.
        if (podcast != null) {
            podcastPresenter.bindData(podcast);
        }

        if (podcastStats != null) {
            podcastPresenter.bindStats(podcastStats);
        }

        if(likeResponse!=null){
            podcastPresenter.bindLikeState(likeResponse);
        }
    }

    @Override
    public int getStatusBarColor() {
        // Without a context, as when the fragment is detached, the resource cannot be resolved, so
        // black is returned.
        if(getContext()==null){
            return Color.BLACK;
        }else{
            return ContextCompat.getColor(getContext(), R.color.transparent);
        }
    }

    public void getData() {
        // Overwrites the previous call reference. The body is cached in podcast so that a
        // presenter rebuilt on rotation can show it again.
        radioContentCall = radioContentService.getRadioContentById(podcastId);
        radioContentCall.enqueue(new ResponseHelper<RadioContent>() {
            @Override
            public void onSuccess(RadioContent body) {
                podcast = body;
                podcastPresenter.bindData(podcast);
            }

            @Override
            public void onError(String errorMessage) {
                // Returns quietly if the fragment no longer has an activity to show the message
                // in.
                if (getBaseActivity() == null) return;
                getBaseActivity().showSnackBar(getBaseActivity().getContext().getString(R.string.network_failure));
            }
        });
    }

    public void getStats() {
        // The stats request and the like-state request run independently and bind different parts
        // of the view, so the order in which they finish does not matter.
        statsCall = radioContentService.getStats(podcastId);
        statsCall.enqueue(new ResponseHelper<Stats>() {
            @Override
            public void onSuccess(Stats body) {
                podcastStats = body;
                podcastPresenter.bindStats(podcastStats);
            }
        });

        radioContentService.checkLike(podcastId).enqueue(new ResponseHelper<LikeResponse>() {
            @Override
            public void onSuccess(LikeResponse body) {
                likeResponse = body;
                podcastPresenter.bindLikeState(likeResponse);
            }

            @Override
            public void onError(String errorMessage) {
                // A failed check is shown as neither liked nor disliked.
                likeResponse = null;
                podcastPresenter.bindLikeState(likeResponse);
            }
        });
    }

    /**
     * Applies a like tap locally and returns true when the result is liked, which means a like
     * request must be sent, or false when an existing like was removed. Example: with 10 likes and
     * 3 dislikes, a user who had disliked takes the second branch and ends with 11 likes and 2
     * dislikes, and the method returns true.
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
        } else if (likeResponse.isDislike()) {
            likeResponse.setDislike(false);
            podcastPresenter.bindLikeState(likeResponse);

            if (podcastStats != null) {
                podcastStats.setLikeCount(podcastStats.getLikeCount() + 1);
                podcastStats.setDislikeCount(podcastStats.getDislikeCount() - 1);
                podcastPresenter.bindStats(podcastStats);
            }

            return true;
        }

        // Reaching this point means the user had already liked, so the like is removed. Example:
        // 10 likes become 9.
        likeResponse = null;
        podcastPresenter.bindLikeState(likeResponse);

        if (podcastStats != null) {
            podcastStats.setLikeCount(podcastStats.getLikeCount() - 1);
            podcastPresenter.bindStats(podcastStats);
        }

        return false;
    }

    private void toggleLike() {
        // Guests are sent to login before any local state changes.
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin( getBaseActivity());
            return;
        }
        // The local state is already updated when the request is sent. Neither success handler
        // changes it, so the values computed by syncLike stay in place.
        if (syncLike()) {
            // like it
            radioContentService.like(podcastId).enqueue(new ResponseHelper<LikeResponse>() {
                @Override
                public void onSuccess(LikeResponse body) {

                }
            });
        } else {
            // unlike it
            radioContentService.unLike(podcastId).enqueue(new ResponseHelper<Void>() {
                @Override
                public void onSuccess(Void body) {

                }
            });
        }
    }

    /**
     * Mirrors syncLike for dislikes and returns true when the result is disliked. Example: a user
     * who had liked, with 10 likes and 3 dislikes, ends with 9 likes and 4 dislikes.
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
        } else if (!likeResponse.isDislike()) {
            likeResponse.setDislike(true);
            podcastPresenter.bindLikeState(likeResponse);

            if (podcastStats != null) {
                podcastStats.setLikeCount(podcastStats.getLikeCount() - 1);
                podcastStats.setDislikeCount(podcastStats.getDislikeCount() + 1);
                podcastPresenter.bindStats(podcastStats);
            }

            return true;
        } else {
            // A second dislike tap removes the dislike.
            likeResponse = null;
            podcastPresenter.bindLikeState(likeResponse);

            if (podcastStats != null) {
                podcastStats.setDislikeCount(podcastStats.getDislikeCount() - 1);
                podcastPresenter.bindStats(podcastStats);
            }

            return false;
        }
    }

    private void toggleDislike() {
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin( getBaseActivity());
            return;
        }
        // When a dislike is added, the server's response replaces the local likeResponse and is
        // bound. When a dislike is removed, the unLike endpoint is called, and its success only
        // resets the field to null, which syncDislike already did.
        if (syncDislike()) {
            radioContentService.dislike(podcastId).enqueue(new ResponseHelper<LikeResponse>() {
                @Override
                public void onSuccess(LikeResponse body) {
                    likeResponse = body;
                    podcastPresenter.bindLikeState(likeResponse);
                }
            });
        } else {
            radioContentService.unLike(podcastId).enqueue(new ResponseHelper<Void>() {
                @Override
                public void onSuccess(Void body) {
                    likeResponse = null;
                }
            });
        }
    }

    /**
     * Receives callbacks from the comment adapter. The comment count is kept in podcastStats; if
     * stats have not loaded yet, the count is adjusted on a new Stats object, which the next
     * getStats success replaces.
     */
    private BaseCommentAdapter.CommentFragmentListener commentAdapterListener = new BaseCommentAdapter.CommentFragmentListener() {
        @Override
        public void onCommentDeleted() {
            if (podcastStats == null) {
                podcastStats = new Stats();
            }
            podcastStats.setCommentCount(podcastStats.getCommentCount() - 1);
            podcastPresenter.bindStats(podcastStats);
        }

        @Override
        public void onCommentAdded() {
            if (podcastStats == null) {
                podcastStats = new Stats();
            }
            podcastStats.setCommentCount(podcastStats.getCommentCount() + 1);
            podcastPresenter.bindStats(podcastStats);
        }

        @Override
        public void scrollTo(int position) {
            // Passes the scroll request to the current presenter, which owns the list view.
            podcastPresenter.scrollTo(position);
        }

        @Override
        public void onCommentsLoaded(int size) {

        }

        @Override
        public BaseActivity getBaseActivity() {
            return PodcastRadioFragment.this.getBaseActivity();
        }
    };

    private void sendComment() {
        // Stops if the fragment is no longer attached to a context.
        if (getContext() == null) {
            return;
        }

        // Guests are sent to login, and the typed text stays in the input.
        if (AuthenticationUtils.isGuest(getContext())) {
            AuthenticationUtils.goLogin(getBaseActivity().getActivity());
            return;
        }

        getBaseActivity().hideKeyBoard();

        final String comment = podcastPresenter.getComment();
        // Rejects the empty string and exactly one space. Other blank input, such as two spaces,
        // is still sent.
        if (comment.isEmpty() || comment.equals(" ")) {
            getBaseActivity().showSnackBar(getString(R.string.comment_first));
            return;
        }
        // The loading indicator is hidden again in both outcomes of onResponse and in onFailure
        // once the context check passes.
        podcastPresenter.showSendLoading(true);

        ContentCommentRequest contentCommentRequest = new ContentCommentRequest();
        contentCommentRequest.setMessage(comment);
        contentCommentCall = commentService.postRadioContentComment(podcastId, contentCommentRequest);
        contentCommentCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                // An error status or an empty body both count as a failed send.
                if (!response.isSuccessful() || response.body() == null) {
                    getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                } else {
                    // Attaches the current account to the returned comment so that the adapter can
                    // show its author at once.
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

                    // The new comment goes in at position 0, the top of the list. The input is
                    // then cleared and the comment count is raised through the same callback the
                    // adapter uses.
                    podcastRadioCommentAdapter.add(comment, 0);
                    podcastPresenter.clearComment();
                    commentAdapterListener.onCommentAdded();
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

    private void deletePodcast() {

    }


    @Override
    public void onDestroy() {
        // Cancels the pending requests and lets the adapter release its own resources before the
        // fragment is destroyed.
        if(radioContentCall != null) {
            radioContentCall.cancel();
        }
        if(podcastRadioCommentAdapter != null) {
            podcastRadioCommentAdapter.onDestroy();
        }
        if(contentCommentCall != null) {
            contentCommentCall.cancel();
        }
        if(statsCall != null) {
            statsCall.cancel();
        }
        super.onDestroy();
    }
}
