/*
 * Builds and fills the portrait playlist screen. onCreateView inflates the layout once and caches
 * its views. It attaches the inherited contentAdapter to the track list and wires the
 * collapsing-header listener and buttons. It then calls getData, checkFavorite and
 * setupStatusBarHeight. bindData fills name, radio or owner, caption and artwork from a Playlist
 * and wires the action buttons. setupOwner shows edit and delete only to the logged-in owner, and
 * setBtnFavorite redraws the heart from the inherited isFavored flag.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.svaraPage.SvaraHeaderPageHelper;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import id.styatmoko.readmore.ReadMore;

public class PlaylistPortraitPresenter extends PlaylistBasePresenter {
    private TextView tvName, tvUser;
    private ImageView imgPlaylist, imgUser, btnFollow;
    private ReadMore tvCaption;
    private View titleBackground, btnOption, btnDelete, btnEdit, bgStatusBar;
    private View userContainer;
    FrameLayout frameTitle;


    /**
     * Last app bar Y seen by the offset listener, so fade and title work runs only when the bar
     * has actually moved; starts at 0.
     */
    private float prevY = 0;
    private SvaraHeaderPageHelper svaraHeader;


    PlaylistPortraitPresenter(PlaylistFragment.PlaylistFragmentListener playlistFragment, boolean showBtnBack){
        super(playlistFragment, showBtnBack);
        svaraHeader = new SvaraHeaderPageHelper(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view tree, so views, listeners and the data load are set up only once
        // per presenter.
        if (view != null) return view;

        view = inflater.inflate(R.layout.fragment_playlist2, container, false);
        appBarLayout = view.findViewById(R.id.appBarPlaylist);
        titleBackground = view.findViewById(R.id.titleContainer);
        bgStatusBar = view.findViewById(R.id.bgStatusBar);
        frameTitle = view.findViewById(R.id.frameTitle);

        tvName = view.findViewById(R.id.tvName);
        FontHelper.Bold(getContext(), tvName);

        imgPlaylist = view.findViewById(R.id.imgPlaylist);
        imgUser = view.findViewById(R.id.imgUser);
        tvUser = view.findViewById(R.id.tvUser);
        tvCaption = view.findViewById(R.id.tvCaption);
        View btnBack = view.findViewById(R.id.btnBack);
        btnEdit = view.findViewById(R.id.btnEdit);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnOption = view.findViewById(R.id.btnOption);
        btnFollow = view.findViewById(R.id.btnFollow);
        View btnShufflePlay = view.findViewById(R.id.btnShufflePlay);
        userContainer = view.findViewById(R.id.userContainer);
        RecyclerView rvTracks = view.findViewById(R.id.rvTracks);


        // Hidden until bindData finds a non-empty caption.
        tvCaption.setVisibility(View.GONE);

        rvTracks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvTracks.setAdapter(contentAdapter);
        rvTracks.setNestedScrollingEnabled(false);
        // Being selected is what lets a marquee-ellipsized TextView scroll.
        tvName.setSelected(true);

        // Fade the header and move the title as the toolbar collapses
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            // The context check skips the work once the fragment is detached, since moveTitle
            // needs its resources.
            if (prevY != layout.getY() && getContext() != null) {
                prevY = layout.getY();
                // Y is 0 when fully expanded and negative as the bar scrolls up, so the ratio runs
                // from 0 toward -1; for example, Y -150 over a 300 scroll range gives -0.5.
                float offsetRatio = (layout.getY() / layout.getTotalScrollRange());
                svaraHeader.computeAlpha(offsetRatio, titleBackground, bgStatusBar);
                svaraHeader.moveTitle(offsetRatio, getContext().getResources(), tvName);
            }
        });

        // The back button exists only when the presenter was built with showBtnBack; otherwise it
        // is removed from layout.
        if(showBtnBack){
            btnBack.setOnClickListener(v -> getPlaylistFragment().getBaseActivity().onBackPressed());
        }
        else {
            btnBack.setVisibility(View.GONE);
        }
        btnShufflePlay.setOnClickListener(v -> playAll());

        getData();
        checkFavorite();
        setupStatusBarHeight();

        return view;
    }

    /**
     * Pushes the title frame below the status bar and sizes the bgStatusBar strip to exactly the
     * status bar height. The cast needs frameTitle's parent to be a Toolbar. The null guard skips
     * this before the views exist.
     */
    private void setupStatusBarHeight(){
        if(frameTitle == null) return;

        int statusBarHeight = getBaseActivity().getStatusBarHeight();
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) frameTitle.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        frameTitle.setLayoutParams(params);

        ViewGroup.LayoutParams statusParams  = bgStatusBar.getLayoutParams();
        statusParams.height = statusBarHeight;
        bgStatusBar.setLayoutParams(statusParams);
    }


    @Override
    public void bindData(Playlist playlist){
        // Data can arrive after the fragment detaches; then nothing is bound.
        if(getContext() == null) return;
        this.playlistName = playlist.getName();
        tvName.setText(playlist.getName());

        // A non-null, non-empty radio id means a radio playlist, so the header shows the radio and
        // opens its profile; otherwise it shows the owning user and opens that user's profile.
        if(playlist.getRadioId() != null && !playlist.getRadioId().isEmpty() ){
            tvUser.setText(playlist.getRadio().getName());
            PlaceholderUtil.into(getContext(), playlist.getRadio().getImages().getPlaceholder(), R.drawable.default_profile, playlist.getRadio().getImages().getImage150(), imgUser);
            userContainer.setOnClickListener(view -> {
                getBaseActivity().startFragment(RadioProfileFragment.newInstance(playlist.getRadioId(), null));
            });

        }
        else {
            tvUser.setText(playlist.getOwner().getUsername());
            PlaceholderUtil.into(getContext(), playlist.getOwner().getImages().getPlaceholder(), R.drawable.default_profile, playlist.getOwner().getImages().getImage150(), imgUser);
            userContainer.setOnClickListener(view -> {
                getBaseActivity().startFragment(UserProfileFragment.newInstance(playlist.getOwner().getId()));
            });
        }

        // getCaption must not be null here; an empty caption keeps the view hidden.
        if(playlist.getCaption().isEmpty()){
            tvCaption.setVisibility(View.GONE);
        }
        else {
            tvCaption.setText(playlist.getCaption());
            tvCaption.setVisibility(View.VISIBLE);
        }

        PlaceholderUtil.into(getContext(), playlist.getImages().getPlaceholder(),  playlist.getImages().getImage640(), imgPlaylist);

        // The options button runs the same action as a long press on the playlist.
        btnOption.setOnClickListener(view -> playlist.onLongClick(getBaseActivity()));

        // Guests are sent to login instead of toggling; for signed-in users the current isFavored
        // value picks remove or add.
        btnFollow.setOnClickListener(view -> {
            if(AuthenticationUtils.isGuest(getBaseActivity())){
                AuthenticationUtils.goLogin(getBaseActivity());
                return;
            }
            if(isFavored)removeFromFavorite();
            else addToFavorite();
        });

        btnEdit.setOnClickListener(view -> editPlaylist(playlist));

        btnDelete.setOnClickListener(view -> delete());
        // The owner id must be non-null, because setupOwner calls equals on it.
        setupOwner(playlist.getOwner().getId());
    }

    @Override
    protected void setBtnFavorite(){
        // May be called before onCreateView has found the button, so it returns early then.
        if (btnFollow == null) return;
        if(isFavored) btnFollow.setImageResource(R.drawable.ic_love_fill);
        else btnFollow.setImageResource(R.drawable.ic_love_outline);
    }

    private void setupOwner(String ownerId){
        if(getContext() == null) return;

        // Edit and delete show only when the owner id matches the logged-in user's id.
        if(ownerId.equals(AuthenticationUtils.getLoggeInUserId(getContext()))){
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        }
        else {
            btnEdit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
    }
}
