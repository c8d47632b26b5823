/*
 * Lays out the landscape album screen and wires its controls to the loading and favourite logic
 * inherited from BaseAlbumPresenter. onCreateView inflates the layout once, attaches the adapters
 * built in onCreate, sets up shuffle play and back, and starts the favourite check. bindData later
 * fills the name, artist, images and the follow, option and edit buttons from the album response.
 * setBtnFavorite repaints the heart icon from isFavored, and getTrackCallback enables the
 * more-tracks entry once tracks load. onCreate must run before onCreateView so the adapters exist
 * when they are attached.
 */
package com.beldetia.radio.mobile.app.studioeast.album.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.album.EditAlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.album.MoreTrackAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.singleList.SingleListFragment;

import java.util.ArrayList;
import java.util.List;

public class LandscapeAlbumPresenter extends BaseAlbumPresenter {
    private TextView tvName, tvArtist;
    private ImageView imgAlbum, imgArtist, btnFollow;
    private View btnShufflePlay, artistContainer, contentContainer, btnOption, moreTrack,
            bgStatusBar, titleBackground, btnEdit;
    private float prevY = 0;

    View view;
    AppBarLayout appBarLayout;

    public LandscapeAlbumPresenter(AlbumFragment.AlbumFragmentListener listener, boolean showBtnBack) {
        super(listener, showBtnBack);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so the lookups, listeners and
        // favourite check run only on the first call.
        if (view != null) return view;

        view = inflater.inflate(R.layout.fragment_album2_landscape, container, false);

        View btnBack = view.findViewById(R.id.btnBack);
        artistContainer = view.findViewById(R.id.artistContainer);
        bgStatusBar = view.findViewById(R.id.bgStatusBar);
        tvName = view.findViewById(R.id.tvName);
        tvArtist = view.findViewById(R.id.tvArtist);
        imgAlbum = view.findViewById(R.id.imgAlbum);
        imgArtist = view.findViewById(R.id.imgArtist);
        btnShufflePlay = view.findViewById(R.id.btnShufflePlay);
        contentContainer = view.findViewById(R.id.contentContainer);
        btnFollow = view.findViewById(R.id.btnFollow);
        btnOption = view.findViewById(R.id.btnOption);
        btnEdit = view.findViewById(R.id.btnEdit);
        moreTrack = view.findViewById(R.id.moreTrack);


        RecyclerView rvTrack = view.findViewById(R.id.rvTracks);
        RecyclerView rvAlbum = view.findViewById(R.id.rvAlbums);

        rvTrack.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // trackAdapter and albumAdapter come from onCreate; if onCreate has not run, or returned
        // early for lack of arguments, null is attached.
        rvTrack.setAdapter(trackAdapter);
        rvTrack.setNestedScrollingEnabled(false);


        rvAlbum.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvAlbum.setAdapter(albumAdapter);
        rvAlbum.setNestedScrollingEnabled(false);

        btnShufflePlay.setOnClickListener(v -> {
            if (trackAdapter.getAll().isEmpty()) return;

            List<PlayableModel> playableModels = new ArrayList<>();
            for (ModelWithAction playable : trackAdapter.getAll()) {
                // A single non-playable item ends the click without playing anything, although the
                // items before it have already been tagged with this album as their source.
                if (!(playable instanceof PlayableModel)) return;
                playable.setSourceContentId(albumId);
                playable.setSourceContentType("Album");
                playableModels.add((PlayableModel) playable);
            }

            if (playableModels.isEmpty()) return;

            // Guests are sent to login instead of playback. Other users start playback at index 0
            // of the list in adapter order.
            if (AuthenticationUtils.isGuest(getBaseActivity()))
                AuthenticationUtils.goLogin(getBaseActivity());
            else getBaseActivity().Play(playableModels, 0);
        });

        if (showBtnBack) btnBack.setOnClickListener(v -> getBaseActivity().onBackPressed());
        else btnBack.setVisibility(View.GONE);

        // Started after the views are found, so the reply can repaint btnFollow; setBtnFavorite
        // ignores replies that arrive while btnFollow is still null.
        checkFavorite();

        return view;
    }

    @Override
    protected void bindData(Album album) {
        // The album reply may arrive before onCreateView has found the views. In that case the
        // data is dropped, not kept for later.
        if (tvName == null) return;
        tvName.setText(album.getName());

        Artist artist;
        // With no artists, a new empty Artist is used; otherwise only the first artist is shown
        // and linked.
        if (album.getArtists() == null || album.getArtists().isEmpty())
            artist = new Artist();
        else artist = album.getArtists().get(0);

        tvArtist.setText(artist.getName());

        PlaceholderUtil.into(
                getContext(),
                album.getImages().getPlaceholder(),
                album.getImages().getImage640(),
                imgAlbum
        );

        PlaceholderUtil.into(
                getContext(),
                artist.getImages().getPlaceholder(),
                artist.getImages().getImage150(),
                imgArtist
        );

        artistContainer.setOnClickListener(view ->
                getBaseActivity().startFragment(ArtistFragment.newInstance(artist.getId())));

        // isFavored is read at click time, so the button toggles according to the latest favourite
        // reply.
        btnFollow.setOnClickListener(view -> {
            if (AuthenticationUtils.isGuest(getBaseActivity()))
                AuthenticationUtils.goLogin(getBaseActivity());
            else if (isFavored) unFollow();
            else follow();
        });

        btnOption.setOnClickListener(view -> album.onLongClick(getBaseActivity()));

        setupEditButton(album);
    }

    private void setupEditButton(Album album) {
        if (getContext() == null) return;
        // Admins and radio music managers see the edit button, and everyone else has it hidden;
        // the check is repeated on each bindData.
        if (AuthenticationUtils.isAdmin(getContext()) || AuthenticationUtils.isRadioMusicManager(getContext())) {
            btnEdit.setVisibility(View.VISIBLE);
            btnEdit.setOnClickListener(view -> {
                Fragment fragment = EditAlbumFragment.newInstance(album);
                // Makes the album fragment the target of the edit fragment, which can reach it
                // through getTargetFragment.
                fragment.setTargetFragment(listener.getFragment(), 0);
                getBaseActivity().startFragment(fragment);
            });
        } else btnEdit.setVisibility(View.GONE);
    }

    @Override
    protected void setBtnFavorite() {
        // Favourite replies can arrive before the view exists. The icon is then left alone, but
        // the caller has already updated isFavored.
        if (btnFollow == null) return;
        if (isFavored) btnFollow.setImageResource(R.drawable.ic_love_fill);
        else btnFollow.setImageResource(R.drawable.ic_love_outline);
    }

    @Override
    protected void getTrackCallback() {
        // Called by the base class only after the track list loads, so moreTrack does nothing
        // until then.
        moreTrack.setOnClickListener(view -> {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            // The activity is passed as a method reference on the fragment, so MoreTrackAdapter
            // looks it up whenever it needs it instead of holding one instance.
            Fragment fragment = SingleListFragment
                    .newInstance("Track",
                            new MoreTrackAdapter(
                                    albumId,
                                    albumService,
                                    listener.getFragment()::getBaseActivity
                            )
                            , layoutManager);
            getBaseActivity().startFragment(fragment);
        });
    }
}
