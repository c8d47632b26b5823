/*
 * Fills a comment row from a Comment and its AccountComment. Name, handle, avatar, absolute and
 * relative time, and message are set on every bind, while the mode decides whether the interactive
 * parts are wired. In those other modes it shows the reply count and the edited label, and links
 * the avatar and names to the author's profile. It then offers an edit/delete dialog on long press
 * to the signed-in author and a report button to everyone else. Every action goes out through the
 * CommentAdapterListener and its activity.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentAdapterListener;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentReplyFragment;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.ReportBlockDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.social.dialog.SocialCommentDialog;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.text.SimpleDateFormat;

import org.ocpsoft.prettytime.PrettyTime;

public class CommentHolder extends BaseCommentHolder {

    private ImageView imgProfile;

    private TextView tvName;

    private TextView tvUsername;

    private TextView tvTime;

    private TextView tvTimeAgo;

    /**
     * Package-visible so that CommentEditHolder can hide it in its own layout.
     */
    TextView tvContent;

    private TextView tvEdited;

    private TextView tvReplyCount;

    private View btnReply;

    private View btnMore;

    public CommentHolder(final ViewGroup parent, CommentAdapterListener commentAdapterListener) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_comment, parent, false),  commentAdapterListener);
    }

    /**
     * Package-private so that CommentEditHolder can pass a different inflated layout; the lookups
     * below then run against that layout.
     */
    CommentHolder(View itemView, CommentAdapterListener commentAdapterListener) {
        super(itemView, commentAdapterListener);
        imgProfile = itemView.findViewById(R.id.imgProfile);
        tvName = itemView.findViewById(R.id.tvName);
        tvUsername = itemView.findViewById(R.id.tvUsername);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvTimeAgo = itemView.findViewById(R.id.tvTimeAgo);
        tvContent = itemView.findViewById(R.id.tvContent);
        tvEdited = itemView.findViewById(R.id.tvEdited);
        tvReplyCount = itemView.findViewById(R.id.tvReplyCount);
        btnReply = itemView.findViewById(R.id.btnReply);
        btnMore = itemView.findViewById(R.id.btnMore);
    }

    @Override
    public void bindView(@NonNull Comment comment, int position, boolean showReplyButton, int type) {
        AccountComment account = comment.getAccount();
        // First and last name are joined with one space; String.format prints a null part as the
        // text null.
        tvName.setText(String.format("%s %s", account.getFirstName(), account.getLastName()));
        FontHelper.Bold(tvName);
        tvUsername.setText(String.format("@ %s", account.getUsername()));
        PlaceholderUtil.into(imgProfile.getContext(),
                account.getImages().getPlaceholder(), account.getImages().getImage150(), imgProfile);
        // A new formatter is built on each bind. The pattern gives an abbreviated month, a
        // two-digit day and a four-digit year in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvTime.setText(simpleDateFormat.format(comment.getCreatedAt()));
        // PrettyTime renders the same instant relative to now, so this text is only as current as
        // the last bind.
        tvTimeAgo.setText(new PrettyTime().format(comment.getCreatedAt()));
        tvContent.setText(comment.getMessage());

        // Modes 1 and 2 only show the content, without the interactive parts below
        if (comment.getMode() != 1 && comment.getMode() != 2) {
            if (comment.getReplyCount() > 0) {
                // The label is shown only for a positive count; zero hides it.
                tvReplyCount.setText(itemView.getContext().getString(R.string.comment_response_count, comment.getReplyCount()));
                tvReplyCount.setVisibility(View.VISIBLE);
            } else {
                tvReplyCount.setVisibility(View.GONE);
            }

            tvEdited.setVisibility(comment.isEdited() ? View.VISIBLE : View.GONE);

            // One listener is shared by the avatar, the name and the username, and each of them
            // opens the author's profile.
            View.OnClickListener onClickListener = view -> goToUser(account.getId());
            imgProfile.setOnClickListener(onClickListener);
            tvName.setOnClickListener(onClickListener);
            tvUsername.setOnClickListener(onClickListener);

            // Mode 3 hides the item
            if (comment.getMode() == 3) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }

            // equals is called on the author id, so that id must be non-null. The result decides
            // between the author's options and the report button.
            if (account.getId().equals(AuthenticationUtils.getLoggeInUserId(itemView.getContext()))) {
                itemView.setOnLongClickListener(view -> {
                    // The edit callback ignores its index and uses this bind's position, while
                    // delete forwards the index that the dialog reports.
                    SocialCommentDialog.newInstance(position, new SocialCommentDialog.SocialDialogListener() {
                        @Override
                        public void edit(int index) {
                            commentAdapterListener.editComment(position);
                        }

                        @Override
                        public void delete(int index) {
                            commentAdapterListener.deleteComment(comment, index);
                        }
                    }).show(commentAdapterListener.getBaseActivity().getSupportFragmentManager(), "Option");
                    return false;
                });

                // The long-press listener is cleared in the other branch, so a recycled row does
                // not keep the previous author's options.
                btnMore.setVisibility(View.GONE);
            } else {
                itemView.setOnLongClickListener(null);
                btnMore.setVisibility(View.VISIBLE);
                btnMore.setOnClickListener(view -> ReportBlockDialog.reportComment(comment, commentAdapterListener.getBaseActivity()).show(commentAdapterListener.getBaseActivity().getSupportFragmentManager(), "Report"));
            }

            // This branch runs after the reply-count block, so showReplyButton false hides the
            // count even when it is positive.
            if (showReplyButton) {
                btnReply.setVisibility(View.VISIBLE);
                btnReply.setClickable(true);
                tvReplyCount.setClickable(true);
                // Both the button and the count open the same reply screen for this comment and
                // the caller's type.
                btnReply.setOnClickListener(view -> commentAdapterListener.getBaseActivity().startFragment(CommentReplyFragment.newInstance(comment, type)));
                tvReplyCount.setOnClickListener(view -> commentAdapterListener.getBaseActivity().startFragment(CommentReplyFragment.newInstance(comment, type)));
            } else {
                btnReply.setVisibility(View.GONE);
                tvReplyCount.setVisibility(View.GONE);
                btnReply.setClickable(false);
                tvReplyCount.setClickable(false);
            }
        }
    }

    private void goToUser(String userId) {
        commentAdapterListener.getBaseActivity().startFragment(UserProfileFragment.newInstance(userId));
    }
}
