package com.beldetia.radio.mobile.app.studioeast.series.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.series.SeriesFragmentListener;

/**
 * Common base for series screen layouts; subclasses build the view, then fill it from the
 * playlist, stats and like state.
 */
public abstract class BaseSeriesPresenter {

    String seriesTitle;
    SeriesFragmentListener fragmentListener;

    BaseSeriesPresenter(String seriesTitle, SeriesFragmentListener fragmentListener) {
        this.seriesTitle = seriesTitle;
        this.fragmentListener = fragmentListener;
    }

    /**
     * Get View from Layout Inflater
     *
     * @param layoutInflater Layout Inflater
     * @param viewGroup      Parent View
     * @return Created View
     */
    public abstract View getView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * Bind View Model
     *
     * @param series Series Model
     */
    public abstract void bindView(Playlist series);

    /**
     * Bind Stats
     *
     * @param stats Stats Model
     */
    public abstract void bindStats(Stats stats);

    /**
     * Bind Series Like State
     *
     * @param likeResponse Like Response
     */
    public abstract void bindLikeState(LikeResponse likeResponse);

    /**
     * Setup Necessary Tools for Self Series
     *
     * @param series Playlist Model
     */
    public abstract void setupSelfAction(Playlist series);

    /**
     * The context comes from the listener's activity and may be null once the fragment is
     * detached, so callers check it first.
     */
    Context getContext() {
        return fragmentListener.getBaseActivity();
    }

    void notifyDelete() {
        // Without this check a dialog would be built without an activity after the screen is gone.
        if (getContext() == null) {
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage(getContext().getString(R.string.popup_playlist_delete, seriesTitle));
        // Deletion happens only through the positive button; the empty negative handler just
        // closes the dialog.
        alert.setPositiveButton(getContext().getString(R.string.delete), (dialog, which) -> fragmentListener.deleteSeries());
        alert.setNegativeButton(getContext().getString(R.string.cancel), (dialog, which) -> {
        });
        // create() builds a dialog that is never used, and show() builds another one to display.
        alert.create();
        alert.show();
    }

}
