/*
 * Builds and updates the portrait podcast detail screen: the header with cover and title, the
 * play, share, like and dislike buttons, the description, and a comment box above a comment list.
 * getView inflates the layout, caches every view in a field and wires the listeners that don't
 * depend on content, so it must run before any bind, comment or scroll method. bindData, bindStats
 * and bindLikeState fill those views in later and may be called again to refresh them. An app bar
 * offset listener turns the collapse progress into a fraction that fades the header, moves the
 * title and narrows the cover's side margins.
 */
package com.beldetia.radio.mobile.app.studioeast.podcastRadio.presenter;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.svaraPage.SvaraHeaderPageHelper;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import id.styatmoko.readmore.ReadMore;

import java.text.SimpleDateFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PodcastRadioPresenterPotrait extends BasePodcastRadioPresenter{

    private NestedScrollView nestedScrollView;
    private AppBarLayout appBarLayout;
    private View titleBackground, bgStatusBar;
    /**
     * Last app bar Y seen by the offset listener, so that repeated callbacks at the same position
     * skip the header and cover updates.
     */
    private float prevY = 0;

    private TextView
            tvName,
            tvUser,
            tvTime,
            tvTimeAgo,
            tvLikeCount,
            tvDisLikeCount,
            tvCommentCount,
            tvShareCount
            ;


    private ImageView btnLike, btnDisLike, imgCover, imgUser,imgBgBlur;

    private View
            btnPlay,
            btnShare,
            btnEdit,
            btnDelete,
            btnOption,
            btnSend,
            loadingSend,
            userContainer
            ;

    private ReadMore tvDescription;

    private EditText etComment;


    private RecyclerView rvComment;
    /**
     * Built once during field initialization, before the constructor body runs, and shared by
     * every offset callback.
     */
    private SvaraHeaderPageHelper svaraHeader = new SvaraHeaderPageHelper(getContext());
    public PodcastRadioPresenterPotrait(String podcastTitle, PodcastFragmentListener fragmentListener, boolean showBtnBack) {
        super(podcastTitle, fragmentListener, showBtnBack);
    }

    @Override
    public View getView(@Nonnull LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_podcast, container, false);

        appBarLayout = rootView.findViewById(R.id.appBarPodcast);
        View btnComment = rootView.findViewById(R.id.btnComment);
        titleBackground = rootView.findViewById(R.id.titleContainer);
        bgStatusBar = rootView.findViewById(R.id.bgStatusBar);
        tvName = rootView.findViewById(R.id.tvName);
        tvName.setTypeface(null, Typeface.BOLD);
        imgCover = rootView.findViewById(R.id.imgCover);
        imgUser = rootView.findViewById(R.id.imgUser);
        imgBgBlur = rootView.findViewById(R.id.imgBgBlur);
        tvUser = rootView.findViewById(R.id.tvUser);
        tvTime = rootView.findViewById(R.id.tvTime);
        tvTimeAgo = rootView.findViewById(R.id.tvTimeAgo);
        View btnBack = rootView.findViewById(R.id.btnBack);
        btnEdit = rootView.findViewById(R.id.btnEdit);
        btnDelete = rootView.findViewById(R.id.btnDelete);
        btnOption = rootView.findViewById(R.id.btnOption);
        btnPlay = rootView.findViewById(R.id.btnPlay);
        tvDescription = rootView.findViewById(R.id.tvDescription);
        etComment = rootView.findViewById(R.id.etComment);
        btnSend = rootView.findViewById(R.id.btnSend);
        loadingSend = rootView.findViewById(R.id.loadingSend);
        rvComment = rootView.findViewById(R.id.rvComment);
        btnDisLike = rootView.findViewById(R.id.btnDisLike);
        tvDisLikeCount = rootView.findViewById(R.id.tvDisLikeCount);
        tvLikeCount = rootView.findViewById(R.id.tvLikeCount);
        btnLike = rootView.findViewById(R.id.btnLike);
        tvCommentCount = rootView.findViewById(R.id.tvCommentCount);
        tvShareCount = rootView.findViewById(R.id.tvShareCount);
        btnShare = rootView.findViewById(R.id.btnShare);
        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
        userContainer = rootView.findViewById(R.id.userContainer);

        // reverseLayout is true, so adapter item 0 sits at the bottom of the list and later items
        // stack above it.
        rvComment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        rvComment.setAdapter(fragmentListener.getCommentAdapter());
        // Turned off so the comment list doesn't scroll on its own and moves with the surrounding
        // NestedScrollView.
        rvComment.setNestedScrollingEnabled(false);

        // A TextView only runs a marquee while it is selected.
        tvName.setSelected(true);
        tvName.setText(podcastTitle);

        // Without a back action the button is hidden entirely rather than left without a listener.
        if (showBtnBack)
            btnBack.setOnClickListener((view)-> fragmentListener.getBaseActivity().onBackPressed());
        else
            btnBack.setVisibility(View.GONE);

        btnSend.setOnClickListener((view->  fragmentListener.sendComment()));

        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);

        // Like and dislike start dimmed; bindLikeState later sets their real state and click
        // listeners.
        btnDisLike.setAlpha(0.4f);
        btnLike.setAlpha(0.4f);

       appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

           // The app bar's Y runs from 0 when expanded down to minus the total scroll range when
           // collapsed, so offsetAlpha goes from 0 to -1. For example, with a range of 400 px and
           // Y at -200, offsetAlpha is -0.5.
           if(prevY!=appBarLayout.getY() && getContext()!=null) {
                   prevY = appBarLayout.getY();
                   float offsetAlpha = appBarLayout.getY()/appBarLayout.getTotalScrollRange();
                   svaraHeader.computeAlpha(offsetAlpha,titleBackground,bgStatusBar);
                   svaraHeader.moveTitle(offsetAlpha,getContext().getResources(),tvName);
                   resizeCover(offsetAlpha,getContext().getResources());
           }
        });

        // Collapses the app bar and jumps to the bottom; after 300 ms a further 500 px smooth
        // scroll runs, by which time the collapse has had time to progress.
        btnComment.setOnClickListener((v) -> {
            appBarLayout.setExpanded(false, true);
            nestedScrollView.fullScroll(View.FOCUS_DOWN);
            nestedScrollView.postDelayed(() -> nestedScrollView.smoothScrollBy(0,500),300L);
        });

        return rootView;
    }

    @Override
    public void bindData(RadioContent podcast) {
        // With no context the method returns and the previous values stay on screen.
        if (getContext() == null)
            return;

        // The cover is hidden and reset to the default image before loading, then fades in over
        // 300 ms, so an earlier podcast's cover doesn't linger while the new one loads.
        imgCover.setAlpha(0);
        imgCover.setImageResource(R.drawable.default_cover);
        PlaceholderUtil.into(getContext(),
                podcast.getImages().getPlaceholder(),
                podcast.getImages().getImage640(),
                imgCover);
        imgCover.animate()
                .setDuration(300)
                .alpha(1f)
                .start();

        Glide.with(imgUser)
                .load(podcast.getRadio().getImages().getImage150())
                .placeholder(R.drawable.default_profile)
                .into(imgUser);

        // The blurred background uses the small 150 image; BlurTransformation takes a blur radius
        // of 25 and a downsampling factor of 3.
        Glide.with(imgBgBlur)
                .load(podcast.getImages().getImage150())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25,3)))
                .into(imgBgBlur);


        tvName.setText(podcast.getName());
        tvUser.setText(podcast.getRadio().getName());

        // Month abbreviation, two-digit day and four-digit year, using the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy");
        tvTime.setText(sdf.format(podcast.getCreatedAt()));
        // A zero or negative duration clears the text, so no value from an earlier bind is left
        // behind.
        if (podcast.getDuration()>0f)
            tvTimeAgo.setText(Strings.secondToTimeFormat(podcast.getDuration()));
        else
            tvTimeAgo.setText("");

        tvDescription.setText(podcast.getInfo());

        // Each of these listeners captures this podcast; binding again replaces them with
        // listeners for the new content.
        btnPlay.setOnClickListener((view)-> fragmentListener.getBaseActivity().Play(podcast));
        btnOption.setOnClickListener((view)-> podcast.onLongClick(fragmentListener.getBaseActivity()));
        setupSelfAction(podcast);

        btnShare.setOnClickListener((view)->{
            // Guests are sent to login instead of the share screen.
            if (AuthenticationUtils.isGuest(fragmentListener.getBaseActivity())) {
                AuthenticationUtils.goLogin(fragmentListener.getBaseActivity());
            } else
                fragmentListener.getBaseActivity().startFragment(ShareFragment.newInstance(podcast));
        });

        userContainer.setOnClickListener((view)-> {
            fragmentListener.getBaseActivity().startFragment(RadioProfileFragment.newInstance(podcast.getRadioId(),null));
        });
    }

    @Override
    public void bindStats(Stats stats) {
        // Concatenating with an empty string turns each count into its decimal text.
        tvCommentCount.setText(stats.getCommentCount() + "");
        tvLikeCount.setText(stats.getLikeCount() + "");
        tvDisLikeCount.setText(stats.getDislikeCount() + "");
        tvShareCount.setText(stats.getShareCount() + "");
    }

    @Override
    public void bindLikeState(LikeResponse like) {

        // A null response means no reaction: both buttons use the neutral icon color at half
        // opacity. Otherwise exactly one button is highlighted with the like color and full
        // opacity.
        if (like == null) {
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(0.5f);

            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(0.5f);

        } else if (like.isDislike()) {
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(0.5f);

            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(1.0f);

        } else {    // like
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(1.0f);

            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(0.5f);
        }

        // Click handlers are attached only here, so the like and dislike buttons do nothing until
        // the first like state arrives.
        btnLike.setOnClickListener((view) -> fragmentListener.toggleLike());
        btnDisLike.setOnClickListener((view) -> fragmentListener.toggleDislike());
    }

    /**
     * Shows the delete and edit buttons only when the logged-in user's id equals the id of the
     * podcast's radio; for everyone else they are hidden and their listeners cleared.
     */
    private void setupSelfAction(RadioContent podcast) {
        if (getContext() == null)
            return;

        if (AuthenticationUtils.getLoggeInUserId(getContext()).equals(podcast.getRadio().getId())) {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);

            btnDelete.setOnClickListener((view) -> {
                notifyDelete();
            });
        } else {
            btnDelete.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);

            btnDelete.setOnClickListener(null);
            btnEdit.setOnClickListener(null);
        }
    }



    /**
     * The side margin is startPosition times (1 + offsetAlpha), so it shrinks as the bar collapses
     * and the cover widens. At a density of 3, 80 dp is 240 px; with offsetAlpha -0.5 the margin
     * is 240 - (-0.5 × -240) = 120 px, and fully collapsed it is 0.
     */
    private void resizeCover(float offsetAlpha, Resources res) {
        int startPosition = PixelHelper.dpToPixel(80,res.getDisplayMetrics());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgCover.getLayoutParams();
        int newMargin =
                (int) (startPosition - (offsetAlpha*-startPosition)) ;
        params.leftMargin = params.rightMargin = newMargin;
        imgCover.setLayoutParams(params);
    }

    @Override
    public String getComment() {
        return etComment.getText().toString();
    }

    @Override
    public void setComment(String text) {
        etComment.setText(text);
    }

    @Override
    public void focusOnComment() {
        etComment.requestFocus();
    }

    @Override
    public void showSendLoading(boolean isLoading) {
        // The send button and the progress view swap places, so only one of them is visible at a
        // time.
        if (isLoading) {
            btnSend.setVisibility(View.GONE);
            loadingSend.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.VISIBLE);
            loadingSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearComment() {
        // Uses the same collapse, jump and delayed 500 px scroll as the comment button, so the
        // list end stays in view after a comment is sent; the text is then emptied.
        appBarLayout.setExpanded(false, true);
        nestedScrollView.fullScroll(View.FOCUS_DOWN);
        nestedScrollView.postDelayed(() -> {
            // The delayed action checks the field again before scrolling.
            if(nestedScrollView!=null)
                nestedScrollView.smoothScrollBy(0,500);},300L);

        etComment.setText("");
    }

    @Override
    public void scrollTo(int commentPosition) {
        // A null app bar means getView has not run, so there are no views to scroll.
        if (appBarLayout == null)
            return;

        appBarLayout.setExpanded(false, true);

        // The 300 ms delay lets the collapse start before the scroll position is read.
        nestedScrollView.postDelayed(() -> {

            // getChildAt counts the list's attached child views, not adapter positions; if no
            // child exists at that index, nothing scrolls.
            View commentView = rvComment.getChildAt(commentPosition);
            // The child's top, relative to the list, is used directly as the scroll view's
            // vertical position.
            if (commentView != null && nestedScrollView != null)
                nestedScrollView.scrollTo(0, commentView.getTop());

        }, 300L);
    }
}
