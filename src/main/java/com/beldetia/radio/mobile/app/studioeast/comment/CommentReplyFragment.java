/*
 * Shows one comment with its author, date and reply count, the item it was posted on, and a list
 * of replies, and lets the user post a reply. The comment either comes parceled in the arguments
 * or is fetched by id in getCommentDetail. Either way, bindDetail fills the header and then loads
 * the commented item. A FEED_COMMENT loads it as a feed through getFeedDetail; otherwise one of
 * four service calls is chosen by the comment's content category, and each ends in bindContent.
 * bindContent wires the send, owner and play buttons, and a sent reply goes out through
 * createReplyCall and is inserted at the top of the adapter.
 */
package com.beldetia.radio.mobile.app.studioeast.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.CommentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.option.RequestOption;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FeedService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioContentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.social.SocialCommentFragment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.view.SoftInputAssist;

import id.styatmoko.readmore.ReadMore;

import java.text.SimpleDateFormat;

import org.parceler.Parcels;

import retrofit2.Call;

/**
 * Pending network calls are kept in fields so they can be cancelled when the fragment is
 * destroyed.
 */
public class CommentReplyFragment extends BaseFragment {

    /**
     * FEED_COMMENT makes the item load from FeedService and makes replies always use replyComment;
     * CONTENT_COMMENT picks both by content category. With no arguments, onCreate falls back to
     * CONTENT_COMMENT.
     */
    public static final int CONTENT_COMMENT = 0;
    public static final int FEED_COMMENT = 1;
    private ReadMore readMoreComment;
    private View userContainer;
    private TextView tvName, tvUsername, tvDate, tvTime, tvContentOwner, tvContentDescription, tvContentTitle, tvCommentCount;
    private ImageView imgProfile, imgContent;
    private EditText etComment;
    private View btnSend, btnPlay, loadingSend;
    RecyclerView rvComment;
    /**
     * Stays null when the fragment is opened by id until getCommentDetail succeeds; bindDetail and
     * getFeedDetail return early while it is null.
     */
    private Comment comment;
    /**
     * Built from the comment's content id, id and category, so it can only exist once the comment
     * is known: in onCreate for a parceled comment, or in getCommentDetail otherwise.
     */
    private SocialCommentAdapter socialCommentAdapter;
    private SoftInputAssist softInputAssist;
    private int type;
    /**
     * Non-null only for the id-based newInstance; it decides whether onCreateView fetches the
     * comment and how onBackPressed behaves.
     */
    private String commentId;
    /**
     * Cached after the first fetch so bindDetail can bind the feed content again without another
     * request.
     */
    private Feed feed;
    private FeedService feedService;
    private CommentService commentService;
    private ViewGroup contentContainer;
    /**
     * Replies in the adapter need no reaction to page loads, so onCommentLoaded is empty;
     * getBaseActivity hands the adapter this fragment's activity.
     */
    private SocialCommentFragment.CommentListener commentListener = new SocialCommentFragment.CommentListener() {
        @Override
        public void onCommentLoaded(boolean nextPage) {

        }

        @Override
        public BaseActivity getBaseActivity() {
            return CommentReplyFragment.this.getBaseActivity();
        }
    };
    Call<Playlist> playlistCall;
    Call<Upload> uploadCall;
    Call<RadioContent> radioContentCall;
    Call<Video> videoContentCall;
    private Call<Feed> feedCall;
    Call<Comment> commentCall;
    private Call<Comment> newCommentCall;

    /**
     * Stores the comment under "data" and no "id", which makes onCreate unwrap it and bind
     * immediately.
     */
    public static CommentReplyFragment newInstance(Comment comment, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("data", Parcels.wrap(Comment.class, comment));
        CommentReplyFragment fragment = new CommentReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only the id, so onCreate leaves comment null and the comment is fetched once the view
     * exists.
     */
    public static CommentReplyFragment newInstance(String commentId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", commentId);
        CommentReplyFragment fragment = new CommentReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // The null default is what separates the two newInstance forms: a missing "id" means
            // the parceled comment must be present.
            commentId = getArguments().getString("id", null);
            if (commentId == null) {
                comment = (Comment) Parcels.unwrap(getArguments().getParcelable("data"));
            } else isDoSomethinkOnBack = true;

        } else {
            // Without arguments an empty Comment is used so the later null checks on comment pass.
            type = CONTENT_COMMENT;
            comment = new Comment();
        }
        feedService = ServiceGenerator.createServiceWithAuth(FeedService.class, getContext());
        commentService = ServiceGenerator.createServiceWithAuth(CommentService.class, getContext());
        // For an id-only fragment the comment is still null here, so the adapter is built later in
        // getCommentDetail.
        if (comment != null)
            socialCommentAdapter = new SocialCommentAdapter(getContext(), comment.getContentId(), comment.getId(),
                    ModelContract.getCategoryInt(comment.getContentType()), commentListener);
        // Its onPause, onResume and onDestroy are forwarded from this fragment's lifecycle methods
        // below.
        softInputAssist = new SoftInputAssist(getBaseActivity());
    }

