/*
 * The landscape layout of the series detail screen. getView inflates the header, the like,
 * comment, share and play controls, and a ViewPager fed by the fragment listener's pager adapter.
 * bindView fills the cover, owner, name and dates from a Playlist. bindStats and bindLikeState
 * update the counters and the like and dislike tint. setupSelfAction shows edit and delete only to
 * the owner. getView must run first, because every other method writes to view fields it assigns.
 * The play button plays page 0 when that page is a SeriesFragmentContent, and the comment button
 * switches between pages 0 and 1.
 */
package com.beldetia.radio.mobile.app.studioeast.series.presenter;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.series.SeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesCreateFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesFragmentContent;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import java.text.SimpleDateFormat;

import org.ocpsoft.prettytime.PrettyTime;

public class SeriesPresenterLandscape extends BaseSeriesPresenter {

    private ImageView imgCover, imgUser, btnDisLike, btnLike;
    private TextView tvUser, tvDisLikeCount, tvLikeCount, tvCommentCount, tvName;
    private TextView tvTime, tvTimeAgo, tvShareCount;
    private View btnComment, btnOption, btnDelete, btnEdit, btnShare;
    private ViewPager viewPager;

    public SeriesPresenterLandscape(String seriesTitle, SeriesFragmentListener fragmentListener) {
        super(seriesTitle, fragmentListener);
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching, because the caller places the returned view in its
        // container.
        View view = layoutInflater.inflate(R.layout.fragment_series_landscape, viewGroup, false);
        tvName = view.findViewById(R.id.tvTitle);
        tvName.setTypeface(null, Typeface.BOLD);
        imgCover = view.findViewById(R.id.imgCover);
        imgUser = view.findViewById(R.id.imgUser);
        tvUser = view.findViewById(R.id.tvUser);
        tvDisLikeCount = view.findViewById(R.id.tvDisLikeCount);
        btnDisLike = view.findViewById(R.id.btnDisLike);
        tvLikeCount = view.findViewById(R.id.tvLikeCount);
        btnLike = view.findViewById(R.id.btnLike);
        tvCommentCount = view.findViewById(R.id.tvCommentCount);
        btnComment = view.findViewById(R.id.btnComment);
        View btnPlay = view.findViewById(R.id.btnPlay);
        btnOption = view.findViewById(R.id.btnOption);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnEdit = view.findViewById(R.id.btnEdit);
        viewPager = view.findViewById(R.id.viewPager);
        tvTime = view.findViewById(R.id.tvTime);
        tvTimeAgo = view.findViewById(R.id.tvTimeAgo);
        btnShare = view.findViewById(R.id.btnShare);
        tvShareCount = view.findViewById(R.id.tvShareCount);

        View btnBack = view.findViewById(R.id.btnBack);


        // The title passed at construction shows until bindView replaces it with the playlist
        // name. Delete stays hidden until setupSelfAction confirms ownership.
        tvName.setText(seriesTitle);
        btnDelete.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);

        // Both reaction buttons start dimmed and have no click handler until bindLikeState sets
        // their real state.
        btnDisLike.setAlpha(0.4f);
        btnLike.setAlpha(0.4f);

