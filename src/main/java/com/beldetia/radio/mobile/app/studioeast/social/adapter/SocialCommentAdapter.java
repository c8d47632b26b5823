/*
 * Shows a paged list of comments, or the replies to one comment when a comment id is given, and
 * applies the edit and delete actions that row holders report back through one shared listener
 * object. Each row is a Comment whose mode doubles as its view type, so changing the mode and
 * calling notifyItemChanged swaps the row's holder between the normal, edit and "more" layouts.
 * The constructor starts the first fetch. Each page response strips any trailing "more" row,
 * appends items, adds a new "more" row when another page exists, and reports to the fragment's
 * CommentListener. Edits change the row before the request is sent, while deletes mark the row and
 * remove it only after the server confirms.
 */
package com.beldetia.radio.mobile.app.studioeast.social.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.CommentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.option.RequestOption;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.social.SocialCommentFragment;
import com.beldetia.radio.mobile.app.studioeast.social.holder.SocialBaseCommentHolder;
import com.beldetia.radio.mobile.app.studioeast.social.holder.SocialCommentEditHolder;
import com.beldetia.radio.mobile.app.studioeast.social.holder.SocialCommentHolder;
import com.beldetia.radio.mobile.app.studioeast.social.holder.SocialCommentMoreHolder;


import retrofit2.Callback;

public class SocialCommentAdapter extends ListAdapter<Comment, SocialBaseCommentHolder> {
    /**
     * Page size for each fetch; the offset sent is the item count less a trailing "more" row.
     */
    private static final int ITEM_PER_TAKE = 10;

    /**
     * Row modes serve both as Comment mode values and as view types from getItemViewType.
     * onCreateViewHolder gives MODE_EDIT and MODE_MORE their own holders, and every other mode,
     * MODE_DELETING included, gets the normal comment holder.
     */
    public static final int MODE_COMMENT = 0;
    public static final int MODE_EDIT = 1;
    public static final int MODE_MORE = 2;
    public static final int MODE_DELETING = 3;

    private String contentId;
    private int contentType;
    /**
     * When non-null, the adapter lists replies to this comment instead of top-level comments, and
     * holders are bound with their flag set to false.
     */
    private String commentId;
    private CommentService commentService;

    private SocialCommentFragment.CommentListener commentListener;

    /**
     * This one listener is handed to every holder. Its methods take adapter positions, so callers
     * must pass the index the row holds at the moment of the call.
     */
    private SocialCommentAdapterListener socialCommentAdapterListener = new SocialCommentAdapterListener() {
        @Override
        public void loadComment() {
            getComments();
        }

        @Override
        public void editComment(int position) {
            // Toggles the row between edit and normal mode. Because the mode is the view type,
            // notifyItemChanged makes RecyclerView rebind the row with a different holder class.
            if (get(position).getMode() == MODE_EDIT) {
                get(position).setMode(MODE_COMMENT);
            } else {
                get(position).setMode(MODE_EDIT);
            }
            notifyItemChanged(position);
        }

        @Override
        public void updateComment(Comment comment, int position) {
            SocialCommentAdapter.this.updateComment(comment, position);
        }

        @Override
        public void deleteComment(Comment comment, int position) {
            final Comment row = get(position);
            // A row in MODE_DELETING still uses the normal holder through the default branch. The
            // mode is reset to MODE_COMMENT if the request fails.
            row.setMode(MODE_DELETING);
            notifyItemChanged(position);

            // The row itself is captured now and its current index is looked up again when the
            // response arrives, since rows may be added or removed meanwhile.
            ResponseHelper r = new ResponseHelper<LikeDeleted>() {
                @Override
                public void onSuccess(LikeDeleted body) {
                    // The list may have changed while the request was pending, so the row is
                    // removed only if it is still present. The snackbar is shown either way.
                    int index = indexOfRow(row);
                    if (index >= 0) {
                        SocialCommentAdapter.this.remove(index);
                    }
                    getBaseActivity().showSnackBar(
                            getBaseActivity().getString(R.string.comment_deleted)
                    );
                }

                @Override
                public void onError(String message) {
                    row.setMode(MODE_COMMENT);
                    int index = indexOfRow(row);
                    if (index >= 0) {
                        SocialCommentAdapter.this.notifyItemChanged(index);
                    }
                    // show snackBar error on delete
                    getBaseActivity().showSnackBar(
                            getBaseActivity().getString(R.string.failed_to_deleted_comment)
                    );
                }
            };
            // Content types 6, 23 and 7 use delete endpoints that also take the content id. Any
            // other type deletes by comment id alone.
            switch (contentType) {
                case 6:
                    commentService.deleteUploadComment(contentId, comment.getId()).enqueue(r);
                    break;
                case 23:
                    commentService.deleteVideoComment(contentId, comment.getId()).enqueue(r);
                    break;
                case 7:
                    commentService.deletePlaylistComment(contentId, comment.getId()).enqueue(r);
                    break;
                default:
                    commentService.deleteComment(comment.getId()).enqueue(r);
            }
        }

        @Override
        public BaseActivity getBaseActivity() {
            // Delegates to the fragment listener, so snackbars in the callbacks go through the
            // activity that the listener returns at response time.
            return commentListener.getBaseActivity();
        }
    };

