/*
 * Keeps a list of Comment rows whose mode field picks how each row is drawn: a plain comment, an
 * inline editor, a trailing "more" row, or a row that is being deleted. The constructor creates an
 * authenticated CommentService and at once calls the subclass's getComments, which loads the first
 * page; later pages come through loadComment. Editing and deleting change the row's mode and
 * redraw it before the request is queued, then choose the endpoint from contentType. The results
 * are shown as snackbars through the activity that CommentFragmentListener supplies.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.CommentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentAdapterListener;
import com.beldetia.radio.mobile.app.studioeast.comment.holder.BaseCommentHolder;
import com.beldetia.radio.mobile.app.studioeast.comment.holder.CommentEditHolder;
import com.beldetia.radio.mobile.app.studioeast.comment.holder.CommentHolder;
import com.beldetia.radio.mobile.app.studioeast.comment.holder.CommentMoreHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCommentAdapter extends ListAdapter<Comment, BaseCommentHolder>
        implements CommentAdapterListener {
    /**
     * Modes are stored on each Comment and getItemViewType returns them unchanged, so they also
     * serve as view types; MODE_DELETING has no case in onCreateViewHolder and so gets a
     * CommentHolder, like MODE_COMMENT.
     */
    public static final int MODE_COMMENT = 0;
    public static final int MODE_EDIT = 1;
    public static final int MODE_MORE = 2;
    public static final int MODE_DELETING = 3;

    /**
     * Subclasses use this package-visible service for their page fetches.
     */
    CommentService commentService;
    CommentFragmentListener commentFragmentListener;

    String contentId;
    /**
     * Chooses the endpoint family in updateComment and deleteComment; the subclasses pass 1, 6, 7,
     * 8 or 23.
     */
    private int contentType;

    /**
     * The fields are assigned before getComments runs because the subclass fetch reads
     * commentService and contentId; the list is still empty here, so the first fetch uses offset 0
     * and the smaller first-page limit.
     */
    BaseCommentAdapter(Context context, int contentType, String contentId, CommentFragmentListener listener) {
        this.commentService = ServiceGenerator.createServiceWithAuth(CommentService.class, context);
        this.contentId = contentId;
        this.contentType = contentType;
        this.commentFragmentListener = listener;
        getComments();
    }

    @Override
    public BaseCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any mode other than MODE_EDIT and MODE_MORE, including MODE_DELETING, falls to the
        // default CommentHolder.
        switch (viewType) {
            case MODE_EDIT:
                return new CommentEditHolder(parent, this);
            case MODE_MORE:
                return new CommentMoreHolder(parent, this);
            default:
                return new CommentHolder(parent, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getMode();
    }

    abstract void onDestroy();

    @Override
    public void loadComment() {
        getComments();
    }

    abstract void getComments();

    abstract int limit();

    /**
     * Only the last row is checked, so a "more" row is found only at the tail; an empty list is
     * skipped to avoid reading index -1.
     */
    void removeMoreText() {
        if (getItemCount() > 0 && get(getItemCount() - 1).getMode() == MODE_MORE) {
            remove(getItemCount() - 1);
        }
    }

    void addMoreText() {
        // Removing first means that calling this twice, for example after two failed fetches,
        // still leaves one "more" row at the tail.
        removeMoreText();
        // The placeholder is an empty Comment that is marked only by its mode.
        Comment commentMoreMode = new Comment();
        commentMoreMode.setMode(MODE_MORE);
        add(commentMoreMode);
    }

    @Override
    public void editComment(final int position) {
        // Toggles between MODE_EDIT and MODE_COMMENT; a row in any other mode also switches to
        // MODE_EDIT.
        if (get(position).getMode() == MODE_EDIT) {
            get(position).setMode(MODE_COMMENT);
        } else {
            get(position).setMode(MODE_EDIT);
        }
        notifyItemChanged(position);
    }

    @Override
    public void updateComment(final Comment comment, final int position) {
        get(position).setMessage(comment.getMessage());
        get(position).setMode(MODE_COMMENT);
        // The row is updated and redrawn before the request is sent; the callback only reports the
        // outcome in a snackbar and does not touch the row.
        notifyItemChanged(position);

        Callback<Comment> callback = new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.isSuccessful()) {
                    getBaseActivity().showSnackBar(getBaseActivity().getString(R.string.comment_updated));
                } else {
                    getBaseActivity().showSnackBar(getBaseActivity()
                            .getString(R.string.failed_to_update_comment));
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                getBaseActivity().showSnackBar(getBaseActivity()
                        .getString(R.string.failed_to_update_comment));
            }
        };

        // The request body carries only the new message; the content id and the comment id go in
        // the call arguments.
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.setMessage(comment.getMessage());

        // Content types: 6 upload, 7 playlist, 8 radio content, 23 video, anything else music
        switch (contentType) {
            case 6:
                commentService.editUploadComment(contentId, comment.getId(), commentRequest).enqueue(callback);
                break;
            case 7:
                commentService.editPlaylistComment(contentId, comment.getId(), commentRequest).enqueue(callback);
                break;
            case 8:
                commentService.editRadioContentComment(contentId, comment.getId(), commentRequest).enqueue(callback);
                break;
            case 23:
                commentService.editVideoComment(contentId, comment.getId(), commentRequest).enqueue(callback);
                break;
            default:
                commentService.editMusicComment(contentId, comment.getId(), commentRequest).enqueue(callback);
                break;
        }
    }

    @Override
    public void deleteComment(final Comment comment, final int position) {
        // Keeping the row object, rather than its position, lets the callbacks find it again
        // later.
        final Comment row = get(position);
        // This change of mode is redrawn at once, so the row shows as deleting while the request
        // is pending.
        row.setMode(MODE_DELETING);
        notifyItemChanged(position);

        Callback<LikeDeleted> callback = new Callback<LikeDeleted>() {
            @Override
            public void onResponse(Call<LikeDeleted> call, Response<LikeDeleted> response) {
                if (response.isSuccessful()) {
                    // The row's current position is looked up, since rows may have been added or
                    // removed before the response arrives.
                    int current = currentPosition(row);
                    // A result below zero means the row is no longer in the list, so nothing is
                    // removed or redrawn.
                    if (current >= 0) {
                        remove(current);
                    }
                    getBaseActivity().showSnackBar(getBaseActivity().getString(R.string.comment_deleted));
                    // The listener is told only after a successful delete, not on either failure
                    // path.
                    commentFragmentListener.onCommentDeleted();
                } else {
                    // The row returns to MODE_COMMENT when the server rejects the delete, so it
                    // displays as a normal comment again.
                    row.setMode(MODE_COMMENT);
                    int current = currentPosition(row);
                    if (current >= 0) {
                        notifyItemChanged(current);
                    }
                    getBaseActivity().showSnackBar(getBaseActivity()
                            .getString(R.string.failed_to_deleted_comment));
                }
            }

            @Override
            public void onFailure(Call<LikeDeleted> call, Throwable t) {
                // A network failure restores the row in the same way as a rejected response.
                row.setMode(MODE_COMMENT);
                int current = currentPosition(row);
                if (current >= 0) {
                    notifyItemChanged(current);
                }
                getBaseActivity().showSnackBar(getBaseActivity()
                        .getString(R.string.failed_to_deleted_comment));
            }
        };

        switch (contentType) {
            case 6:
                commentService.deleteUploadComment(contentId, comment.getId()).enqueue(callback);
                break;
            case 7:
                commentService.deletePlaylistComment(contentId, comment.getId()).enqueue(callback);
                break;
            case 8:
                commentService.deleteRadioContentComment(contentId, comment.getId()).enqueue(callback);
                break;
            case 23:
                commentService.deleteVideoComment(contentId, comment.getId()).enqueue(callback);
                break;
            default:
                commentService.deleteMusicComment(contentId, comment.getId()).enqueue(callback);
                break;
        }
    }

    /**
     * Uses reference equality, so it finds this exact object even if another row holds equal data;
     * it returns -1 once the row is gone.
     */
    private int currentPosition(Comment row) {
        for (int i = 0; i < getItemCount(); i++) {
            if (get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Every snackbar in this adapter is shown through the activity that the listener returns.
        return commentFragmentListener.getBaseActivity();
    }

    /**
     * Implemented by the hosting screen; the adapters call onCommentsLoaded with the server's
     * total, scrollTo after appending a page, and onCommentDeleted after a successful delete.
     */
    public interface CommentFragmentListener {
        BaseActivity getBaseActivity();

        void onCommentAdded();

        void scrollTo(int position);

        void onCommentsLoaded(int totalCount);

        void onCommentDeleted();
    }
}
