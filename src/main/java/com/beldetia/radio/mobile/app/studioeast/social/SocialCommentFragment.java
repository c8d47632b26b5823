/*
 * Shows one social feed post with its comment thread and lets the user like it, share it and post
 * comments on it. A fragment is built either from an already loaded Feed with its list position
 * and listener, or from a feed id alone, in which case bindFeed fetches the feed first and runs
 * again when it arrives. bindFeed fills the header, the content card (through
 * setContentDescription) and the counters, and wires every click handler. The comment list comes
 * from a SocialCommentAdapter created in onCreate, so a factory must set feedId before the
 * fragment is created. Likes and new comments change the local Feed and counters at once and pass
 * the new totals, keyed by position, to the optional SocialCommentListener.
 */
package com.beldetia.radio.mobile.app.studioeast.social;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.CommentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikePosted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FeedService;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.playlist.PlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialCommentListener;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.view.SoftInputAssist;

import id.styatmoko.readmore.ReadMore;

import java.text.SimpleDateFormat;

import org.ocpsoft.prettytime.PrettyTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialCommentFragment extends BaseFragment {
    private ImageView btnLike;
    private ImageView imgProfile, imgContent;
    private View btnPlay, btnShare, btnSend;
    private ReadMore tvCaption;
    private TextView tvName, tvUsername, tvReason, tvDate, tvContentTitle, tvTimeAgo;
    private TextView tvContentOwner, tvContentDescription;
    private TextView tvLikeCount, tvCommentCount;
    private SoftInputAssist softInputAssist;
    private FeedService feedService;
    private CommentService commentService;
    private View dotReason, userInfo, contentContainer, loadingSend;
    private EditText etComment;
    private SocialCommentAdapter commentAdapter;
    private RecyclerView rvComment;
    /**
     * Set by both factories; used by the adapter, by the fetch in getFeedDetail, by page tracking
     * and as the content id of newly posted comments.
     */
    private String feedId;
    /**
     * Stays null until getFeedDetail succeeds when the fragment was built from an id only;
     * bindFeed and everything it wires read it.
     */
    private Feed feed;
    /**
     * Index passed back to socialCommentListener so the caller can update its own row; 0 when
     * built from an id, where no listener is set anyway.
     */
    private int position;
    /**
     * Handed to the adapter in onCreate; it gives the adapter the host activity and ignores the
     * onCommentLoaded notification, so the hasNext flag has no effect here.
     */
    private CommentListener commentListener = new CommentListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return SocialCommentFragment.this.getBaseActivity();
        }

        @Override
        public void onCommentLoaded(boolean hasNext) {
        }
    };

    /**
     * The view can bind at once without a network fetch; feedId is taken from feed.getId(), so a
     * null feed fails here with a NullPointerException.
     */
    public static SocialCommentFragment newInstance(Feed feed, int pos,
                                                    SocialCommentListener socialCommentListener) {
        SocialCommentFragment fragment = new SocialCommentFragment();
        fragment.feed = feed;
        fragment.position = pos;
        fragment.feedId = feed.getId();
        fragment.socialCommentListener = socialCommentListener;
        return fragment;
    }

    /**
     * feed stays null, so bindFeed falls through to getFeedDetail; socialCommentListener stays
     * null, so like and comment changes made here are not reported anywhere.
     */
    public static SocialCommentFragment newInstance(String feedId) {
        SocialCommentFragment fragment = new SocialCommentFragment();
        fragment.feedId = feedId;
        fragment.position = 0;
        return fragment;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int itemId) {

    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }


    /**
     * Callback type the comment adapter receives: getBaseActivity lets it reach the host activity,
     * and onCommentLoaded is called with a hasNext flag.
     */
    public interface CommentListener {
        BaseActivity getBaseActivity();

        void onCommentLoaded(boolean hasNext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services are built with authentication from the context; feedService serves
        // fetching, liking and unliking, commentService serves posting.
        feedService = ServiceGenerator.createServiceWithAuth(FeedService.class, getContext());
        commentService = ServiceGenerator.createServiceWithAuth(CommentService.class, getContext());
        // The adapter is created once per fragment instance, not per view, and reads feedId, which
        // must already be set by a factory at this point.
        commentAdapter = new SocialCommentAdapter(getContext(), feedId, 20, commentListener);
        // Needs the host activity; its onPause, onResume and onDestroy are forwarded from the
        // matching lifecycle methods at the end of the class.
        softInputAssist = new SoftInputAssist(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_comment, container, false);
        rvComment = view.findViewById(R.id.rvComment);
        imgProfile = view.findViewById(R.id.imgProfile);
        imgContent = view.findViewById(R.id.imgContent);
        tvName = view.findViewById(R.id.tvName);
        tvUsername = view.findViewById(R.id.tvUsername);
        tvReason = view.findViewById(R.id.tvReason);
        tvDate = view.findViewById(R.id.tvDate);
        tvTimeAgo = view.findViewById(R.id.tvTimeAgo);
        tvContentTitle = view.findViewById(R.id.tvContentTitle);
        tvContentOwner = view.findViewById(R.id.tvContentOwner);
        tvContentDescription = view.findViewById(R.id.tvContentDescription);
        tvCaption = view.findViewById(R.id.tvCaption);
        btnPlay = view.findViewById(R.id.btnPlay);
        btnLike = view.findViewById(R.id.btnLike);
        tvLikeCount = view.findViewById(R.id.tvLikeCount);
        tvCommentCount = view.findViewById(R.id.tvCommentCount);
        btnShare = view.findViewById(R.id.btnShare);
        dotReason = view.findViewById(R.id.dotReason);
        userInfo = view.findViewById(R.id.userInfo);
        contentContainer = view.findViewById(R.id.contentContainer);

        View btnBack = view.findViewById(R.id.btnBack);
        etComment = view.findViewById(R.id.etComment);
        btnSend = view.findViewById(R.id.btnSend);
        loadingSend = view.findViewById(R.id.loadingSend);

        btnBack.setOnClickListener(v -> getBaseActivity().onBackPressed());

        // Runs only after every view above is looked up, because bindFeed writes to all of them;
        // with no feed yet it only starts the fetch.
        bindFeed();

        return view;
    }

    private void bindFeed() {
        // Also guards the second call that comes from the asynchronous fetch callback, which can
        // arrive after the fragment has lost its context.
        if(getContext() == null) return;

        if (feed == null) {
            getFeedDetail();
            return;
        }

        // reverseLayout is true, so adapter position 0 is drawn at the bottom; sendComment inserts
        // at 0 and scrolls to 0, which puts the newest comment next to the input box.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, true);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setAdapter(commentAdapter);

        Owner user = feed.getOwner();

        PlaceholderUtil.into(imgProfile.getContext(), user.getImages().getPlaceholder(),
                R.drawable.default_profile, user.getImages().getImage300(), imgProfile);
        PlaceholderUtil.into(imgContent.getContext(), feed.getContent().getImages().getPlaceholder(),
                R.drawable.default_cover, feed.getCoverImageMedium(), imgContent);
        // Hidden by default; setContentDescription shows it again for the music, upload, radio and
        // radio content cases.
        btnPlay.setVisibility(View.GONE);

        tvName.setText(String.format("%s %s", user.getFirstName(), user.getLastName()));
        FontHelper.Bold(tvName);
        tvUsername.setText(String.format("@%s", user.getUsername()));

        tvReason.setText(feed.getReason());
        tvReason.setVisibility(View.VISIBLE);
        dotReason.setVisibility(View.VISIBLE);
        // Reasons shorter than three characters hide both the text and its separator dot, e.g.
        // "ab" hides them while "abc" keeps them.
        if (feed.getReason().isEmpty() || feed.getReason().length() < 3) {
            tvReason.setVisibility(View.GONE);
            dotReason.setVisibility(View.GONE);
        }


        // Pattern uses the device's default locale; the same creation time is shown both as an
        // absolute date and, through PrettyTime, as a relative phrase.
        SimpleDateFormat formattedDate = new SimpleDateFormat("MMM dd yyyy");
        tvDate.setText(formattedDate.format(feed.getCreatedAt()));
        tvTimeAgo.setText(new PrettyTime().format(feed.getCreatedAt()));
        setContentDescription(feed);
        tvCaption.setText(feed.getCaption());
        tvCaption.setVisibility(View.VISIBLE);
        // Checked on the text read back from the ReadMore view; an empty caption or one single
        // space hides the caption view.
        String captionText = tvCaption.getText();
        if (captionText.isEmpty() || captionText.equals(" ")) {
            tvCaption.setVisibility(View.GONE);
        }

        // btnPlay only gets a handler here, but its visibility comes from setContentDescription;
        // the content's feed link is cleared before the object is captured for playback.
        if (feed.getContent() instanceof PlayableModel) {
            PlayableModel p = (PlayableModel) feed.getContent();
            p.setFeed(null);
            btnPlay.setOnClickListener(v -> getBaseActivity().Play(p));
        } else if (feed.getContentType().equals(ModelContract.getSearchString(23))) {
            // video content: overlay a play button on the cover image
            ConstraintLayout.LayoutParams lay = (ConstraintLayout.LayoutParams) imgContent.getLayoutParams();
            // A zero width together with the ratio lets ConstraintLayout derive the size from the
            // constraints, e.g. a 320 px wide image becomes 180 px tall at 16:9.
            lay.width = 0;
            lay.dimensionRatio = "16:9";
            imgContent.setLayoutParams(lay);

            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // Built in code and added to contentContainer, which is cast to ConstraintLayout, so
            // the layout must use that class for this container.
            ImageView playButton = new ImageView(getContext());
            int px6dp = PixelHelper.dpToPixel(6, metrics);
            playButton.setPadding(px6dp, px6dp, px6dp, px6dp);
            playButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
            playButton.setImageResource(R.drawable.ic_play_player);
            playButton.setColorFilter(Color.WHITE);
            // Opens the video player with the feed's video object; the second argument is passed
            // as false.
            playButton.setOnClickListener(v ->
                    getBaseActivity().showVideoPlayer(feed.getVideo(), false));

            ((ConstraintLayout)contentContainer).addView(playButton);

            // These params are the ConstraintLayout ones created by addView; the button is pinned
            // to all four edges of imgContent and "W,1:1" makes its width equal its height, so it
            // is a square sized by the image height minus the 6 dp top and bottom margins.
            ConstraintLayout.LayoutParams playLay = (ConstraintLayout.LayoutParams)
                    playButton.getLayoutParams();
            playLay.height = 0;
            playLay.width = 0;
            playLay.topToTop = imgContent.getId();
            playLay.bottomToBottom = imgContent.getId();
            playLay.startToStart = imgContent.getId();
            playLay.endToEnd = imgContent.getId();
            playLay.dimensionRatio = "W,1:1";
            playLay.leftMargin = PixelHelper.dpToPixel(12, metrics);
            playLay.rightMargin = PixelHelper.dpToPixel(12, metrics);
            playLay.topMargin = PixelHelper.dpToPixel(6, metrics);
            playLay.bottomMargin = PixelHelper.dpToPixel(6, metrics);
        }


        // Liked posts get colorLike at full alpha, others colorIcon1 at half alpha; like()
        // switches between the same two styles.
        btnLike.setAlpha(feed.getLiked() ? (float)1 : (float).5);
        if (feed.getLiked()) {
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike),
                    PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(1f);
        } else {
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1),
                    PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(.5f);
        }
        btnShare.setOnClickListener(v -> share(feed));
        btnLike.setOnClickListener(v -> like());
        tvLikeCount.setText(getLikeCountText(feed.getLikesCount()));
        tvCommentCount.setText(getCommentCountText(feed.getCommentsCount()));

        // Both the name block and the avatar open the post owner's profile.
        userInfo.setOnClickListener(v -> openProfile(feed.getOwner().getId()));
        imgProfile.setOnClickListener(v -> openProfile(feed.getOwner().getId()));

        btnSend.setOnClickListener(v -> sendComment());
    }

    /**
     * Only the success path is handled: the fetched feed is stored and bindFeed runs again, this
     * time binding the full view.
     */
    private void getFeedDetail() {
        feedService.getFeed(feedId).enqueue(new ResponseHelper<Feed>() {
            @Override
            public void onSuccess(Feed body) {
                feed = body;
                bindFeed();
            }
        });
    }

    @Override
    protected void initOpenPage() {
        // The page is tracked under the feed id, which is known from either factory even before
        // the feed loads.
        openPage = new OpenPage("social comment", feedId);
    }

    /**
     * Maps the content type to a category number and fills the title, owner and description lines
     * plus their click targets; a category with no case leaves those views as the layout set them.
     */
    private void setContentDescription(Feed feed) {
        switch (ModelContract.getCategoryInt(feed.getContentType())){
            case 1: // music
                String s = "";
                // Joins artist names with ", " only between entries, e.g. artists A and B give "A,
                // B" and a single artist gives just its name.
                for (Artist i:feed.getMusic().getArtists()) {
                    if(s.length() > 0) s += ", ";
                    s += i.getName();
                }
                tvContentTitle.setText(feed.getMusic().getName());
                tvContentOwner.setText(s);
                tvContentDescription.setText(feed.getMusic().getGenre());
                btnPlay.setVisibility(View.VISIBLE);
                break;
            case 3: // album
                String arts ="";
                for (Artist i:feed.getAlbum().getArtists()) {
                    if (arts.length()>0){
                        arts += ", ";
                    }
                    arts += i.getName();
                }
                tvContentTitle.setText(feed.getAlbum().getName());
                tvContentOwner.setText(arts);
                tvContentDescription.setText(feed.getAlbum().getGenre());
                btnPlay.setVisibility(View.GONE);
                contentContainer.setOnClickListener(v -> getBaseActivity()
                        .startFragment(AlbumFragment.newInstance(feed.getAlbum().getId())));
                break;
            case 2: // artist
                tvContentTitle.setText(feed.getArtist().getName());
                tvContentOwner.setText(feed.getArtist().getGenre());
                tvContentDescription.setText("");
                btnPlay.setVisibility(View.GONE);
                contentContainer.setOnClickListener(v -> getBaseActivity()
                        .startFragment(ArtistFragment.newInstance(feed.getArtist().getId())));
                break;
            case 7: // playlist
                tvContentTitle.setText(feed.getPlaylist().getName());
                // Owner line shows "by @" plus the playlist owner's username; tapping it opens
                // that owner's profile.
                tvContentOwner.setText(String.format("by @%s", feed.getPlaylist().getOwner().getUsername()));
                tvContentDescription.setText(feed.getPlaylist().getCaption());
                btnPlay.setVisibility(View.GONE);
                tvContentOwner.setOnClickListener(v ->
                        openProfile(feed.getPlaylist().getOwner().getId()));
                contentContainer.setOnClickListener(v -> getBaseActivity()
                        .startFragment(PlaylistFragment.newInstance(feed.getPlaylist().getId())));
                break;
            case 6: // upload
                tvContentTitle.setText(feed.getUpload().getName());
                tvContentOwner.setText(String.format("by @%s", feed.getUpload().getOwner().getUsername()));
                tvContentDescription.setText(feed.getUpload().getCaption());
                btnPlay.setVisibility(View.VISIBLE);
                tvContentOwner.setOnClickListener(v ->
                        openProfile(feed.getUpload().getOwner().getId()));
                break;
            case 4: // radio
                tvContentTitle.setText(feed.getRadio().getName());
                // City, then a space, then frequency and band with no space between them, e.g.
                // "X", "101.5" and "FM" give "X 101.5FM".
                tvContentOwner.setText(String.format("%s %s%s", feed.getRadio().getCity(),
                        feed.getRadio().getFrequency(), feed.getRadio().getBand()));
                tvContentDescription.setText(feed.getRadio().getCategory());
                btnPlay.setVisibility(View.VISIBLE);
                contentContainer.setOnClickListener(v -> getBaseActivity()
                        .startFragment(RadioProfileFragment.newInstance(
                                feed.getRadio().getId(), feed.getRadio().getName())));
                break;
            case 8: // radio content
                tvContentTitle.setText(feed.getRadioContent().getName());
                tvContentOwner.setText(feed.getRadioContent().getRadio().getName());
                tvContentDescription.setText(feed.getRadioContent().getInfo());
                btnPlay.setVisibility(View.VISIBLE);
                // Opens the radio profile using the second entry of getLines() as its name, so
                // that list needs at least two entries when tapped.
                tvContentOwner.setOnClickListener(v -> getBaseActivity()
                        .startFragment(RadioProfileFragment.newInstance(
                                feed.getRadioContent().getRadioId(),
                                feed.getRadioContent().getLines().get(1).toString())));
                break;
            case 23: // video
                tvContentTitle.setText(feed.getVideo().getName());
                // Owner line is the first entry of the video owner's lines; tapping it opens that
                // owner's profile.
                tvContentOwner.setText(feed.getVideo().getOwner().getLines().get(0));
                tvContentDescription.setText(feed.getVideo().getCaption());
                btnPlay.setVisibility(View.GONE);
                tvContentOwner.setOnClickListener(v ->
                        openProfile(feed.getVideo().getOwner().getId()));
                break;
        }
    }

    /**
     * Zero and one use their own strings; any other count is the number followed directly by the
     * plural string, e.g. 5 gives "5" plus R.string.likes, so spacing comes from the resource.
     */
    private String getLikeCountText(int count) {
        if (count == 0) return getString(R.string.no_like);
        else if (count == 1) return getString(R.string.one_like);
        else return count + getString(R.string.likes);
    }

    /**
     * Same scheme as getLikeCountText, with the comment strings.
     */
    private String getCommentCountText(int count) {
        if (count == 0) return getString(R.string.no_comment);
        else if (count == 1) return getString(R.string.one_comment);
        else return count + getString(R.string.comments_tag);
    }

    /**
     * Guests are sent to login; others open ShareFragment for the post's content object.
     */
    private void share(Feed feed) {
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
        } else {
            getBaseActivity().startFragment(ShareFragment.newInstance(feed.getContent()));
        }
    }


    /**
     * Set only by the full factory; package-private, so it can also be assigned from this package.
     */
    SocialCommentListener socialCommentListener;

    /**
     * Guests are sent to login; otherwise the liked flag and count change locally first, the
     * listener gets the new state, and the request is sent with empty callbacks, so its result
     * never changes what is shown.
     */
    private void like() {
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
            return;
        }

        // The flag flips first so the branch below reads the new state, e.g. a liked post with 3
        // likes becomes unliked with 2.
        feed.setLiked(!feed.getLiked());

        if (feed.getLiked()) {
            feed.setLikesCount(feed.getLikesCount() + 1);
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike),
                    PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(1f);

            if(socialCommentListener != null) {
                socialCommentListener.onLike(position, feed.getLiked(), feed.getLikesCount());
            }

            feedService.likeFeed(feed.getId()).enqueue(new Callback<LikePosted>() {
                @Override
                public void onResponse(Call<LikePosted> call, Response<LikePosted> response) { }

                @Override
                public void onFailure(Call<LikePosted> call, Throwable t) { }
            });

        } else {
            feed.setLikesCount(feed.getLikesCount() - 1);
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1),
                    PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(.5f);

            if(socialCommentListener != null) {
                socialCommentListener.onLike(position, feed.getLiked(), feed.getLikesCount());
            }

            feedService.unlikeFeed(feed.getId()).enqueue(new Callback<LikeDeleted>() {
                @Override
                public void onResponse(Call<LikeDeleted> call, Response<LikeDeleted> response) { }

                @Override
                public void onFailure(Call<LikeDeleted> call, Throwable t) { }
            });


        }

        // Refreshed once after either branch, from the count already changed above.
        tvLikeCount.setText(getLikeCountText(feed.getLikesCount()));
    }

    private void openProfile(String userId) {
        getBaseActivity().startFragment(UserProfileFragment.newInstance(userId));
    }

    private void sendComment() {
        if(getContext() == null) return;
        if(AuthenticationUtils.isGuest(getContext())) {
            AuthenticationUtils.goLogin(getActivity());
            return;
        }

        // The keyboard closes before validation, so even a rejected empty attempt hides it.
        getBaseActivity().hideKeyBoard();

        String message = etComment.getText().toString();
        // Only exactly empty text or one single space is rejected; two spaces or other whitespace
        // are sent.
        if (message.isEmpty() || message.equals(" ")) {
            getBaseActivity().showSnackBar(getString(R.string.comment_first));
            return;
        }

        // The send button is swapped for the spinner while the request runs, so it can't be tapped
        // again; both callbacks swap them back.
        btnSend.setVisibility(View.GONE);
        loadingSend.setVisibility(View.VISIBLE);
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.setMessage(message);
        commentService.postComment(feed.getId(), commentRequest).enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if(response.isSuccessful() && response.body() != null) {
                    // The returned comment is given an author built from the current account's
                    // fields, so the new row shows the sender's name and images.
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
                    // The content id is set to this fragment's feedId.
                    comment.setContentId(feedId);
                    // Inserted at position 0 and scrolled there, which the reversed layout shows
                    // at the bottom of the list.
                    commentAdapter.add(comment, 0);
                    rvComment.smoothScrollToPosition(0);
                    etComment.setText("");

                    // The counter is increased locally rather than fetched again, then reported to
                    // the listener with the row position.
                    feed.setCommentsCount(feed.getCommentsCount() + 1);
                    tvCommentCount.setText(getCommentCountText(feed.getCommentsCount()));

                    if(socialCommentListener != null) {
                        socialCommentListener.onComment(position, feed.getCommentsCount());
                    }
                } else {
                    getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                }
                btnSend.setVisibility(View.VISIBLE);
                loadingSend.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                // Returns early when the fragment has no context, leaving the views as they are.
                if(getContext() == null) return;
                getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                btnSend.setVisibility(View.VISIBLE);
                loadingSend.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    public void onPause() {
        // Each lifecycle call is forwarded to softInputAssist before the superclass runs.
        softInputAssist.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        softInputAssist.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        softInputAssist.onDestroy();
        super.onDestroy();
    }

}