    // callback for loading a page of comments
    private Callback<DataListModel> dataListCallback = new ResponseHelper<DataListModel>() {
        @Override
        public void onSuccess(DataListModel body) {
            // The placeholder "more" row is removed first so new items follow the real comments,
            // and a fresh one is added at the end only if another page exists. Example: 10
            // comments plus "more", then a page of 10 with hasNext gives row 10 removed, 10 added
            // and "more" appended, 21 rows in all.
            if (SocialCommentAdapter.this.getItemCount() > 0) {
                if (SocialCommentAdapter.this.get(SocialCommentAdapter.this.getItemCount() - 1).getMode() == MODE_MORE) {
                    SocialCommentAdapter.this.remove(SocialCommentAdapter.this.getItemCount() - 1);
                }
            }

            // Items are appended only when the response's content type maps to category 14 or 22.
            // Other responses add nothing but still set the "more" row and call the listener.
            if (14 == ModelContract.getCategoryInt(body.getContentType())
                    || 22 == ModelContract.getCategoryInt(body.getContentType())) {
                SocialCommentAdapter.this.add(body.getDataList());
            }

            // A "more" row needs both a nonzero count and hasNext. It is an empty Comment told
            // apart from real rows only by its mode.
            if (body.getCount() > 0) {
                if (body.getHasNext()) {
                    Comment activityLink = new Comment();
                    activityLink.setMode(MODE_MORE);
                    SocialCommentAdapter.this.add(activityLink);
                }
            }

            commentListener.onCommentLoaded(
                    body.getHasNext()
            );
        }

        @Override
        public void onError(String message) {
            // On failure exactly one "more" row is left at the end, so the user can retry through
            // loadComment, and the listener is told more data exists.
            if (SocialCommentAdapter.this.getItemCount() > 0) {
                if (SocialCommentAdapter.this.get(SocialCommentAdapter.this.getItemCount() - 1).getMode() == MODE_MORE) {
                    SocialCommentAdapter.this.remove(SocialCommentAdapter.this.getItemCount() - 1);
                }
            }

            Comment activityLink = new Comment();
            activityLink.setMode(MODE_MORE);
            SocialCommentAdapter.this.add(activityLink);

            commentListener.onCommentLoaded(true);
        }
    };

    /**
     * The server result only produces a snackbar. The row was already changed in updateComment and
     * is not reverted on error.
     */
    private Callback<Comment> updateCallback = new ResponseHelper<Comment>() {
        @Override
        public void onSuccess(Comment body) {
            commentListener.getBaseActivity().showSnackBar(
                    commentListener.getBaseActivity().getString(R.string.comment_updated)
            );
        }

        @Override
        public void onError(String message) {
            commentListener.getBaseActivity().showSnackBar(
                    commentListener.getBaseActivity().getString(R.string.failed_to_update_comment)
            );
        }
    };

    public SocialCommentAdapter(Context context, String contentId, int contentType, SocialCommentFragment.CommentListener commentListener) {
        // Used for top-level comments: passes a null commentId, which selects the feed endpoint
        // and the top-level binding flag.
        this(context, contentId, null, contentType, commentListener);
    }

    public SocialCommentAdapter(Context context, String contentId, String commentId, int contentType, SocialCommentFragment.CommentListener commentListener) {
        // Fields are assigned before getComments runs because the fetch reads contentId, commentId
        // and contentType. The first page arrives later through dataListCallback.
        commentService = ServiceGenerator.createServiceWithAuth(CommentService.class, context);
        this.contentId = contentId;
        this.commentId = commentId;
        this.commentListener = commentListener;
        this.contentType = contentType;
        // load the first page
        getComments();
    }

