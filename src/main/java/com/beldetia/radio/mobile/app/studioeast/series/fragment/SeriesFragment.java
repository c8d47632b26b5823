/*
 * Shows one series (a playlist) with its detail, its stats and the viewer's like or dislike state,
 * and lets the viewer like, dislike or delete it. onCreate reads the id and title, picks a
 * portrait or landscape presenter and builds the pager adapter. Each onResume fetches the detail,
 * the stats and the like state and hands each result to the presenter. The presenter calls back
 * through seriesFragmentListener, and the comment pages report through commentAdapterListener.
 * Both paths change the shared playlistStats and likeResponse and then re-bind them to the
 * presenter.
 */
package com.beldetia.radio.mobile.app.studioeast.series.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.BaseCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.series.SeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.adapter.SeriesViewPagerAdapter;
import com.beldetia.radio.mobile.app.studioeast.series.presenter.BaseSeriesPresenter;
import com.beldetia.radio.mobile.app.studioeast.series.presenter.SeriesPresenterLandscape;
import com.beldetia.radio.mobile.app.studioeast.series.presenter.SeriesPresenterPortrait;

import retrofit2.Call;

public class SeriesFragment extends BaseFragment {
    /**
     * Stored from onCreateView but not read anywhere else in this class.
     */
    ViewGroup container;

    private String seriesId = "";
    private String seriesTitle = "";

    /**
     * These are the last values bound to the presenter; the like, dislike and comment handlers
     * edit them in place.
     */
    private Playlist playlist;
    private Stats playlistStats;
    /**
     * null means neither liked nor disliked. Non-null with isDislike false means liked, and
     * non-null with isDislike true means disliked.
     */
    private LikeResponse likeResponse;

    /**
     * Kept so onDestroy can cancel the fetches still in flight.
     */
    Call<Playlist> playlistCall;
    Call<Stats> statsCall;
    Call<LikeResponse> likeResponseCall;

    private SeriesViewPagerAdapter pagerAdapter;

    BaseSeriesPresenter seriesPresenter;

    private PlaylistService playlistService;

