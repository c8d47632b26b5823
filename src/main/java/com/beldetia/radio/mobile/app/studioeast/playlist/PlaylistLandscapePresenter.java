/*
 * Builds the landscape layout of the playlist screen on top of PlaylistBasePresenter. onCreateView
 * inflates the layout once, attaches the shared contentAdapter to a vertical list, wires the back
 * and shuffle-play buttons, and starts getData and checkFavorite. bindData then fills the header
 * from a Playlist: name, cover and caption, with either the radio or the owning user credited as
 * author. It also sets the follow, option, edit and delete handlers. setBtnFavorite mirrors
 * isFavored in the heart icon, and setupOwner shows edit and delete only to the playlist's owner.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import id.styatmoko.readmore.ReadMore;

public class PlaylistLandscapePresenter extends PlaylistBasePresenter {

    private TextView tvName;
    private ImageView imgPlaylist;
    private ImageView imgUser;

    private TextView tvUser;
    private View userContainer;

    private ReadMore tvCaption;
    private View btnEdit;
    private View btnDelete;
    private View btnOption;
    private ImageView btnFollow;


    PlaylistLandscapePresenter(PlaylistFragment.PlaylistFragmentListener playlistFragmentListener, boolean showBtnBack) {
        super(playlistFragmentListener, showBtnBack);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so a second call returns it without inflating, rebinding
        // views or fetching data again.
        if (view != null) return view;
        view = inflater.inflate(R.layout.fragment_playlist_landscape, container, false);

        tvName = (TextView) view.findViewById(R.id.tvName);
        imgPlaylist = (ImageView) view.findViewById(R.id.imgPlaylist);

        imgUser = (ImageView) view.findViewById(R.id.imgUser);
        tvUser = (TextView) view.findViewById(R.id.tvUser);
        tvCaption = (ReadMore) view.findViewById(R.id.tvCaption);
        View btnBack = view.findViewById(R.id.btnBack);

        btnEdit = view.findViewById(R.id.btnEdit);
        btnDelete = view.findViewById(R.id.btnDelete);

        btnOption = view.findViewById(R.id.btnOption);

        btnFollow = (ImageView) view.findViewById(R.id.btnFollow);

        View btnPlay = view.findViewById(R.id.btnShufflePlay);

        userContainer = view.findViewById(R.id.userContainer);


        RecyclerView rvTracks = (RecyclerView) view.findViewById(R.id.rvTracks);

        // The caption stays hidden until bindData finds a non-empty one.
        tvCaption.setVisibility(View.GONE);

        rvTracks.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvTracks.setAdapter(contentAdapter);
        rvTracks.setNestedScrollingEnabled(false);
        // When the back button is not wanted, it is removed from the layout with GONE rather than
        // left without a handler.
        if (this.showBtnBack) {
            btnBack.setOnClickListener(place -> getPlaylistFragment().getBaseActivity().onBackPressed());
        } else {
            btnBack.setVisibility(View.GONE);
        }

        btnPlay.setOnClickListener(place -> {
            playAll();
        });

        // Data and favorite state are requested only after every view field is assigned, since
        // bindData and setBtnFavorite write to these views.
        getData();
        checkFavorite();

        return view;

    }

    @Override
    public void bindData(Playlist playlist) {
        // Returns without touching any view when the presenter has no context.
        if (getContext() == null) {
            return;
        }

        playlistName = playlist.getName();
        tvName.setText(playlist.getName());


        // A playlist with a non-empty radio id is credited to that radio and links to its profile.
        // Otherwise the owner's name and picture link to the user profile.
        if (playlist.getRadioId() != null && !playlist.getRadioId().isEmpty()) {
            tvUser.setText(playlist.getRadio().getName());
            PlaceholderUtil.into(getContext(), playlist.getRadio().getImages().getPlaceholder(), R.drawable.default_profile, playlist.getRadio().getImages().getImage150(), imgUser);
            userContainer.setOnClickListener(place -> {
                getBaseActivity().startFragment(RadioProfileFragment.newInstance(playlist.getRadioId(), null));
            });
        } else {
            tvUser.setText(playlist.getOwner().getUsername());
            PlaceholderUtil.into(getContext(), playlist.getOwner().getImages().getPlaceholder(), R.drawable.default_profile, playlist.getOwner().getImages().getImage150(), imgUser);
            userContainer.setOnClickListener(place -> {
                getBaseActivity().startFragment(UserProfileFragment.newInstance(playlist.getOwner().getId()));
            });
        }




        // getCaption() is called without a null check; an empty caption hides the ReadMore view.
        if (playlist.getCaption().isEmpty()) {
            tvCaption.setVisibility(View.GONE);
        } else {
            tvCaption.setText(playlist.getCaption());
            tvCaption.setVisibility(View.VISIBLE);
        }


        PlaceholderUtil.into(getContext(), playlist.getImages().getPlaceholder(), playlist.getImages().getImage640(), imgPlaylist);

        btnOption.setOnClickListener(place -> playlist.onLongClick(getBaseActivity()));


        // Guests are sent to login, and signed-in users toggle the favorite state according to the
        // current isFavored value.
        btnFollow.setOnClickListener(place -> {
            if (AuthenticationUtils.isGuest(getBaseActivity())) {
                AuthenticationUtils.goLogin(getBaseActivity());
            } else {
                if (isFavored) {
                    removeFromFavorite();
                } else {
                    addToFavorite();
                }
            }
        });

        btnEdit.setOnClickListener(place -> {
            editPlaylist(playlist);
        });

        btnDelete.setOnClickListener(place -> {
            delete();
        });


        // The owner id is taken from getOwner() even for radio playlists, so getOwner() must be
        // non-null in both branches.
        setupOwner(playlist.getOwner().getId());
    }

    @Override
    protected void setBtnFavorite() {
        // Returns early while the views are not yet inflated, when btnFollow is still null.
        if (btnFollow == null) {
            return;
        }

        if (isFavored) {
            btnFollow.setImageResource(R.drawable.ic_love_fill);
        } else {
            btnFollow.setImageResource(R.drawable.ic_love_outline);
        }
    }

    private void setupOwner(String id) {
        if (getContext() == null) {
            return;
        }
        // Edit and delete are shown only when the owner id equals the logged-in user's id;
        // otherwise both are removed with GONE.
        if (id.equals(AuthenticationUtils.getLoggeInUserId(getContext()))) {
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
    }
}
