/*
 * Binds one video post from a social feed into a reusable list row and routes every tap on the row
 * to the shared SocialListener. The constructor inflates the row layout and sets bold fonts once
 * per holder, while bindView runs on every reuse. bindView first detaches all listeners and
 * clickability, then fills images, names, dates, caption and counters from the Feed, and finally
 * attaches new listeners that capture the current feed and position. Liking changes the Feed
 * object in place and redraws only the counter and the heart tint, without rebinding the row. The
 * two count helpers turn numbers into display strings through the listener's activity.
 */
package com.beldetia.radio.mobile.app.studioeast.social.holder;

import android.graphics.PorterDuff;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner;
import com.beldetia.radio.mobile.app.studioeast.databinding.RowSocialVideoBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.LikeFragment;
import com.beldetia.radio.mobile.app.studioeast.social.SocialCommentFragment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialListener;

import java.text.SimpleDateFormat;

import org.ocpsoft.prettytime.PrettyTime;

public class SocialVideoHolder extends BaseSocialHolder {

    /**
     * The binding gives access to the row's views; the listener receives user actions and supplies
     * the activity used for strings, fragments and the player.
     */
    private RowSocialVideoBinding binding;
    private SocialListener socialListener;

    /**
     * Fonts are applied here and not in bindView, so they are set once per holder rather than on
     * every reuse.
     */
    private SocialVideoHolder(RowSocialVideoBinding binding, SocialListener socialListener) {
        super(binding.getRoot());
        this.socialListener = socialListener;
        this.binding = binding;

        FontHelper.Bold(itemView.getContext(), binding.tvName);
        FontHelper.Bold(itemView.getContext(), binding.titleVideo);
    }

    /**
     * Inflates against the parent for layout params but with attachToRoot false, leaving it to the
     * list to attach the row.
     */
    public SocialVideoHolder(ViewGroup parent, SocialListener socialListener) {
        this(RowSocialVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                socialListener);
    }

