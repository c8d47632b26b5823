/*
 * Shows a feed post's header and its comment list, and lets a signed-in user add a comment.
 * onCreate reads either a parcelled Feed or just its id from the arguments set by the two
 * newInstance factories, then builds the adapter and the comment service. onCreateView wires the
 * list with an endless scroll listener. It fills the header at once when the Feed is present, or
 * after fetching the Feed by id. Posting sends the text, then fetches the current account to
 * attach as the author, and only then inserts the comment at the top of the list.
 */
package com.beldetia.radio.mobile.app.studioeast.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.CommentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FeedService;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.home.adapter.CommentAdapter;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Comment fragment to display feedId comment
 */
public class CommentFragment extends BaseFragment {
    /**
     * Null until it is unwrapped from the arguments or fetched. detail() reads it, so detail is
     * only called once it is set.
     */
    private Feed mFeed = null;
    private RecyclerView mRvContent;
    private CommentAdapter mAdapter;
    private CommentService mService;
    private TextView mTvCaption;
    private TextView mTvName;
    private TextView mTvTime;
    private ImageView mImgProfile;
    private ImageView mImgNewComment;
    private EditText mEditNewComment;
    private FeedService feedService;
    /**
     * Set on both argument paths. The adapter, the feed fetch and comment posting all use it.
     */
    String feedId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "feed" key is checked first. When it is present, the id comes from the Feed and any
        // "feedId" argument is not read.
        if (getArguments().containsKey("feed")) {
            mFeed = Parcels.unwrap(getArguments().getParcelable("feed"));
            feedId = mFeed.getId();
        } else {
            feedId = getArguments().getString("feedId");
        }

