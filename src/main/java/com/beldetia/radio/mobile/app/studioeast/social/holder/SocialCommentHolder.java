/*
 * Binds one Comment into a row: author name and handle, avatar, absolute and relative creation
 * time, message, reply count and edited marker, plus profile links on the author views. The
 * comment's mode then picks the interaction. Mode 3 hides the row. Modes 1 and 2 stop with no long
 * press. Any other mode gives the logged-in author a long press that opens SocialCommentDialog,
 * and gives other authors a more button that opens a report dialog. Only the row flagged as last
 * shows reply controls. All navigation goes through the listener's BaseActivity.
 */
package com.beldetia.radio.mobile.app.studioeast.social.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentReplyFragment;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.ReportBlockDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialCommentAdapter;
import com.beldetia.radio.mobile.app.studioeast.social.dialog.SocialCommentDialog;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.text.SimpleDateFormat;

import org.ocpsoft.prettytime.PrettyTime;

public class SocialCommentHolder extends SocialBaseCommentHolder {
    private ImageView imgProfile;

    private TextView tvName;
    private TextView tvUsername;
    private TextView tvEdited;
    private TextView tvTimeAgo;
    private TextView tvTime;
    private TextView tvReplyCount;

    /**
     * Package-private so SocialCommentEditHolder can hide it.
     */
    TextView tvContent;

    private View btnMore;

    private View btnReply;

    SocialCommentHolder(View itemView, SocialCommentAdapter.SocialCommentAdapterListener socialCommentAdapterListener) {
        super(itemView, socialCommentAdapterListener);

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
    public void bindView(final Comment object, final int position, boolean isLastElement) {
        final AccountComment account = object.getAccount();

        // Joins first and last name with a space, e.g. "Ana" and "Lee" give "Ana Lee";
        // String.format prints a null part as "null".
        tvName.setText(String.format("%s %s", account.getFirstName(), account.getLastName()));
        FontHelper.Bold(tvName);

        // Prefixes the handle with "@ " and a space, so "ana" shows as "@ ana".
        tvUsername.setText(String.format("@ %s", account.getUsername()));

        PlaceholderUtil.into(imgProfile.getContext(), account.getImages().getPlaceholder(), R.drawable.default_profile, account.getImages().getImage150(), imgProfile);

        // Pattern gives abbreviated month, two-digit day and four-digit year in the default
        // locale; PrettyTime beside it renders the same instant as a relative phrase.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd yyyy");
        tvTime.setText(format.format(object.getCreatedAt()));
        tvTimeAgo.setText(new PrettyTime().format(object.getCreatedAt()));
        tvContent.setText(object.getMessage());

        // The count is shown only when positive, but the non-last branch below hides it again, so
        // only the last row can display it.
        if (object.getReplyCount() > 0) {
            tvReplyCount.setText(itemView.getContext().getString(R.string.comment_response_count, object.getReplyCount()));
            tvReplyCount.setVisibility(View.VISIBLE);
        } else {
            tvReplyCount.setVisibility(View.GONE);
        }
        tvEdited.setVisibility(object.isEdited() ? View.VISIBLE : View.GONE);

        // One listener shared by avatar, name and username, opening the author's profile by
        // account id.
        View.OnClickListener goToUserListener = v -> goToUser(account.getId());
        imgProfile.setOnClickListener(goToUserListener);
        tvName.setOnClickListener(goToUserListener);
        tvUsername.setOnClickListener(goToUserListener);

        // Binding continues for a hidden row, and VISIBLE is set otherwise because a recycled
        // holder may still be hidden from an earlier mode 3 bind.
        if (object.getMode() == 3) {
            itemView.setVisibility(View.GONE);
        }
        else{
            itemView.setVisibility(View.VISIBLE);
        }

        // For modes 1 and 2 the bind ends here, after the basic fields, visibility and profile
        // handlers are set.
        if (object.getMode() == 1 || object.getMode() == 2) {
            itemView.setOnLongClickListener(null);
            return;
        }

        // Compares the author id with the logged-in user id; getId must not return null.
        if (account.getId().equals(AuthenticationUtils.getLoggeInUserId(itemView.getContext()))) {
            // Returns false, so the long press is not reported as consumed after the dialog is
            // shown.
            itemView.setOnLongClickListener(view -> {
                SocialCommentDialog.newInstance(position, new SocialCommentDialog.SocialDialogListener() {
                    @Override
                    public void edit(int dialogPosition) {
                        socialCommentAdapterListener.editComment(position);
                    }

                    @Override
                    public void delete(int position) {
                        socialCommentAdapterListener.deleteComment(object, position);
                    }
                }).show(socialCommentAdapterListener.getBaseActivity().getSupportFragmentManager(), "Option");
                return false;
            });

            // The user's own comment gets its options through the long press, so the more button
            // is hidden.
            btnMore.setVisibility(View.GONE);
        } else {
            itemView.setOnLongClickListener(null);
            btnMore.setVisibility(View.VISIBLE);

            // Builds a new report dialog for this comment on each click, shown under the tag
            // "Report".
            btnMore.setOnClickListener(view ->
                    ReportBlockDialog.reportCommentFeed(object, socialCommentAdapterListener.getBaseActivity())
                    .show(socialCommentAdapterListener.getBaseActivity().getSupportFragmentManager(), "Report"));
        }

        // Only the last element gets reply controls; both open CommentReplyFragment for this
        // comment.
        if (isLastElement) {
            btnReply.setVisibility(View.VISIBLE);
            btnReply.setClickable(true);
            tvReplyCount.setClickable(true);

            // Both controls open the same reply screen for this comment, as a feed comment.
            btnReply.setOnClickListener(v -> socialCommentAdapterListener.getBaseActivity().startFragment(CommentReplyFragment.newInstance(object, CommentReplyFragment.FEED_COMMENT)));
            tvReplyCount.setOnClickListener(v -> socialCommentAdapterListener.getBaseActivity().startFragment(CommentReplyFragment.newInstance(object, CommentReplyFragment.FEED_COMMENT)));
        } else {
            // Hidden and made unclickable so a recycled row does not keep reply handlers from an
            // earlier last-element bind.
            btnReply.setVisibility(View.GONE);
            tvReplyCount.setVisibility(View.GONE);

            btnReply.setClickable(false);
            tvReplyCount.setClickable(false);
        }
    }

    private void goToUser(String userId) {
        socialCommentAdapterListener.getBaseActivity().startFragment(UserProfileFragment.newInstance(userId));
    }

    /**
     * Inflates item_social_comment, which must hold every id looked up in the view constructor.
     */
    public SocialCommentHolder(
            ViewGroup parent, SocialCommentAdapter.SocialCommentAdapterListener socialCommentAdapterListener
    ) {
        this(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_social_comment, parent, false),
                socialCommentAdapterListener
        );
    }
}
