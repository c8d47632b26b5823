/*
 * Supplies a vertical RecyclerView with Feed rows fetched through FeedService, either the general
 * feed or one user's timeline, and handles what the rows and option dialogs report back. The
 * constructor starts the first load. The scroll listener built in bindRecyclerView or refresh
 * calls loadData for the next page, which is keyed on the createdAt of the last item held. Holders
 * call back into the SocialListener methods, which send play, share and profile requests to the
 * base activity reached through socialFragmentListener and send like or unlike requests to the
 * service. ActionDialog results come back through the onAction overloads, which remove a row or
 * reload one feed in place.
 */
package com.beldetia.radio.mobile.app.studioeast.social.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikePosted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FeedService;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogActionManager;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;
import com.beldetia.radio.mobile.app.studioeast.social.SocialEndlessScrollListener;
import com.beldetia.radio.mobile.app.studioeast.social.SocialFragment;
import com.beldetia.radio.mobile.app.studioeast.social.holder.BaseSocialHolder;
import com.beldetia.radio.mobile.app.studioeast.social.holder.SocialHolder;
import com.beldetia.radio.mobile.app.studioeast.social.holder.SocialVideoHolder;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps its rows through ListAdapter and serves as its own holder listener, comment listener and
 * dialog callback.
 */
public class SocialAdapter extends ListAdapter<Feed, BaseSocialHolder> implements SocialListener, SocialCommentListener, DialogActionManager.ClickOnDialog {

    /**
     * Chosen in the constructor: MODE_FEED when no userId is given, MODE_TIMELINE otherwise.
     */
    public static final int MODE_FEED = 0;
    public static final int MODE_TIMELINE = 1;

    /**
     * View types returned by getItemViewType and read back in onCreateViewHolder to pick the
     * holder class.
     */
    private static final int VIEW_OTHER = 1;
    private static final int VIEW_VIDEO = 2;

    /**
     * Replaced on every bindRecyclerView and refresh call; its onLoadMore triggers
     * loadData(false).
     */
    private SocialEndlessScrollListener socialEndlessScrollListener;

    /**
     * Provides the BaseActivity, and therefore the context and fragment manager, and is told when
     * each load finishes.
     */
    private SocialFragment.SocialFragmentListener socialFragmentListener;

    /**
     * Built with authentication in the constructor and shared by every request the adapter makes.
     */
    private FeedService feedService;

    //feed or timeline
    private int MODE;

    /**
     * Null in feed mode; in timeline mode it is passed to both getUserFeeds calls.
     */
    private String userId;

    public SocialAdapter(Context context, SocialFragment.SocialFragmentListener socialFragmentListener) {
        this(context, socialFragmentListener, null);
    }

    /**
     * The order of assignments matters: feedService has to exist before loadData(true) runs, and
     * socialFragmentListener has to be set before any response arrives. The first request
     * therefore starts before a RecyclerView is bound.
     */
    public SocialAdapter(Context context, SocialFragment.SocialFragmentListener socialFragmentListener, String userId) {
        this.userId = userId;
        this.MODE = userId == null ? MODE_FEED : MODE_TIMELINE;
        this.socialFragmentListener = socialFragmentListener;

        feedService = ServiceGenerator.createServiceWithAuth(FeedService.class, context);
        loadData(true);
    }

