/*
 * Binds one social feed entry to a recycled row view: the owner's avatar and name, why the entry
 * appears, when it was posted, the shared content, the caption, and like and comment counts. The
 * public constructor inflates the row layout and the private one caches its child views once, so
 * each later bindView call only updates those cached views. Every bindView first clears all click
 * listeners and clickability, then sets text and images and re-attaches listeners for the new
 * feed. setContentDescription picks the content card text, play-button visibility and row tap
 * target by content type. Every user action is passed to the SocialListener, whose base activity
 * also opens fragments and resolves strings.
 */
package com.beldetia.radio.mobile.app.studioeast.social.holder;

import android.graphics.PorterDuff;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.LikeFragment;
import com.beldetia.radio.mobile.app.studioeast.playlist.PlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.PodcastRadioFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesFragment;
import com.beldetia.radio.mobile.app.studioeast.social.SocialCommentFragment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialListener;

import java.text.SimpleDateFormat;

import org.ocpsoft.prettytime.PrettyTime;

public class SocialHolder extends BaseSocialHolder {

    /**
     * Receives every action from the row (play, like, share, options, profile) and supplies the
     * base activity used for strings, login checks and fragment navigation, so it must be non-null
     * before any bind or tap.
     */
    private SocialListener socialListener;

    private ImageView imgProfile;
    private ImageView imgContent;
    private TextView tvName;
    private TextView tvUsername;
    private TextView tvReason;
    private TextView tvDate;
    private TextView tvTimeAgo;
    private TextView tvContentTitle;
    private TextView tvContentOwner;
    private TextView tvContentDescription;
    private TextView tvCaption;
    private View btnPlay;
    private View btnOption;
    private ImageView btnLike;
    private TextView tvLikeCount;
    private TextView tvCommentCount;
    private View btnShare;
    private View dotReason;
    private View userInfo;
    private View btnComment;

