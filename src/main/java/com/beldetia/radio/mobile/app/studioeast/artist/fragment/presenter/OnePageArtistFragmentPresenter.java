/*
 * Presenter for an artist page that fills a scrolling header, five-item sections for top tracks,
 * albums and similar artists, and follow, edit, shuffle and "more" buttons. The constructor builds
 * the three list adapters and calls loadContent at once, so its requests start before onCreateView
 * has made any view; the adapters hold incoming items until their RecyclerViews are attached.
 * onCreateView inflates the layout once, wires the buttons, checks the favourite status and sends
 * its own profile request to fill the name and header image. The shared fields mArtist and
 * isFavored are written by network callbacks and read by click handlers. Every Call kept in a
 * field is cancelled in onDestroy.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.fragment.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.LoadingCounter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.artist.Adapter.AlbumListAdapter;
import com.beldetia.radio.mobile.app.studioeast.artist.Adapter.SimilarArtistCircleAdapter;
import com.beldetia.radio.mobile.app.studioeast.artist.Adapter.TopTracksAdapter;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.EditArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.moreInfo.ArtistMoreInfoFragment;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.svaraPage.SvaraHeaderPageHelper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as the click listener for the follow and edit buttons; onClick tells them apart by view id.
 */
public class OnePageArtistFragmentPresenter extends BaseArtistFragmentPresenter implements View.OnClickListener {

    /**
     * Kept in fields only so onDestroy can cancel the three list requests started by loadContent.
     */
    private Call<DataListModel> musicCall, albumCall, artistCall;

    /**
     * Assigned twice, first by loadContent and then by onCreateView, so onDestroy can cancel only
     * the later profile request.
     */
    private Call<Artist> apiCall;

    private ImageView mImgHeader, btnMore, mBtnEdit, mBtnFollow;

    private View btnMoreTracks, btnMoreAlbums, btnMoreSimilarArtist;

    private TextView tvTrack, tvAlbum, tvSimillar, mTvName;

    private SvaraHeaderPageHelper svaraHeader;

    /**
     * Local copy of the server's favourite status. The favourite check and successful follow or
     * unfollow responses set it; onClick and setBtnFavorite read it.
     */
    private boolean isFavored = false;

    private TopTracksAdapter mTopTracksAdapter;

    private AlbumListAdapter mAlbumsListAdapter;

    private SimilarArtistCircleAdapter mSimilarArtistCircleAdapter;

    private RecyclerView mRvTracks, mRvAlbums, mRvSimilarArtist;

    /**
     * One view shared by all three sections, so any empty section makes it visible.
     */
    private View noContentView;

    private View titleBackground,bgStatusBar;

    AppBarLayout appBarLayout1;

    /**
     * Last app bar Y seen by the offset listener. Because it starts at 0, a first callback with Y
     * still at 0 is skipped.
     */
    private float prevY = 0;

    /**
     * Stays null when the page shows the logged-in user's own id, because the favourite check is
     * skipped then.
     */
    private Call<Void> favoriteCall;

    private FavoritesService mFavoritesService;


