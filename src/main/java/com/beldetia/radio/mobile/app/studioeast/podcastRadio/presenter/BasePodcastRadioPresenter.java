/*
 * Shared base for the podcast detail presenters. Subclasses inflate a layout in getView and then
 * fill it through the bind methods, while this base holds the title, the listener and the
 * back-button flag that every variant reads. The listener is the only route back to the hosting
 * screen: it supplies the context and carries out actions such as deleting the podcast.
 * notifyDelete asks the user to confirm before that deletion runs.
 */
package com.beldetia.radio.mobile.app.studioeast.podcastRadio.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragmentListener;

import javax.annotation.Nullable;

public abstract class BasePodcastRadioPresenter {


    /**
     * Receives user actions and supplies the activity used as context, so every presenter call
     * needs it to be set.
     */
    PodcastFragmentListener fragmentListener;
    String podcastTitle;
    boolean showBtnBack;

    BasePodcastRadioPresenter(String podcastTitle, PodcastFragmentListener podcastFragmentListener, boolean showBtnBack) {
        this.podcastTitle = podcastTitle;
        this.fragmentListener = podcastFragmentListener;
        this.showBtnBack = showBtnBack;
    }

    public abstract View getView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void bindData(RadioContent podcast);

    public abstract void bindStats(Stats stat);

    public abstract void bindLikeState(LikeResponse likeResponse);

    public abstract String getComment();

    public abstract void setComment(String comment);

    public abstract void focusOnComment();

    public abstract void showSendLoading(boolean isShow);

    public abstract void clearComment();

    public void scrollTo(int y) {
    }


    /**
     * The context is the listener's base activity, which can be null, so callers check it before
     * building views or dialogs.
     */
    Context getContext() {

        return fragmentListener.getBaseActivity();
    }

    /**
     * Shows a confirm dialog that names the podcast title. Only the positive button calls
     * deletePodcast; cancel just dismisses the dialog.
     */
    protected void notifyDelete() {

        if (getContext() == null) return;


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.popup_playlist_delete, podcastTitle));
        builder.setPositiveButton(getContext().getString(R.string.delete), ((dialog, which) -> {

            fragmentListener.deletePodcast();

        }));
        builder.setNegativeButton(getContext().getString(R.string.cancel), ((dialog, which) -> {

        }));


        AlertDialog dialog = builder.create();
        dialog.show();
    }


}
