/*
 * Abstract base for the podcast detail screen presenters, holding the title, listener and
 * back-button flag that the constructor sets once. Subclasses inflate their own layout and fill it
 * through the abstract bind and comment methods. Every context lookup goes through the listener's
 * base activity. notifyDelete shows a confirmation dialog, and only its positive button passes the
 * request on to the listener. scrollTo is an empty default.
 */
package com.beldetia.radio.mobile.app.studioeast.podcast.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragmentListener;

import javax.annotation.Nullable;

public abstract class BasePodcastPresenter {
    boolean showBtnBack;
    PodcastFragmentListener fragmentListener;
    String podcastTitle;

    BasePodcastPresenter(String podcastTitle,PodcastFragmentListener fragmentListener,boolean showBtnBack) {
        this.podcastTitle = podcastTitle;
        this.fragmentListener = fragmentListener;
        this.showBtnBack = showBtnBack;
    }


    /**
     * The context is looked up again on each call, so it can be null once the activity is gone,
     * which is why callers check it first.
     */
    Context getContext(){
        return fragmentListener.getBaseActivity();
    }

    /**
     * Nothing is shown without a context; the title is formatted into the message, and only the
     * delete button calls deletePodcast while cancel just dismisses.
     */
    protected void notifyDelete() {
        if(getContext() == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.popup_playlist_delete,podcastTitle));
        builder.setPositiveButton(getContext().getString(R.string.delete),(dialog, which) -> fragmentListener.deletePodcast());
        builder.setNegativeButton(getContext().getString(R.string.cancel),(dialog, which) -> {});
        builder.create().show();
    }

    public abstract View getView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void bindData(Upload podcast);

    public abstract void bindStats(Stats stats);

    public abstract void bindLikeState(LikeResponse like);

    public abstract String getComment();

    public abstract void setComment(String comment);

    public abstract void focusOnComment();

    public abstract void showSendLoading(boolean isShow);

    public abstract void clearComment();

    /**
     * Does nothing here; a subclass that can scroll to a comment must override it.
     */
    public void scrollTo(int newComment) {

    }
}
