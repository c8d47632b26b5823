/*
 * Holds what both artist layouts share: the listener back to the fragment, the context, the artist
 * id, whether to show the back button, an authorised ArtistService, and the last loaded artist.
 * ArtistFragment creates one subclass per orientation, calls onCreateView once, passes in reloaded
 * artists through setArtist, and calls onDestroy before replacing or dropping the presenter.
 * Status bar colour and brightness are read from here through the fragment.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.fragment.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;

/**
 * Common base of the artist screen layouts. The service is ready before a subclass constructor
 * starts loading; each subclass builds its view once and keeps it.
 */
public abstract class BaseArtistFragmentPresenter {

    protected final ArtistFragment.ArtistListener artistListener;
    protected final Context context;
    protected final String mArtistId;
    protected final boolean showBtnBack;
    protected final ArtistService mService;
    /**
     * Null until the first load or a call to setArtist succeeds, so subclasses must check it
     * before binding.
     */
    protected Artist mArtist;
    /**
     * The view built by the subclass, which ArtistFragment places in its container.
     */
    protected View view;

    BaseArtistFragmentPresenter(ArtistFragment.ArtistListener artistListener, Context context, String artistId, boolean showBtnBack) {
        this.artistListener = artistListener;
        this.context = context;
        this.mArtistId = artistId;
        this.showBtnBack = showBtnBack;
        // Created here so that a subclass constructor can already use mService once super()
        // returns.
        this.mService = ServiceGenerator.createServiceWithAuth(ArtistService.class, context);
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void loadContent();

    public abstract void updateArtistView();

    public abstract void onDestroy();

    /**
     * Fills the header from an artist that was loaded again, e.g. after an edit. Layouts without
     * a header to refill keep the default, which does nothing.
     */
    protected void bindData(Artist artist) {
    }

    /**
     * Takes a freshly loaded artist and shows it.
     */
    public void setArtist(Artist artist) {
        // A null artist is ignored, so the last good artist and its header stay on screen.
        if (artist == null) return;
        mArtist = artist;
        bindData(artist);
    }

    public int getStatusBarColor() {
        // Falls back to black when no context was given, since the fragment passes getContext(),
        // which may be null.
        if (context == null) return Color.BLACK;
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public boolean useLightStatusBar() {
        return false;
    }

    protected BaseActivity getBaseActivity() {
        // Reaches the activity through the fragment each time instead of storing it, so the
        // presenter holds no activity reference of its own.
        return artistListener.getFragment().getBaseActivity();
    }
}