        // Keeps the comment button's dimming in step when the user swipes between pages, not only
        // when switchPage is tapped.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCommentStatus();
            }
        });

        btnComment.setOnClickListener(v -> switchPage());

        viewPager.setAdapter(fragmentListener.getPagerAdapter());
        viewPager.setCurrentItem(0);
        // Sets the dimming for the starting page directly, rather than relying on the page
        // listener to fire for it.
        setCommentStatus();

        btnPlay.setOnClickListener(v -> {
            // Page 0 is fetched from the adapter at click time, and any fragment other than
            // SeriesFragmentContent makes the tap do nothing.
            Fragment fragment = fragmentListener.getPagerAdapter().getItem(0);
            if (fragment instanceof SeriesFragmentContent) {
                ((SeriesFragmentContent) fragment).playAll();
            }
        });

        btnBack.setOnClickListener((view1 -> fragmentListener.getBaseActivity().onBackPressed()));

        return view;

    }

    @Override
    public void bindView(Playlist series) {
        // Returns before touching any view when the fragment listener supplies no activity, since
        // the image loads and string lookups below need a context.
        if (getContext() == null) {
            return;
        }

        // The cover starts transparent, showing the default image, and fades to full opacity over
        // 300 ms. Each new bind therefore begins from a blank frame instead of the previous cover.
        imgCover.setAlpha(0f);

        imgCover.setImageResource(R.drawable.default_cover);

        PlaceholderUtil.into(getContext(),
                series.getImages().getPlaceholder(),
                series.getImages().getImage640(),
                imgCover);

        imgCover.animate().setDuration(300).alpha(1f).start();

        Glide.with(imgUser)
                .load(series.getOwner().getImages().getImage150())
                .placeholder(R.drawable.default_profile)
                .into(imgUser);

        tvName.setText(series.getName());
        tvUser.setText(getContext().getString(R.string.username_formatted, series.getOwner().getUsername()));

        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvTime.setText(dateFormat.format(series.getCreatedAt()));
        // PrettyTime renders the creation date relative to now, for example "3 days ago", beside
        // the absolute date above.
        tvTimeAgo.setText(new PrettyTime().format(series.getCreatedAt()));

        btnOption.setOnClickListener((view) -> series.onLongClick(fragmentListener.getBaseActivity()));
        btnDelete.setOnClickListener((v) -> notifyDelete());

        btnShare.setOnClickListener(view -> {

            // Guests are sent to login instead, and the return keeps the share fragment from also
            // opening.
            if (AuthenticationUtils.isGuest(fragmentListener.getBaseActivity())) {
                AuthenticationUtils.goLogin(fragmentListener.getBaseActivity());
                return;
            }

            fragmentListener.getBaseActivity().startFragment(ShareFragment.newInstance(series));
        });

        // Setting the adapter again makes the pager rebuild its pages for the newly bound series,
        // and the next line returns it to page 0.
        viewPager.forceLayout();
        viewPager.setAdapter(fragmentListener.getPagerAdapter());
        viewPager.setCurrentItem(0);

    }

    @Override
    public void bindStats(Stats stats) {
        // Prepending an empty string turns each count into text. Passing an int directly to
        // setText would be read as a string resource id.
        tvCommentCount.setText("" + stats.getCommentCount());
        tvLikeCount.setText("" + stats.getLikeCount());
        tvDisLikeCount.setText("" + stats.getDislikeCount());
        tvShareCount.setText("" + stats.getShareCount());
    }

    @Override
    public void bindLikeState(LikeResponse likeResponse) {

        // A null response means no reaction is recorded, so both buttons get the neutral icon
        // colour at half opacity. Otherwise the chosen button gets the like colour at full opacity
        // and the other stays neutral. Any response that is not a dislike counts as a like.
        if (likeResponse == null) {

            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(0.5f);
            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(0.5f);

        } else if (likeResponse.isDislike()) {

            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(0.5f);
            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(1f);

        } else {

            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorLike), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(1f);
            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(0.5f);

        }

        // These are the only places where reaction handlers are attached, so like and dislike do
        // nothing until the first like state arrives.
        btnLike.setOnClickListener((v) -> fragmentListener.toggleLike());

        btnDisLike.setOnClickListener((v) -> fragmentListener.toggleDislike());
    }

    @Override
    public void setupSelfAction(Playlist series) {

        if (getContext() == null) {
            return;
        }

        // Compares the logged-in id to the owner id with equals, so the logged-in id must not be
        // null. On a mismatch, the edit handler is also cleared, not just hidden.
        if (AuthenticationUtils.getLoggeInUserId(getContext()).equals(series.getOwner().getId())) {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnEdit.setOnClickListener((v) -> fragmentListener.getBaseActivity().startFragment(SeriesCreateFragment.newInstance(series)));
        } else {
            btnDelete.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnEdit.setOnClickListener(null);
        }

    }

    private void setCommentStatus() {
        if (viewPager == null || btnComment == null) {
            return;
        }

        // Dims the comment button to 0.4 while page 0 is shown and restores full opacity on any
        // other page.
        if (viewPager.getCurrentItem() == 0) {
            btnComment.setAlpha(0.4f);
        } else {
            btnComment.setAlpha(1f);
        }
    }

    private void switchPage() {
        if (viewPager == null) {
            return;
        }

        // Page 1 goes back to page 0, and any other page, including 0, moves to page 1.
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }
}