        // The adapter is built in onCreate, before any view exists, so onCreateView can attach it
        // straight away.
        mAdapter = new CommentAdapter(getBaseActivity(), feedId);
        mAdapter.initData();
        mService = ServiceGenerator.createServiceWithAuth(CommentService.class, getContext());
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        mRvContent.setAdapter(mAdapter);
        mRvContent.setLayoutManager(llm);
        // EndlessScrollListener is an inner class of the adapter, so it is created through
        // mAdapter.new and tied to this adapter instance. It receives the same layout manager the
        // list uses.
        mRvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(llm));
        mTvCaption = view.findViewById(R.id.tv_caption);
        mTvName = view.findViewById(R.id.tv_name);
        mTvTime = view.findViewById(R.id.tv_time);
        mImgProfile = view.findViewById(R.id.img_profile);
        mImgNewComment = view.findViewById(R.id.img_new_comment);
        mEditNewComment = view.findViewById(R.id.edit_new_comment);
        // The header views are looked up before this point because detail() writes into them
        // directly.
        if (mFeed != null) {
            detail();
        } else {
            getDetail();
        }

        mImgNewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // Guests are sent to login and nothing is posted.
                        if (AuthenticationUtils.isGuest(getContext())) {
                            AuthenticationUtils.goLogin(getActivity());
                        } else {
                            post();
                        }
                    }
        });
        return view;
    }

    private void detail() {

        mTvCaption.setText(mFeed.getCaption());
        // First and last names are joined with a single space.
        mTvName.setText(mFeed.getOwner().getFirstName() + " " + mFeed.getOwner().getLastName());
        FontHelper.Bold(mTvName);
        // The creation time is passed to DateUtils.getTimeAgo as epoch milliseconds.
        mTvTime.setText(DateUtils.getTimeAgo(mFeed.getCreatedAt().getTime()));
        // default_profile is shown while the owner's image loads.
        Glide.with(mImgProfile).load(mFeed.getOwner().getImages().getImage150()).placeholder(R.drawable.default_profile).into(mImgProfile);
     }

    private void getDetail(){

        feedService = ServiceGenerator.createServiceWithAuth(FeedService.class, getContext());
        // An unsuccessful response or a network failure leaves the header empty and shows no
        // message.
        feedService.getFeed(feedId).enqueue(new Callback<Feed>() {
            @Override
            public void onResponse(Call<Feed> call, Response<Feed> response) {
                if (response.isSuccessful()){
                    mFeed = response.body();
                    detail();
                }
            }

            @Override
            public void onFailure(Call<Feed> call, Throwable t) {

            }
        });
    }

    private void post() {
        hidekeyboard();
        // Only an exactly empty string is rejected. A whitespace-only message such as two spaces
        // is still sent.
        if (mEditNewComment.getText().toString().equals("")) {
            Toast.makeText(getContext(), getString(R.string.comment_first), Toast.LENGTH_SHORT).show();
        }
        else {
            final String message = mEditNewComment.getText().toString();
            // The input box is cleared before the request is made, so the text is gone even if the
            // post later fails.
            mEditNewComment.setText("");

            CommentRequest commentRequest =  new CommentRequest();
            commentRequest.setMessage(message);
            mService.postComment(feedId, commentRequest).enqueue(new Callback<Comment>() {
                @Override
                public void onResponse(Call<Comment> call, Response<Comment> response) {
                    if (response.isSuccessful()) {
                        // getContext() is null if the fragment is detached when the response
                        // arrives, and nothing is shown then.
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), getContext().getString(R.string.comment_posted), Toast.LENGTH_SHORT).show();
                        final Comment comment = response.body();
                        // A second request fetches the current account. The new comment appears in
                        // the list only if this request also succeeds; a failure here leaves the
                        // list unchanged after the toast.
                        AuthenticationUtils.getCurrentAccount(getContext(), new Callback<Account>() {
                            @Override
                            public void onResponse(Call<Account> call, Response<Account> response) {
                                if (response.isSuccessful()) {
                                    Account account = response.body();
                                    // The author record is built from the account, with the
                                    // account's small cover image used as the profile picture.
                                    AccountComment accountFeed = new AccountComment();
                                    accountFeed.setFirstName(account.getFirstName());
                                    accountFeed.setId(account.getId());
                                    accountFeed.setLastName(account.getLastName());
                                    accountFeed.setProfilePicture(account.getCoverImageSmall());
                                    accountFeed.setImages(account.getImages());
                                    accountFeed.setUsername(account.getUsername());
                                    comment.setAccount(accountFeed);
                                    // Index 0 puts the new comment at the top.
                                    // notifyDataSetChanged then redraws the whole list.
                                    mAdapter.add(comment, 0);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(Call<Account> call, Throwable t) {

                            }
                        });

                    } else {
                        // A failed post is only logged; the user sees no message, and the typed
                        // text is already cleared.
                        Timber.e("%s : Response Failed", getClass().getName());
                    }
                }

                @Override
                public void onFailure(Call<Comment> call, Throwable t) {
                    Timber.e("%s : Network Failure", getClass().getName());
                }
            });

        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_comment_title);
    }

    /**
     * Stores only the id, so the header is filled after a network fetch.
     */
    public static CommentFragment newInstance(String feedId) {
        Bundle args = new Bundle();
        args.putString("feedId", feedId);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the whole Feed, so the header can be shown without a request. The "feed" key is what
     * onCreate checks first.
     */
    public static CommentFragment newInstance(Feed feed) {
        Bundle args = new Bundle();
        args.putParcelable("feed", Parcels.wrap(Feed.class, feed));
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        // Hands this fragment's adapter to the base class's removeCallbackFinishLoad.
        removeCallbackFinishLoad(mAdapter);
    }

    @Override
    public void deleteSelected(int selectedPosition) {
        // The item is removed from the adapter first, then the same position is notified so the
        // list animates the removal.
        mAdapter.remove(selectedPosition);
        mAdapter.notifyItemRemoved(selectedPosition);
    }

    /**
     * Hides the soft keyboard using the focused view's window token. If no view has focus, it does
     * nothing.
     */
    private void hidekeyboard(){
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
