/*
 * Builds and fills the portrait podcast detail screen. getView inflates the layout, stores its
 * views in fields and wires listeners that forward to the fragment listener; bindData, bindStats
 * and bindLikeState then fill those views as data arrives. The view fields are assigned only in
 * getView, so the bind and comment methods expect it to have run first. An app bar offset listener
 * fades the header, moves the title and resizes the cover as the page collapses. The comment text,
 * send spinner and scrolling to comments are driven from outside through the overridden comment
 * methods.
 */
package com.beldetia.radio.mobile.app.studioeast.podcast.presenter;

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
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.svaraPage.SvaraHeaderPageHelper;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;
import com.beldetia.radio.mobile.app.studioeast.upload.UploadFragment;

import id.styatmoko.readmore.ReadMore;

import java.text.SimpleDateFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PodcastPresenterPotrait extends BasePodcastPresenter {
    private ImageView imgCover, imgUser, imgBgBlur;
    private View  btnDelete, btnEdit, bgStatusBar, titleBackground, btnSend;
    private TextView tvName, tvTime, tvUser, tvCommentCount, tvLikeCount, tvDisLikeCount, tvTimeAgo, tvShareCount;
    private ReadMore tvDescription;
    private View btnOption, btnPlay, loadingSend,btnShare;
    private EditText etComment;
    private RecyclerView rvComment;
    private ImageView btnDisLike, btnLike;
    private AppBarLayout appBarLayout;

    private SvaraHeaderPageHelper svaraHeader;
    private NestedScrollView nestedScrollView;

    /**
     * Passes the title, listener and back-button flag to the base class; the header helper is
     * built from getContext() here, before any view exists.
     */
    public PodcastPresenterPotrait(String podcastTitle, PodcastFragmentListener fragmentListener, boolean showBtnBack) {
        super(podcastTitle, fragmentListener, showBtnBack);
        svaraHeader = new SvaraHeaderPageHelper(getContext());
    }

    @Override
    public View getView(@Nonnull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_podcast, container, false);
        appBarLayout = view.findViewById(R.id.appBarPodcast);
        View btnComment = view.findViewById(R.id.btnComment);
        titleBackground = view.findViewById(R.id.titleContainer);
        bgStatusBar = view.findViewById(R.id.bgStatusBar);
        tvName = view.findViewById(R.id.tvName);
        tvName.setTypeface(null, Typeface.BOLD);
        imgCover = view.findViewById(R.id.imgCover);
        imgUser = view.findViewById(R.id.imgUser);

        imgBgBlur = view.findViewById(R.id.imgBgBlur);
        tvUser = view.findViewById(R.id.tvUser);
        tvTime = view.findViewById(R.id.tvTime);
        tvTimeAgo = view.findViewById(R.id.tvTimeAgo);
        View btnBack = view.findViewById(R.id.btnBack);
        btnEdit = view.findViewById(R.id.btnEdit);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnOption = view.findViewById(R.id.btnOption);
        btnPlay = view.findViewById(R.id.btnPlay);
        tvDescription = view.findViewById(R.id.tvDescription);
        etComment = view.findViewById(R.id.etComment);
        btnSend = view.findViewById(R.id.btnSend);
        loadingSend = view.findViewById(R.id.loadingSend);
        rvComment = view.findViewById(R.id.rvComment);
        btnDisLike = view.findViewById(R.id.btnDisLike);
        tvDisLikeCount = view.findViewById(R.id.tvDisLikeCount);
        tvLikeCount = view.findViewById(R.id.tvLikeCount);
        btnLike = view.findViewById(R.id.btnLike);
        tvCommentCount = view.findViewById(R.id.tvCommentCount);
        tvShareCount = view.findViewById(R.id.tvShareCount);
        btnShare = view.findViewById(R.id.btnShare);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);

        // reverseLayout is true, so the comment list is laid out bottom-to-top; nested scrolling
        // is turned off so the list moves with the surrounding NestedScrollView instead of
        // scrolling on its own.
        rvComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,true));
        rvComment.setAdapter(fragmentListener.getCommentAdapter());
        rvComment.setNestedScrollingEnabled(false);
        // Selecting the title lets it marquee if the layout asks for that ellipsize mode.
        tvName.setSelected(true);
        tvName.setText(podcastTitle);
        if (showBtnBack) {
            btnBack.setOnClickListener(v -> fragmentListener.getBaseActivity().onBackPressed());
        } else {
            btnBack.setVisibility(View.GONE);
        }

        btnSend.setOnClickListener(v -> fragmentListener.sendComment());
        // Edit and delete stay hidden until setupSelfAction finds that the logged-in user owns the
        // podcast.
        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);

        // Both vote buttons start dimmed until bindLikeState applies the real state.
        btnDisLike.setAlpha(0.4f);
        btnLike.setAlpha(0.4f);

        // Y starts at 0 when expanded and turns negative as the bar collapses, so offsetAlpha runs
        // from 0 toward -1; for a 600 px scroll range and Y of -300 it is -0.5. Unchanged Y is
        // skipped so the header and cover are not recomputed for the same position.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (prevY == appBarLayout.getY() || getContext() == null) {
                return;
            }
            prevY = appBarLayout.getY();
            float offsetAlpha = appBarLayout.getY() / appBarLayout.getTotalScrollRange();
            svaraHeader.computeAlpha(offsetAlpha, titleBackground, bgStatusBar);
            svaraHeader.moveTitle(offsetAlpha, getContext().getResources(), tvName);
            resizeCover(offsetAlpha, getContext().getResources());
        });
        // Collapses the app bar and jumps to the bottom, then after 300 ms scrolls another 500 px
        // so the comments are reached once the collapse animation has moved the content.
        btnComment.setOnClickListener(v -> {
            appBarLayout.setExpanded(false, true);
            nestedScrollView.fullScroll(View.FOCUS_DOWN);
            nestedScrollView.postDelayed(() -> {
                nestedScrollView.smoothScrollBy(0, 500);
            }, 300);
        });
        return view;
    }

    /**
     * Last app bar Y handled by the offset listener; starting at 0 means a first callback at the
     * fully expanded position does nothing.
     */
    private float prevY = 0f;

    @Override
    public void bindData(Upload podcast) {
        if (getContext() == null) {
            return;
        }
        // The cover is reset to the default image at zero alpha, then fades in over 300 ms while
        // PlaceholderUtil loads the real image into it.
        imgCover.setAlpha(0f);
        imgCover.setImageResource(R.drawable.default_cover);
        PlaceholderUtil.into(getContext(), podcast.getImages().getPlaceholder(), podcast.getImages().getImage640(), imgCover);
        imgCover.animate().setDuration(300).alpha(1f).start();
        Glide.with(imgUser)
                .load(podcast.getOwner().getImages().getImage150())
                .placeholder(R.drawable.default_profile)
                .into(imgUser);
        // The background uses the small 150 image blurred with radius 25 and sampling 3, so the
        // fine detail lost to downsampling is not visible.
        Glide.with(imgBgBlur)
                .load(podcast.getImages().getImage150())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imgBgBlur);
        tvName.setText(podcast.getName());
        tvUser.setText(String.format("by @%s", podcast.getOwner().getUsername()));

        // The date pattern uses the default locale, so month names follow the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy");
        tvTime.setText(simpleDateFormat.format(podcast.getCreatedAt()));

        // A non-positive duration clears the text so a previously bound value is not left on
        // screen.
        if (podcast.getDuration() > 0) {
            tvTimeAgo.setText(Strings.secondToTimeFormat(podcast.getDuration()));
        } else {
            tvTimeAgo.setText("");
        }
        tvDescription.setText(podcast.getCaption());

        // Listeners are rebound on each call so they act on the podcast passed most recently.
        btnPlay.setOnClickListener(v -> fragmentListener.getBaseActivity().Play(podcast));
        btnOption.setOnClickListener(v -> podcast.onLongClick(fragmentListener.getBaseActivity()));
        setupSelfAction(podcast);

        // Guests are sent to login instead of the share screen.
        btnShare.setOnClickListener(v -> {
            if (AuthenticationUtils.isGuest(fragmentListener.getBaseActivity())) {
                AuthenticationUtils.goLogin(fragmentListener.getBaseActivity());
            } else {
                fragmentListener.getBaseActivity().startFragment(ShareFragment.newInstance(podcast));
            }
        });
    }

    @Override
    public void bindStats(Stats stats) {
        tvCommentCount.setText("" + stats.getCommentCount());
        tvLikeCount.setText("" + stats.getLikeCount());
        tvDisLikeCount.setText("" + stats.getDislikeCount());
        tvShareCount.setText("" + stats.getShareCount());
    }

    @Override
    public void bindLikeState(LikeResponse like) {
        if (like == null) {
            btnLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnLike.setAlpha(0.5f);
            btnDisLike.setColorFilter(ThemeHelper.getColorAttr(btnLike.getContext(), R.attr.colorIcon1), PorterDuff.Mode.SRC_ATOP);
            btnDisLike.setAlpha(0.5f);
        } else {
            if (like.isDislike()) {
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
        }
        btnLike.setOnClickListener(v -> fragmentListener.toggleLike());
        btnDisLike.setOnClickListener(v -> fragmentListener.toggleDislike());
    }

    /**
     * Compares the logged-in user id with the owner id using equals. For other users the buttons
     * are hidden and their listeners cleared, so rebinding to someone else's podcast removes
     * actions left from an owned one. Edit opens the upload screen at position 0 and reloads the
     * page through getData when the edit finishes.
     */
    private void setupSelfAction(Upload item) {
        if (getContext() == null) {
            return;
        }
        if (AuthenticationUtils.getLoggeInUserId(getContext()).equals(item.getOwner().getId())) {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setOnClickListener(v -> notifyDelete());
            btnEdit.setOnClickListener(v -> fragmentListener.getBaseActivity().startFragment(UploadFragment.newInstance(item, 0, new UploadFragment.UploadListener() {
                @Override
                public void onEdited(Upload upload, int position) {
                    fragmentListener.getData();
                }

                @Override
                public void onCreated(Upload upload) {
                }
            })));
        } else {
            btnDelete.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnDelete.setOnClickListener(null);
            btnEdit.setOnClickListener(null);
        }
    }


    /**
     * The side margin is pad times (1 + offsetAlpha). With 80 dp at 240 px, offsetAlpha 0 gives
     * 240 px, -0.5 gives 120 px and -1 gives 0, so the cover widens to full width as the bar
     * collapses.
     */
    private void resizeCover(float offsetAlpha, Resources r) {
        int offset = 80;
        int imgPadding = PixelHelper.dpToPixel(offset, r.getDisplayMetrics());
        ConstraintLayout.LayoutParams imgParam = (ConstraintLayout.LayoutParams) imgCover.getLayoutParams();
        imgParam.leftMargin = imgParam.rightMargin = (int) (imgPadding - (offsetAlpha * -imgPadding));
        imgCover.setLayoutParams(imgParam);
    }

    @Override
    public String getComment() {
        return etComment.getText().toString();
    }

    @Override
    public void setComment(String newComment) {
        etComment.setText(newComment);
    }

    @Override
    public void focusOnComment() {
        etComment.requestFocus();
    }

    @Override
    public void showSendLoading(boolean isShow) {
        if (isShow) {
            btnSend.setVisibility(View.GONE);
            loadingSend.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.VISIBLE);
            loadingSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearComment() {
        appBarLayout.setExpanded(false, true);
        nestedScrollView.fullScroll(View.FOCUS_DOWN);
        nestedScrollView.postDelayed(() -> {
            if (nestedScrollView != null) {
                nestedScrollView.smoothScrollBy(0, 500);
            }
        }, 300);
        etComment.setText("");
    }

    @Override
    public void scrollTo(int position) {
        if (appBarLayout == null) {
            return;
        }
        appBarLayout.setExpanded(false, true);
        nestedScrollView.postDelayed(() -> {
            final View childView = rvComment.getChildAt(position);
            if (childView != null && nestedScrollView != null) {
                nestedScrollView.scrollTo(0, childView.getTop());
            }
        }, 300);
    }
}
