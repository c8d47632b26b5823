/*
 * Drives a landscape artist page: it fetches the artist profile, top tracks, albums and similar
 * artists, fills three lists, and handles follow, play, edit and navigation taps. The constructor
 * builds the three adapters and starts loadContent, so list data can arrive before onCreateView
 * inflates the layout; the callbacks null-check view fields, and the adapters keep the data until
 * the lists attach them. onCreateView inflates only once, wires the buttons and starts the
 * favorite-status request and a second profile request. The isFavored flag is shared by the status
 * check, the follow and unfollow callbacks and setBtnFavorite, which turns it into the heart icon;
 * onDestroy cancels every stored request.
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

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LandscapeArtistFragmentPresenter extends BaseArtistFragmentPresenter implements View.OnClickListener {
    /**
     * Holds the latest profile request; both loadContent and onCreateView assign it, and onDestroy
     * cancels whichever request it points to at that moment.
     */
    private Call<Artist> apiCall;
    private Call<DataListModel> musicCall;
    private Call<DataListModel> albumCall;
    private Call<DataListModel> artistCall;
    /**
     * Stays null when the page shows the logged-in user's own artist id, because the favorite
     * check is skipped in that case.
     */
    private Call<Void> favoriteCall;
    private FavoritesService mFavoritesService;
    private RecyclerView mRvTracks;
    private RecyclerView mRvAlbums;
    private RecyclerView mRvSimilarArtist;
    private TopTracksAdapter mTopTracksAdapter;
    private AlbumListAdapter mAlbumsListAdapter;
    private SimilarArtistCircleAdapter mSimilarArtistCircleAdapter;
    private TextView mTvName;
    private ImageView mImgHeader;
    /**
     * One empty-state view shared by all three sections, so any single section coming back empty
     * makes it visible.
     */
    private View noContentView;
    private ImageView mBtnFollow;
    private ImageView mBtnEdit;
    private View btnMoreTracks;
    private View btnMoreAlbums;
    private View btnMoreSimilarArtist;
    private ImageView btnMore;
    private View bgStatusBar;
    private View titleBackground;
    AppBarLayout appBarLayout1;
    /**
     * Mirrors the server's favorite state; only successful status, follow or unfollow responses
     * change it, never the tap itself.
     */
    private boolean isFavored = false;

    public LandscapeArtistFragmentPresenter(ArtistFragment.ArtistListener artistListener, Context context,
                                            String artistId, boolean showButtonBack) {
        super(artistListener, context, artistId, showButtonBack);
        // Favorites requests go through an authenticated service, separate from the mService used
        // for the artist content.
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, context);
        // The adapters are created here rather than in onCreateView so that loadContent, started
        // below, always has a target for its data.
        mTopTracksAdapter = new TopTracksAdapter(artistId, artistListener.getFragment().getBaseActivity());
        mAlbumsListAdapter = new AlbumListAdapter(artistListener.getFragment().getBaseActivity());
        mSimilarArtistCircleAdapter = new SimilarArtistCircleAdapter(artistListener.getFragment().getBaseActivity());
        // Loading starts in the constructor, before any view exists. The list callbacks touch
        // mRvTracks, noContentView and the other view fields only once onCreateView has set them.
        loadContent();
    }

    @Override
    public int getStatusBarColor() {
        // Falls back to black when the presenter has no context, since the colour resource cannot
        // be resolved without one.
        if (context == null) {
            return Color.BLACK;
        }
        return ContextCompat.getColor(context, R.color.transparent);
    }

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view keeps the inflation, the listener wiring and the network
        // requests below from running again when the fragment recreates its view.
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.fragment_artist_landscape, container, false);

        mTvName = view.findViewById(R.id.tv_name);
        noContentView = view.findViewById(R.id.view_no_content);

        bgStatusBar = view.findViewById(R.id.bgStatusBar);

        ImageView btnBack = view.findViewById(R.id.btnBack);
        mImgHeader = view.findViewById(R.id.img_artist);
        btnMoreTracks = view.findViewById(R.id.moreTrack);
        btnMoreAlbums = view.findViewById(R.id.moreAlbum);
        btnMoreSimilarArtist = view.findViewById(R.id.moreArtist);
        mBtnFollow = view.findViewById(R.id.btn_follow);
        btnMore = view.findViewById(R.id.btnMore);
        View btnShufflePlay = view.findViewById(R.id.btnShufflePlay);
        // Raised so the shuffle button draws above overlapping views in the landscape layout.
        btnShufflePlay.bringToFront();


        mBtnFollow.setOnClickListener(this);
        btnShufflePlay.setOnClickListener(this);

        mBtnEdit = view.findViewById(R.id.btn_edit);

        // Only admins and radio music managers see the edit button; for everyone else it is hidden
        // and its listener cleared, so a tap on it can do nothing.
        if (AuthenticationUtils.isAdmin(context) || AuthenticationUtils.isRadioMusicManager(context)) {
            mBtnEdit.setVisibility(View.VISIBLE);
            mBtnEdit.setOnClickListener(this);
        } else {
            mBtnEdit.setVisibility(View.GONE);
            mBtnEdit.setOnClickListener(null);
        }

        // mArtistId must be non-null here, since equals is called on it; no favorite check runs
        // for the user's own id.
        if (!mArtistId.equals(AuthenticationUtils.getLoggeInUserId(context))) {
            favoriteCall = mFavoritesService.isArtistFavorited(mArtistId);
            favoriteCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The status comes only from whether the response code is successful, so a 404
                    // or any other error code reads as not favorited.
                    isFavored = response.isSuccessful();
                    setBtnFavorite();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Tracks scroll vertically, while albums and similar artists below scroll horizontally;
        // nested scrolling is turned off on all three so the outer page handles vertical
        // scrolling.
        mRvTracks = view.findViewById(R.id.rv_tracks);
        mRvTracks.setAdapter(mTopTracksAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRvTracks.setLayoutManager(layoutManager);
        mRvTracks.setNestedScrollingEnabled(false);

        mRvAlbums = view.findViewById(R.id.rv_albums);
        LinearLayoutManager layoutManagerAlbums = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvAlbums.setAdapter(mAlbumsListAdapter);
        mRvAlbums.setLayoutManager(layoutManagerAlbums);
        mRvAlbums.setNestedScrollingEnabled(false);

        mRvSimilarArtist = view.findViewById(R.id.rv_similarArtist);
        LinearLayoutManager layoutManagerArtist = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvSimilarArtist.setAdapter(mSimilarArtistCircleAdapter);
        mRvSimilarArtist.setLayoutManager(layoutManagerArtist);
        mRvSimilarArtist.setNestedScrollingEnabled(false);

        // A second profile request, needed because the one from loadContent may finish before
        // mTvName and mImgHeader exist and only stores mArtist.
        apiCall = mService.getArtistProfile(mArtistId);
        apiCall.enqueue(new Callback<Artist>() {
            @Override
            public void onResponse(Call<Artist> call, Response<Artist> response) {
                // Both a successful code and a non-null body are required; otherwise the name and
                // header image keep their layout defaults.
                if (response.isSuccessful() && response.body() != null) {
                    mArtist = response.body();
                    mTvName.setText(mArtist.getName());
                    // Uses the extra-large cover, cropped to fill the header.
                    Glide.with(context)
                            .load(mArtist.getCoverImageExtraLarge())
                            .apply(new RequestOptions().centerCrop())
                            .into(mImgHeader);
                }
            }

            @Override
            public void onFailure(Call<Artist> call, Throwable t) {
                if (context != null) {
                    Toast.makeText(context,
                            context.getString(R.string.network_failure),
                            Toast.LENGTH_LONG).show();
                    Timber.e(t, "Error retrieving content from server");
                }
            }
        });

        // When showBtnBack is false the back button is hidden outright instead of merely left
        // without a listener.
        if(showBtnBack) {
            btnBack.setOnClickListener(v -> artistListener.back());
        } else {
            btnBack.setVisibility(View.GONE);
        }


        btnMore.setOnClickListener(v -> {
            // Ignores taps until a profile response has set mArtist, because the dialog needs the
            // artist wrapped as a Parcel.
            if(mArtist == null) {
                return;
            }
            ActionDialog dialog = ActionDialog.newInstance(2,
                    Parcels.wrap(mArtist));
            dialog.show(artistListener.getFragmentManager(), "dialog");
        });

        // Each more button opens the same more-info fragment for this artist, choosing the section
        // with a TYPE constant.
        btnMoreTracks.setOnClickListener(v -> {
            artistListener.getFragment().getBaseActivity().startFragment(ArtistMoreInfoFragment.newInstance(mArtistId, ArtistMoreInfoFragment.TYPE_TRACKS));
        });
        btnMoreAlbums.setOnClickListener(v -> {
            artistListener.getFragment().getBaseActivity().startFragment(ArtistMoreInfoFragment.newInstance(mArtistId, ArtistMoreInfoFragment.TYPE_ALBUMS));
        });
        btnMoreSimilarArtist.setOnClickListener(v -> {
            artistListener.getFragment().getBaseActivity().startFragment(ArtistMoreInfoFragment.newInstance(mArtistId, ArtistMoreInfoFragment.TYPE_SIMILARS));
        });

        return view;
    }

    @Override
    public void loadContent() {
        // Requests the profile, top tracks, albums and similar artists at once; the four callbacks
        // may finish in any order.
        apiCall = mService.getArtistProfile(mArtistId);

        // The count of 4 matches the four requests below; each callback reports to it once, on
        // success and on failure alike, and the completion action is empty.
        LoadingCounter loadingCounter = new LoadingCounter(4, () -> {
        });
        apiCall.enqueue(new Callback<Artist>() {
            @Override
            public void onResponse(Call<Artist> call, Response<Artist> response) {
                // The body is stored only while a context still exists; a successful response with
                // an empty body leaves mArtist null.
                if (response.isSuccessful() && context != null) {
                    mArtist = response.body();
                }
                loadingCounter.notifyLoadFinished();
            }

            @Override
            public void onFailure(Call<Artist> call, Throwable t) {
                if (context != null) {
                    Toast.makeText(context,
                            context.getString(R.string.network_failure),
                            Toast.LENGTH_SHORT).show();
                }
                loadingCounter.notifyLoadFinished();
            }
        });

        // Asks for top tracks with arguments 0 and 5, the same pair the album and similar-artist
        // requests use.
        musicCall = mService.getTopMusics(mArtistId, 0, 5);
        musicCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List data = response.body().getDataList();
                    // If the list views are not inflated yet, the empty state is skipped and the
                    // section stays as the layout defines it.
                    if (data.isEmpty()) {
                        if (mRvTracks != null && noContentView != null) {
                            mRvTracks.setVisibility(View.GONE);
                            noContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Added to the adapter even before onCreateView, so the tracks show as
                        // soon as the list is attached.
                        mTopTracksAdapter.add(data);
                        // A null hasNext counts as no further pages: with null or false the more
                        // button is hidden, and only true keeps it visible.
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

        // Unlike the tracks callback, this one checks only the response code before reading the
        // body and its data list.
        albumCall = mService.getAlbums(mArtistId, 0, 5);
        albumCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    // The whole response body is serialised to JSON and logged at error level on
                    // every successful load.
                    Log.e("albumCall", new Gson().toJson(response.body()));
                    List data = response.body().getDataList();
                    // Same rules as the tracks section: an empty list hides this list and shows
                    // the shared empty state, otherwise items are added and hasNext decides the
                    // more button.
                    if (data.size() == 0) {
                        if (mRvAlbums != null && noContentView != null) {
                            mRvAlbums.setVisibility(View.GONE);
                            noContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAlbumsListAdapter.add(data);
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

        // Similar artists follow the album pattern, filling the circular adapter and hiding their
        // own more button when hasNext is null or false.
        artistCall = mService.getSimilarArtist(mArtistId, 0, 5);
        artistCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    Log.e("artistCall", new Gson().toJson(response.body()));
                    List data = response.body().getDataList();
                    if (data.size() == 0) {
                        if (mRvSimilarArtist != null && noContentView != null) {
                            mRvSimilarArtist.setVisibility(View.GONE);
                            noContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mSimilarArtistCircleAdapter.add(data);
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
     * Cancels only the five stored requests; a null field means that request was never started.
     */
    @Override
    public void onDestroy() {
        if (apiCall != null) {
            apiCall.cancel();
        }

        if (musicCall != null) {
            musicCall.cancel();
        }

        if (albumCall != null) {
            albumCall.cancel();
        }

        if (artistCall != null) {
            artistCall.cancel();
        }

        if (favoriteCall != null) {
            favoriteCall.cancel();
        }
    }

    /**
     * Left empty in this presenter; the profile is drawn by the onCreateView callback and by
     * bindData.
     */
    @Override
    public void updateArtistView() {

    }

    /**
     * Does nothing until a profile response has set mArtist, and uses that artist's id rather than
     * mArtistId.
     */
    private void followThisUser() {
        if (mArtist == null) {
            return;
        }
        mFavoritesService.addArtistToFavorite(mArtist.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The flag and icon change only after the server accepts; a rejected response
                    // leaves both unchanged and shows no message.
                    isFavored = true;
                    setBtnFavorite();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (context != null) {
                    Toast.makeText(context, artistListener.getFragment().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The mirror of followThisUser: the same mArtist guard, and isFavored becomes false only after
     * a successful response.
     */
    private void unfollowThisUser() {
        if (mArtist == null) {
            return;
        }
        mFavoritesService.removeArtistFromFavorite(mArtist.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    isFavored = false;
                    setBtnFavorite();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (context != null) {
                    Toast.makeText(context, artistListener.getFragment().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Needs at least one loaded track; with zero tracks the tap is ignored.
     */
    private void playTracks() {
        if (mTopTracksAdapter == null) {
            return;
        }
        if (mTopTracksAdapter.getItemCount() < 1) {
            return;
        }
        List<PlayableModel> list = new ArrayList<>();
        // Tags each adapter item in place with the artist as its playback source; Music is passed
        // on as a PlayableModel.
        for (Music m : mTopTracksAdapter.getAll()) {
            m.setSourceContentType("Artist");
            m.setSourceContentId(mArtistId);
            list.add(m);
        }
        // Guests are sent to login instead of playback, though the items have already been tagged
        // by then.
        if (AuthenticationUtils.isGuest(getBaseActivity())) {
            AuthenticationUtils.goLogin(getBaseActivity());
        } else {
            // Playback starts at index 0 of the list, in adapter order.
            if (list.size() > 0) {
                artistListener.getFragment().getBaseActivity().Play(list, 0);
            }
        }
    }

    /**
     * Handles the follow, shuffle and edit buttons; bindData and setupEditButton can later swap in
     * lambdas for follow and edit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Guests are sent to login; otherwise the tap toggles the current isFavored state.
            case R.id.btn_follow:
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
            case R.id.btnShufflePlay:
                playTracks();
                break;
            case R.id.btn_edit:
                // Passes whatever mArtist holds at the moment of the tap.
                Fragment fragment = EditArtistFragment.newInstance(mArtist);
                // Setting the artist fragment as target with request code 0 lets the edit screen
                // return its result to that fragment.
                fragment.setTargetFragment(artistListener.getFragment(), 0);
                artistListener.getFragment().getBaseActivity().startFragment(fragment);
                break;
        }
    }

    /**
     * Safe to call before onCreateView; the icon is simply not updated while the view does not
     * exist.
     */
    private void setBtnFavorite() {
        if (mBtnFollow == null) {
            return;
        }
        if (isFavored) {
            mBtnFollow.setImageResource(R.drawable.ic_love_fill);
        } else {
            mBtnFollow.setImageResource(R.drawable.ic_love_outline);
        }
    }

    /**
     * Skips everything while mTvName is null, that is before onCreateView has inflated the layout.
     */
    @Override
    protected void bindData(Artist artist) {
        if (mTvName == null) {
            return;
        }

        mTvName.setText(artist.getName());
        // Shows the placeholder image first and then the 640 size image in the header.
        PlaceholderUtil.into(context, artist.getImages().getPlaceholder(), artist.getImages().getImage640(), mImgHeader);
        // Replaces the onClick wiring with a lambda that follows the same guest and toggle rules.
        mBtnFollow.setOnClickListener(view -> {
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
        // After binding, the more button calls the artist's own long-click action instead of
        // opening the ActionDialog.
        btnMore.setOnClickListener(view -> {
            artist.onLongClick(getBaseActivity());
        });
        setupEditButton(artist);
    }

    /**
     * Re-applies the role check for the given artist, so the edit screen opens with the bound
     * artist and not mArtist.
     */
    private void setupEditButton(Artist artist) {
        if (context == null) {
            return;
        }

        // For users without the role the button is only hidden; any listener set earlier stays
        // attached.
        if (AuthenticationUtils.isAdmin(context) || AuthenticationUtils.isRadioMusicManager(context)) {
            mBtnEdit.setVisibility(View.VISIBLE);
            mBtnEdit.setOnClickListener(view -> {
                Fragment fragment = EditArtistFragment.newInstance(artist);
                fragment.setTargetFragment(artistListener.getFragment(), 0);
                getBaseActivity().startFragment(fragment);
            });
        } else {
            mBtnEdit.setVisibility(View.GONE);
        }
    }
}