    /**
     * The presenter's way back into this fragment; each method forwards to the matching private
     * method or field.
     */
    private SeriesFragmentListener seriesFragmentListener = new SeriesFragmentListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return SeriesFragment.this.getBaseActivity();
        }

        @Override
        public FragmentPagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        @Override
        public void deleteSeries() {
            SeriesFragment.this.deleteSeries();
        }

        @Override
        public void toggleDislike() {
            SeriesFragment.this.toggleDislike();
        }

        @Override
        public void toggleLike() {
            SeriesFragment.this.toggleLike();
        }
    };

    /**
     * The keys "id" and "title" must match the ones read in onCreate and initOpenPage.
     */
    public static SeriesFragment newInstance(String id, String title){
        Bundle b = new Bundle();
        b.putString("id", id);
        b.putString("title", title);

        SeriesFragment fragment = new SeriesFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!= null){
            seriesId = getArguments().getString("id", "");
            seriesTitle = getArguments().getString("title", "");
        }

        // Orientation is checked once here, so the presenter type is fixed for the life of this
        // instance.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            seriesPresenter = new SeriesPresenterPortrait(seriesTitle, seriesFragmentListener);
        else
            seriesPresenter = new SeriesPresenterLandscape(seriesTitle, seriesFragmentListener);

        playlistService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, getContext());
        // commentAdapterListener is a field initializer, so it is already set when this line runs,
        // even though it is declared further down.
        pagerAdapter = new SeriesViewPagerAdapter(seriesId, getChildFragmentManager(), commentAdapterListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return this.seriesPresenter.getView(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These run on every resume, so the counts refresh when returning to this screen; each run
        // replaces the stored Call objects.
        getDetail();
        getStats();
    }

    @Override
    public int getStatusBarColor() {
        // Black is the fallback when the fragment has no context.
        if(getContext() == null) return Color.BLACK;
        return ContextCompat.getColor(getContext(), R.color.transparent);
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    protected void initOpenPage() {
        // Uses "-" rather than "" when arguments are missing, so the page event still has both
        // values.
        String id = "-", title = "-";
        if(getArguments() != null) {
            id = getArguments().getString("id", "-");
            title = getArguments().getString("title", "-");
        }
        openPage = new OpenPage("series", id, title);
    }

    private void getDetail(){
        playlistCall = playlistService.getPlaylistInfo(seriesId);
        playlistCall.enqueue(new ResponseHelper<Playlist>() {
            @Override
            public void onSuccess(Playlist body) {
                playlist = body;
                seriesPresenter.bindView(playlist);
                // The caption goes to the pager adapter as the series description.
                pagerAdapter.setDescription(body.getCaption());
                seriesPresenter.setupSelfAction(playlist);
            }
        });
    }

    private void getStats(){
        statsCall = playlistService.getStats(seriesId);
        // The stats and like-state requests are independent, and their callbacks may arrive in
        // either order.
        likeResponseCall = playlistService.checkLike(seriesId);

        statsCall.enqueue(new ResponseHelper<Stats>() {
            @Override
            public void onSuccess(Stats body) {
                playlistStats = body;
                seriesPresenter.bindStats(body);
            }
        });

        likeResponseCall.enqueue(new ResponseHelper<LikeResponse>() {
            @Override
            public void onSuccess(LikeResponse body) {
                likeResponse = body;
                seriesPresenter.bindLikeState(body);
            }

            @Override
            public void onError(String message) {
                // A failed like check is shown as no reaction: the state is cleared and the
                // presenter shows neither liked nor disliked.
                likeResponse = null;
                seriesPresenter.bindLikeState(null);
            }
        });
    }

    private void deleteSeries(){
        playlistService.delete(seriesId).enqueue(new ResponseHelper<Void>() {
            @Override
            public void onSuccess(Void body) {
                // Skips the UI work when the callback arrives after the fragment lost its context.
                if(getContext() == null) return;
                getBaseActivity().showSnackBar(seriesTitle+getString(R.string.delete));

                // After a successful delete, the screen is left through the activity's back
                // handling.
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onError(String message) {
                if(getContext() == null) return;
                getBaseActivity().showSnackBar(seriesTitle+getString(R.string.failed_to_deleted));
            }
        });
    }

    // Updates the like state locally; returns true if a like should be sent, false if it should be removed
    private boolean syncLike(){
        // With no reaction yet, the series becomes liked. For example, likes 4 become 5, and true
        // asks toggleLike to send a like.
        if(likeResponse == null){
            likeResponse = new LikeResponse();
            likeResponse.setDislike(false);
            seriesPresenter.bindLikeState(likeResponse);

            // Count updates are skipped while the stats have not loaded; only the like state is
            // shown.
            if(playlistStats!=null){
                playlistStats.setLikeCount(playlistStats.getLikeCount()+1);
                seriesPresenter.bindStats(playlistStats);
            }

            return true;
        }

        // Switching from dislike to like moves one vote. For example, likes 4 and dislikes 2
        // become 5 and 1.
        if(likeResponse.isDislike()){
            likeResponse.setDislike(false);
            seriesPresenter.bindLikeState(likeResponse);

            if(playlistStats!=null){
                playlistStats.setLikeCount(playlistStats.getLikeCount()+1);
                playlistStats.setDislikeCount(playlistStats.getDislikeCount()-1);
                seriesPresenter.bindStats(playlistStats);
            }

            return true;
        }

        // Already liked, so the like is withdrawn. For example, likes 5 become 4, and false makes
        // toggleLike send unLike.
        likeResponse = null;
        seriesPresenter.bindLikeState(null);

        if(playlistStats!=null){
            playlistStats.setLikeCount(playlistStats.getLikeCount()-1);
            seriesPresenter.bindStats(playlistStats);
        }

        return false;
    }

    private void toggleLike(){
        // The UI has already changed before the request goes out; the server's reply body is not
        // used here.
        if(syncLike()){
            playlistService.like(seriesId).enqueue(new ResponseHelper<LikeResponse>() {
                @Override
                public void onSuccess(LikeResponse body) {

                }
            });
        }else {
            playlistService.unLike(seriesId).enqueue(new ResponseHelper<Void>() {
                @Override
                public void onSuccess(Void body) {

                }
            });
        }
    }

    // Updates the dislike state locally; returns true if a dislike should be sent, false if it should be removed
    private boolean syncDislike(){
        // Mirrors syncLike with the roles swapped. From no reaction, dislikes go up by one; from
        // liked, likes go down and dislikes up; from disliked, the dislike is removed.
        if(likeResponse == null){
            likeResponse = new LikeResponse();
            likeResponse.setDislike(true);
            seriesPresenter.bindLikeState(likeResponse);

            if(playlistStats!=null){
                playlistStats.setDislikeCount(playlistStats.getDislikeCount()+1);
                seriesPresenter.bindStats(playlistStats);
            }

            return true;
        }

        if(!likeResponse.isDislike()){
            likeResponse.setDislike(true);
            seriesPresenter.bindLikeState(likeResponse);

            if(playlistStats!=null){
                playlistStats.setLikeCount(playlistStats.getLikeCount()-1);
                playlistStats.setDislikeCount(playlistStats.getDislikeCount()+1);
                seriesPresenter.bindStats(playlistStats);
            }

            return true;
        }

        likeResponse = null;
        seriesPresenter.bindLikeState(null);

        if(playlistStats!=null){
            playlistStats.setDislikeCount(playlistStats.getDislikeCount()-1);
            seriesPresenter.bindStats(playlistStats);
        }

        return false;
    }

    private void toggleDislike(){
        // unLike is also the request that withdraws a dislike.
        if(syncDislike()){
            playlistService.dislike(seriesId).enqueue(new ResponseHelper<LikeResponse>() {
                @Override
                public void onSuccess(LikeResponse body) {
                    // On success, the locally built state is replaced with the server's answer.
                    likeResponse = body;
                    seriesPresenter.bindLikeState(body);
                }
            });
        } else{
            playlistService.unLike(seriesId).enqueue(new ResponseHelper<Void>() {
                @Override
                public void onSuccess(Void body) {
                    likeResponse = null;
                }
            });
        }
    }

    /**
     * SeriesFragmentComment also reads this field from its parent when it is recreated without a
     * listener.
     */
    BaseCommentAdapter.CommentFragmentListener commentAdapterListener = new BaseCommentAdapter.CommentFragmentListener() {
        @Override
        public void onCommentsLoaded(int count) {

        }

        @Override
        public BaseActivity getBaseActivity() {
            return SeriesFragment.this.getBaseActivity();
        }

        @Override
        public void onCommentDeleted() {
            // If the stats have not loaded yet, a new Stats object is created so the comment count
            // can still be shown, starting from that object's default count.
            if(playlistStats==null){
                playlistStats = new Stats();
            }
            playlistStats.setCommentCount(
                    playlistStats.getCommentCount() - 1);

            seriesPresenter.bindStats(playlistStats);
        }

        @Override
        public void onCommentAdded() {
            if(playlistStats==null){
                playlistStats = new Stats();
            }
            playlistStats.setCommentCount(
                    playlistStats.getCommentCount() + 1);

            seriesPresenter.bindStats(playlistStats);
        }

        @Override
        public void scrollTo(int pos) {

        }
    };

    @Override
    public void onDestroy() {
        // Only the three fetches stored in fields are cancelled; the delete, like and dislike
        // requests are not stored and keep running.
        if(playlistCall!=null) playlistCall.cancel();
        if(statsCall!=null) statsCall.cancel();
        if(likeResponseCall!=null) likeResponseCall.cancel();
        super.onDestroy();
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int pos) {

    }
}