    /**
     * The scroll listener has to be created (initEndlessScrollListener) before addOnScrollListener
     * reads the field, or a null or stale listener would be attached.
     */
    public void bindRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        initEndlessScrollListener(linearLayoutManager);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this);
        recyclerView.addOnScrollListener(socialEndlessScrollListener);
    }

    @Override
    public BaseSocialHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType: VIEW_VIDEO gets a SocialVideoHolder, and any
        // other value gets a SocialHolder.
        if (i == VIEW_VIDEO)
            return new SocialVideoHolder(viewGroup, this);
        else
            return new SocialHolder(viewGroup, this);
    }

    @Override
    public int getItemViewType(int position) {
        // A feed whose content type equals the string ModelContract returns for 23 is drawn as
        // video. Every other content type falls through to VIEW_OTHER.
        if(get(position).getContentType().equals(ModelContract.getSearchString(23))){
            return VIEW_VIDEO;
        }
        return VIEW_OTHER;
    }

    @Override
    public void onBindViewHolder(BaseSocialHolder socialHolder, int position) {
        // The position goes to the holder so that later calls such as like, openOption, onLike and
        // onComment can name this row.
        socialHolder.bindView(get(position), position);
    }

    /**
     * The Context passed to the constructor is not stored, so the context always comes from the
     * activity behind socialFragmentListener.
     */
    private Context getContext() {
        return socialFragmentListener.getBaseActivity().getContext();
    }

    /**
     * Builds a new layout manager and scroll listener and resets the listener's state. It then
     * requests the first page with isRefresh set, so the old rows stay on screen until a
     * successful response clears them.
     */
    public void refresh(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        initEndlessScrollListener(linearLayoutManager);
        socialEndlessScrollListener.resetState();
        loadData(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this);
        recyclerView.addOnScrollListener(socialEndlessScrollListener);
    }

    private void loadData() {
        loadData(false);
    }

    /**
     * A non-refresh call with at least one row asks for the page after the last row: with 20 rows
     * loaded, it passes item 19's createdAt as an ISO 8601 string. A refresh, or an empty list,
     * asks for the first page without a date. Feed mode uses getFeeds and timeline mode uses
     * getUserFeeds(userId).
     */
    private void loadData(final boolean isRefresh) {
        Call<List<Feed>> feeds = null;
        if (MODE == MODE_FEED) {
            if (getItemCount() >= 1 && !isRefresh) {
                Feed feed = get(getItemCount() - 1);
                feeds = feedService.getFeeds(DateUtils.dateToStringISO8601(feed.getCreatedAt()));
            } else {
                feeds = feedService.getFeeds();
            }
        } else if (getItemCount() >= 1 && !isRefresh) {
            Feed feed = get(getItemCount() - 1);
            feeds = feedService.getUserFeeds(userId, DateUtils.dateToStringISO8601(feed.getCreatedAt()));
        } else {
            feeds = feedService.getUserFeeds(userId);
        }
        // The request runs asynchronously, and the list only changes later inside onResponse.
        feeds.enqueue(new Callback<List<Feed>>() {
            @Override
            public void onResponse(Call<List<Feed>> call, Response<List<Feed>> response) {
                // A failed response or a null body leaves the list untouched. clearAll runs only
                // on a successful refresh, so a failed refresh keeps the old rows.
                if (response.isSuccessful() && response.body() != null) {
                    if (isRefresh)
                        clearAll();
                    add(response.body());
                }
                // Called on success, on an empty or failed response, and in onFailure, so the
                // fragment hears about every completed load.
                socialFragmentListener.onDataLoaded();

            }

            @Override
            public void onFailure(Call<List<Feed>> call, Throwable t) {
                socialFragmentListener.onDataLoaded();
            }
        });
    }

    /**
     * page and totalItemsCount are ignored, because loadData works out its cursor from the
     * adapter's own last item.
     */
    private void initEndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        socialEndlessScrollListener = new SocialEndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                SocialAdapter.this.loadData();
            }
        };
    }

    /**
     * Before the model reaches the activity's Play, it is detached from any feed and tagged with
     * the feed id and the source type "Feed".
     */
    @Override
    public void play(PlayableModel playableModel, String feedId) {
        playableModel.setFeed(null);
        playableModel.setSourceContentId(feedId);
        playableModel.setSourceContentType("Feed");
        socialFragmentListener.getBaseActivity().Play(playableModel);
    }

    @Override
    public void openOption(Feed feed, int adapterPosition) {
        // The dialog reports a deletion with the position it was opened with; this feed's current
        // index is looked up instead, since rows may be removed before the server answers.
        DialogActionManager.ClickOnDialog target = new DialogActionManager.ClickOnDialog() {
            @Override
            public void onAction(int pos) {
                int index = getAll().indexOf(feed);
                if (index >= 0) SocialAdapter.this.onAction(index);
            }

            // Edits pass the dialog's position through unchanged, because onAction(int, Feed)
            // finds the row by feed id anyway.
            @Override
            public void onAction(int pos, Feed edited) {
                SocialAdapter.this.onAction(pos, edited);
            }

            // Chat results from the dialog are dropped.
            @Override
            public void onAction(int pos, ChatModel chat) {
            }
        };
        // The branch is chosen by the category number derived from the content type. Each case
        // takes the matching entity from the feed, tags it with the feed id and "Feed", and wraps
        // it with Parcels. It then shows an ActionDialog with that same number, this callback and
        // the row position. Any category without a case shows no dialog.
        switch (ModelContract.getCategoryInt(feed.getContentType())) {
            case 1:
                Music music = feed.getMusic();
                music.setSourceContentId(feed.getId());
                music.setSourceContentType("Feed");
                // The feed is attached to the entity only when its owner id equals the logged-in
                // user's id, so only the owner's dialog receives the feed.
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    music.setFeed(feed);

                // adapterPosition is handed to the dialog, but deletions come back through target,
                // which uses the feed's current index instead.
                ActionDialog.newInstance(1, Parcels.wrap(music), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 2:
                Artist artist = feed.getArtist();
                artist.setSourceContentId(feed.getId());
                artist.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    artist.setFeed(feed);

                ActionDialog.newInstance(2, Parcels.wrap(artist), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 3:
                Album album = feed.getAlbum();
                album.setSourceContentId(feed.getId());
                album.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    album.setFeed(feed);

                ActionDialog.newInstance(3, Parcels.wrap(album), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 4:
                Radio radio = feed.getRadio();
                radio.setSourceContentId(feed.getId());
                radio.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    radio.setFeed(feed);

                ActionDialog.newInstance(4, Parcels.wrap(radio), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 6:
                Upload upload = feed.getUpload();
                upload.setSourceContentId(feed.getId());
                upload.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    upload.setFeed(feed);

                ActionDialog.newInstance(6, Parcels.wrap(upload), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 7:
                Playlist playlist = feed.getPlaylist();

                playlist.setSourceContentId(feed.getId());
                playlist.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    playlist.setFeed(feed);

                ActionDialog.newInstance(7, Parcels.wrap(playlist), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 8:
                RadioContent radioContent = feed.getRadioContent();
                radioContent.setSourceContentId(feed.getId());
                radioContent.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    radioContent.setFeed(feed);

                ActionDialog.newInstance(8, Parcels.wrap(radioContent), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 23:
                Video video = feed.getVideo();
                video.setSourceContentId(feed.getId());
                video.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    video.setFeed(feed);

                ActionDialog.newInstance(23, Parcels.wrap(video), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 25:
                Document document = feed.getDocument();
                document.setSourceContentId(feed.getId());
                document.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    document.setFeed(feed);

                ActionDialog.newInstance(25, Parcels.wrap(document), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
            case 27:
                Article article = feed.getArticle();
                article.setSourceContentId(feed.getId());
                article.setSourceContentType("Feed");
                if (feed.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(getContext())))
                    article.setFeed(feed);

                ActionDialog.newInstance(27, Parcels.wrap(article), target, adapterPosition).show(socialFragmentListener.getBaseActivity().getSupportFragmentManager(), null);
                break;
        }
    }

    @Override
    public void like(final Feed feed, int position) {
        if (AuthenticationUtils.isGuest(socialFragmentListener.getBaseActivity())) {
            AuthenticationUtils.goLogin(socialFragmentListener.getBaseActivity());
            return;
        }
        get(position).setLiked(feed.getLiked());
        if (feed.getLiked()) {
            // Both the response and any failure are ignored, and the count is not changed here;
            // onLike is where the flag and count get updated together.
            feedService.likeFeed(feed.getId()).enqueue(new Callback<LikePosted>() {
                @Override
                public void onResponse(Call<LikePosted> call, Response<LikePosted> response) {
                }

                @Override
                public void onFailure(Call<LikePosted> call, Throwable t) {
                }
            });
        } else {
            feedService.unlikeFeed(feed.getId()).enqueue(new Callback<LikeDeleted>() {
                @Override
                public void onResponse(Call<LikeDeleted> call, Response<LikeDeleted> response) {
                }

                @Override
                public void onFailure(Call<LikeDeleted> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void comment(Feed feed, int position) {

    }

    @Override
    public void share(Feed feed) {
        // Guests are redirected to login. Everyone else opens ShareFragment with the feed's
        // content.
        if (AuthenticationUtils.isGuest(socialFragmentListener.getBaseActivity())) {
            AuthenticationUtils.goLogin(socialFragmentListener.getBaseActivity());
            return;
        } else {
            socialFragmentListener.getBaseActivity().startFragment(ShareFragment.newInstance(feed.getContent()));
        }
    }

    @Override
    public void openProfile(String userId) {
        // Opens the profile for the id the holder supplies, which need not match the adapter's own
        // userId.
        socialFragmentListener.getBaseActivity().startFragment(UserProfileFragment.newInstance(userId));
    }

    @Override
    public BaseActivity getBaseActivity() {
        return socialFragmentListener.getBaseActivity();
    }


    /**
     * Called from openOption's target with the index indexOf found, so pos matches the current
     * list even if rows shifted while the dialog was open.
     */
    @Override
    public void onAction(int pos) {
        remove(pos);
    }

    /**
     * Reloads a single feed after the dialog has changed it and swaps it in at that feed's row. The
     * row is found by the feed's id when the reply arrives, so inserts or removals meanwhile do
     * not put it in the wrong row.
     */
    @Override
    public void onAction(final int pos, final Feed feed) {
        feedService.getFeed(feed.getId()).enqueue(new Callback<Feed>() {
            @Override
            public void onResponse(Call<Feed> call, Response<Feed> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Scans by id rather than trusting pos. Removing and re-adding at i keeps the
                    // replacement at the old index, and if the feed is gone nothing is inserted.
                    for (int i = 0; i < getItemCount(); i++) {
                        if (feed.getId().equals(get(i).getId())) {
                            remove(i);
                            add(response.body(), i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Feed> call, Throwable t) {

            }
        });
    }

    /**
     * Sets both the liked flag and the count on the stored item, then calls notifyItemChanged so
     * the row is rebound from the new values.
     */
    @Override
    public void onLike(int position, boolean isLike, int likeCount) {
        get(position).setLiked(isLike);
        get(position).setLikesCount(likeCount);
        notifyItemChanged(position);
    }

    /**
     * Stores the new comment count and rebinds the row.
     */
    @Override
    public void onComment(int position, int commentCount) {
        get(position).setCommentsCount(commentCount);
        notifyItemChanged(position);
    }

    /**
     * Returns the adapter itself, so onLike and onComment calls from elsewhere update these rows.
     */
    @Override
    public SocialCommentListener getCommentListener() {
        return this;
    }

    @Override
    public void onAction(int pos, ChatModel chatModel) {

    }

    @Override
    public void openPage(Feed feed) {

    }
}
