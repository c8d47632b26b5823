/*
 * Shows a feed's comments page by page and lets the logged-in user edit or delete their own. Pages
 * come from CommentService.getFeedComments through onLoadMore. onBindViewHolder fills each row and
 * wires the profile, edit, cancel and delete clicks, and onClickComment decides whether a tap
 * opens the inline editor. Edits and deletes go to the same service, and the adapter changes its
 * own Comment objects and list only after a successful response, so a failed call leaves the
 * screen as it was.
 */
package com.beldetia.radio.mobile.app.studioeast.home.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.CommentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.option.RequestOption;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.home.viewholder.CommentViewHolder;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CommentAdapter extends EndlessScrollAdapter<Comment, CommentViewHolder> {

    /**
     * Used as the context for lookups, the host for profile fragments and the owner of the delete
     * dialog.
     */
    private BaseActivity mBaseActivity;
    /**
     * Page size, and also the multiplier that turns a page number into an offset in onLoadMore.
     */
    private final int itemPerPage = 10;
    private CommentService mService;
    /**
     * Id of the feed whose comments are fetched; it is set once in the constructor.
     */
    private String feedId;


    public CommentAdapter(BaseActivity mBaseActivity, String mId) {
        this.mBaseActivity = mBaseActivity;
        this.mService = ServiceGenerator.createServiceWithAuth(CommentService.class, mBaseActivity.getBaseContext());
        feedId = mId;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final @NonNull CommentViewHolder holder, final int position) {


        final Comment comment = get(position);
        Context mContext = mBaseActivity.getBaseContext();

        // An image is loaded only when the 300 px URL is non-null, non-empty and not a single
        // space; otherwise the view is cleared.
        if (comment.getAccount().getImages().getImage300()!=null && !comment.getAccount().getImages().getImage300().equals("") && !comment.getAccount().getImages().getImage300().equals(" ")) {
            PlaceholderUtil.into(mContext, comment.getAccount().getImages().getPlaceholder(), comment.getAccount().getImages().getImage300(), holder.mImgProfile);
        } else {
            Glide.with(mContext).clear(holder.mImgProfile);
        }
        holder.tvName.setText(comment.getAccount().getFirstName() + " " + comment.getAccount().getLastName());
        holder.tvUsername.setText("@".concat(comment.getAccount().getUsername()));
        FontHelper.Bold(holder.tvName);

        // The name opens the profile through comment.getAccount().getId(), while the avatar below
        // uses comment.getAccountId().
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileFragment userProfileFragment = UserProfileFragment.newInstance(comment.getAccount().getId());
                mBaseActivity.startFragment(userProfileFragment);
            }
        });


        holder.tvTime.setText(DateUtils.getTimeAgo(comment.getUpdatedAt().getTime()));

        // The label follows the stored edited flag. A local edit below changes only the message
        // and not this flag, so the label shows the server's state as of the last load.
        if(comment.isEdited()){
            holder.tvEdited.setVisibility(View.VISIBLE);
        }else{
            holder.tvEdited.setVisibility(View.GONE);
        }
        holder.tvComment.setText(comment.getMessage());

        holder.mImgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileFragment userProfileFragment = UserProfileFragment.newInstance(comment.getAccountId());
                mBaseActivity.startFragment(userProfileFragment);
            }
        });

        // The edit box starts from the current message, so the user edits the existing text
        // instead of typing it again.
        holder.editComment.setText(comment.getMessage());

        holder.imgEditComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text sends nothing and leaves the editor open. Whitespace-only text is not
                // empty and is sent.
                if(holder.editComment.getText().toString().equals("")){
                    return;
                }
                // Kept final so the callback can write the accepted text back to the views and to
                // the Comment.
                final String content = holder.editComment.getText().toString();
                Timber.d("Ini message : %s", content);
                CommentRequest commentRequest = new CommentRequest();
                commentRequest.setMessage(content);
                mService.editComment(comment.getId(), commentRequest, RequestOption.getString())
                        .enqueue(new Callback<Comment>() {
                            @Override
                            public void onResponse(Call<Comment> call, Response<Comment> response) {
                                // On success the local views and the Comment object in the list
                                // both take the new text.
                                if (response.isSuccessful()){
                                    comment.setMessage(content);
                                    Toast.makeText(mContext, mContext.getString(R.string.comment_edited), Toast.LENGTH_SHORT).show();
                                    holder.editComment.setText(content);

                                    holder.tvComment.setText(content);

                                    // The editor closes only on success, so after a failed call
                                    // the typed text stays in place for another try.
                                    holder.editCommentLayout.setVisibility(View.GONE);
                                    holder.tvComment.setVisibility(View.VISIBLE);
                                }else{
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

        // Each bind makes a new delete listener tied to this row's Comment.
        holder.imgDeleteComment.setOnClickListener(new OnClickDeleteListener(comment, position));

        holder.imgCancelComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the typed text by restoring the stored message, then switches
                // back to the read-only text.
                holder.editComment.setText(comment.getMessage());

                holder.editCommentLayout.setVisibility(View.GONE);
                holder.tvComment.setVisibility(View.VISIBLE);
            }
        });
        // Every bind resets the row to read mode, so a recycled view never shows an editor that
        // was open for another comment.
        holder.editCommentLayout.setVisibility(View.GONE);
        holder.tvComment.setVisibility(View.VISIBLE);

        // A long press and a tap both go through onClickComment. Returning true marks the long
        // press as handled, so it does not also count as a tap.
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
     * Only the author of a comment can switch it to edit mode; for others the click is passed on
     * to the row through performClick.
     */
    private void onClickComment(Context mContext, Comment comment, CommentViewHolder holder){
        // The logged-in user's id is compared with equals against the comment's account id, and
        // only a match opens the editor.
        if(AuthenticationUtils.getLoggeInUserId(mContext).equals(comment.getAccountId())) {
            holder.tvComment.setVisibility(View.GONE);
            holder.editCommentLayout.setVisibility(View.VISIBLE);
        }else{
            // performClick fires the row's own click listener, not tvComment's.
            holder.itemView.performClick();
        }
    }

    @Override
    public void onLoadMore(final int page, int totalItemCount) {
        // The offset is page times itemPerPage: page 0 asks for items 0–9 and page 3 for items
        // 30–39, with at most 10 items per request.
        mService.getFeedComments(feedId, page*itemPerPage, itemPerPage, RequestOption.getString())
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                        if (response.isSuccessful()) {
                            // The list inside the DataListModel body goes to onLoadFinished. After
                            // an unsuccessful response or a network failure, onLoadFinished is not
                            // called and only an error is logged.
                            onLoadFinished(
                                            response.body().getDataList()
                            );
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


    /**
     * Asks for confirmation before deleting one comment, and holds the Comment it was created for.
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
            AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
            builder.setMessage(mBaseActivity.getString(R.string.popup_comment_delete));
            // Only the positive button sends the delete request, and the list changes only after
            // that request succeeds.
            builder.setPositiveButton(mBaseActivity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mService.deleteComment(comment.getId())
                            .enqueue(new Callback<LikeDeleted>() {
                                @Override
                                public void onResponse(Call<LikeDeleted> call, Response<LikeDeleted> response) {
                                    if (response.isSuccessful()){
                                        // Removes the comment itself: rows before it may have
                                        // been removed or added since the bind.
                                        getAll().remove(comment);
                                        notifyDataSetChanged();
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
            // The negative button only closes the dialog.
            builder.setNegativeButton(mBaseActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // do nothing
                }
            });
            builder.create();
            builder.show();
        }
    }
}