    @Override
    public void bindView(Feed feed, int position) {

        // Holders are reused across feeds, so old lambdas are removed first; otherwise a tap
        // during rebinding could act on the previous feed and position.
        binding.userInfo.setOnClickListener(null);
        binding.imgProfile.setOnClickListener(null);
        binding.btnComment.setOnClickListener(null);
        binding.btnOption.setOnClickListener(null);
        binding.btnShare.setOnClickListener(null);
        binding.btnLike.setOnClickListener(null);
        binding.titleVideo.setOnClickListener(null);
        binding.subTitleVideo.setOnClickListener(null);
        itemView.setOnClickListener(null);

        binding.userInfo.setClickable(false);
        binding.imgProfile.setClickable(false);
        binding.btnComment.setClickable(false);
        binding.tvCommentCount.setClickable(false);
        binding.btnOption.setClickable(false);
        binding.btnShare.setClickable(false);
        binding.btnLike.setClickable(false);
        binding.titleVideo.setClickable(false);
        binding.subTitleVideo.setClickable(false);
        itemView.setClickable(false);
        binding.tvCommentCount.setClickable(false);
        binding.tvLikeCount.setClickable(false);

        Owner owner = feed.getOwner();

        // Profile picture uses the owner's placeholder and 300px image, with default_profile
        // passed as the drawable for this slot.
        PlaceholderUtil.into(itemView.getContext(),
                owner.getImages().getPlaceholder(),
                R.drawable.default_profile,
                owner.getImages().getImage300(),
                binding.imgProfile);

        // Puts the blur drawable in the cover at once, so a reused row does not show the previous
        // post's cover while the new image loads.
        Glide.with(binding.imgCover).load(R.drawable.bg_blur).into(binding.imgCover);

        // Prefers the content's 640px cover; a null URL or one shorter than 3 characters (for
        // example "" or "ab") falls back to the video's 300px image.
        String imageUrl = feed.getContent().getImages().getCoverImages().getCoverImage640();
        if (imageUrl == null || imageUrl.length() < 3)
            imageUrl = feed.getVideo().getImages().getImage300();

        PlaceholderUtil.into(binding.imgCover.getContext(),
                feed.getContent().getImages().getPlaceholder(),
                R.drawable.bg_blur,
                imageUrl,
                binding.imgCover);

        binding.tvName.setText(String.format("%s %s", owner.getFirstName(), owner.getLastName()));
        binding.tvUsername.setText(String.format("@%s", owner.getUsername()));

        // Reset to visible before the check because a reused row may have hidden them for an
        // earlier feed.
        binding.tvReason.setText(feed.getReason());
        binding.tvReason.setVisibility(View.VISIBLE);
        binding.dotReason.setVisibility(View.VISIBLE);
        // A reason of 0 to 2 characters hides both the reason text and its separator dot.
        if (feed.getReason().isEmpty() || feed.getReason().length() < 3) {
            binding.tvReason.setVisibility(View.GONE);
            binding.dotReason.setVisibility(View.GONE);
        }

        // SimpleDateFormat built with only a pattern uses the device's default locale, so the
        // month abbreviation follows the system language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy");
        binding.tvDate.setText(sdf.format(feed.getCreatedAt()));

        // PrettyTime turns the same timestamp into relative text measured against the current
        // time.
        binding.tvTimeAgo.setText(new PrettyTime().format(feed.getCreatedAt()));


        // The caption is parsed as HTML, and visibility below is decided from the rendered plain
        // text, so markup that renders to nothing or to a single space hides the caption.
        Spanned sp = Html.fromHtml(feed.getCaption());
        binding.tvCaption.setText(sp);
        binding.tvCaption.setVisibility(View.VISIBLE);

        String text = binding.tvCaption.getText().toString();
        if (text.isEmpty() || text.equals(" ")) {
            binding.tvCaption.setVisibility(View.GONE);
        }

        binding.btnOption.setClickable(true);
        // Option and share taps pass the feed straight to the listener; only the option tap also
        // passes the row position.
        binding.btnOption.setOnClickListener(v -> socialListener.openOption(feed, position));

        binding.btnShare.setClickable(true);
        binding.btnShare.setOnClickListener(v -> socialListener.share(feed));

        //=============================LIKE
        if (feed.getLiked()) {
            // Liked posts get the colorLike tint at full opacity; others get colorIcon1 at half
            // opacity, and the click handler below redraws with the same rule.
            binding.btnLike.setColorFilter(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            binding.btnLike.setAlpha(1f);
        } else {
            binding.btnLike.setColorFilter(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            binding.btnLike.setAlpha(0.5f);
        }

        binding.btnLike.setClickable(true);
        binding.btnLike.setOnClickListener(v -> {
            // Guests are sent to login and the feed's like state stays unchanged.
            if (AuthenticationUtils.isGuest(socialListener.getBaseActivity())) {
                AuthenticationUtils.goLogin(socialListener.getBaseActivity());
            } else {
                // The toggle and count change happen on the shared Feed object, e.g. unliked with
                // 4 likes becomes liked with 5.
                feed.setLiked(!feed.getLiked());
                if (feed.getLiked()) {
                    feed.setLikesCount(feed.getLikesCount() + 1);
                } else {
                    feed.setLikesCount(feed.getLikesCount() - 1);
                }

                // Called after the Feed is mutated, so the listener receives the new liked state
                // and count.
                socialListener.like(feed, position);

                // Redraws only the counter and the tint from the updated Feed instead of rebinding
                // the whole row.
                binding.tvLikeCount.setText(getLikeCountText(feed.getLikesCount()));

                if (feed.getLiked()) {
                    binding.btnLike.setColorFilter(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorLike),
                            PorterDuff.Mode.SRC_ATOP);
                    binding.btnLike.setAlpha(1f);
                } else {
                    binding.btnLike.setColorFilter(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
                    binding.btnLike.setAlpha(0.5f);
                }

            }
        });

        //============================= END LIKE

        binding.titleVideo.setText(feed.getVideo().getName());
        // Only the first entry of the video owner's lines is shown as the subtitle.
        binding.subTitleVideo.setText(feed.getVideo().getOwner().getLines().get(0));

        binding.tvLikeCount.setText(getLikeCountText(feed.getLikesCount()));
        binding.tvCommentCount.setText(getCommentCountText(feed.getCommentsCount()));

        binding.userInfo.setClickable(true);
        // The header and the avatar both open the same owner's profile.
        binding.userInfo.setOnClickListener(view -> socialListener.openProfile(feed.getOwner().getId()));

        binding.imgProfile.setClickable(true);
        binding.imgProfile.setOnClickListener(view -> socialListener.openProfile(feed.getOwner().getId()));

        binding.btnComment.setClickable(true);
        // The comment button and the comment counter open the same comment fragment, passing the
        // feed, its position and the listener's comment listener.
        binding.btnComment.setOnClickListener(view -> socialListener
                .getBaseActivity()
                .startFragment(SocialCommentFragment.newInstance(feed, position,
                        socialListener.getCommentListener())));

        binding.tvCommentCount.setClickable(true);
        binding.tvCommentCount.setOnClickListener(view -> socialListener
                .getBaseActivity().startFragment(SocialCommentFragment.newInstance(feed,
                        position,
                        socialListener.getCommentListener())));

        // Tapping the like counter opens the list of likers by feed id.
        binding.tvLikeCount.setOnClickListener(view -> socialListener
                .getBaseActivity().startFragment(LikeFragment.newInstance(feed.getId())));

        // Tapping the cover opens the activity's video player for this post's video.
        binding.imgCover.setOnClickListener(v -> socialListener.getBaseActivity()
                .showVideoPlayer(feed.getVideo(), false));

    }

    /**
     * 0 gives the no_like string, 1 gives one_like, and any other value, including negatives, is
     * the number placed directly before the likes string, e.g. 12 becomes "12" followed by that
     * string.
     */
    private String getLikeCountText(int like) {

        String msg;
        if (like == 0) {
            msg = socialListener.getBaseActivity().getString(R.string.no_like);
        } else if (like == 1) {
            msg = socialListener.getBaseActivity().getString(R.string.one_like);
        } else {
            msg = like + socialListener.getBaseActivity().getString(R.string.likes);
        }

        return msg;
    }

    /**
     * Same scheme as the like text: 0 and 1 have their own strings, other values get the number
     * placed directly before comments_tag.
     */
    private String getCommentCountText(int comment) {

        String msg;
        if (comment == 0) {
            msg = socialListener.getBaseActivity().getString(R.string.no_comment);
        } else if (comment == 1) {
            msg = socialListener.getBaseActivity().getString(R.string.one_comment);
        } else {
            msg = comment + socialListener.getBaseActivity().getString(R.string.comments_tag);
        }

        return msg;
    }

}