    @Override
    public void onBackPressed() {
        // Cleared before any branch runs, so the flag is off whichever path is taken.
        isDoSomethinkOnBack = false;
        // A fragment opened with a parceled comment just performs the activity's normal back
        // navigation.
        if (commentId == null) {
            getBaseActivity().onBackPressed();
            return;
        }
        // If the id-based fetch has not returned yet there is no content id to navigate to, so
        // plain back navigation is used.
        if (comment == null) {
            getBaseActivity().onBackPressed();
            return;
        }
        // For an id-based fragment in category 20, the last back-stack entry is replaced with the
        // full comment list of that content; for other categories nothing happens on back.
        if (ModelContract.getCategoryInt(comment.getContentType()) == 20)
            getBaseActivity().replaceLastStack(SocialCommentFragment.newInstance(comment.getContentId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Balanced by resetMarginPIP in onDestroy.
        getBaseActivity().addMarginPIP(42);
        View view = inflater.inflate(R.layout.fragment_comment_reply, container, false);
        readMoreComment = view.findViewById(R.id.tvComment);
        View btnBack = view.findViewById(R.id.btnBack);
        userContainer = view.findViewById(R.id.userContainer);
        tvName = view.findViewById(R.id.tvName);
        tvUsername = view.findViewById(R.id.tvUsername);
        tvDate = view.findViewById(R.id.tvDate);
        tvTime = view.findViewById(R.id.tvTime);
        imgProfile = view.findViewById(R.id.imgProfile);
        imgContent = view.findViewById(R.id.imgContent);
        tvContentTitle = view.findViewById(R.id.tvContentTitle);
        tvContentOwner = view.findViewById(R.id.tvContentOwner);
        tvContentDescription = view.findViewById(R.id.tvContentDescription);
        etComment = view.findViewById(R.id.etComment);
        btnSend = view.findViewById(R.id.btnSend);
        loadingSend = view.findViewById(R.id.loadingSend);
        tvCommentCount = view.findViewById(R.id.tvCommentCount);
        rvComment = view.findViewById(R.id.rvComment);
        btnPlay = view.findViewById(R.id.btnPlay);
        contentContainer = view.findViewById(R.id.contentContainer);
        btnBack.setOnClickListener(v -> getBaseActivity().onBackPressed());
        // For an id-based fragment bindDetail returns at once because comment is null;
        // getCommentDetail then fetches it and calls bindDetail again.
        bindDetail();
        if (commentId != null) getCommentDetail();
        return view;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }


    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    private void bindDetail() {
        if (comment == null) return;
        // reverseLayout is true, so adapter position 0 is drawn at the bottom, next to the input;
        // a new reply added at position 0 appears there.
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        rvComment.setLayoutManager(linearLayoutManager);
        // The adapter may still be null if the comment was not known in onCreate; getCommentDetail
        // creates it before binding again.
        if (socialCommentAdapter != null) rvComment.setAdapter(socialCommentAdapter);
        Glide.with(imgProfile)
                .load(comment.getAccount().getImages().getImage150())
                .placeholder(R.drawable.default_profile)
                .into(imgProfile);

        tvName.setText(comment.getAccount().getFullName());
        FontHelper.Bold(tvName);
        // A username such as "listener" is shown as "@listener".
        tvUsername.setText(String.format("@%s", comment.getAccount().getUsername()));
        userContainer.setOnClickListener(view ->
                getBaseActivity().startFragment(
                        UserProfileFragment.newInstance(comment.getAccountId())
                ));


        readMoreComment.setText(comment.getMessage());
        tvCommentCount.setText(
                getString(R.string.comment_response_count, comment.getReplyCount()));

        // The formats use the device's default locale and time zone: a three-letter month,
        // two-digit day and four-digit year, and the time on a 24-hour clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        tvDate.setText(dateFormat.format(comment.getCreatedAt()));
        tvTime.setText(timeFormat.format(comment.getCreatedAt()));
        // A cached feed is bound directly; otherwise it is fetched first. Types other than the two
        // constants bind no content.
        if (type == FEED_COMMENT) {
            if (feed != null) bindContent(feed.getContent());
            else getFeedDetail();
        } else if (type == CONTENT_COMMENT) handleContentData();
    }

    /**
     * On success it replaces comment and rebuilds the adapter before bindDetail runs again,
     * because the adapter needs the fetched content id and category.
     */
    private void getCommentDetail() {
        commentCall = commentService.getCommentById(commentId);
        commentCall.enqueue(new ResponseHelper<Comment>() {
            @Override
            public void onSuccess(Comment body) {
                comment = body;
                socialCommentAdapter = new SocialCommentAdapter(getContext(), comment.getContentId(), comment.getId(),
                        ModelContract.getCategoryInt(comment.getContentType()), commentListener);
                bindDetail();
            }
        });
    }

    /**
     * Expects getLines() to hold at least three entries, read as title, owner and description. It
     * returns when the fragment has no context, because a response can arrive after detaching.
     */
    private void bindContent(ModelWithAction content) {
        if (getContext() == null) return;
        PlaceholderUtil.into(getContext(), content.getImages().getPlaceholder(),
                content.getImages().getImage300(), imgContent);
        tvContentTitle.setText(content.getLines().get(0));
        tvContentOwner.setText(content.getLines().get(1));
        tvContentDescription.setText(content.getLines().get(2));
        // The send action is attached only here, once the commented item has loaded and been
        // bound.
        btnSend.setOnClickListener(view -> sendComment());
        Video video = null;
        // category 23 is video content
        if (ModelContract.getCategoryInt(comment.getContentType()) == 23 || content instanceof Video)
            video = (Video) content;
        // A copy that is effectively final is needed for the lambdas below. It is non-null only
        // when the category is 23 or the content itself is a video.
        Video finalVideo = video;
        // Categories 6 and 7 open the owner's user profile and 8 opens a radio profile named by
        // the owner line. 23 opens a radio or user profile depending on the video's owner type,
        // and any other category does nothing.
        tvContentOwner.setOnClickListener(view -> {
            switch (ModelContract.getCategoryInt(comment.getContentType())) {
                case 6:
                case 7:
                    getBaseActivity().startFragment(UserProfileFragment.newInstance(content.getOwnerId()));
                    break;
                case 8:
                    getBaseActivity().startFragment(RadioProfileFragment.newInstance(content.getOwnerId(),
                            content.getLines().get(1).toString()));
                    break;
                case 23:
                    // finalVideo is set whenever the category is 23, so it is non-null in this
                    // case.
                    if (finalVideo.getOwnerType().equals("Radio"))
                        getBaseActivity().startFragment(RadioProfileFragment.newInstance(finalVideo.getOwnerId(),
                                finalVideo.getOwner().getLines().get(0).toString()));
                    else if (finalVideo.getOwnerType().equals("Account"))
                        getBaseActivity().startFragment(UserProfileFragment.newInstance(finalVideo.getOwnerId()));
                    break;
            }
        });
        // Content that is not a PlayableModel, such as a feed item of another kind, ignores the
        // tap.
        btnPlay.setOnClickListener(v -> {
            if (content instanceof PlayableModel)
                getBaseActivity().Play((PlayableModel) content);
        });
        // Video content gets a different layout: the play button is hidden and the image stretches
        // to a 16:9 frame. A white play icon is overlaid on the image, and tapping it opens the
        // video player for finalVideo.
        if (content.getContentTypeString().equals(ModelContract.getSearchString(23))) {
            btnPlay.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgContent.getLayoutParams();
            // Width 0 lets the ConstraintLayout size the image from its constraints, so the 16:9
            // ratio fixes the height.
            layoutParams.width = 0;
            layoutParams.dimensionRatio = "16:9";
            imgContent.setLayoutParams(layoutParams);
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            ImageView imageView = new ImageView(getContext());
            // 6 dp converted to pixels with the screen density, so the padding keeps its physical
            // size on every display.
            int padding = PixelHelper.dpToPixel(6, metrics);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.ic_play_player);
            imageView.setColorFilter(Color.WHITE);
            imageView.setOnClickListener(view -> getBaseActivity().showVideoPlayer(finalVideo, false));
            // The container creates the icon's layout params when it is added, so they are read
            // after addView. They are edited in place and cast to ConstraintLayout params, which
            // relies on contentContainer being a ConstraintLayout.
            contentContainer.addView(imageView);
            ConstraintLayout.LayoutParams layoutParamsImg = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // Zero width and height plus constraints to all four edges of imgContent make the icon
            // take the image's bounds.
            layoutParamsImg.height = 0;
            layoutParamsImg.width = 0;
            layoutParamsImg.topToTop = imgContent.getId();
            layoutParamsImg.bottomToBottom = imgContent.getId();
            layoutParamsImg.startToStart = imgContent.getId();
            layoutParamsImg.endToEnd = imgContent.getId();
            // "W,1:1" derives the width from the height, so the icon stays square and centred over
            // the wider 16:9 image.
            layoutParamsImg.dimensionRatio = "W,1:1";
            layoutParamsImg.leftMargin = PixelHelper.dpToPixel(12, metrics);
            layoutParamsImg.rightMargin = PixelHelper.dpToPixel(12, metrics);
            layoutParamsImg.topMargin = PixelHelper.dpToPixel(6, metrics);
            layoutParamsImg.bottomMargin = PixelHelper.dpToPixel(6, metrics);
        }

    }

    /**
     * Returns without a request if the fragment is detached or the comment is not yet known; the
     * result is cached in feed before binding.
     */
    private void getFeedDetail() {
        if (getContext() == null) return;
        if (comment == null) return;
        feedCall = feedService.getFeed(comment.getContentId());
        feedCall.enqueue(new ResponseHelper<Feed>() {
            @Override
            public void onSuccess(Feed body) {
                feed = body;
                bindContent(feed.getContent());
            }
        });
    }

    /**
     * Categories 6, 7, 8 and 23 load an upload, a playlist, radio content and a video. For any
     * other category nothing is fetched, so bindContent never runs and the send button gets no
     * click listener.
     */
    private void handleContentData() {
        switch (ModelContract.getCategoryInt(comment.getContentType())) {
            case 6:
                getUploadData();
                break;
            case 7:
                getPlaylistData();
                break;
            case 8:
                getRadioContentData();
                break;
            case 23:
                getVideoContentData();
                break;
        }
    }

    /**
     * Each fetch builds its own authenticated service and keeps the call in a field so onDestroy
     * can cancel it.
     */
    private void getUploadData() {
        UploadService uploadService = ServiceGenerator.createServiceWithAuth(UploadService.class, getContext());
        uploadCall = uploadService.getuploadById(comment.getContentId());
        uploadCall.enqueue(new ResponseHelper<Upload>() {
            @Override
            public void onSuccess(Upload body) {
                bindContent(body);
            }
        });
    }

    private void getRadioContentData() {
        RadioContentService radioContentService = ServiceGenerator.createServiceWithAuth(RadioContentService.class, getContext());
        radioContentCall = radioContentService.getRadioContentById(comment.getContentId());
        radioContentCall.enqueue(new ResponseHelper<RadioContent>() {
            @Override
            public void onSuccess(RadioContent body) {
                bindContent(body);
            }
        });
    }

    private void getPlaylistData() {
        PlaylistService playlistService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, getContext());
        playlistCall = playlistService.getPlaylistInfo(comment.getContentId());
        playlistCall.enqueue(new ResponseHelper<Playlist>() {
            @Override
            public void onSuccess(Playlist body) {
                bindContent(body);
            }
        });
    }

