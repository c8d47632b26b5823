/*
 * Holds the player's playlist in three structures: musicList maps each id to its PlayableModel,
 * idList keeps the order items were added, and queue holds the playback order, which shuffle
 * rearranges and unShuffle restores from idList. The add methods, initLastState, shuffle and
 * unShuffle notify SvaraQueueListener.onDataChange. Metadata for a queue position comes from the
 * model plus cover art found in a memory cache or in Realm. On a miss, GetCoverAsync downloads the
 * image, stores it in both places and fires onCoverLoaded so that a later build includes it. While
 * isPlayingAds is set, the first pending ad's metadata replaces that of any requested item.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.cache.PlayerImageCache;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmCoverImage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads.Ads;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SvaraQueueManager {
    private SvaraQueueListener svaraQueueListener;
    /**
     * A duplicate id overwrites its entry here but is appended to both lists again, so size()
     * counts distinct ids while getSize() counts list entries.
     */
    private HashMap<String, PlayableModel> musicList = new HashMap<>();
    private List<String> idList = new ArrayList<>();
    /**
     * Holds the same ids as idList, possibly in shuffled order; integer positions passed in from
     * outside index into this list.
     */
    private List<String> queue = new ArrayList<>();

    /**
     * Pending ads in play order; index 0 is the current ad and removeFirstAds drops it.
     */
    private List<Ads> adsAvailable = new ArrayList<>();
    private boolean isPlayingAds = false;

    private PlayerImageCache imageCache = new PlayerImageCache();

    SvaraQueueManager(SvaraQueueListener svaraQueueListener) {
        this.svaraQueueListener = svaraQueueListener;
    }

    /**
     * Unlike the add methods, this does not notify the listener.
     */
    public void clear() {
        musicList.clear();
        idList.clear();
        queue.clear();
    }

    /**
     * Keeps the passed collections themselves rather than copies, so later changes made through
     * either reference are shared.
     */
    void initLastState(HashMap<String, PlayableModel> musicList, List<String> idList, List<String> queue) {
        this.musicList = musicList;
        this.idList = idList;
        this.queue = queue;
        svaraQueueListener.onDataChange();
    }

    List<String> getIdList() {
        return idList;
    }

    List<String> getQueueId() {
        return queue;
    }

    void addMusic(PlayableModel music) {
        musicList.put(music.getId(), music);
        idList.add(music.getId());
        queue.add(music.getId());
        svaraQueueListener.onDataChange();
    }

    /**
     * pos indexes both lists, so it must lie between 0 and each list's size; items at pos and
     * after move up one place.
     */
    void addMusic(PlayableModel music, int pos) {
        musicList.put(music.getId(), music);
        idList.add(pos, music.getId());
        queue.add(pos, music.getId());
        svaraQueueListener.onDataChange();
    }

    void addMusic(List<PlayableModel> musicSrcs) {
        for (PlayableModel src : musicSrcs) {
            musicList.put(src.getId(), src);
            idList.add(src.getId());
            queue.add(src.getId());
        }
        svaraQueueListener.onDataChange();
    }

    List<PlayableModel> getAllMusic() {
        List<PlayableModel> sources = new ArrayList<>();
        for (String id : idList) {
            sources.add(musicList.get(id));
        }
        return sources;
    }

    /**
     * For queue [a,b,c,d] and pos 1: REPEAT_MODE_ONE gives [b], REPEAT_MODE_NONE gives [c,d], and
     * REPEAT_MODE_ALL gives [c,d,a,b]; an invalid pos gives an empty list.
     */
    List<PlayableModel> getQueue(int pos, int repeatMode) {
        List<PlayableModel> sources = new ArrayList<>();

        if (!isValidIndex(pos))
            return sources;

        if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            sources.add(getMusic(pos));
            return sources;
        }

        if (repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE) {
            for (String id : queue)
                sources.add(musicList.get(id));

            // At the last position pos + 1 is out of range, so NONE yields an empty list; for
            // example pos 3 of four items.
            if (isValidIndex(pos + 1))
                sources = sources.subList(pos + 1, sources.size());
            else
                sources.clear();
        }

        if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
            for (String id : queue)
                sources.add(musicList.get(id));

            List<PlayableModel> newSources = new ArrayList<>();
            if (isValidIndex(pos + 1))
                newSources.addAll(sources.subList(pos + 1, sources.size()));
            // The current item closes the rotation, so with pos 3 of [a,b,c,d] the result is
            // [a,b,c,d].
            newSources.addAll(sources.subList(0, pos + 1));
            return newSources;
        }

        return sources;
    }

    public PlayableModel getMusic(int pos) {
        if (isValidIndex(pos))
            return getMusic(queue.get(pos));
        else
            return null;
    }

    public PlayableModel getMusic(String id) {
        return musicList.get(id);
    }

    public int getIndex(String id) {
        return queue.indexOf(id);
    }

    MediaMetadataCompat getMetadataCompact(int pos) {
        // Returns null for an empty queue or a position past its end.
        if (queue.isEmpty() || queue.size() <= pos) {
            return null;
        } else {
            return getMetadataCompact(queue.get(pos));
        }
    }

    void setDuration(String id, long duration) {
        // The listener hears the duration before it is stored; while an ad plays the id is ignored
        // and the value goes to the first pending ad.
        svaraQueueListener.onDurationChange(duration);

        if (isPlayingAds) {
            adsAvailable.get(0).setDurationMedia(duration);
        } else {
            PlayableModel music = musicList.get(id);
            if (music != null) {
                music.setDurationMedia(duration);
                musicList.put(id, music);
            }
        }
    }

    public int size() {
        return musicList.size();
    }

    // GENERAL USE...

    boolean isValidIndex(int index) {
        // Bounds come from the number of distinct ids in musicList, not from the length of queue.
        return musicList.size() > index && index > -1;
    }

    boolean isValidId(String id) {
        return musicList.get(id) != null;
    }

    /**
     * @param musicId media id
     * @return Metadata with given media id
     */
    private MediaMetadataCompat getMetadataCompact(String musicId) {
        return getMetaDataBuilder(musicId).build();
    }

    String getMetaDataId(int pos) {
        return queue.get(pos);
    }

    /**
     * Art is looked up first in the memory cache by cover URL, then in Realm by album id, then in
     * Realm by media id.
     */
    private MediaMetadataCompat.Builder getMetaDataBuilder(String musicId) {
        if (isPlayingAds) {
            return getAdsBuilder();
        }
        PlayableModel music = getMusic(musicId);
        MediaMetadataCompat.Builder metadata = music.getMediaBuilder();

        Bitmap art = imageCache.getBitmapFromMemCache(music.getCoverImage());
        if (art == null) {
            art = RealmCoverImage.getImage(music.getAlbumId());
        }

        if (art == null) {
            art = RealmCoverImage.getImage(music.getId());
        }

        if (art == null) {
            // On a miss the metadata carries no art; the download started here ends with
            // onCoverLoaded, after which a new build finds the image in the cache.
            gettingCover(music.getCoverImage());
        } else {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, art);
        }

        return metadata;
    }

    private void gettingCover(String url) {
        if (url != null) {
            GetCoverAsync coverAsync = new GetCoverAsync(resultCover -> {
                // The image is saved under its URL in both Realm and the memory cache, the same
                // key getMetaDataBuilder uses for its memory-cache lookup.
                RealmCoverImage.saveImage(resultCover.url, resultCover.image);
                imageCache.addBitmapToMemoryCache(resultCover.url, resultCover.image);
                svaraQueueListener.onCoverLoaded();
            });
            coverAsync.execute(url);
        }
    }

    /**
     * With fewer than two entries nothing is shuffled and the current index is returned unchanged;
     * otherwise the playing item is moved to the front and 0 is returned.
     */
    int shuffle(String playingId, boolean contains) {
        if (this.queue.size() < 2)
            return getIndex(playingId);
        // Resets queue to insertion order before shuffling; Collections.copy needs queue to be at
        // least as long as idList, which the add methods keep by growing both together.
        Collections.copy(this.queue, idList);
        Collections.shuffle(this.queue);

        // contains should be true only when playingId is in queue, because indexOf would return -1
        // and the swap would throw.
        if (contains)
            Collections.swap(queue, 0, queue.indexOf(playingId));

        svaraQueueListener.onDataChange();
        return 0;
    }

    /**
     * Restores insertion order and returns the current item's new position, or -1 if it is not in
     * the queue.
     */
    int unShuffle(String currentId) {
        Collections.copy(queue, idList);
        svaraQueueListener.onDataChange();
        return queue.indexOf(currentId);
    }

    public int getSize() {
        return idList.size();
    }

    /**
     * @return true jika adsAvailable lebih besar dari nol
     * untuk menambah jumlah ads panggil fungsi addAds
     */
    boolean isAdsAvailable() {
        return adsAvailable.size() > 0;
    }

    /**
     * @param ads list ads yang akan di masukan
     */
    void addAds(List<Ads> ads) {
        adsAvailable.addAll(ads);
    }

    /**
     * mendapatkan ads dengan urutan pertama
     *
     * @return return ads with first index, if ads is empty return new instance of Ads
     */
    public Ads getAds() {
        if (adsAvailable.isEmpty()) {
            return new Ads();
        }
        return adsAvailable.get(0);
    }

    /**
     * @return true jika ada ads selain ads terpanggil removeFirstAds,
     */
    boolean removeFirstAds() {
        if (adsAvailable.size() > 0) {
            adsAvailable.remove(0);
        }
        return adsAvailable.size() > 0;
    }

    /**
     * @param adsPlaying isPlayingAds
     */
    void setPlayingAds(boolean adsPlaying) {
        isPlayingAds = adsPlaying;
    }

    boolean isPlayingAds() {
        return isPlayingAds;
    }

    private MediaMetadataCompat.Builder getAdsBuilder() {
        // Throws an Error rather than an exception when no ad is pending, so callers should check
        // isAdsAvailable first.
        if (!isAdsAvailable())
            throw new Error("ads no available call ads.");
        Ads ads = adsAvailable.get(0);
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();

        metadata.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ads.getId());
        metadata.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, ads.getAltText());
        metadata.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, ads.getSecondaryText());
        metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, ads.getPrimaryText());
        metadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, ads.getDurationMedia());
        metadata.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, ads.getImage());
        // Custom key that marks this metadata as an ad rather than regular content.
        metadata.putString("svara.playing.type", "svara.ads");

        // Ads look up art only in Realm, by image URL; on a miss a null bitmap is stored and the
        // download fills the cache for later builds.
        Bitmap art = RealmCoverImage.getImage(ads.getImage());
        if (art == null) {
            gettingCover(ads.getImage());
        }
        metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, art);
        return metadata;
    }

    boolean isFreeContent(int index) {
        // Positions outside the valid range count as not free.
        if (isValidIndex(index)) {
            PlayableModel content = getMusic(queue.get(index));
            return content.isFree();
        } else {
            return false;
        }
    }

    int getPlayingType(int index) {
        // Returns 0 for positions outside musicList's range.
        return isValidIndex(index) ? getMusic(index).getContentTypeInt() : 0;
    }

    /**
     * Lets the owner react to list changes, new durations and covers that finish downloading.
     */
    public interface SvaraQueueListener {
        void onDataChange();

        void onDurationChange(long duration);

        void onCoverLoaded();
    }

    /**
     * Downloads one image off the main thread; strings[0] is its URL, and the same URL is returned
     * with the bitmap so the callback can key the caches.
     */
    public static class GetCoverAsync extends AsyncTask<String, Integer, GetCoverAsync.ResultCover> {
        private CoverAsyncResult asyncResult;

        public GetCoverAsync(CoverAsyncResult result) {
            this.asyncResult = result;
        }

        @Override
        protected ResultCover doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                return new ResultCover(strings[0], bmp);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(ResultCover resultCover) {
            // Runs on the main thread and calls back only when both the URL and the bitmap are
            // present, so failed downloads produce no callback.
            if (resultCover != null && resultCover.url != null && resultCover.image != null) {
                asyncResult.onSuccess(resultCover);
            }
        }

        public interface CoverAsyncResult {
            void onSuccess(ResultCover resultCover);
        }

        /**
         * Non-static inner class, so each result keeps a reference to the task that created it.
         */
        public class ResultCover {
            public String url;
            public Bitmap image;

            ResultCover(String url, Bitmap bitmap) {
                this.url = url;
                this.image = bitmap;
            }
        }
    }
}
