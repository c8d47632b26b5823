/*
 * Builds a collapsing album detail screen. onCreateView inflates the layout once, attaches the
 * inherited track and album adapters, and hooks the app bar so that scrolling fades the header,
 * moves the title, shifts the body and resizes the cover. bindData fills the name, artist, cover
 * and blurred background, and wires the follow, option, artist and edit actions. The view fields
 * stay null until onCreateView runs, so bindData and setBtnFavorite return early before then,
 * while getTrackCallback needs moreTrack to be set already. The inherited isFavored flag holds the
 * follow state, and setBtnFavorite draws it.
 */
package com.beldetia.radio.mobile.app.studioeast.album.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.svaraPage.SvaraHeaderPageHelper;
import com.beldetia.radio.mobile.app.studioeast.singleList.SingleListFragment;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PotraitAlbumPresenter extends BaseAlbumPresenter {
    private View view;
    //view
    private View btnEdit;
    private TextView tvName;
    private TextView tvArtist;
    private View titleBackground;
    private View bgStatusBar;
    private View artistContainer;
    private ImageView imgAlbum;
    private ImageView imgArtist;
    private ImageView btnFollow;
    private ImageView imgBgBlur;
    private View containerShufflePlay;
    private View contentContainer;
    private View moreTrack;
    private View btnOption;

    /**
     * Last app bar Y seen by the offset listener; when Y has not changed, all layout work is
     * skipped.
     */
    private float prevY = 0;

    private SvaraHeaderPageHelper svaraHeader;

    public PotraitAlbumPresenter(AlbumFragment.AlbumFragmentListener listener, boolean showBtnBack) {
        super(listener, showBtnBack);
        svaraHeader = new SvaraHeaderPageHelper(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached, so a second call returns the same tree with its listeners
        // and field references intact instead of inflating a new one.
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.fragment_album2, container, false);
        View btnBack = view.findViewById(R.id.btnBack);
        artistContainer = view.findViewById(R.id.artistContainer);
        AppBarLayout appBar = view.findViewById(R.id.appBarAlbum);
        titleBackground = view.findViewById(R.id.titleBackground);
        bgStatusBar = view.findViewById(R.id.bgStatusBar);
        tvName = view.findViewById(R.id.tvName);
        FontHelper.Bold(getContext(), tvName);
        tvArtist = view.findViewById(R.id.tvArtist);
        FontHelper.Bold(getContext(), tvArtist);
        imgAlbum = view.findViewById(R.id.imgAlbum);
        imgArtist = view.findViewById(R.id.imgArtist);
        imgBgBlur = view.findViewById(R.id.imgBgBlur);
        containerShufflePlay = view.findViewById(R.id.containerShufflePlay);
        View btnShufflePlay = view.findViewById(R.id.btnShufflePlay);
        contentContainer = view.findViewById(R.id.contentContainer);
        btnFollow = view.findViewById(R.id.btnFollow);
        btnOption = view.findViewById(R.id.btnOption);
        btnEdit = view.findViewById(R.id.btnEdit);
        moreTrack = view.findViewById(R.id.moreTrack);
        TextView txtTracks = view.findViewById(R.id.txtTracks);
        FontHelper.Bold(getContext(), txtTracks);
        TextView txtSimillar = view.findViewById(R.id.txtSimillar);
        FontHelper.Bold(getContext(), txtSimillar);
        RecyclerView rvTracks = view.findViewById(R.id.rvTracks);
        RecyclerView rvAlbums = view.findViewById(R.id.rvAlbums);

        tvName.setSelected(true);

        rvTracks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvTracks.setAdapter(trackAdapter);
        // With nested scrolling off, these lists do not scroll on their own inside the page.
        rvTracks.setNestedScrollingEnabled(false);

        rvAlbums.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvAlbums.setAdapter(albumAdapter);
        rvAlbums.setNestedScrollingEnabled(false);

        btnShufflePlay.setOnClickListener(v -> {

            // There is nothing to play before the tracks have loaded.
            if (trackAdapter.getAll().isEmpty()) {
                return;
            }

            List<PlayableModel> playableModels = new ArrayList<>();

            for (ModelWithAction tracks : trackAdapter.getAll()) {
                // A single item that is not a PlayableModel cancels the whole play action, not
                // just that item.
                if (!(tracks instanceof PlayableModel)) {
                    return;
                }
                // Each track is tagged with this album as its playback source before it is handed
                // to the player.
                tracks.setSourceContentId(albumId);
                tracks.setSourceContentType("Album");

                playableModels.add((PlayableModel) tracks);
            }

            if (playableModels.isEmpty()) {
                return;
            }

            // Guests are sent to login instead of starting playback.
            if (AuthenticationUtils.isGuest(getBaseActivity())) {
                AuthenticationUtils.goLogin(getBaseActivity());
            } else {
                // Playback starts at index 0 of the list, in adapter order.
                getBaseActivity().Play(playableModels, 0);
            }
        });

        if (showBtnBack) {
            btnBack.setOnClickListener(view01 -> getBaseActivity().onBackPressed());
        } else {
            btnBack.setVisibility(View.GONE);
        }

        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Skips all work when the bar has not moved since the last call.
            if (prevY == appBarLayout.getY()) {
                return;
            }

            Context context = getContext();

            // The fragment can be detached while the bar still reports offsets, and without a
            // context there are no resources to measure with.
            if (context == null) {
                return;
            }

            prevY = appBarLayout.getY();
            // As the bar moves up, its Y turns negative, so the ratio runs from 0 when expanded to
            // -1 when fully collapsed; for example, Y -150 over a range of 300 gives -0.5.
            float ratio = appBarLayout.getY() / appBarLayout.getTotalScrollRange();

            svaraHeader.computeAlpha(ratio, titleBackground, bgStatusBar);
            svaraHeader.moveTitle(ratio, context.getResources(), tvName);
            Resources r = context.getResources();

            moveBody(ratio, r);
            resizeCover(ratio, r);
        });

        // Runs the inherited favorite check once btnFollow exists to display the result.
        checkFavorite();

        return view;
    }

    @Override
    protected void bindData(Album albumDetails) {

        //we aren't ready yet
        if (tvName == null) {
            return;
        }

        // Data that arrives before onCreateView has run is not shown by this call.
        tvName.setText(albumDetails.getName());
        Artist artist;

        // Only the first listed artist is shown; an empty Artist stands in when the list is null
        // or empty, so the name and click handler still have an object to use.
        if (albumDetails.getArtists() == null || albumDetails.getArtists().isEmpty()) {
            artist = new Artist();
        } else {
            artist = albumDetails.getArtists().get(0);
        }

        tvArtist.setText(artist.getName());

        PlaceholderUtil.into(getContext(), albumDetails.getImages().getPlaceholder(), albumDetails.getImages().getImage640(), imgAlbum);
        PlaceholderUtil.into(getContext(), artist.getImages().getPlaceholder(), artist.getImages().getImage150(), imgArtist);

        // The background uses the 150 image, blurred with radius 25 after downsampling by 3.
        Glide.with(imgBgBlur).load(albumDetails.getImages().getImage150())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imgBgBlur);

        // The listener captures the artist chosen at bind time.
        artistContainer.setOnClickListener(view01 -> {
            getBaseActivity().startFragment(ArtistFragment.newInstance(artist.getId()));
        });

        // Guests go to login, while members toggle between unFollow and follow based on the
        // inherited isFavored flag.
        btnFollow.setOnClickListener(view1 -> {

           if(AuthenticationUtils.isGuest(getBaseActivity())){
               AuthenticationUtils.goLogin(getBaseActivity());
           }else{
               if(isFavored){
                   unFollow();
               }else{
                   follow();
               }
           }
        });

        // The option button reuses the album's own long-click action.
        btnOption.setOnClickListener(view12 -> albumDetails.onLongClick(getBaseActivity()));

        setupEditButton(albumDetails);
    }

    /**
     * Shows the edit button only to admins and radio music managers and hides it for everyone
     * else, so a rebind after a role change updates it.
     */
    private void setupEditButton(Album albumDetails) {

        Context context = getContext();

        // Without a context the role checks cannot run, and the button keeps its previous
        // visibility.
        if (context == null) {
            return;
        }

        //only admin or music manager can edit album
        if (AuthenticationUtils.isAdmin(context) || AuthenticationUtils.isRadioMusicManager(context)) {
            btnEdit.setVisibility(View.VISIBLE);

            btnEdit.setOnClickListener(v -> {

                Fragment fragment = EditAlbumFragment.newInstance(albumDetails);

                // The album fragment is set as the target, so the edit screen holds a reference
                // back to the screen that opened it.
                fragment.setTargetFragment(listener.getFragment(), 0);

                getBaseActivity().startFragment(fragment);
            });
        } else {
            btnEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setBtnFavorite() {
        // btnFollow is null until onCreateView runs; returning here avoids a crash when the
        // favorite state arrives first.
        if (btnFollow == null) {
            return;
        }

        if (isFavored) {
            btnFollow.setImageResource(R.drawable.ic_love_fill);
        } else {
            btnFollow.setImageResource(R.drawable.ic_love_outline);
        }
    }


    @Override
    protected void getTrackCallback() {

        // This must run after onCreateView because it needs moreTrack. It opens a full track list
        // whose adapter pages tracks for this album, and it passes the base activity as a method
        // reference so the activity is looked up when needed rather than now.
        moreTrack.setOnClickListener(view -> {
            LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            SingleListFragment fragment = SingleListFragment.newInstance("Track", new MoreTrackAdapter(albumId, albumService, listener.getFragment()::getBaseActivity), layout);
            getBaseActivity().startFragment(fragment);
        });
    }

    private void moveBody(float ratio, Resources r) {
        // The margins follow the collapse ratio. At ratio 0 the shuffle row sits at -48dp and the
        // content at -20dp; at ratio -1 both move up a further 35dp, to -83dp and -55dp.
        int MarginShuffle = PixelHelper.dpToPixel(-48, r.getDisplayMetrics());
        int MarginContent = PixelHelper.dpToPixel(-20, r.getDisplayMetrics());
        int space = PixelHelper.dpToPixel(35, r.getDisplayMetrics());
        CoordinatorLayout.LayoutParams shuffleParam = (CoordinatorLayout.LayoutParams) containerShufflePlay.getLayoutParams();
        CoordinatorLayout.LayoutParams contentParam = (CoordinatorLayout.LayoutParams) contentContainer.getLayoutParams();

        shuffleParam.topMargin = (int) (MarginShuffle + (space * ratio));
        containerShufflePlay.setLayoutParams(shuffleParam);

        contentParam.topMargin = (int) (MarginContent + (space * ratio));
        contentContainer.setLayoutParams(contentParam);
    }

    /**
     * The side margins equal SIZE*(1+ratio): 80dp when expanded and 0 when fully collapsed, so the
     * cover widens as the bar collapses. For example, ratio -0.5 at density 1 gives 80 - 40 = 40px
     * on each side.
     */
    private void resizeCover(float ratio, Resources r) {
        int SIZE = PixelHelper.dpToPixel(80, r.getDisplayMetrics());
        ConstraintLayout.LayoutParams imgparam = (ConstraintLayout.LayoutParams) imgAlbum.getLayoutParams();
        imgparam.leftMargin = imgparam.rightMargin = (int) (SIZE - (ratio * (-SIZE)));

        imgAlbum.setLayoutParams(imgparam);
    }
}
