/*
 * Shows the comments of one content item in a paged list and lets the user edit or delete them in
 * place. Every request goes through CommentService, and the content type picks among the music,
 * upload and radio-content endpoints when loading pages, editing and deleting. The adapter reaches
 * its activity and the editor flag only through the CommentListener, so the fragment behind it
 * must already be attached when the adapter is built. Paging state is the hasNext flag, which each
 * successful page response sets. Edits change the Comment objects held in the list, and deletes
 * remove them by id.
 */
package com.beldetia.radio.mobile.app.studioeast.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.CommentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.option.RequestOption;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.home.viewholder.CommentViewHolder;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ContentCommentAdapter extends EndlessScrollAdapter<Comment, CommentViewHolder> {
    /**
     * The adapter's only link to its fragment, used for the activity and the radio-editor flag; it
     * is set once in the constructor.
     */
    ContentCommentFragment.CommentListener commentListener;
    private CommentService mService;
    private String contentId, contentType;

    /**
     * Page size for onLoadMore: each request asks for 10 comments and starts at page times 10.
     */
    private final int itemPerPage = 10;
    /**
     * Starts true so the first load is sent. After each successful page it takes the server's
     * hasNext value, and once that is false onLoadMore still builds requests but no longer
     * enqueues them.
     */
    private boolean hasNext = true;

    private BaseActivity getBaseActivity() {
        return commentListener.getContentCommentFragment().getBaseActivity();
    }

    private ContentCommentFragment getContentCommentFragment() {
        return commentListener.getContentCommentFragment();
    }

    public ContentCommentAdapter(ContentCommentFragment.CommentListener commentListener, String contentId, String contentType) {

        super();
        this.commentListener = commentListener;
        this.contentId = contentId;
        this.contentType = contentType;
        // The service is created through getBaseActivity, so this line needs the fragment's
        // activity; the fragment builds the adapter in its onCreate, where that holds.
        mService = ServiceGenerator.createServiceWithAuth(CommentService.class, getBaseActivity().getBaseContext());

    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        // Every bind sets all listeners again, since a recycled holder still carries the listeners
        // of the comment it showed before.
        final Comment comment = get(position);
        final Context mContext = getBaseActivity().getBaseContext();

        // The avatar is loaded only when the 300 URL is not null, empty or a single space.
        // Otherwise the holder's image is cleared.
        if (comment.getAccount().getImages().getImage300() != null && !comment.getAccount().getImages().getImage300().equals("") && !comment.getAccount().getImages().getImage300().equals(" ")) {
                PlaceholderUtil.into(mContext, comment.getAccount().getImages().getPlaceholder(), comment.getAccount().getImages().getImage300(), holder.mImgProfile);
        } else {
            Glide.with(mContext).clear(holder.mImgProfile);
        }

        // The name line is hidden only when first and last name are both null or empty; otherwise
        // both parts are joined with a space.
        if ((comment.getAccount().getFirstName() == null || comment.getAccount().getFirstName().equals("")) && (comment.getAccount().getLastName() == null || comment.getAccount().getLastName().equals(""))){
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(comment.getAccount().getFirstName() + " " + comment.getAccount().getLastName());
        }

        // Name, username and avatar all open the author's profile; the first two take the id from
        // the account object, the avatar takes the comment's account id.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProfileFragment profileFragment = UserProfileFragment.newInstance(comment.getAccount().getId());
                getBaseActivity().startFragment(profileFragment);
            }
        });

        holder.tvUsername.setText("@" + comment.getAccount().getUsername());
        holder.tvUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProfileFragment profileFragment = UserProfileFragment.newInstance(comment.getAccount().getId());
                getBaseActivity().startFragment(profileFragment);
            }
        });

        // The relative time is built from the update timestamp of the comment.
        holder.tvTime.setText(DateUtils.getTimeAgo(comment.getUpdatedAt().getTime()));

        if (comment.isEdited()){
            holder.tvEdited.setVisibility(View.VISIBLE);
        } else {
            holder.tvEdited.setVisibility(View.GONE);
        }

        holder.tvComment.setText(comment.getMessage());

        holder.mImgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileFragment profileFragment = UserProfileFragment.newInstance(comment.getAccountId());
                getBaseActivity().startFragment(profileFragment);
            }
        });

        // The edit box is filled with the current text, so editing starts from it when the edit
        // layout opens.
        holder.editComment.setText(comment.getMessage());

        holder.imgEditComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty edit box is ignored, so a comment cannot be edited to nothing; text of
                // only spaces still passes.
                if (holder.editComment.getText().toString().equals(""))
                    return;

                final String message = holder.editComment.getText().toString();

                Timber.d("Ini message : %s", message);

                CommentRequest commentRequest = new CommentRequest();
                commentRequest.setMessage(message);

                Call<Comment> call;

                // The type is compared with ModelContract.getSearchString(1) and then (6); any
                // other type falls through to the radio-content endpoint. The same three-way
                // choice is made for delete and for loading pages.
                if (contentType.equals(ModelContract.getSearchString(1))){
                    call = mService.editMusicComment(contentId, comment.getId(), commentRequest);
                } else if (contentType.equals(ModelContract.getSearchString(6))){
                    call = mService.editUploadComment(contentId, comment.getId(), commentRequest);
                } else {
                    call = mService.editRadioContentComment(contentId, comment.getId(), commentRequest);
                }

                call.enqueue(new Callback<Comment>() {
                    @Override
                    public void onResponse(Call<Comment> call, Response<Comment> response) {
                        // On success the views and the Comment object in the adapter are updated
                        // with the new text.
                        if (response.isSuccessful()) {
                            comment.setMessage(message);
                            Toast.makeText(mContext, getBaseActivity().getString(R.string.comment_edited), Toast.LENGTH_SHORT).show();
                            holder.editComment.setText(message);
                            holder.tvComment.setText(message);
                            holder.editCommentLayout.setVisibility(View.GONE);
                            holder.tvComment.setVisibility(View.VISIBLE);
                        } else {
                            // A rejected edit or a network failure only logs; the edit layout
                            // stays open with the typed text, so the user can send it again.
                            Timber.e("%s : Response Failed", getClass().getName());
                        }
                    }

                    @Override
                    public void onFailure(Call<Comment> call, Throwable t) {
                        Timber.e("%s : Network Failure", getClass().getName());

                    }
                });
            }
        });

        // The listener keeps the bound comment; the delete itself finds the row again by id rather
        // than by the stored position.
        holder.imgDeleteComment.setOnClickListener(new OnClickDeleteListener(comment, position));

        // Cancel drops typed changes by reloading the comment's saved text, then returns to read
        // mode.
        holder.imgCancelComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.editComment.setText(comment.getMessage());
                holder.editCommentLayout.setVisibility(View.GONE);
                holder.tvComment.setVisibility(View.VISIBLE);
            }
        });

        // Each bind starts in read mode, so a holder recycled while editing does not show another
        // comment's edit box.
        holder.editCommentLayout.setVisibility(View.GONE);

        // Long press and tap on the text both go through onClickComment, so either gesture can
        // open editing.
        holder.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickComment(mContext, comment, holder);
                return true;
            }
        });

        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickComment(mContext, comment, holder);
            }
        });
    }

    /**
     * Switches the holder to edit mode for the comment's author or, failing that, when the
     * fragment reports the user as radio editor; for anyone else nothing happens. The flag is read
     * at click time, so it reflects the fragment's role request once that has answered.
     */
    private void onClickComment(Context mContext, Comment comment, CommentViewHolder holder){
        if (AuthenticationUtils.getLoggeInUserId(mContext).equals(comment.getAccountId())){
            holder.tvComment.setVisibility(View.GONE);
            holder.editCommentLayout.setVisibility(View.VISIBLE);

        } else if (getContentCommentFragment().isRadioEditor()){
            holder.tvComment.setVisibility(View.GONE);
            holder.editCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation first; no request is sent until the positive button is pressed.
     */
    private class OnClickDeleteListener implements View.OnClickListener {

        Comment comment;
        int position;

        public OnClickDeleteListener(Comment comment, int position) {
            this.comment = comment;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            //Delete Action
            AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
            builder.setMessage(getBaseActivity().getString(R.string.popup_comment_delete));
            builder.setPositiveButton(getBaseActivity().getString(R.string.delete), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Call<LikeDeleted> call;

                    if (contentType.equals(ModelContract.getSearchString(1))){
                        call = mService.deleteMusicComment(contentId, comment.getId());
                    } else if (contentType.equals(ModelContract.getSearchString(6))){
                        call = mService.deleteUploadComment(contentId, comment.getId());
                    } else {
                        call = mService.deleteRadioContentComment(contentId, comment.getId());
                    }

                    call.enqueue(new Callback<LikeDeleted>() {
                        @Override
                        public void onResponse(Call<LikeDeleted> call, Response<LikeDeleted> response) {
                            if (response.isSuccessful()) {
                                // The item is looked up by id when the response arrives, because
                                // positions may have shifted since bind, for example when the
                                // fragment inserts a new comment at index 0.
                                removeById(comment.getId());
                            } else {
                                Timber.e("%s : Response Failed", getClass().getName());
                            }
                        }

                        @Override
                        public void onFailure(Call<LikeDeleted> call, Throwable t) {
                            Timber.e("%s : Network Failure", getClass().getName());
                        }
                    });

                }
            });
            builder.setNegativeButton(getBaseActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Walks the current list by index and calls remove at an index whose id equals the given one;
     * the id must be non-null, since equals is called on it.
     */
    private void removeById(String id) {
        for (int i = 0; i < getAll().size(); i++) {
            if (id.equals(getAll().get(i).getId())) {
                remove(i);
            }
        }
    }

    /**
     * The second argument of each request is page times itemPerPage: page 0 gives 0 and page 3
     * gives 30, each with a count of 10.
     */
    @Override
    public void onLoadMore(int page, int totalItemCount) {
        Call<DataListModel> call;

        if (contentType.equals(ModelContract.getSearchString(1))){
             call = mService.getMusicComment(contentId, page * itemPerPage, itemPerPage);
        } else if (contentType.equals(ModelContract.getSearchString(6))){
            call = mService.getUploadComment(contentId, page * itemPerPage, itemPerPage);
        } else {
            // Only the radio-content list also sends RequestOption.getString().
            call = mService.getRadioContentComment(contentId, page * itemPerPage, itemPerPage, RequestOption.getString());
        }

        if (hasNext) {
            call.enqueue(new Callback<DataListModel>() {
                @Override
                public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                    if (response.isSuccessful()) {
                        // hasNext is stored before onLoadFinished gets the page, so the next
                        // onLoadMore already knows whether more pages exist.
                        hasNext = response.body().getHasNext();
                        onLoadFinished(response.body().getDataList());
                    } else {
                        Timber.e("Response Failed");
                    }
                }

                @Override
                public void onFailure(Call<DataListModel> call, Throwable t) {
                    Timber.e(getClass().getName(), "Response Failure");
                }
            });
        }
    }

}