    /**
     * Inflates row_social_new against the parent with attachToRoot false, which the RecyclerView
     * requires since it attaches the row itself, then hands the view to the private constructor.
     */
    public SocialHolder(ViewGroup viewGroup, SocialListener socialListener) {
        this (
                LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.row_social_new,
                        viewGroup,
                        false
                ),
                socialListener
        );
    }

    private SocialHolder(View itemView, SocialListener socialListener) {
        super(itemView);
        this.socialListener = socialListener;

        // Views are looked up once here and reused on every bind, so a maintainer adding a view to
        // the layout must also cache it here.
        imgProfile = itemView.findViewById(R.id.imgProfile);
        imgContent = itemView.findViewById(R.id.imgContent);
        tvName = itemView.findViewById(R.id.tvName);
        // The name and content title get the bold font once at creation; binding never changes
        // typefaces.
        FontHelper.Bold(itemView.getContext(),tvName);
        tvUsername = itemView.findViewById(R.id.tvUsername);
        tvReason = itemView.findViewById(R.id.tvReason);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvTimeAgo = itemView.findViewById(R.id.tvTimeAgo);
        tvContentTitle = itemView.findViewById(R.id.tvContentTitle);
        FontHelper.Bold(itemView.getContext(),tvContentTitle);
        tvContentOwner = itemView.findViewById(R.id.tvContentOwner);
        tvContentDescription = itemView.findViewById(R.id.tvContentDescription);
        tvCaption = itemView.findViewById(R.id.tvCaption);
        btnPlay = itemView.findViewById(R.id.btnPlay);
        btnOption = itemView.findViewById(R.id.btnOption);
        btnLike = itemView.findViewById(R.id.btnLike);
        tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
        tvCommentCount = itemView.findViewById(R.id.tvCommentCount);
        btnShare = itemView.findViewById(R.id.btnShare);
        dotReason = itemView.findViewById(R.id.dotReason);
        userInfo = itemView.findViewById(R.id.userInfo);
        btnComment = itemView.findViewById(R.id.btnComment);

    }

    @Override
    public void bindView(Feed feed, int position) {

        // Rows are recycled, so listeners left from the previous feed would otherwise fire for the
        // wrong entry; every interactive view is reset before anything is bound.
        userInfo.setOnClickListener(null);
        imgProfile.setOnClickListener(null);
        btnComment.setOnClickListener(null);
        btnOption.setOnClickListener(null);
        btnShare.setOnClickListener(null);
        btnLike.setOnClickListener(null);
        btnPlay.setOnClickListener(null);
        tvContentOwner.setOnClickListener(null);
        itemView.setOnClickListener(null);

        // Clickability is cleared after the listeners because Android's setOnClickListener marks a
        // view clickable even when given null, which would leave dead but clickable views.
        userInfo.setClickable(false);
        imgProfile.setClickable(false);
        btnComment.setClickable(false);
        tvCommentCount.setClickable(false);
        btnOption.setClickable(false);
        btnShare.setClickable(false);
        btnLike.setClickable(false);
        btnPlay.setClickable(false);
        tvContentOwner.setClickable(false);
        itemView.setClickable(false);
        tvCommentCount.setClickable(false);
        tvLikeCount.setClickable(false);
        
        Owner owner = feed.getOwner();
        // The avatar falls back to default_profile and the content cover to bg_blur; both use the
        // entity's placeholder image while the full image loads. Owner and images must be non-null
        // here.
        PlaceholderUtil.into(
                imgProfile.getContext(),
                owner.getImages().getPlaceholder(),
                R.drawable.default_profile,
                owner.getImages().getImage300(),
                imgProfile
        );
        PlaceholderUtil.into(
                imgContent.getContext(),
                feed.getContent().getImages().getPlaceholder(),
                R.drawable.bg_blur,
                feed.getCoverImageMedium(),
                imgContent
        );

        // The play button is hidden by default; setContentDescription shows it again only for the
        // content types that can be played.
        btnPlay.setVisibility(View.GONE);

        tvName.setText(String.format("%s %s", owner.getFirstName(), owner.getLastName()));
        tvUsername.setText(String.format("@%s", owner.getUsername()));
        tvReason.setText(feed.getReason());
        tvReason.setVisibility(View.VISIBLE);

        dotReason.setVisibility(View.VISIBLE);
        // A reason shorter than 3 characters hides both the reason text and its separator dot, so
        // "ok" is hidden while "new" is shown. Both views are reset to visible first so a recycled
        // row doesn't keep them hidden.
        if(feed.getReason().isEmpty() || feed.getReason().length() < 3){
            tvReason.setVisibility(View.GONE);
            dotReason.setVisibility(View.GONE);
        }

        // The absolute date uses the device's default locale, so "Mar 05 2024" style month names
        // follow the system language, while PrettyTime gives a relative form such as "3 days ago".
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd yyyy");
        tvDate.setText(formatter.format(feed.getCreatedAt()));
        tvTimeAgo.setText(new PrettyTime().format(feed.getCreatedAt()));

        // Runs before the play and like listeners are set, so it is the only place that sets
        // play-button visibility and the row's own tap target.
        setContentDescription(feed);

        // The caption is rendered as HTML, and the check is made on the rendered text: markup with
        // no visible text yields an empty string and hides the caption, as does a lone space.
        Spanned spanned = Html.fromHtml(feed.getCaption());
        tvCaption.setText(spanned);
        tvCaption.setVisibility(View.VISIBLE);
        String caption = tvCaption.getText().toString();
        if(caption.isEmpty() || caption.equals(" ")){
            tvCaption.setVisibility(View.GONE);
        }

        // The play listener depends on the runtime type of the content, not the content type code:
        // playable models go to the listener with the feed id, playlists play themselves through
        // the base activity, and anything else keeps the listener cleared above.
        if(feed.getContent() instanceof PlayableModel) {
            btnPlay.setClickable(true);
            btnPlay.setOnClickListener(view -> {
                socialListener.play((PlayableModel) feed.getContent(), feed.getId());
            });
        }else if(feed.getContent() instanceof Playlist){
            btnPlay.setClickable(true);
            btnPlay.setOnClickListener(view -> {
                feed.getPlaylist().play(socialListener.getBaseActivity());
            });
        }

        // Liked state uses the colorLike tint at full opacity; otherwise the row uses colorIcon1
        // at half opacity. The click handler below repeats the same mapping so both paths look
        // alike.
        if(feed.getLiked()){
            btnLike.setColorFilter(
                    ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorLike),
                    PorterDuff.Mode.SRC_ATOP
            );
            btnLike.setAlpha(1.0f);
        } else {
            btnLike.setColorFilter(
                    ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorIcon1),
                    PorterDuff.Mode.SRC_ATOP
            );
            btnLike.setAlpha(0.5f);
        }

        btnOption.setClickable(true);
        btnOption.setOnClickListener(view -> {
            socialListener.openOption(feed, position);
        });

        btnShare.setClickable(true);
        btnShare.setOnClickListener(view -> {
            socialListener.share(feed);
        });

        btnLike.setClickable(true);
        btnLike.setOnClickListener(view -> {
            // Guests are sent to login and nothing changes locally; for signed-in users the feed
            // object is updated optimistically before the listener is told.
            if(AuthenticationUtils.isGuest(socialListener.getBaseActivity())){
                AuthenticationUtils.goLogin(socialListener.getBaseActivity());
            }else {
                // Toggling adjusts the count by one in the same direction, for example 4 likes
                // unliked becomes 5 liked, and unliking again returns to 4. The same feed object
                // is mutated, so a rebind shows the new state.
                feed.setLiked(!feed.getLiked());
                if (feed.getLiked())
                    feed.setLikesCount(feed.getLikesCount() + 1);
                else
                    feed.setLikesCount(feed.getLikesCount() - 1);
                // The listener is notified after the local toggle, so it receives the feed in its
                // new liked state and new count.
                socialListener.like(feed, position);
                tvLikeCount.setText(getLikeCountText(feed.getLikesCount()));
                if(feed.getLiked()){
                    btnLike.setColorFilter(
                            ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorLike),
                            PorterDuff.Mode.SRC_ATOP
                    );
                    btnLike.setAlpha(1.0f);
                } else {
                    btnLike.setColorFilter(
                            ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorIcon1),
                            PorterDuff.Mode.SRC_ATOP
                    );
                    btnLike.setAlpha(0.5f);
                }
            }
        });

        // The initial like and comment counts are formatted through the helpers below.
        tvLikeCount.setText(getLikeCountText(feed.getLikesCount()));

        tvCommentCount.setText(getCommentCountText(feed.getCommentsCount()));
        userInfo.setClickable(true);
        // Both the user info block and the avatar open the owner's profile by id.
        userInfo.setOnClickListener(view -> {
            socialListener.openProfile(feed.getOwner().getId());
        });

        imgProfile.setClickable(true);
        imgProfile.setOnClickListener(view -> {
            socialListener.openProfile(feed.getOwner().getId());
        });

        btnComment.setClickable(true);
        btnComment.setOnClickListener(view -> {
            // The comment screen receives the feed, its adapter position and the listener's
            // comment listener; both the comment button and the count text open it.
            socialListener.getBaseActivity().startFragment(SocialCommentFragment.newInstance(feed, position, socialListener.getCommentListener()));
        });

        tvCommentCount.setClickable(true);
        tvCommentCount.setOnClickListener(view -> {
            socialListener.getBaseActivity().startFragment(SocialCommentFragment.newInstance(feed, position, socialListener.getCommentListener()));
        });

        // No setClickable call is needed here because setting a listener makes the count text
        // clickable again.
        tvLikeCount.setOnClickListener(view -> {
            socialListener.getBaseActivity().startFragment(LikeFragment.newInstance(feed.getId()));
        });
    }

    /**
     * The content type string is mapped to a numeric category, and each case fills title, owner
     * line and description from the matching entity on the feed. Types without a case set none of
     * these views, and btnPlay stays hidden from bindView.
     */
    private void setContentDescription(Feed feed) {
        int type = ModelContract.getCategoryInt(feed.getContentType());
        StringBuilder artistNames = new StringBuilder();

        switch (type) {
            case 1: // music
                // Artist names are joined with a comma and space only between entries, so artists
                // A and B give "A, B" and an empty list gives an empty owner line.
                for (Artist artist : feed.getMusic().getArtists()) {
                    if (artistNames.length() > 0) {
                        artistNames.append(", ");
                    }

                    artistNames.append(artist.getName());
                }

                tvContentTitle.setText(feed.getMusic().getName());
                tvContentOwner.setText(artistNames.toString());
                tvContentDescription.setText(feed.getMusic().getGenre());
                btnPlay.setVisibility(View.VISIBLE);
                break;
            case 2: // artist
                tvContentTitle.setText(feed.getArtist().getName());
                tvContentOwner.setText(feed.getArtist().getGenre());
                tvContentDescription.setText("");
                btnPlay.setVisibility(View.GONE);

                // Artist, album, radio, upload and playlist rows make the whole item open a detail
                // screen; this sets clickable explicitly although setting the listener would also
                // do so.
                itemView.setClickable(true);
                itemView.setOnClickListener(view -> {
                    socialListener.getBaseActivity().startFragment(
                            ArtistFragment.newInstance(feed.getArtist().getId())
                    );
                });
                break;
            case 3: // album
                for (Artist artist : feed.getAlbum().getArtists()) {
                    if (artistNames.length() > 0) {
                        artistNames.append(", ");
                    }

                    artistNames.append(artist.getName());
                }

                tvContentTitle.setText(feed.getAlbum().getName());
                tvContentOwner.setText(artistNames.toString());
                tvContentDescription.setText(feed.getAlbum().getGenre());
                btnPlay.setVisibility(View.GONE);

                itemView.setClickable(true);
                itemView.setOnClickListener(view -> {
                    socialListener.getBaseActivity().startFragment(
                            AlbumFragment.newInstance(feed.getAlbum().getId())
                    );
                });
                break;
            case 4: // radio
                tvContentTitle.setText(feed.getRadio().getName());
                // Frequency and band are joined with no space and follow the city after one space,
                // so city X, 101.5 and FM give "X 101.5FM".
                tvContentOwner.setText(String.format(
                        "%s %s%s",
                        feed.getRadio().getCity(),
                        feed.getRadio().getFrequency(),
                        feed.getRadio().getBand()
                ));
                tvContentDescription.setText(feed.getRadio().getCategory());
                btnPlay.setVisibility(View.VISIBLE);

                itemView.setClickable(true);
                itemView.setOnClickListener(view -> {
                    socialListener.getBaseActivity().startFragment(
                            RadioProfileFragment.newInstance(
                                    feed.getRadio().getId(),
                                    feed.getRadio().getName()
                            )
                    );
                });
                break;
            case 6: // upload
                tvContentTitle.setText(feed.getUpload().getName());
                tvContentOwner.setText(String.format(
                        "%s by @%s",
                        feed.getUserContentType(),
                        feed.getUpload().getOwner().getUsername()
                ));
                // Upload duration is given in seconds and turned into display time by
                // Strings.secondToTimeFormat.
                tvContentDescription.setText(Strings.secondToTimeFormat(feed.getUpload().getDuration()));
                btnPlay.setVisibility(View.VISIBLE);
                // For uploads, playlists, radio content and documents the owner line is a separate
                // tap target from the row: it opens the owner's profile, or the radio profile for
                // radio content.
                tvContentOwner.setClickable(true);
                tvContentOwner.setOnClickListener(view -> {
                    socialListener.openProfile(feed.getUpload().getOwner().getId());
                });

                itemView.setClickable(true);
                itemView.setOnClickListener(view -> {
                    socialListener.getBaseActivity().startFragment(
                            PodcastFragment.newInstance(
                                    feed.getUpload().getId(),
                                    feed.getUpload().getName()
                            )
                    );
                });
                break;
            case 7: // playlist
                tvContentTitle.setText(feed.getPlaylist().getName());
                tvContentOwner.setText(String.format(
                        "%s by @%s",
                        feed.getUserContentType(),
                        feed.getPlaylist().getOwner().getUsername()
                ));
                tvContentDescription.setText(feed.getPlaylist().getCaption());
                btnPlay.setVisibility(View.VISIBLE);
                tvContentOwner.setClickable(true);
                tvContentOwner.setOnClickListener(view -> {
                    socialListener.openProfile(feed.getPlaylist().getOwner().getId());
                });

                itemView.setClickable(true);
                itemView.setOnClickListener(view -> {
                    // Playlists are routed by kind in openPlaylistKind rather than always opening
                    // the playlist screen.
                    openPlaylistKind(feed.getPlaylist());
                });
                break;
            case 8: // radio content
                tvContentTitle.setText(feed.getRadioContent().getName());
                tvContentOwner.setText(String.format(
                        "%s by %s",
                        feed.getUserContentType(),
                        feed.getRadioContent().getRadio().getName()
                ));
                tvContentDescription.setText(feed.getRadioContent().getInfo());
                btnPlay.setVisibility(View.VISIBLE);
                tvContentOwner.setClickable(true);
                tvContentOwner.setOnClickListener(view -> {
                    socialListener.getBaseActivity().startFragment(
                            RadioProfileFragment.newInstance( feed.getRadioContent().getRadioId(),null )
                    );
                });

                itemView.setOnClickListener(view -> {
                    socialListener.getBaseActivity().startFragment(
                            PodcastRadioFragment.newInstance(
                                    feed.getRadioContent().getId(),
                                    feed.getRadioContent().getName()
                            )
                    );
                });
                break;
            case 25: // document
                tvContentTitle.setText(feed.getDocument().getName());
                tvContentOwner.setText(String.format(
                        "%s by %s",
                        feed.getUserContentType(),
                        feed.getDocument().getOwner().getLines().get(0)
                ));
                tvContentDescription.setText(feed.getDocument().getCaption());
                btnPlay.setVisibility(View.GONE);
                tvContentOwner.setClickable(true);
                tvContentOwner.setOnClickListener(view -> {
                    socialListener.openProfile(feed.getDocument().getOwner().getId());
                });

                itemView.setOnClickListener(view -> {
                    // The document and article entities handle their own tap through onClick with
                    // the base activity; this holder doesn't choose the target screen.
                    feed.getDocument().onClick(socialListener.getBaseActivity());
                });
                break;
            case 27: // article
                tvContentTitle.setText(feed.getArticle().getTitle());
                tvContentOwner.setText(String.format(
                        "%s by %s",
                        feed.getUserContentType(),
                        feed.getArticle().getOwner().getLines().get(0)
                ));
                tvContentDescription.setText(feed.getArticle().getDescription());
                btnPlay.setVisibility(View.GONE);
                // Article rows keep the owner line non-clickable and attach no owner listener, so
                // only the row tap is active.
                tvContentOwner.setClickable(false);

                itemView.setOnClickListener(view -> {
                    feed.getArticle().onClick(socialListener.getBaseActivity());
                });
                break;
        }
    }

    /**
     * Zero and one use their own strings. Any other value, negatives included, is the number
     * followed directly by the likes string, for example 5 gives "5" plus that string; no
     * separator is inserted, so any space must come from the resource.
     */
    private String getLikeCountText(int likeCount){
        if(likeCount == 0){
            return socialListener.getBaseActivity().getString(R.string.no_like);
        }else if(likeCount == 1){
            return socialListener.getBaseActivity().getString(R.string.one_like);
        }else{
            return likeCount+socialListener.getBaseActivity().getString(R.string.likes);
        }
    }

    /**
     * Follows the same rule as the like count: zero and one get their own strings, and other
     * counts are the number glued to the comments_tag string.
     */
    private String getCommentCountText(int commentCount){
        if(commentCount == 0){
            return socialListener.getBaseActivity().getString(R.string.no_comment);
        }else if(commentCount == 1){
            return socialListener.getBaseActivity().getString(R.string.one_comment);
        }else{
            return commentCount+socialListener.getBaseActivity().getString(R.string.comments_tag);
        }
    }

    /**
     * Kind must be non-null. Exactly "user-series" opens the series screen with id and name; every
     * other kind opens the plain playlist screen with the id alone.
     */
    private void openPlaylistKind(Playlist playlist){
        if(playlist.getKind().equals("user-series")){
            socialListener.getBaseActivity().startFragment(SeriesFragment.newInstance(playlist.getId(),playlist.getName()
            ));
        }else {
            socialListener.getBaseActivity().startFragment(PlaylistFragment.newInstance(playlist.getId()));
        }
    }
}
