/*
 * Plays audio ads alongside a radio stream using two ExoPlayer slots that alternate: one holds the
 * next ad paused and ready while the other plays. Airtime notices passed to onAdsAvailable start a
 * Retrofit request whose results fill adsList, and the head of that queue is loaded into a free
 * slot as preparedAds. An ICY title carrying the prepared ad's code makes playAds announce it to
 * the listener. onStreamSilent starts the waiting player, and its play-when-ready change moves the
 * ad to playingAds and preloads the next one. A code mismatch, player error, stream stop or empty
 * queue clears all ad state and players.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.Stream;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads.Ads;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads.parm;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AdsService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StreamAds {

    private static final String TAG = "StreamAds";
    private final Context context;

    /**
     * Ads returned by the server that are not yet loaded into a player; each player creation takes
     * the head, and the list is emptied whenever the prepared ad is dropped or all ads are
     * cleared.
     */
    private final List<Ads> adsList = new ArrayList<>();
    /**
     * Two slots so the next ad can buffer while the current one plays; createPlayer fills
     * exoPlayer when it is null, otherwise exoPlayer2.
     */
    private ExoPlayer exoPlayer;
    private ExoPlayer exoPlayer2;

    private Ads preparedAds; //pick ads from list to play
    private Ads playingAds; //current playing ads
    /**
     * Set true as soon as a player has been given preparedAds, before buffering finishes, or when
     * a player's play-when-ready turns false; playAds requires it before announcing an ad.
     */
    private boolean isAdsReadyToPlay = false;

    private final StreamAdsListener streamAdsListener;

    public StreamAds(Context context, StreamAdsListener streamAdsListener){
        this.context = context;
        this.streamAdsListener = streamAdsListener;
    }

    //#START public method
    public void onAdsAvailable(String streamUrl, AirtimeData data){
        // Compares the airtime code with the prepared ad's code: with no prepared ad a fetch
        // starts, a different code drops the prepared ad and fetches again, and a matching code
        // does nothing, so repeated notices for the same ad do not refetch.
        Log.d(TAG, "onAdsAvailable: ");
        //check ads is appropriate ?
        if (preparedAds == null){
            //this is first ads request
            getAds(streamUrl, data);
        }else if (!preparedAds.getRiseContentCode().equals(data.getCode())){
            //airtime announced a different ads than the prepared one
            dropPreparedAds();
            // The results go into the just-emptied adsList, and because preparedAds is now null
            // the response callback creates a player for them.
            getAds(streamUrl, data);
        }
        //else leave to play current ads
    }

    /**
     * Starts whichever player exists, checking exoPlayer first; the resulting play-when-ready
     * change reaches onAdsPrepared(true) through that player's listener.
     */
    public void onStreamSilent(){
        //start the prepared ads player
        if (exoPlayer == null){
            //if exoplayer is null then exoplayer2 is playing ads
            exoPlayer2.setPlayWhenReady(true);
        }else {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Both players are stopped before clearAds releases them and empties the queue, so no ad keeps
     * sounding after the stream ends.
     */
    public void onStreamStopped(){
        if (exoPlayer != null)
            exoPlayer.stop();
        if (exoPlayer2 != null)
            exoPlayer2.stop();
        clearAds();
    }

    public void onIcyMetaChange(String metaData){
        //detect ads playing from the icy metadata title
        Log.d(TAG, "onIcyMetaChange: " + metaData);
        // Example: the title "Artist [X|AB12]" counts as an ad with code "AB12"; it is played only
        // if that equals the prepared ad's code, otherwise every ad player and the queue are
        // cleared. Titles without "[" followed by "|" are ignored.
        if (isAds(metaData)){
            //check if previously get the ads ? or music still playing because skip ads ?
            if (preparedAds != null && getAdsCode(metaData).equals(preparedAds.getRiseContentCode())){
                //ads music normal
                playAds();
            }else{
                //skip ads, or try to override
                clearAds();
            }
        }
    }

    //#START private method
    private boolean isAds(String metaData){
        // Works on the part of the title from the first "[". A title without "[" is not an ad.
        int start = metaData.indexOf("[");
        if (start < 0)
            return false;
        String s = metaData.substring(start);
        // Any "|" after the first "[" qualifies, even when no closing "]" follows.
        return s.contains("|");
    }

    /**
     * Only called after isAds returned true, so both "[" and "|" are present.
     */
    private String getAdsCode(String metaData){
        String s = metaData.substring(metaData.indexOf("["));
        // Keeps the text after the first "|" and drops the title's last character, expected to be
        // "]". Example: "[X|AB12]" gives indices 3 to 7, so the code is "AB12".
        return s.substring(s.indexOf("|") + 1, s.length() - 1);
    }

    //handle ads list
    private void clearAds(){
        // Used on mismatched ad codes, player errors, stream stop and when playAds finds nothing
        // ready; afterwards onAdsAvailable treats the next notice as a first request.
        preparedAds = null;
        playingAds = null;
        releasePlayer1();
        releasePlayer2();
        adsList.clear();
        isAdsReadyToPlay = false;
    }

    /**
     * Releases only a player still waiting with play-when-ready false, checking exoPlayer first,
     * so an ad already playing continues; the prepared ad and the queue are discarded while
     * playingAds is left as is.
     */
    private void dropPreparedAds(){
        if (exoPlayer != null && !exoPlayer.getPlayWhenReady())
            releasePlayer1();
        else if (exoPlayer2 != null && !exoPlayer2.getPlayWhenReady())
            releasePlayer2();
        preparedAds = null;
        isAdsReadyToPlay = false;
        adsList.clear();
    }

    private void getAds(String streamUrl, AirtimeData data) {
        // The request body is the parm object serialized to JSON with Gson, built from the airtime
        // duration and code plus the stream URL, and it is sent with the audio ads id.
        parm body = new parm(true, data.getDuration(), data.getCode(), ModelContract.getSearchString(4), streamUrl, streamUrl);
        AdsService adsService = ServiceGenerator.createServiceAds(AdsService.class, context);
        Call<List<Ads>> ads = adsService.getAds(AuthenticationUtils.getAudioAdsId(), new Gson().toJson(body));
        ads.enqueue(new Callback<List<Ads>>() {
            @Override
            public void onResponse(Call<List<Ads>> call, Response<List<Ads>> response) {
                // A null body adds nothing and leaves any prepared ad untouched; failures are only
                // logged, so no ad is prepared for that notice.
                if (response.body() == null)
                    return;
                adsList.addAll(response.body());
                // A player is created only when no ad is waiting; otherwise the new ads stay
                // queued for the preload in onAdsPrepared.
                if (preparedAds == null)
                    createPlayer();
            }

            @Override
            public void onFailure(Call<List<Ads>> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    //handle exoplayer ads
    private void createPlayer() {
        // With an empty queue preparedAds stays null, so the next matching ad title or ended ad
        // makes playAds clear everything and end ads.
        if (adsList.isEmpty())
            return;
        // While exoPlayer is playing, the next ad goes to exoPlayer2; once exoPlayer has been
        // released, the next ad goes back to it.
        if (exoPlayer == null)
            createPlayer1();
        else
            createPlayer2();
    }

    private void createPlayer1() {
        // Any earlier instance in this slot is released, with its listener removed, before the new
        // one replaces it.
        releasePlayer1();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());
        exoPlayer = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        exoPlayer.addListener(playerListener1);
        //choose the ads to play
        preparedAds = adsList.get(0);
        adsList.remove(0);
        // The queue head is now preparedAds; onAdsPrepared(false) marks it ready before the media
        // is prepared, and the player stays paused until onStreamSilent.
        exoPlayer.setPlayWhenReady(false);
        onAdsPrepared(false);
        MediaSource mediaSource = buildMediaSource(preparedAds.getMediaUrl());
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
    }

    /**
     * Same steps as createPlayer1 for the second slot, wired to playerListener2.
     */
    private void createPlayer2() {
        releasePlayer2();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());
        exoPlayer2 = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        exoPlayer2.addListener(playerListener2);
        //choose the ads to play
        preparedAds = adsList.get(0);
        adsList.remove(0);
        exoPlayer2.setPlayWhenReady(false);
        onAdsPrepared(false);
        MediaSource mediaSource = buildMediaSource(preparedAds.getMediaUrl());
        exoPlayer2.setMediaSource(mediaSource);
        exoPlayer2.prepare();
    }

    private void releasePlayer1() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerListener1);
            // The listener is removed before release so no further callbacks from this instance
            // reach onAdsPrepared or playAds.
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    private void releasePlayer2() {
        if (exoPlayer2 != null) {
            exoPlayer2.removeListener(playerListener2);
            exoPlayer2.release();
            exoPlayer2 = null;
        }
    }

    private MediaSource buildMediaSource(String mediaUrl) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        // A progressive single-file source; DefaultDataSource hands HTTP(S) URLs to this factory
        // with its fixed user agent.
        httpFactory.setUserAgent("Svara");
        DefaultDataSource.Factory dataFactory = new DefaultDataSource.Factory(context, httpFactory);
        return new ProgressiveMediaSource.Factory(dataFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));
    }

    private void playAds(){
        Log.d(TAG, "playAds: ");
        // Announces preparedAds only when it is ready and no ad is playing; while one plays it
        // returns and waits for that ad's end, which calls playAds again. With nothing ready,
        // everything is cleared and the listener is told ads are over.
        if (preparedAds != null && isAdsReadyToPlay){
            if (playingAds != null)
                return;
            //tell listener that player ready to play target preparedAds
            streamAdsListener.onPlayingAds(preparedAds.getPrimaryText(), preparedAds.getImage());
        }else{
            //clear all player/window
            clearAds();
            //return the music to music player
            streamAdsListener.onAdsEnd();
        }
    }

    /**
     * Called on every play-when-ready change and when a player is created. False means a prepared player is waiting; true means
     * an ad has started, so it moves from prepared to playing and the next one is preloaded.
     */
    private void onAdsPrepared(boolean playWhenReady){
        Log.d(TAG, "onAdsPrepared: ");
        if (!playWhenReady) {
            isAdsReadyToPlay = true;
            return;
        }
        // Moving the ad to playingAds frees preparedAds so createPlayer can load the next queued
        // ad into the other slot; with an empty queue preparedAds stays null.
        playingAds = preparedAds;
        preparedAds = null;
        isAdsReadyToPlay = false;
        //prepare the next ads on the other player
        createPlayer();
    }

    /**
     * Each listener serves one slot; on STATE_ENDED it releases its own player, clears playingAds
     * and calls playAds, which either announces the ad waiting in the other slot or ends ads.
     */
    private final Player.Listener playerListener1 = new Player.Listener() {
        //ready to play listener
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            onAdsPrepared(playWhenReady);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Player.Listener.super.onPlaybackStateChanged(state);
            if (state == Player.STATE_ENDED) {
                Log.d(TAG, "onPlayerStateChanged: END");
                releasePlayer1();
                playingAds = null;
                playAds();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            // A playback error on either player discards all ads, including the one in the other
            // slot.
            clearAds();
        }
    };

    private final Player.Listener playerListener2 = new Player.Listener() {
        //ready to play listener
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            onAdsPrepared(playWhenReady);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Player.Listener.super.onPlaybackStateChanged(state);
            // Same end handling as playerListener1, releasing the second slot instead.
            if (state == Player.STATE_ENDED) {
                releasePlayer2();
                playingAds = null;
                playAds();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            clearAds();
        }
    };

    /**
     * Callbacks to the owner: onPlayingAds carries the ad's text and image when an ad is
     * announced, and onAdsEnd signals that ads are over.
     */
    public interface StreamAdsListener{
        void onPlayingAds(String primaryText, String imageUrl);

        void onAdsEnd();

    }
}