    @Override
    public SocialBaseCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MODE_EDIT:
                return new SocialCommentEditHolder(parent, socialCommentAdapterListener);
            case MODE_MORE:
                return new SocialCommentMoreHolder(parent, socialCommentAdapterListener);
            default:
                return new SocialCommentHolder(parent, socialCommentAdapterListener);
        }
    }

    @Override
    public void onBindViewHolder(SocialBaseCommentHolder holder, int position) {
        // The third argument is true for the top-level list and false when replies are shown.
        holder.bindView(get(position), position, commentId == null);
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getMode();
    }

    /**
     * Compares by reference rather than equals, so it finds the exact row object captured before
     * an asynchronous call. Returns -1 once that row is gone. Cost is linear in the item count.
     */
    private int indexOfRow(Comment row) {
        for (int i = 0; i < getItemCount(); i++) {
            if (get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    private void getComments() {
        int offset = getItemCount();
        // The offset > 0 check avoids reading index -1 on an empty list, where the offset stays 0.
        if (offset > 0 && get(offset - 1).getMode() == MODE_MORE) {
            offset--;
        }
        if (commentId == null) {
            // Top-level comments use a single feed endpoint for every content type. Only replies
            // are split by type, using offset = current item count less a trailing "more" row and
            // size = ITEM_PER_TAKE. For example, with 10 comments and the "more" row loaded, the
            // next fetch asks for offset 10.
            commentService.getFeedComments(contentId, offset, ITEM_PER_TAKE, RequestOption.getString()
            ).enqueue(dataListCallback);
        } else {
            // For replies, types 6, 7, 8 and 23 have their own endpoints and every other type uses
            // the generic reply endpoint. All paths share dataListCallback, so paging works the
            // same.
            switch (contentType) {
                case 6:
                    commentService.getUploadReplyComments(contentId, commentId, offset, ITEM_PER_TAKE, RequestOption.getString()
                    ).enqueue(dataListCallback);
                    break;
                case 7:
                    commentService.getPlaylistReplyComments(contentId, commentId, offset, ITEM_PER_TAKE, RequestOption.getString()
                    ).enqueue(dataListCallback);
                    break;
                case 8:
                    commentService.getRadioContentReplyComments(contentId, commentId, offset, ITEM_PER_TAKE, RequestOption.getString()
                    ).enqueue(dataListCallback);
                    break;
                case 23:
                    commentService.getVideoReplyComments(contentId, commentId, offset, ITEM_PER_TAKE, RequestOption.getString()
                    ).enqueue(dataListCallback);
                    break;
                default:
                    commentService.getReplyComments(contentId, commentId, offset, ITEM_PER_TAKE, RequestOption.getString()
                    ).enqueue(dataListCallback);
                    break;
            }
        }
    }

    /**
     * Changes the row first: new text, normal mode and the edited flag are set before the request,
     * so the list shows the change even if the server rejects it.
     */
    private void updateComment(final Comment comment, final int position) {
        // hard update
        get(position).setMessage(comment.getMessage());
        get(position).setMode(MODE_COMMENT);
        get(position).setEdited(true);
        notifyItemChanged(position);

        // connect to api
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.setMessage(comment.getMessage());

        // The edit endpoints for types 6, 7 and 23 take the content id. The default endpoint takes
        // only the comment id plus request options.
        switch (contentType) {
            case 6:
                commentService.editUploadComment(contentId, comment.getId(), commentRequest).enqueue(updateCallback);
                break;
            case 7:
                commentService.editPlaylistComment(contentId, comment.getId(), commentRequest).enqueue(updateCallback);
                break;
            case 23:
                commentService.editVideoComment(contentId, comment.getId(), commentRequest).enqueue(updateCallback);
                break;
            default:
                commentService.editComment(comment.getId(), commentRequest, RequestOption.getString()).enqueue(updateCallback);
        }
    }

    /**
     * Callbacks that comment holders use to reach the adapter: load the next page, toggle or save
     * an edit, delete a row, and get the hosting activity.
     */
    public interface SocialCommentAdapterListener {
        void loadComment();

        void editComment(int position);

        void updateComment(Comment comment, int position);

        void deleteComment(Comment comment, int position);

        BaseActivity getBaseActivity();
    }
}
