/*
 * Builds and fills the portrait series screen through the calls BaseSeriesPresenter defines.
 * getView inflates the binding and wires the pager, header and fixed buttons. bindView, bindStats,
 * bindLikeState and setupSelfAction then fill it as series data, counts, the viewer's reaction and
 * ownership arrive. Each of those returns early while there is no binding, so calls made before
 * getView are ignored. The pager adapter and the like, dislike and back actions come from the
 * SeriesFragmentListener, and the comment button and page changes keep each other in step.
 */
package com.beldetia.radio.mobile.app.studioeast.series.presenter;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentSeriesBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.svaraPage.SvaraHeaderPageHelper;
import com.beldetia.radio.mobile.app.studioeast.series.SeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesCreateFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesFragmentContent;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import java.text.SimpleDateFormat;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Portrait series screen: a collapsing header with the cover, owner and date, the like, dislike,
 * comment and share counts, and a two-page pager of content and comments.
 */
public class SeriesPresenterPortrait extends BaseSeriesPresenter {

    /**
     * Set by getView; null before it, which the bind methods check.
     */
    private FragmentSeriesBinding binding;
    private SvaraHeaderPageHelper headerHelper;
    /**
     * Last AppBarLayout Y seen, so offset callbacks at an unchanged position skip the work.
     */
    private float prevY = 0;

