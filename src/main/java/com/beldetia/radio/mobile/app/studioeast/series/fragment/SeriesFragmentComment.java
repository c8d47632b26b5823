/*
 * Shows a series' comments in a reversed list and posts new ones. onCreate reads the series id and
 * resolves the listener. The listener comes from newInstance, or from the parent SeriesFragment
 * after a recreation. onCreate then builds the adapter, the comment service and the keyboard
 * helper. sendComment checks login and text, swaps the send button for a loading view and posts
 * the comment. On success it prepends the comment with the current account attached and notifies
 * the listener so the parent raises its comment count. SoftInputAssist is forwarded onResume,
 * onPause and onDestroy.
 */
package com.beldetia.radio.mobile.app.studioeast.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.BaseCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.PlaylistCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.comment.model.ContentCommentRequest;
import com.beldetia.radio.mobile.app.studioeast.view.SoftInputAssist;

import retrofit2.Call;

public class SeriesFragmentComment extends BaseFragment {
    /**
     * Stays "" without arguments; if arguments exist but have no "id" key, getString without a
     * default sets it to null.
     */
    String seriesId = "";

    private RecyclerView rvComment;
    private EditText etComment;
    private View btnSend, loadingSend;
    private SoftInputAssist softInputAssist;

    PlaylistCommentAdapter playlistCommentAdapter;
    private BaseCommentAdapter.CommentFragmentListener commentAdapterListener;

    CommentService commentService;
    Call<Comment> contentCommentCall;

    /**
     * The listener is set directly on the instance and is not in the arguments; a fragment
     * recreated by the system takes it from its parent SeriesFragment in onCreate.
     */
    public static SeriesFragmentComment newInstance(String seriesId,
                                                    BaseCommentAdapter.CommentFragmentListener listener){
        Bundle b = new Bundle();
        b.putString("id", seriesId);

        SeriesFragmentComment fragment = new SeriesFragmentComment();
        fragment.setArguments(b);
        fragment.commentAdapterListener = listener;
        return fragment;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            seriesId = getArguments().getString("id");
        }
        // A listener set by newInstance wins; only a missing one is taken from the parent
        // SeriesFragment.
        if(commentAdapterListener == null && getParentFragment() instanceof SeriesFragment){
            commentAdapterListener = ((SeriesFragment) getParentFragment()).commentAdapterListener;
        }

        playlistCommentAdapter = new PlaylistCommentAdapter(getContext(),
                seriesId,
                commentAdapterListener);

        commentService = ServiceGenerator.createServiceWithAuth(CommentService.class, getContext());
        softInputAssist = new SoftInputAssist(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_comment, container, false);

        rvComment = view.findViewById(R.id.rvComment);
        etComment = view.findViewById(R.id.etComment);
        btnSend = view.findViewById(R.id.btnSend);
        loadingSend = view.findViewById(R.id.loadingSend);

        // reverseLayout puts position 0 at the bottom, next to the input, so inserting at 0 and
        // scrolling to 0 shows the newest comment there.
        rvComment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        rvComment.setAdapter(playlistCommentAdapter);
        rvComment.setNestedScrollingEnabled(false);

        btnSend.setOnClickListener(v-> sendComment());

        return view;
    }

    private void sendComment(){
        if(getContext() == null) return;

        // Guests are sent to login and nothing is posted.
        if(AuthenticationUtils.isGuest(getContext())){
            AuthenticationUtils.goLogin(getActivity());
            return;
        }

        // The keyboard is hidden before validation, so it also closes when the text is rejected.
        getBaseActivity().hideKeyBoard();

        String comment = etComment.getText().toString();

        // Only an empty text or exactly one space is rejected; two spaces, for example, pass and
        // are sent.
        if (comment.isEmpty() || comment.equals(" ")) {
            getBaseActivity().showSnackBar(getString(R.string.comment_first));
            return;
        }

        // The button is hidden while the request runs, which blocks a second send until one of the
        // callbacks restores it.
        btnSend.setVisibility(View.GONE);
        loadingSend.setVisibility(View.VISIBLE);

        final ContentCommentRequest contentCommentRequest = new ContentCommentRequest();
        contentCommentRequest.setMessage(comment);

        contentCommentCall = commentService.postPlaylistComment(seriesId, contentCommentRequest);
        contentCommentCall.enqueue(new ResponseHelper<Comment>() {
            @Override
            public void onSuccess(Comment contentComment) {
                // The response has no author data, so attach the current account
                Account currentAccount = AuthenticationUtils.getCurrentAccount();

                AccountComment accountComment = new AccountComment();
                accountComment.setFirstName(currentAccount.getFirstName());
                accountComment.setLastName(currentAccount.getLastName());
                accountComment.setId(currentAccount.getId());
                accountComment.setUsername(currentAccount.getUsername());
                accountComment.setImages(currentAccount.getImages());
                accountComment.setProfilePicture(currentAccount.getProfilePicture());

                contentComment.setAccount(accountComment);

                // Index 0 is the newest position, which the reversed layout draws at the bottom.
                playlistCommentAdapter.add(contentComment,0);
                rvComment.smoothScrollToPosition(0);

                etComment.setText("");

                // This raises the comment count in the parent's stats through its listener.
                commentAdapterListener.onCommentAdded();

                btnSend.setVisibility(View.VISIBLE);
                loadingSend.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                // When the fragment is detached, no message is shown and the button is not
                // restored.
                if(getContext() == null) return;
                getBaseActivity().showSnackBar(getString(R.string.failed_send_comment));

                btnSend.setVisibility(View.VISIBLE);
                loadingSend.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPause() {
        // The keyboard helper gets each lifecycle event before the superclass call.
        softInputAssist.onPause();
        super.onPause();
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void onDestroy() {
        softInputAssist.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        softInputAssist.onResume();
        super.onResume();
    }

    @Override
    public void deleteSelected(int pos) {

    }
}
