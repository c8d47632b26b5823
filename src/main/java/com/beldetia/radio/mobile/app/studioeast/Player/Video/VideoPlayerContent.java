/*
 * Plays a queue of video models through one ExoPlayer, one item at a time, taking each item from a
 * local offline path when one exists and from its video URL otherwise. The queue and the index of
 * the current item are shared state: the play overloads set them and then call prepare, which
 * swaps the media source, starts playback and sends a START report. STOP reports go out when
 * playback ends, before play(int) switches items, and on stop. After stop() or stop(true), the
 * player is released and this instance cannot play again.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Video;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.EventHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.VideoModel;
import com.beldetia.radio.mobile.app.studioeast.offilne.OfflineUtils;

import java.util.ArrayList;
import java.util.Collections;

public class VideoPlayerContent {
    private Context context;
    /**
     * Index into the queue of the current item; prepare and play(int) return early when it is at
     * or past the end of the queue.
     */
    private int currentPlaying = 0;
    private ArrayList<VideoModel> queue;
    private ExoPlayer videoPlayer;
    /**
     * One helper is reused for every START and STOP report, so init must run before each
     * sendReport to set the event name and position.
     */
    private EventHelper eventHelper = new EventHelper();


    public VideoPlayerContent(Context context) {
        this.context = context;
        queue = new ArrayList<>();
        createPlayer();
    }

    private void createPlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        videoPlayer = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build();
        // When playback reaches its end, a STOP report is sent with the final position and the
        // video's duration.
        videoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                if (playbackState==ExoPlayer.STATE_ENDED) {
                    if(videoPlayer != null) {
                        VideoModel currentVideo = getCurrentVideo();
                        eventHelper.init("STOP", videoPlayer.getCurrentPosition());
                        if (currentVideo instanceof Video) {
                            eventHelper.sendReport(context, (Video) currentVideo, videoPlayer.getDuration());
                        }
                    }
                }
            }
        });
    }

    /**
     * Wraps the single video in a one-item list, which replaces the whole queue, and plays it from
     * index 0.
     */
    public void play(VideoModel video) {
        play(new ArrayList<VideoModel>(Collections.singletonList(video)), 0);
    }

    public void play(ArrayList<VideoModel> items, int position) {
        // The caller's list is kept by reference, not copied, and no STOP report is sent for the
        // previous item on this path.
        queue = items;
        currentPlaying = position;
        prepare();
    }

    public void play(String itemId) {
        Video findVideo = new Video();
        findVideo.setId(itemId);
        // The queue is searched in order for the id. If the id is absent nothing is played.
        int postion = -1;
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getId().equals(findVideo.getId())) {
                postion = i;
                break;
            }
        }
        if (postion < 0)
            return;
        play(postion);
    }

    public void play(int position) {
        // For example, with a queue of 3 and position 3 the call returns and nothing changes.
        if (this.queue != null && queue.size() <= position)
            return;
        // A STOP report for the old item is sent only if the player is not idle, that is, only if
        // something had been prepared.
        if (videoPlayer!= null && videoPlayer.getPlaybackState() != ExoPlayer.STATE_IDLE) {
            sendStopReport();
        }
        currentPlaying = position;
        prepare();
    }

    private void prepare() {
        // The guard is repeated here because play(list, position) reaches prepare without checking
        // the position.
        if (this.queue!= null && queue.size()<=this.currentPlaying)
            return;
        // The player is stopped before its media source is replaced.
        videoPlayer.stop();
        // DefaultDataSource reads both local file URIs and http(s) URIs, so the same factory
        // serves both branches below.
        DefaultDataSource.Factory dataSourceFactory =
                new DefaultDataSource.Factory(
                        context,
                        new DefaultHttpDataSource.Factory().setUserAgent("Svara"));

        // A locally stored copy, looked up by type "video" and the item's id, takes priority over
        // streaming from the URL.
        if (OfflineUtils.isLocal(context, "video", getCurrentVideo().getId())){
            videoPlayer.setMediaSource(
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(Uri.parse(OfflineUtils.getLocalPath(context, "video", getCurrentVideo().getId())))));
            videoPlayer.prepare();
        } else {
            videoPlayer.setMediaSource(
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(Uri.parse(getCurrentVideo().getVideoUrl()))));
            videoPlayer.prepare();
        }
        videoPlayer.setPlayWhenReady(true);

        if (videoPlayer != null) {
            VideoModel currentVideo = getCurrentVideo();
            // The START report is sent right after prepare, before the media has loaded, so the
            // duration passed may not yet be known.
            eventHelper.init("START", videoPlayer.getCurrentPosition());
            if (currentVideo instanceof Video) {
                eventHelper.sendReport(context, (Video) currentVideo, videoPlayer.getDuration());
            }
        }

    }

    public VideoModel getCurrentVideo() {
        // Throws IndexOutOfBoundsException if the queue is empty or the index is out of range.
        return queue.get(currentPlaying);
    }

    public int getCurrentPlaying() {
        return currentPlaying;
    }

    public void stop() {
        stop(true);
    }

    /**
     * isRelease false keeps the player usable for another play call, and true releases it.
     */
    public void stop(boolean isRelease) {
        // The report is sent before stopping so that the playback position is read before it
        // resets. With an empty queue, no report is sent.
        sendStopReport();
        if(videoPlayer != null) {
            videoPlayer.stop();
            // Clearing the media items leaves no stale source behind if the player is prepared
            // again.
            videoPlayer.clearMediaItems();
            if (isRelease)
                videoPlayer.release();
        }
    }

    private void sendStopReport() {
        // The bounds check keeps getCurrentVideo from throwing when the queue is empty or the
        // index is past its end.
        if(videoPlayer != null && currentPlaying < queue.size()) {
            VideoModel currentVideo = getCurrentVideo();
            eventHelper.init("STOP", videoPlayer.getCurrentPosition());
            if (currentVideo instanceof Video) {
                eventHelper.sendReport(context, (Video) currentVideo, videoPlayer.getDuration());
            }
        }
    }

    /**
     * Callers get the same instance, and stop() or stop(true) releases it.
     */
    public ExoPlayer getVideoPlayer() {
        return videoPlayer;
    }
}
