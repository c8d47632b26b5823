/*
 * Base for the per-type player screens: it receives player events as a SvaraPlayerListener and
 * reaches the host through playerRequest. checkFavorite, addToFavorite and removeFromFavorite all
 * build their request through favoriteCall. favoriteCallback then writes the answer into isFavored
 * and calls setBtnFavorite so the subclass redraws. The sleep timer listener turns the popup's
 * choice into custom actions on the controller's transport controls.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaService;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.SvaraPlayerListener;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.dialog.SleepTimerPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view of PlayerFragment: builds the player screen for one kind of item and follows the player
 * through SvaraPlayerListener. The base keeps the favourite state of the playing item and hands the
 * sleep timer choice to the media service.
 */
public abstract class BasePlayerPresenter implements SvaraPlayerListener {
    /**
     * Cleared by onDestroy, so callbacks that arrive later see null and do nothing.
     */
    protected Context context;
    /**
     * Link to the host; its getController can be null, which the timer listener tests before each
     * action.
     */
    protected PlayerFragmentRequest playerRequest;
    public boolean isQueueShowing = false;
    /**
     * False until a check answers. After that it holds the server's answer or the last add or
     * remove the server accepted.
     */
    protected boolean isFavored = false;

    public BasePlayerPresenter(Context context, PlayerFragmentRequest playerRequest) {
        this.context = context;
        this.playerRequest = playerRequest;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Only context is cleared. playerRequest stays, so the timer listener still reaches the host
     * after this.
     */
    public void onDestroy() {
        context = null;
    }

    public abstract void showQueue();

    public abstract void hideQueue();

    /**
     * Remaining sleep time in milliseconds, each second while the timer runs.
     */
    public abstract void onTimer(long millis);

    /**
     * Shows isFavored on the screen's favourite button.
     */
    abstract void setBtnFavorite();

    /**
     * Empty by default; the timer listener calls it with true after a start and with false after a
     * stop.
     */
    void setupTimerView(boolean isOn) {
    }

    /**
     * One instance per presenter, handed to the sleep timer popup. Without a controller both
     * branches return at once, so the choice changes neither the service nor the timer view.
     */
    protected final SleepTimerPopup.SleepTimerPopupListener sleepTimerPopupListener = new SleepTimerPopup.SleepTimerPopupListener() {
        @Override
        public void onSelect(long milis) {
            if (playerRequest.getController() == null) return;
            Bundle bundle = new Bundle();
            bundle.putLong("time", milis);
            playerRequest.getController().getTransportControls().sendCustomAction(SvaraMediaService.ACTION_START_TIMER, bundle);
            // The view is switched right after sending, without waiting for the service to
            // confirm.
            setupTimerView(true);
        }

        @Override
        public void onStop() {
            if (playerRequest.getController() == null) return;
            playerRequest.getController().getTransportControls().sendCustomAction(SvaraMediaService.ACTION_STOP_TIMER, new Bundle());
            setupTimerView(false);
        }
    };

    /**
     * Asks the server whether the item with this id is in the user's library; only music, uploads
     * and radio content (types 1, 6 and 8) can be.
     */
    void checkFavorite(String id) {
        // A null call, e.g. for a type other than 1, 6 or 8, redraws the button as not favoured at
        // once without asking the server.
        Call<Void> call = favoriteCall(id, 0);
        if (call == null) {
            isFavored = false;
            setBtnFavorite();
            return;
        }
        call.enqueue(favoriteCallback(null));
    }

    void addToFavorite() {
        PlayableModel playing = playerRequest.getPlaying();
        if (playing == null) return;
        // The new state is applied only if the server accepts it; a null call changes nothing.
        Call<Void> call = favoriteCall(playing.getId(), 1);
        if (call != null) call.enqueue(favoriteCallback(true));
    }

    void removeFromFavorite() {
        PlayableModel playing = playerRequest.getPlaying();
        if (playing == null) return;
        Call<Void> call = favoriteCall(playing.getId(), -1);
        if (call != null) call.enqueue(favoriteCallback(false));
    }

    /**
     * action 0 checks, 1 adds and -1 removes; null when the playing type has no library.
     */
    private Call<Void> favoriteCall(String id, int action) {
        PlayableModel playing = playerRequest.getPlaying();
        // Tested first, so a destroyed presenter, an empty player or a missing id builds no
        // request.
        if (context == null || playing == null || id == null) return null;
        FavoritesService service = ServiceGenerator.createServiceWithAuth(FavoritesService.class, context);
        // Picks by the playing item's type and then by action: type 6 with -1 gives
        // removeUploadFromFavorite, and type 1 with 0 gives isMusicFavorited.
        switch (playing.getContentTypeInt()) {
            case 1:
                return action == 0 ? service.isMusicFavorited(id)
                        : action > 0 ? service.addMusicToFavorite(id) : service.removeMusicFromFavorite(id);
            case 6:
                return action == 0 ? service.isUploadFavorited(id)
                        : action > 0 ? service.addUploadToFavorite(id) : service.removeUploadFromFavorite(id);
            case 8:
                return action == 0 ? service.isRadioContentFavorited(id)
                        : action > 0 ? service.addRadioContentToFavorite(id) : service.removeRadioContentFromFavorite(id);
            default:
                return null;
        }
    }

    /**
     * With state null the answer itself is the state: a success means favoured. Otherwise a
     * success sets the given state.
     */
    private Callback<Void> favoriteCallback(Boolean state) {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (context == null) return;
                if (state == null) {
                    // Any non-2xx answer, e.g. 404, reads as not favoured.
                    isFavored = response.isSuccessful();
                } else if (response.isSuccessful()) {
                    isFavored = state;
                }
                // Runs after every answer, failed adds and removes included, so the button is
                // redrawn even when isFavored did not change.
                setBtnFavorite();
            }

            // A network failure changes nothing and redraws nothing.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        };
    }
}