    private void getVideoContentData() {
        VideoService videoService = ServiceGenerator
                .createServiceWithAuth(VideoService.class, getContext());
        videoContentCall = videoService.getVideo(comment.getContentId());
        videoContentCall.enqueue(new ResponseHelper<Video>() {
            @Override
            public void onSuccess(Video body) {
                bindContent(body);
            }
        });
    }


    private void sendComment() {
        if (getContext() == null) return;
        // Guests are sent to the login screen instead of posting.
        if (AuthenticationUtils.isGuest(getContext())) {
            AuthenticationUtils.goLogin(getActivity());
        } else {
            getBaseActivity().hideKeyBoard();
            String message = etComment.getText().toString();
            // Rejects an empty message or one made of exactly one space; any other text, including
            // several spaces, is sent.
            if (message.isEmpty() || message.equals(" ")) {
                getBaseActivity().showSnackBar(getString(R.string.comment_first));
                return;
            }
            // The send button is swapped for a spinner until the request answers, which prevents a
            // second send while one is pending.
            btnSend.setVisibility(View.GONE);
            loadingSend.setVisibility(View.VISIBLE);
            CommentRequest commentRequest = new CommentRequest();
            commentRequest.setMessage(etComment.getText().toString());
            newCommentCall = createReplyCall(commentRequest);
            newCommentCall.enqueue(new ResponseHelper<Comment>() {
                @Override
                public void onSuccess(Comment body) {
                    // The returned reply gets an AccountComment built from the signed-in account
                    // and the parent's content id, so the adapter can show author details right
                    // away.
                    Account account = AuthenticationUtils.getCurrentAccount();
                    AccountComment accountComment = new AccountComment();
                    accountComment.setFirstName(account.getFirstName());
                    accountComment.setLastName(account.getLastName());
                    accountComment.setId(account.getId());
                    accountComment.setUsername(account.getUsername());
                    accountComment.setImages(account.getImages());
                    accountComment.setProfilePicture(account.getProfilePicture());
                    body.setAccount(accountComment);
                    body.setContentId(comment.getContentId());
                    socialCommentAdapter.add(body, 0);
                    rvComment.smoothScrollToPosition(0);
                    etComment.setText("");
                    // The count is raised locally by one rather than refetched, so the header
                    // matches the inserted reply.
                    comment.setReplyCount(comment.getReplyCount() + 1);
                    tvCommentCount.setText(getString(R.string.comment_response_count, comment.getReplyCount()));
                    btnSend.setVisibility(View.VISIBLE);
                    loadingSend.setVisibility(View.GONE);
                }

                // On failure the typed text is kept and the send button is restored so the user
                // can retry.
                @Override
                public void onError(String message) {
                    super.onError(message);
                    getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));
                    btnSend.setVisibility(View.VISIBLE);
                    loadingSend.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Feed comments always use replyComment with a request option. Otherwise categories 23, 8, 7
     * and 6 use the video, radio content, playlist and upload reply endpoints, and any other
     * category falls back to replyComment.
     */
    private Call<Comment> createReplyCall(CommentRequest commentRequest) {
        if (type == FEED_COMMENT)
            return commentService.replyComment(comment.getContentId(), comment.getId(), commentRequest, RequestOption.getString());

        switch (ModelContract.getCategoryInt(comment.getContentType())) {
            case 23:
                return commentService.replyVideoComment(comment.getContentId(), comment.getId(), commentRequest);
            case 8:
                return commentService.replyRadioContentComment(comment.getContentId(), comment.getId(), commentRequest);
            case 7:
                return commentService.replyPlaylistComment(comment.getContentId(), comment.getId(), commentRequest);
            case 6:
                return commentService.replyUploadComment(comment.getContentId(), comment.getId(), commentRequest);
            default:
                return commentService.replyComment(comment.getContentId(), comment.getId(), commentRequest, RequestOption.getString());
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the margin added in onCreateView before cancelling the pending calls.
        getBaseActivity().resetMarginPIP();
        if (feedCall != null) feedCall.cancel();
        if (newCommentCall != null) newCommentCall.cancel();
        if (playlistCall != null) playlistCall.cancel();
        if (uploadCall != null) uploadCall.cancel();
        if (radioContentCall != null) radioContentCall.cancel();
        if (commentCall != null) commentCall.cancel();
        softInputAssist.onDestroy();
        super.onDestroy();
    }

    @Override
    public void deleteSelected(int pos) {
    }

    /**
     * Both onPause and onResume forward to softInputAssist before calling the superclass.
     */
    @Override
    public void onPause() {
        softInputAssist.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        softInputAssist.onResume();
        super.onResume();
    }
}
