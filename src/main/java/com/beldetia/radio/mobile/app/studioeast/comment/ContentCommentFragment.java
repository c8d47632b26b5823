/*
 * Hosts a content item's comment list and the box for posting a new comment, and tells the adapter
 * whether the current user may edit anyone's comment. onCreate reads the content id, type and
 * optional radio id from the arguments, builds the adapter and starts an asynchronous role check
 * that sets isRadioEditor; the adapter reads that flag back through the CommentListener.
 * onCreateView wires the reverse-ordered list, its endless-scroll listener and the send button. A
 * posted comment is completed with the current account and inserted at index 0, which the reversed
 * layout shows at the bottom.
 */
package com.beldetia.radio.mobile.app.studioeast.comment;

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

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.AccountCurrentRolesRadio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.comment.model.ContentCommentRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ContentCommentFragment extends BaseFragment {

    /**
     * The adapter's only way back to this fragment, used for its activity and the editor flag.
     */
    public interface CommentListener {
        ContentCommentFragment getContentCommentFragment();
    }

    private String contentId, contentType, radioId;
    /**
     * False until the role request succeeds with an admin or a radioadmin role; it stays false
     * when no radio id was given.
     */
    private boolean isRadioEditor = false;

    private CommentListener commentListener = new CommentListener() {
        @Override
        public ContentCommentFragment getContentCommentFragment() {
            return ContentCommentFragment.this;
        }
    };

    private RecyclerView mRvContent;
    private ImageView mImgProfile, mImgNewComment;
    private TextView mTvName, mTvTime, mTvCaption;
    private EditText mEditNewComment;
    private CommentService mService;
    private ContentCommentAdapter mAdapter;

    private AccountCurrentRolesRadio accountCurrentRoles;

    private static final String CONTENT_ID = "contentId";
    private static final String CONTENT_TYPE = "contentType";
    private static final String RADIO_ID = "radioId";

    /**
     * Without a radio id the role check is skipped, so only authors can edit their own comments.
     */
    public static ContentCommentFragment newInstance(String contentId, String contentType) {
        Bundle args = new Bundle();
        args.putString(CONTENT_ID, contentId);
        args.putString(CONTENT_TYPE, contentType);
        ContentCommentFragment fragment = new ContentCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing a radio id turns on the role check that can make the user a radio editor.
     */
    public static ContentCommentFragment newInstance(String contentId, String contentType, String radioId) {
        Bundle args = new Bundle();
        args.putString(CONTENT_ID, contentId);
        args.putString(CONTENT_TYPE, contentType);
        args.putString(RADIO_ID, radioId);
        ContentCommentFragment fragment = new ContentCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isRadioEditor() {
        return isRadioEditor;
    }

    public void setRadioEditor(boolean radioEditor) {
        isRadioEditor = radioEditor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contentId = getArguments().getString(CONTENT_ID);
            contentType = getArguments().getString(CONTENT_TYPE);
            radioId = getArguments().getString(RADIO_ID);
        }

        // The adapter is made in onCreate, before any view exists; its constructor reaches the
        // activity through the listener, which is already attached at this point.
        mAdapter = new ContentCommentAdapter(commentListener, contentId, contentType);
        mAdapter.initData();
        mService = ServiceGenerator.createServiceWithAuth(CommentService.class, getContext());
        initRadioEditor();
    }

    /**
     * Sets isRadioEditor from the user's roles in the given radio: admin grants it at once;
     * otherwise any role named "radioadmin" grants it, an empty role list clears it, and a network
     * failure clears it. An unsuccessful response leaves the flag as it was. The answer arrives
     * later, so edit rights on others' comments appear only after it.
     */
    private void initRadioEditor(){
        if (radioId == null || radioId.equals("")) {
            return;
        }

        AccountsService mService = ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext());
        Call<AccountCurrentRolesRadio> call = mService.getCurrentRadioRoles(AuthenticationUtils.getLoggeInUserId(getContext()), radioId);
        call.enqueue(new Callback<AccountCurrentRolesRadio>() {
            @Override
            public void onResponse(Call<AccountCurrentRolesRadio> call, Response<AccountCurrentRolesRadio> response) {
                if (response.isSuccessful()){
                    accountCurrentRoles = response.body();
                    if (accountCurrentRoles.getAdmin()){
                        isRadioEditor = true;
                    } else {
                        if (accountCurrentRoles.getRolesName().size() > 0){
                            for (int x=0; x<accountCurrentRoles.getRolesName().size(); x++){
                                if (accountCurrentRoles.getRolesName().get(x).equals("radioadmin")){
                                    isRadioEditor = true;
                                }
                            }
                        } else {
                            isRadioEditor = false;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountCurrentRolesRadio> call, Throwable t) {
                isRadioEditor = false;
            }
        });

    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_content_comment, container, false);
        // The third argument reverses the layout, so position 0 sits at the bottom next to the
        // input, where post() inserts new comments.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        mRvContent = v.findViewById(R.id.rv_content);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setAdapter(mAdapter);
        mRvContent.setNestedScrollingEnabled(false);

        // EndlessScrollListener is an inner class of the adapter, so it is created on mAdapter and
        // drives that adapter's paging.
        EndlessScrollAdapter.EndlessScrollListener scrollListener = mAdapter.new EndlessScrollListener(layoutManager);
        mRvContent.addOnScrollListener(scrollListener);

        mImgProfile = v.findViewById(R.id.img_profile);
        mImgNewComment = v.findViewById(R.id.img_new_comment);
        mEditNewComment = v.findViewById(R.id.edit_new_comment);

        mImgNewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login instead of posting; the input is not cleared, so the
                // typed text stays.
                if (AuthenticationUtils.isGuest(getBaseActivity())) {
                    AuthenticationUtils.goLogin(getBaseActivity());
                } else {
                    post();
                }
            }
        });

        return v;
    }

    /**
     * Order of steps: hide the keyboard, reject an empty input with a toast, clear the field, send
     * to the endpoint chosen by the content type, then on success fetch the current account and
     * insert the comment.
     */
    private void post() {
        hidekeyboard();

        if (mEditNewComment.getText().toString().equals("")) {
            Toast.makeText(getContext(), getContext().getString(R.string.comment_first), Toast.LENGTH_SHORT).show();
            return;
        }

        final String value = mEditNewComment.getText().toString();
        // The input is cleared before the request is sent. If the post fails, the typed text is
        // put back.
        mEditNewComment.setText("");

        ContentCommentRequest request = new ContentCommentRequest();
        request.setMessage(value);

        Call<Comment> call;

        if (contentType.equals(ModelContract.getSearchString(1))){
            call = mService.postMusicComment(contentId, request);
        } else if (contentType.equals(ModelContract.getSearchString(6))){
            call = mService.postUploadComment(contentId, request);
        } else {
            call = mService.postRadioContentComment(contentId, request);
        }

        call.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                // The response can arrive after the fragment has left its activity; with no
                // context, toasts and view updates are skipped.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), getContext().getString(R.string.comment_posted), Toast.LENGTH_SHORT).show();
                    final Comment comment = response.body();
                    // The returned comment gets an AccountComment built from the current account,
                    // because the adapter's bind reads name, username and images from
                    // comment.getAccount(). If this account request fails, the comment is posted
                    // but not inserted into the list.
                    AuthenticationUtils.getCurrentAccount(getContext(), new Callback<Account>() {
                        @Override
                        public void onResponse(Call<Account> call, Response<Account> response) {
                            if (response.isSuccessful()) {
                                Account acc = response.body();
                                AccountComment ac = new AccountComment();
                                ac.setFirstName(acc.getFirstName());
                                ac.setId(acc.getId());
                                ac.setLastName(acc.getLastName());
                                ac.setProfilePicture(acc.getCoverImageSmall());
                                ac.setImages(acc.getImages());
                                ac.setUsername(acc.getUsername());
                                comment.setAccount(ac);
                                // Inserted at 0 with a full refresh; with the reversed layout the
                                // new comment appears at the bottom.
                                mAdapter.add(comment, 0);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<Account> call, Throwable t) {

                        }
                    });
                } else {
                    Timber.e("%s : Response Failed", getClass().getName());
                    mEditNewComment.setText(value);
                    Toast.makeText(getContext(), getContext().getString(R.string.failed_send_comment), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                Timber.e("%s : Network Failure", getClass().getName());
                // In this path the log line comes before the context check, so it is written even
                // when the fragment is detached.
                if (getContext() == null) return;
                mEditNewComment.setText(value);
                Toast.makeText(getContext(), getContext().getString(R.string.failed_send_comment), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Scrolls to position 0 only when the list is already near its end; range is the scroll
     * distance left past the visible part. For example, scroll range 1000, offset 700 and extent
     * 250 leave 50, under 200, so the list scrolls; offset 400 leaves 350 and nothing happens.
     * Before the view exists it returns at once.
     */
    public void scrolling() {
        if (mRvContent == null) {
            return;
        }

        int offset = mRvContent.computeVerticalScrollOffset();
        int extent = mRvContent.computeVerticalScrollExtent();
        int range = mRvContent.computeVerticalScrollRange() - (offset + extent);
        boolean isReachBottom = range < 200;

        if (isReachBottom) {
            mRvContent.smoothScrollToPosition(0);
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_comment_title);
    }

    @Override
    protected void initOpenPage() {
        // "-" stays as id and type when the fragment has no arguments.
        String idSelected = "-";
        String openPageType = "-";
        if (getArguments() != null) {
            idSelected = getArguments().getString(CONTENT_ID);
            openPageType = getArguments().getString(CONTENT_TYPE);
        }
        openPage = new OpenPage("content comment", idSelected, openPageType);
    }

    /**
     * Removes by position and notifies only that row.
     */
    @Override
    public void deleteSelected(int position) {
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(mAdapter);
    }

    /**
     * Hides the soft keyboard with the window token of whichever view has focus; with no focused
     * view it does nothing. It needs an attached activity.
     */
    private void hidekeyboard() {
        View view = getActivity().getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