    public SeriesPresenterPortrait(String seriesTitle, SeriesFragmentListener fragmentListener) {
        super(seriesTitle, fragmentListener);
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = FragmentSeriesBinding.inflate(layoutInflater, viewGroup, false);
        headerHelper = new SvaraHeaderPageHelper(binding.getRoot().getContext());

        binding.tvName.setTypeface(null, Typeface.BOLD);
        binding.tvName.setText(seriesTitle);
        // Delete and edit show only once setupSelfAction finds the viewer owns the series.
        binding.btnDelete.setVisibility(View.GONE);
        binding.btnEdit.setVisibility(View.GONE);
        // Like and dislike start dimmed until bindLikeState tints them; that method uses 0.5, not
        // 0.4, for an inactive button.
        binding.btnLike.setAlpha(0.4f);
        binding.btnDisLike.setAlpha(0.4f);
        // Raises the shuffle-play container above its siblings in drawing order, so they don't
        // draw over it.
        binding.containerShufflePlay.bringToFront();

        // Keeps the comment button's alpha in step when the page changes by swipe as well as by
        // switchPage.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCommentStatus();
            }
        });
        binding.btnComment.setOnClickListener(v -> switchPage());
        binding.viewPager.setAdapter(fragmentListener.getPagerAdapter());
        binding.viewPager.setCurrentItem(0);
        // Sets the button for the first page right away rather than waiting on a page-change
        // callback.
        setCommentStatus();

        binding.btnPlay.setOnClickListener(v -> {
            // Page 0 holds the content list, which plays all of the series.
            Fragment fragment = fragmentListener.getPagerAdapter().getItem(0);
            if (fragment instanceof SeriesFragmentContent) {
                ((SeriesFragmentContent) fragment).playAll();
            }
        });
        binding.btnBack.setOnClickListener(v -> fragmentListener.getBaseActivity().onBackPressed());

        // The title bar fades in and the title moves as the header collapses.
        binding.appBarSeries.addOnOffsetChangedListener((layout, offset) -> {
            // A zero scroll range is skipped, which keeps the division below from dividing by
            // zero; an unchanged Y is skipped too.
            if (prevY == layout.getY() || layout.getTotalScrollRange() == 0) return;
            prevY = layout.getY();
            // Y as a share of the scroll range: a Y of 150 with a range of 300 gives 0.5, and the
            // sign follows Y.
            float percentCollapsed = layout.getY() / layout.getTotalScrollRange();
            headerHelper.computeAlpha(percentCollapsed, binding.titleContainer, binding.bgStatusBar);
            headerHelper.moveTitle(percentCollapsed, layout.getResources(), binding.tvName);
        });

        return binding.getRoot();
    }

    @Override
    public void bindView(Playlist series) {
        // Nothing is bound without a context or before getView has made the binding.
        if (getContext() == null || binding == null) return;

        PlaceholderUtil.into(getContext(),
                series.getImages().getPlaceholder(),
                series.getImages().getImage640(),
                binding.imgCover);

        // The owner's 150 size image, with the default profile drawable shown while it loads.
        Glide.with(binding.imgUser)
                .load(series.getOwner().getImages().getImage150())
                .placeholder(R.drawable.default_profile)
                .into(binding.imgUser);

        binding.tvName.setText(series.getName());
        binding.tvUser.setText(getContext().getString(R.string.username_formatted, series.getOwner().getUsername()));

        // Month abbreviation, two-digit day and four-digit year in the default locale; the
        // relative phrase from PrettyTime goes beside it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        binding.tvTime.setText(dateFormat.format(series.getCreatedAt()));
        binding.tvTimeAgo.setText(new PrettyTime().format(series.getCreatedAt()));

        // The option button hands the activity to the series' own onLongClick.
        binding.btnOption.setOnClickListener(v -> series.onLongClick(fragmentListener.getBaseActivity()));
        binding.btnDelete.setOnClickListener(v -> notifyDelete());
        binding.btnShare.setOnClickListener(v -> {
            // Guests are sent to login instead of to the share screen.
            if (AuthenticationUtils.isGuest(fragmentListener.getBaseActivity())) {
                AuthenticationUtils.goLogin(fragmentListener.getBaseActivity());
                return;
            }
            fragmentListener.getBaseActivity().startFragment(ShareFragment.newInstance(series));
        });

        // The pager picks up the listener's current adapter and goes back to the content page.
        binding.viewPager.setAdapter(fragmentListener.getPagerAdapter());
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void bindStats(Stats stats) {
        if (binding == null) return;
        // Counts are turned into text first, because setText with a bare int would read it as a
        // string resource id.
        binding.tvCommentCount.setText("" + stats.getCommentCount());
        binding.tvLikeCount.setText("" + stats.getLikeCount());
        binding.tvDisLikeCount.setText("" + stats.getDislikeCount());
        binding.tvShareCount.setText("" + stats.getShareCount());
    }

    /**
     * No response means no reaction: both buttons neutral. Anything not a dislike is a like.
     */
    @Override
    public void bindLikeState(LikeResponse likeResponse) {
        if (binding == null) return;
        boolean liked = likeResponse != null && !likeResponse.isDislike();
        boolean disliked = likeResponse != null && likeResponse.isDislike();
        tint(binding.btnLike, liked);
        tint(binding.btnDisLike, disliked);

        // Like and dislike clicks are wired only here, so they do nothing until a like state has
        // been bound.
        binding.btnLike.setOnClickListener(v -> fragmentListener.toggleLike());
        binding.btnDisLike.setOnClickListener(v -> fragmentListener.toggleDislike());
    }

    private void tint(ImageView button, boolean active) {
        // Active uses the colorLike theme color at full opacity, inactive uses colorIcon1 at half
        // opacity; SRC_ATOP paints the color only over the icon's own pixels.
        int attr = active ? R.attr.colorLike : R.attr.colorIcon1;
        button.setColorFilter(ThemeHelper.getColorAttr(button.getContext(), attr), PorterDuff.Mode.SRC_ATOP);
        button.setAlpha(active ? 1f : 0.5f);
    }

    @Override
    public void setupSelfAction(Playlist series) {
        if (getContext() == null || binding == null) return;

        // Only when the logged-in user's id equals the series owner's id do delete and edit show.
        if (AuthenticationUtils.getLoggeInUserId(getContext()).equals(series.getOwner().getId())) {
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnEdit.setVisibility(View.VISIBLE);
            // Edit opens SeriesCreateFragment on this series; the delete click was already set in
            // bindView.
            binding.btnEdit.setOnClickListener(v -> fragmentListener.getBaseActivity().startFragment(SeriesCreateFragment.newInstance(series)));
        } else {
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnEdit.setVisibility(View.GONE);
            // Clears an edit action left from an earlier call that found the viewer to be the
            // owner.
            binding.btnEdit.setOnClickListener(null);
        }
    }

    /**
     * The comment button is dimmed on the content page and full on the comments page.
     */
    private void setCommentStatus() {
        if (binding == null) return;
        // Reads the pager's current page, so it gives the right result both from the page listener
        // and from getView.
        binding.btnComment.setAlpha(binding.viewPager.getCurrentItem() == 0 ? 0.4f : 1f);
    }

    private void switchPage() {
        if (binding == null) return;
        // Toggles: page 1 goes to 0, and any other page goes to 1.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() == 1 ? 0 : 1);
    }
}
