/*
 * Queues music, upload, radio content and video items for offline storage, fetching them one at a
 * time over the network and writing each to a local file while a single progress notification
 * tracks the batch. Public entry methods append QueueData entries to mMusicList and call
 * gettingMusic, which handles the entry at currentIndex. Every way an entry finishes (already
 * stored locally, written, write failed, bad response or network failure) ends in
 * afterDownloading, which advances the index and calls gettingMusic again until the list is used
 * up and cleared. The isTaking flag stops a second entry call from starting a parallel fetch while
 * one is in flight. Album and playlist entries also store their grouping records in the default
 * Realm, and the remove methods delete a local file together with its Realm metadata.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraQueueManager;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.AlbumData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicAlbum;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicFile;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicPlaylist;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.OfflineData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.PlaylistData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.QueueData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.RadioContentData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.UploadedData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.VideoData;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.audio.AudioService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.offilne.OfflineUtils;
import com.beldetia.radio.mobile.app.studioeast.offilne.WriteFile;
import com.beldetia.radio.mobile.app.studioeast.offilne.WriteModel;
import com.beldetia.radio.mobile.app.studioeast.services.DownloadService;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealmInstance {

    /**
     * The same id is used to create the channel on Android O and higher and to build the
     * notification, so the two must stay in step.
     */
    private final String             CHANNEL_ID = "svara-download";
    NotificationManager              notificationManager;
    NotificationCompat.Builder       builder;
    DownloadService.DownloadListener downloadListener;
    /**
     * Receives byte counts from the audio download and redraws the notification only when the
     * whole-number percentage rises, so an item issues at most one notify per percentage point.
     */
    ServiceGenerator.ProgressListener progresListener = new ServiceGenerator.ProgressListener() {
        @Override
        public void update(Buffer sink, long bytesRead, long contentLength, long totalBytesRead, boolean done, int count) {
            if (builder == null || notificationManager == null) return;
            // For example, 2,500,000 of 10,000,000 bytes gives 25, and later updates stay silent
            // until 26 is reached.
            int progress = (int) (totalBytesRead * 100 / contentLength);
            if (prevProgress < progress) {
                builder
                        .setContentText("Taking (" + (currentIndex + 1) + "/" + mMusicList.size() + ") " + progress + "%")
                        .setProgress(100, progress, false);
                notificationManager.notify(id, builder.build());
                prevProgress = progress;
            }
        }
    };
    /**
     * One notification id covers every item of the batch, so progress updates replace each other
     * and the final cancel removes them all.
     */
    int id = 100102;

    /**
     * Last percentage shown for the current item; reset to 0 before each item so the next one
     * starts redrawing from 1%.
     */
    private int prevProgress = 0;

    /**
     * Holds the whole batch: entries below currentIndex are finished. The list is cleared only
     * once the batch ends, so entries added mid-batch join it and raise the total shown in the
     * "n/m" counter.
     */
    List<QueueData> mMusicList;
    Context         context;
    private int     currentIndex = 0;
    /**
     * True while one entry is being handled; entry methods called in that time only append and
     * return.
     */
    private boolean isTaking     = false;

    /**
     * Creates the channel before any notification is posted, because Android O and higher drop
     * notifications that name a missing channel. downloadListener may be null, in which case batch
     * completion is not reported.
     */
    public RealmInstance(Context context, NotificationManager notificationManager, DownloadService.DownloadListener downloadListener) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.downloadListener = downloadListener;

        if (isAndroidOOrHigher()) {
            createChannel();
        }

        builder = new NotificationCompat.Builder(SvaraApplication.getAppContext(), CHANNEL_ID);
        mMusicList = new ArrayList<>();
    }

    /**
     * Uses the system notification service and no listener, so this form never reports completion.
     */
    public RealmInstance(Context context) {
        this(context, (NotificationManager) SvaraApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE), null);
    }

    public void getMusicFile(Music music) {
        mMusicList.add(new QueueData(music));
        gettingMusic();
    }

    /**
     * Appends every item before starting, so the whole list counts as a single batch.
     */
    public void getMusicFile(List<Music> musics) {
        for (Music music : musics) {
            mMusicList.add(new QueueData(music));
        }
        gettingMusic();
    }

    /**
     * Stores the album record first, then one MusicAlbum link per track, each in its own
     * transaction, while queueing the tracks. The cover is fetched under the album id, and the
     * queue starts only after all records are written.
     */
    public void getAlbumFile(Album album, List<Music> musics) {
        Realm realm = Realm.getDefaultInstance();
        AlbumData albumData = AlbumData.clone(album);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(albumData);
            }
        });

        for (Music m : musics) {
            mMusicList.add(new QueueData(m));
            MusicAlbum musicAlbum = new MusicAlbum();
            musicAlbum.setAlbumId(album.getId());
            musicAlbum.setMusicId(m.getId());
            musicAlbum.setMusicData(MusicData.cloneMusic(m));
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(musicAlbum);
            realm.commitTransaction();
        }
        getImageFile(album.getId(), album.getImages().getImage300());
        gettingMusic();
    }

    /**
     * Writes one MusicPlaylist link per content entry. Only categories 1, 6 and 8 are queued and
     * given a content id; entries of any other category still get a link record, but without
     * content data.
     */
    public void getPlaylistFile(Playlist playlist, List<PlaylistsContentsResponse> contentsResponses) {
        Realm realm = Realm.getDefaultInstance();
        PlaylistData playlistData = PlaylistData.clone(playlist);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(playlistData);
            }
        });

        for (PlaylistsContentsResponse m : contentsResponses) {
            MusicPlaylist musicPlaylist = new MusicPlaylist();
            musicPlaylist.setPlaylistId(playlist.getId());
            musicPlaylist.setContentType(m.getContentType());
            musicPlaylist.setId(m.getId());
            musicPlaylist.setOrder(m.getOrder());
            int module = ModelContract.getCategoryInt(m.getContentType());
            // categories: 1 music, 6 upload, 8 radio content
            switch (module) {
                case 1:
                    mMusicList.add(new QueueData(m.getMusic()));
                    musicPlaylist.setMusicData(MusicData.cloneMusic(m.getMusic()));
                    musicPlaylist.setContentId(m.getMusic().getId());
                    break;
                case 6:
                    mMusicList.add(new QueueData(m.getUpload()));
                    musicPlaylist.setUploadedData(UploadedData.clone(m.getUpload()));
                    musicPlaylist.setContentId(m.getUpload().getId());
                    break;
                case 8:
                    mMusicList.add(new QueueData(m.getRadioContent()));
                    musicPlaylist.setRadioContent(RadioContentData.clone(m.getRadioContent()));
                    musicPlaylist.setContentId(m.getRadioContent().getId());
                    break;
            }

            // Committed for every entry, whatever the category switch did.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(musicPlaylist);
            realm.commitTransaction();
        }
        getImageFile(playlist.getId(), playlist.getImages().getImage300());
        gettingMusic();
    }

    public void getUploadFile(Upload upload) {
        mMusicList.add(new QueueData(upload));
        gettingMusic();
    }

    public void getRadioContentFile(RadioContent radioContent) {
        mMusicList.add(new QueueData(radioContent));
        gettingMusic();
    }

    public void getVideoFile(Video video) {
        mMusicList.add(new QueueData(video));
        gettingMusic();
    }

    /**
     * Handles the entry at currentIndex: it either skips it as already stored or starts an
     * asynchronous fetch. It returns at once without waiting for the result; the next step happens
     * in afterDownloading.
     */
    private void gettingMusic() {
        if (isTaking) return;
        isTaking = true;
        // End of batch or empty list: state is reset so the next entry call starts a fresh batch
        // at index 0. For example, with three entries the third afterDownloading sets currentIndex
        // to 3, which lands here.
        if (mMusicList.size() < 1 || currentIndex >= mMusicList.size()) {
            isTaking = false;
            currentIndex = 0;
            mMusicList.clear();
            return;
        }
        prevProgress = 0;

        final QueueData queueData = mMusicList.get(currentIndex);
        int module = ModelContract.getCategoryInt(queueData.getContentType());
        // A file already present in the category's directory is not fetched again; the bar is
        // drawn full and the queue moves on.
        if (OfflineUtils.isLocal(context, OfflineUtils.getDirName(module), queueData.getContentId())) {
            builder.setContentTitle(queueData.getName())
                    .setContentText("Taking (" + (currentIndex + 1) + "/" + mMusicList.size() + ") " + 0 + "%")
                    .setSmallIcon(R.drawable.cloud)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setProgress(100, 100, false);
            notificationManager.notify(id, builder.build());

            // afterDownloading runs one second later through the calling thread's looper instead
            // of being called straight away. A no-argument Handler needs that thread to have a
            // Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    afterDownloading();
                }
            }, 1000);
            return;
        }

        builder.setContentTitle(queueData.getName())
                .setContentText("Taking (" + (currentIndex + 1) + "/" + mMusicList.size() + ") " + 0 + "%")
                .setSmallIcon(R.drawable.cloud)
                .setProgress(100, 0, false);
        notificationManager.notify(id, builder.build());


        // The stored audio path is turned into a full URL, and only an https URL that lacks a
        // trailing slash gets one added; other URLs pass through unchanged.
        String audioUrl = queueData.getAudio();
        audioUrl = UrlUtil.appendApiUrlAudio(audioUrl);
        if (audioUrl.startsWith("https://") && !audioUrl.endsWith("/")) {
            audioUrl += "/";
        }
        // Passing progresListener links the download's byte counts to the notification. enqueue
        // returns at once, so the cover fetch below starts before any response arrives.
        Call<ResponseBody> call = ServiceGenerator.createServiceAudio(AudioService.class, SvaraApplication.getAppContext(), audioUrl, progresListener).getAudio(audioUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {

                        // Picks the payload that matches the category; any unlisted category falls
                        // back to the music payload.
                        int module = ModelContract.getCategoryInt(queueData.getContentType());
                        WriteModel writeModel;
                        // categories: 1 music, 6 upload, 8 radio content, 23 video
                        switch (module) {
                            case 1:
                                writeModel = new WriteModel(queueData.getMusic(), response.body());
                                break;
                            case 6:
                                writeModel = new WriteModel(queueData.getUploaded(), response.body());
                                break;
                            case 8:
                                writeModel = new WriteModel(queueData.getRadioContent(), response.body());
                                break;
                            case 23:
                                writeModel = new WriteModel(queueData.getVideo(), response.body());
                                break;
                            default:
                                writeModel = new WriteModel(queueData.getMusic(), response.body());
                                break;
                        }
                        // Writes the body into the category's directory off the main call. On
                        // success every save method is called, but each returns early on null, so
                        // only the type this entry holds is stored.
                        new WriteFile(OfflineUtils.getDirName(ModelContract.getCategoryInt(queueData.getContentType())), new WriteFile.WriteFileListener() {
                            @Override
                            public Context getContext() {
                                return context;
                            }

                            @Override
                            public void onFailure() {
                                afterDownloading();
                            }

                            @Override
                            public void onSuccess() {
                                saveMusicMetaData(queueData.getMusic());
                                saveUploadMetaData(queueData.getUploaded());
                                saveRadioContentMetaData(queueData.getRadioContent());
                                saveVideoMetaData(queueData.getVideo());
                                afterDownloading();
                            }
                        }).execute(writeModel);
                        // Returning here keeps afterDownloading from running twice, because the
                        // WriteFile callbacks already call it.
                        return;
                    }
                }
                // Unsuccessful or empty response: move on to the next item
                afterDownloading();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                afterDownloading();
            }
        });

        // The cover is fetched in parallel with the audio, keyed by the entry's image id.
        getImageFile(queueData.getImgId(), queueData.getImageUrl());
    }


    private interface AfterFileSaved {
        void onFinish();
    }

    /**
     * Callback that simply advances the queue when it finishes.
     */
    private AfterFileSaved afterFileSaved = new AfterFileSaved() {
        @Override
        public void onFinish() {
            afterDownloading();
        }
    };

    /**
     * Advances past the finished entry. isTaking is cleared before gettingMusic is called,
     * otherwise its guard would reject the call. The notification is cancelled and the listener
     * told only when the index passes the end and notificationManager is set; gettingMusic then
     * clears the list.
     */
    private void afterDownloading() {
        prevProgress = 0;
        currentIndex++;
        isTaking = false;
        if (currentIndex >= mMusicList.size()) {
            if (notificationManager != null) {
                notificationManager.cancel(id);
                if (downloadListener != null) downloadListener.onComplete();
            }
        }
        gettingMusic();
    }


    /**
     * Saves music metadata into the default Realm.
     *
     * @param music   to save
     */
    private void saveMusicMetaData(final Music music) {
        if (music == null) return;
        final MusicData musicData = MusicData.cloneMusic(music);
        // The managed copy is written in an asynchronous transaction, so the method returns before
        // the record exists.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(musicData));
    }

    /**
     * Same pattern as saveMusicMetaData, for uploads.
     */
    private void saveUploadMetaData(final Upload upload) {
        if (upload == null) return;
        final UploadedData uploadedData = UploadedData.clone(upload);
        Realm.getDefaultInstance().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(uploadedData));
    }

    /**
     * Same pattern, for radio content.
     */
    private void saveRadioContentMetaData(final RadioContent radioContent) {
        if (radioContent == null) return;
        final RadioContentData radioContentData = RadioContentData.clone(radioContent);
        Realm.getDefaultInstance().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(radioContentData));
    }

    /**
     * Same pattern, for videos.
     */
    private void saveVideoMetaData(final Video video) {
        if (video == null) return;
        final VideoData videoData = VideoData.clone(video);
        Realm.getDefaultInstance().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(videoData));
    }

    /**
     * Reads the whole body into memory. The array sized from contentLength serves only as a chunk
     * buffer; the result is whatever the output stream collected. Any IOException, including one
     * while closing, gives an empty array.
     */
    private byte[] getByteArray(ResponseBody responseBody) {
        byte[] buff = new byte[0];
        InputStream inputStream = null;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            buff = new byte[(int) responseBody.contentLength()];

            inputStream = responseBody.byteStream();

            int read;
            while ((read = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, read);
            }
            buff = outputStream.toByteArray();
        } catch (IOException e) {
            buff = new byte[0];
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                buff = new byte[0];
            }
        }

        return buff;
    }

    public void close() {
        Realm.getDefaultInstance().close();
    }

    /**
     * Stores the raw bytes, the music metadata and an OfflineData marker in one blocking
     * transaction. The complete flag is true when the bytes read are at least contentLength; for
     * example, 500 read of 500 expected sets it.
     */
    private void SaveSinggleMusic(final Music music, ResponseBody responseBody) {
        final MusicFile musicFile = new MusicFile();
        musicFile.setId(music.getId());
        musicFile.setData(getByteArray(responseBody));
        musicFile.setComplite(responseBody.contentLength() <= musicFile.getData().length);
        final MusicData musicData = MusicData.cloneMusic(music);

        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(musicFile);
                realm.copyToRealmOrUpdate(musicData);
                OfflineData offlineData = new OfflineData();
                offlineData.setId(music.getId());
                offlineData.setContentType(music.getContentTypeString());
                realm.copyToRealmOrUpdate(offlineData);
            }
        });
    }

    /**
     * Writes the same album and link records as getAlbumFile, but queues nothing and fetches no
     * cover.
     */
    public void saveMusicAlbum(Album album, List<Music> musics) {
        final Realm realm = Realm.getDefaultInstance();
        final AlbumData albumData = AlbumData.clone(album);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(albumData);
            }
        });

        for (Music m : musics) {
            MusicAlbum musicAlbum = new MusicAlbum();
            musicAlbum.setAlbumId(album.getId());
            musicAlbum.setMusicId(m.getId());
            musicAlbum.setMusicData(MusicData.cloneMusic(m));
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(musicAlbum);
            realm.commitTransaction();
        }

    }

    /**
     * A null URL is skipped. On success the decoded cover is saved under the given id, which
     * callers set to the album, playlist or image id.
     */
    public void getImageFile(final String id, String urlString) {
        if (urlString != null) {
            SvaraQueueManager.GetCoverAsync coverAsync = new SvaraQueueManager.GetCoverAsync(new SvaraQueueManager.GetCoverAsync.CoverAsyncResult() {
                @Override
                public void onSuccess(SvaraQueueManager.GetCoverAsync.ResultCover result) {
                    RealmCoverImage.saveImage(id, result.image);
                }
            });
            coverAsync.execute(urlString);
        }
    }

    /**
     * Deletes the local file first, ignoring the result of delete, then removes the MusicData row
     * in an asynchronous transaction. A missing row is not an error.
     */
    public void removeMusic(final Music music) {
        if (OfflineUtils.isLocal(context, "music", music.getId())) {
            File fOld = OfflineUtils.getLocalFile(context, "music", music.getId());
            fOld.delete();
        }

        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MusicData musicData = realm.where(MusicData.class).equalTo("id", music.getId()).findFirst();
                if (musicData != null) musicData.deleteFromRealm();
            }
        });
    }

    /**
     * Same pattern as removeMusic, using the upload directory and UploadedData.
     */
    public void removeUpload(final Upload upload) {
        if (OfflineUtils.isLocal(context, "upload", upload.getId())) {
            File fOld = OfflineUtils.getLocalFile(context, "upload", upload.getId());
            fOld.delete();
        }

        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UploadedData uploadedData = realm.where(UploadedData.class).equalTo("id", upload.getId()).findFirst();
                if (uploadedData != null) uploadedData.deleteFromRealm();
            }
        });
    }

    /**
     * Same pattern, using the radio content directory and RadioContentData.
     */
    public void removeRadioContent(final RadioContent radioContent) {
        if (OfflineUtils.isLocal(context, "radio_content", radioContent.getId())) {
            File fOld = OfflineUtils.getLocalFile(context, "radio_content", radioContent.getId());
            fOld.delete();
        }

        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RadioContentData data = realm.where(RadioContentData.class).equalTo("id", radioContent.getId()).findFirst();
                if (data != null) data.deleteFromRealm();
            }
        });
    }

    /**
     * Same pattern, using the video directory and VideoData.
     */
    public void removeVideo(final Video videodata) {
        if (OfflineUtils.isLocal(context, "video", videodata.getId())) {
            File fOld = OfflineUtils.getLocalFile(context, "video", videodata.getId());
            fOld.delete();
        }

        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VideoData data = realm.where(VideoData.class).equalTo("id", videodata.getId()).findFirst();
                if (data != null) data.deleteFromRealm();
            }
        });
    }

    /**
     * Creates the channel only if it is missing, so repeated construction reuses the one made
     * first, with its low importance, lights and vibration settings.
     */
    private void createChannel() {
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Svara", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Svara Downloader");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }

    private boolean isAndroidOOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

}