    /**
     * The adapters are built here, before any view exists, so loadContent's callbacks always have
     * an adapter to add to. artistListener.getFragment().getBaseActivity() must already return an
     * activity at this point.
     */
    public OnePageArtistFragmentPresenter(ArtistFragment.ArtistListener artistListener, Context context, String artistId, boolean showButonBack) {
        super(artistListener, context, artistId, showButonBack);
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, context);
        mTopTracksAdapter = new TopTracksAdapter(artistId, artistListener.getFragment().getBaseActivity());
        mAlbumsListAdapter = new AlbumListAdapter(artistListener.getFragment().getBaseActivity());
        mSimilarArtistCircleAdapter = new SimilarArtistCircleAdapter(artistListener.getFragment().getBaseActivity());
        svaraHeader = new SvaraHeaderPageHelper(context);
        loadContent();
    }

    @Override
    public int getStatusBarColor() {
        // Falls back to black when no context is held; otherwise returns the transparent color
        // resource.
        if (context == null) return Color.BLACK;
        return ContextCompat.getColor(context, R.color.transparent);
    }

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached. A second onCreateView returns it unchanged and does not re-send the
        // favourite or profile requests or add another offset listener.
        if (view != null) return view;

        view = inflater.inflate(R.layout.fragment_artist2, container, false);

        mTvName = view.findViewById(R.id.tv_name);
        FontHelper.Bold(view.getContext(), mTvName);

        noContentView = view.findViewById(R.id.view_no_content);

        appBarLayout1 = view.findViewById(R.id.appBarArtist);
        titleBackground = view.findViewById(R.id.titleBackground);
        bgStatusBar = view.findViewById(R.id.bgStatusBar);

        ImageView btnBack = view.findViewById(R.id.btnBack);

        mImgHeader = view.findViewById(R.id.img_artist);

        btnMoreTracks = view.findViewById(R.id.moreTrack);
        btnMoreAlbums = view.findViewById(R.id.moreAlbum);
        btnMoreSimilarArtist = view.findViewById(R.id.moreArtist);
        mBtnFollow = view.findViewById(R.id.btn_follow);

        tvTrack = view.findViewById(R.id.text_track);
        FontHelper.Bold(view.getContext(), tvTrack);
        tvAlbum = view.findViewById(R.id.text_album);
        FontHelper.Bold(view.getContext(), tvAlbum);
        tvSimillar = view.findViewById(R.id.text_simillar);
        FontHelper.Bold(view.getContext(), tvSimillar);

        btnMore = view.findViewById(R.id.btnMore);

        View btnShiffle = view.findViewById(R.id.btnShufflePlay);
        // Raised above its siblings in drawing order so overlapping views do not cover it.
        btnShiffle.bringToFront();

        // A TextView only runs a marquee while it is selected.
        mTvName.setSelected(true);

        mBtnFollow.setOnClickListener(this);
        btnShiffle.setOnClickListener(v -> playTracks());
        mBtnEdit = view.findViewById(R.id.btn_edit);

        // The edit button is shown only to admins or radio music managers; for everyone else its
        // listener is removed as well.
        if (AuthenticationUtils.isAdmin(context) || AuthenticationUtils.isRadioMusicManager(context)) {
            mBtnEdit.setVisibility(View.VISIBLE);
            mBtnEdit.setOnClickListener(this);
        } else {
            mBtnEdit.setVisibility(View.GONE);
            mBtnEdit.setOnClickListener(null);
        }

        // The favourite check is skipped for the logged-in user's own artist page. isFavored then
        // stays false and the icon keeps its layout default. mArtistId must not be null here.
        if (!mArtistId.equals(AuthenticationUtils.getLoggeInUserId(context))) {
            favoriteCall = mFavoritesService.isArtistFavorited(mArtistId);
            favoriteCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Any successful status counts as favourited and any other status as not
                    // favourited. A network failure only shows a toast and leaves the icon as it
                    // was.
                    isFavored = response.isSuccessful();
                    setBtnFavorite();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
        }


        mRvTracks = view.findViewById(R.id.rv_tracks);
        mRvTracks.setAdapter(mTopTracksAdapter);
        // Tracks are listed vertically, while albums and similar artists scroll horizontally. All
        // three have nested scrolling turned off so the page scrolls as a whole.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRvTracks.setLayoutManager(layoutManager);
        mRvTracks.setNestedScrollingEnabled(false);

        mRvAlbums = view.findViewById(R.id.rv_albums);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvAlbums.setAdapter(mAlbumsListAdapter);
        mRvAlbums.setLayoutManager(layoutManager1);
        mRvAlbums.setNestedScrollingEnabled(false);

        mRvSimilarArtist = view.findViewById(R.id.rv_similarArtist);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvSimilarArtist.setAdapter(mSimilarArtistCircleAdapter);
        mRvSimilarArtist.setLayoutManager(layoutManager2);
        mRvSimilarArtist.setNestedScrollingEnabled(false);


        // This is a separate request from the one in loadContent. This one writes the name and
        // header image, while loadContent's only stores mArtist.
        apiCall = mService.getArtistProfile(mArtistId);

        apiCall.enqueue(new Callback<Artist>() {
            @Override
            public void onResponse(Call<Artist> call, Response<Artist> response) {
                // On an unsuccessful or empty response, the name and header keep their layout
                // defaults.
                if (response.isSuccessful() && response.body() != null) {
                    mArtist = response.body();
                    mTvName.setText(mArtist.getName());

                    Glide.with(context)
                            .load(mArtist.getCoverImageExtraLarge())
                            .apply(new RequestOptions().centerCrop())
                            .into(mImgHeader);
                }

            }

            @Override
            public void onFailure(Call<Artist> call, Throwable t) {
                if (context != null) {
                    Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_LONG)
                            .show();
                    Timber.e(t, "Error retrieving content from server");
                }
            }
        });


        // The collapse ratio is the app bar's Y divided by its total scroll range. For example, a
        // Y of -150 with a range of 300 gives -0.5, which is passed unchanged to the helper for
        // the title fade and position.
        this.appBarLayout1.addOnOffsetChangedListener((layout, offset) -> {
            // Returns early when the Y has not moved since the last call, so the helper is not run
            // again for the same position.
            if (prevY == layout.getY()) return;
            prevY = layout.getY();
            float percentCollapsed = layout.getY() / layout.getTotalScrollRange();
            svaraHeader.computeAlpha(percentCollapsed, titleBackground, bgStatusBar);
            svaraHeader.moveTitle(percentCollapsed, context.getResources(), mTvName);
        });

        if (showBtnBack)
            btnBack.setOnClickListener(v -> artistListener.back());
        else
            btnBack.setVisibility(View.GONE);

        // Taps are ignored until a profile has loaded. The artist is wrapped with Parceler before
        // it is handed to the dialog.
        btnMore.setOnClickListener(v -> {
            if (mArtist == null) return;
            ActionDialog
                    .newInstance(2, Parcels.wrap(mArtist))
                    .show(artistListener.getFragmentManager(), "dialog");
        });

        // The "more" buttons need only mArtistId, so they work before any data arrives.
        btnMoreTracks.setOnClickListener(v -> artistListener.getFragment()
                .getBaseActivity()
                .startFragment(ArtistMoreInfoFragment.newInstance(mArtistId, ArtistMoreInfoFragment.TYPE_TRACKS)));

        btnMoreAlbums.setOnClickListener(v -> artistListener.getFragment()
                .getBaseActivity()
                .startFragment(ArtistMoreInfoFragment.newInstance(mArtistId, ArtistMoreInfoFragment.TYPE_ALBUMS)));

        btnMoreSimilarArtist.setOnClickListener(v -> artistListener.getFragment()
                .getBaseActivity()
                .startFragment(ArtistMoreInfoFragment.newInstance(mArtistId, ArtistMoreInfoFragment.TYPE_SIMILARS)));

        return this.view;
    }

    @Override
    public void loadContent() {
        // There are four requests: profile, top tracks, albums and similar artists. The counter is
        // given an empty completion action. Every success and failure branch below calls
        // notifyLoadFinished once.
        int NUMBER_OF_API_CALL = 4;
        apiCall = mService.getArtistProfile(mArtistId);

        LoadingCounter loadingCounter =
                new LoadingCounter(NUMBER_OF_API_CALL, () -> {
                });

        apiCall.enqueue(new Callback<Artist>() {
            @Override
            public void onResponse(Call<Artist> call, Response<Artist> response) {
                // A successful response may still have a null body, so mArtist can remain null
                // after this.
                if (response.isSuccessful() && context != null) {
                    mArtist = response.body();
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<Artist> call, Throwable t) {
                if (context != null)
                    Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_SHORT)
                            .show();
                loadingCounter.notifyLoadFinished();
            }
        });

        //getTopMusics
        musicCall = mService.getTopMusics(mArtistId, 0, 5);
        // All three list requests pass the same 0 and 5 arguments, so each section shows at most
        // what one such page returns.
        musicCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Music> lst = response.body().getDataList();
                    // An empty list hides this section and shows the shared no-content view. The
                    // null checks cover a response that arrives before onCreateView; in that case
                    // the views are left untouched.
                    if (lst.isEmpty()) {
                        if (mRvTracks != null && noContentView != null) {
                            mRvTracks.setVisibility(View.GONE);
                            noContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // If onCreateView has not run yet, the adapter keeps the items until the
                        // RecyclerView is attached.
                        mTopTracksAdapter.add(lst);
                        // getHasNext() is a nullable Boolean, so it is null-checked before
                        // unboxing. The "more" button is hidden when no other page exists.
                        if ((response.body().getHasNext() == null || !response.body().getHasNext()) && btnMoreTracks != null) {
                            btnMoreTracks.setVisibility(View.GONE);
                        }
                    }
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                loadingCounter.notifyLoadFinished();
            }
        });

        //getAlbum
        albumCall = mService.getAlbums(mArtistId, 0, 5);
        albumCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    // Logs the whole response body as JSON at error level.
                    Log.e("albumCall", new Gson().toJson(response.body()));
                    // getDataList is used as a raw List here and handed to the album adapter as it
                    // is.
                    List lst = response.body().getDataList();
                    if (lst.size() == 0) {
                        if (mRvAlbums != null && noContentView != null) {
                            mRvAlbums.setVisibility(View.GONE);
                            noContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAlbumsListAdapter.add(lst);
                        if ((response.body().getHasNext() == null || !response.body().getHasNext()) && btnMoreAlbums != null) {
                            btnMoreAlbums.setVisibility(View.GONE);
                        }
                    }
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                loadingCounter.notifyLoadFinished();
            }
        });

        //getSimilarArtist
        artistCall = mService.getSimilarArtist(mArtistId, 0, 5);
        artistCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    Log.e("artistCall", new Gson().toJson(response.body()));
                    // Same flow as the album request: log the body, show the no-content view when
                    // empty, otherwise add the items and hide "more" when there is no next page.
                    List<Artist> lst = response.body().getDataList();
                    if (lst.size() == 0) {
                        if (mRvSimilarArtist != null && noContentView != null) {
                            mRvSimilarArtist.setVisibility(View.GONE);
                            noContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mSimilarArtistCircleAdapter.add(lst);
                        if ((response.body().getHasNext() == null || !response.body().getHasNext()) && btnMoreSimilarArtist != null) {
                            btnMoreSimilarArtist.setVisibility(View.GONE);
                        }
                    }
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                loadingCounter.notifyLoadFinished();
            }
        });


    }

    /**
     * Left empty; the name and header are filled by the profile callback in onCreateView and by
     * bindData.
     */
    @Override
    public void updateArtistView() {

    }

    @Override
    public void onDestroy() {
        // Follow and unfollow requests are not kept in fields, so they are not cancelled here.
        if (apiCall != null)
            apiCall.cancel();
        if (musicCall != null)
            musicCall.cancel();
        if (albumCall != null)
            albumCall.cancel();
        if (artistCall != null)
            artistCall.cancel();
        if (favoriteCall != null)
            favoriteCall.cancel();

    }

    private void followThisUser() {
        // Does nothing until a profile has loaded. The request uses the loaded artist's id rather
        // than mArtistId.
        if (mArtist == null) return;

        mFavoritesService
                .addArtistToFavorite(mArtist.getId())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            // isFavored and the icon change only after the server confirms. A
                            // failure only shows a toast.
                            isFavored = true;
                            setBtnFavorite();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (context != null)
                            Toast.makeText(
                                    context,
                                    artistListener.getFragment().getString(R.string.network_failure),
                                    Toast.LENGTH_SHORT)
                                    .show();
                    }
                });
    }

    private void unfollowThisUser() {
        if (mArtist == null) return;

        mFavoritesService
                .removeArtistFromFavorite(mArtist.getId())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            isFavored = false;
                            setBtnFavorite();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (context != null)
                            Toast.makeText(
                                    context,
                                    artistListener.getFragment().getString(R.string.network_failure),
                                    Toast.LENGTH_SHORT)
                                    .show();
                    }
                });
    }

    private void playTracks() {
        if (mTopTracksAdapter == null) return;
        // Returns when no top tracks have loaded, so shuffle does nothing until the track request
        // succeeds.
        if (mTopTracksAdapter.getItemCount() < 1) return;

        List<PlayableModel> arr = new ArrayList<>();
        for (Music item : mTopTracksAdapter.getAll()) {
            // Each track is tagged with the "Artist" source type and this artist's id before it is
            // queued. Music items are added as PlayableModel.
            item.setSourceContentType("Artist");
            item.setSourceContentId(mArtistId);
            arr.add(item);
        }
        // Guests are sent to login instead of playing, although the tags above have already been
        // set. Playback starts at index 0 of the list built above.
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
        } else {
            if (arr.size() > 0)
                artistListener.getFragment().getBaseActivity().Play(arr, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_follow:
                // Guests are sent to login. Otherwise the current isFavored decides between
                // unfollow and follow.
                if (AuthenticationUtils.isGuest(getBaseActivity())) {
                    AuthenticationUtils.goLogin(getBaseActivity());
                } else {
                    if (isFavored) {
                        unfollowThisUser();
                    } else {
                        followThisUser();
                    }
                }
                break;
            case R.id.btn_edit:
                // Passes mArtist, which is still null if no profile response has been stored yet.
                Fragment fragment = EditArtistFragment.newInstance(mArtist);
                fragment.setTargetFragment(artistListener.getFragment(), 0);
                artistListener.getFragment().getBaseActivity().startFragment(fragment);
                break;
        }
    }

    private void setBtnFavorite() {
        // Can be called from a network callback before onCreateView has set mBtnFollow.
        if (mBtnFollow == null) return;
        if (isFavored) {
            mBtnFollow.setImageResource(R.drawable.ic_love_fill);
        } else {
            mBtnFollow.setImageResource(R.drawable.ic_love_outline);
        }
    }

    @Override
    protected void bindData(Artist artist) {
        if (mTvName == null) return;
        mTvName.setText(artist.getName());
        PlaceholderUtil.into(context,
                artist.getImages().getPlaceholder(),
                artist.getImages().getImage640(),
                mImgHeader);
        mBtnFollow.setOnClickListener(v -> {
            if (AuthenticationUtils.isGuest(getBaseActivity())) {
                AuthenticationUtils.goLogin(getBaseActivity());
            } else {
                if (isFavored) {
                    unfollowThisUser();
                } else {
                    followThisUser();
                }
            }
        });
        btnMore.setOnClickListener(v -> artist.onLongClick(getBaseActivity()));

        setupEditButton(artist);
    }

    private void setupEditButton(Artist artist) {
        // Uses the same role check as onCreateView, but the edit listener captures the artist
        // passed in rather than reading mArtist when tapped.
        if (context == null) return;
        if (AuthenticationUtils.isAdmin(context) || AuthenticationUtils.isRadioMusicManager(context)) {
            mBtnEdit.setVisibility(View.VISIBLE);
            mBtnEdit.setOnClickListener(v -> {
                Fragment fragment = EditArtistFragment.newInstance(artist);
                fragment.setTargetFragment(artistListener.getFragment(), 0);
                getBaseActivity().startFragment(fragment);
            });
        } else {
            mBtnEdit.setVisibility(View.GONE);
        }
    }
}
