/*
 * Builds the action menu for one piece of content, named by a numeric type code and an id, and
 * carries out whichever action the user picks. loadDialogActions fetches the item through the
 * matching Retrofit service and stores it both in its typed field and in modelWithAction. It then
 * appends inner DialogAction objects chosen from feature settings, user roles, the item's feed and
 * local offline storage. Most branches then make a second request (favourite, follow or class room
 * status), which places the toggle entries and hands the list to the LoadFinishedListener. The
 * action classes read the shared model fields and services when clicked, so they only work after
 * loading has filled them in.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.RadioContentData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.UploadedData;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.VideoData;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio.RadioQuery;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckMyRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckRadioClassRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.favorites.RadioFavorite;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistRwquest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AlbumService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArticleService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ClassRoomService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.DocumentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.MusicService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioContentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.music.EditMusicFragment;
import com.beldetia.radio.mobile.app.studioeast.offilne.OfflineUtils;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown.RundownFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;
import com.beldetia.radio.mobile.app.studioeast.singleList.SingleListFragment;
import com.beldetia.radio.mobile.app.studioeast.singleList.adapters.AddToRadioAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * One instance serves one content item. The constructor fixes the type code and id,
 * loadDialogActions fills the model and service fields, and each inner action reads those fields
 * when clicked. Most actions are private inner classes; FollowAction, UnfollowAction and
 * GoToProfile are public.
 */
public class LinkActionManager extends DialogActionManager {
    /**
     * Typed holders for the loaded model. loadDialogActions sets only the one that matches
     * contentType, so each action must read the field its branch set. That is why the multi-type
     * actions test modelWithAction before picking a field.
     */
    Artist artist;
    Music music;
    Album album;
    Radio radio;
    Account account;
    Video video;
    Article article;
    Playlist playlist;
    RadioContent radioContent;
    Upload upload;
    Document document;

    /**
     * Handles of the requests issued by the branches that keep them. The radio and document
     * branches enqueue their requests without storing the Call.
     */
    Call<Account> accountCall;
    private Call<Album> albumCall;
    Call<Article> articleCall;
    private Call<Artist> artistCall;
    Call<Document> documentCall;
    Call<Music> musicCall;
    Call<Playlist> playlistCall;
    Call<RadioContent> radioContentCall;
    Call<Upload> uploadCall;
    Call<Video> videoContentCall;

    protected ArtistService artistService;
    private RadioService radioService;
    /**
     * Assigned in each success handler that adds library entries: music, artist, album, radio,
     * upload, playlist, radio content and video. The library and subscription actions call it on
     * click, so they rely on that branch having run first.
     */
    private FavoritesService mFavoritesService;
    /**
     * Set only in the radio branch. It is used by checkClassRoom and by the leave-room action,
     * which only that branch can add.
     */
    private ClassRoomService mClassRoomService;
    /**
     * Filled by checkClassRoom right after the leave action is added and before the list is
     * delivered, so that action has a room id by the time it can be clicked.
     */
    private String privateRoomId;

    /**
     * Type code picked by the switch in loadDialogActions: 1, 2, 3, 4, 5, 6, 7, 8, 23, 25 and 27
     * each have a branch. Any other value sends no request and never calls the listener.
     */
    int contentType;
    String contentId;
    /**
     * Same object as whichever typed field was set. Actions test its runtime type with instanceof
     * to choose which typed field and which service call to use.
     */
    ModelWithAction modelWithAction;
    /**
     * Opened in the constructor and queried synchronously for the offline state of uploads, radio
     * content and videos.
     */
    private Realm mRealm;

    /**
     * Only stores the key of the item; nothing is fetched until loadDialogActions runs.
     */
    public LinkActionManager(int contentType, String contentId) {
        this.contentType = contentType;
        this.contentId = contentId;
        mRealm = Realm.getDefaultInstance();
    }

    /**
     * Returns at once; the list is filled inside Retrofit callbacks and delivered through
     * callback.onLoadFinished. Each branch first fetches the model. Most then issue a second
     * status request whose answer adds a toggle entry before delivery, so the order and set of
     * entries depend on which requests succeed. The article and document branches deliver straight
     * from the first response.
     */
    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        // Shared by every nested callback of one call. Entries are appended in display order, and
        // in most branches the status toggle is inserted later at index 0, which shifts every
        // other entry down by one.
        final List<DialogAction> dialogActions = new ArrayList<>();

        switch (contentType) {
            case 1: // music
                // Fetches the track by id; the rest of this branch runs only in the success
                // handler.
                musicCall = ServiceGenerator.createServiceWithAuth(MusicService.class, activity).getMusicById(contentId);
                musicCall.enqueue(new ResponseHelper<Music>() {
                    @Override
                    public void onSuccess(Music model) {
                        music = model;
                        modelWithAction = model;

                        // Up next is offered for music only when the app features enable it. The
                        // upload and radio content branches add it with no such check.
                        if (SettingUtil.getAppSettings().getFeatures().isAddToUpNextOption()) {
                            dialogActions.add(new ActionAddUpNext());
                        }

                        // Playlist, album and artist navigation follow; each of these reads the
                        // music field when clicked.
                        dialogActions.add(new AddToPlaylist());
                        dialogActions.add(new GoToAlbum());
                        dialogActions.add(new GoToArtist());
                        if (!SettingUtil.getAppSettings().getFeatures().isDisableTakeOffline()) {

                            // Offline state for music comes from OfflineUtils, keyed by the string
                            // music and the model id. The upload, radio content and video branches
                            // query Realm tables directly instead.
                            if (OfflineUtils.isLocal(activity, "music", model.getId())) {
                                dialogActions.add(new RemoveOffline());
                            } else {
                                dialogActions.add(new TakeOffline());
                            }
                        }
                        // A model that already carries a feed also gets edit and delete entries
                        // for that feed, placed before posting and sharing. For example, take a
                        // track with a feed, offline enabled but not stored, up next off and a
                        // non-admin user. It builds AddToPlaylist, GoToAlbum, GoToArtist,
                        // TakeOffline, feedEdit, feedDelete, PostToTimeline, Share and Report, and
                        // a favourited answer then puts RemoveFromLibrary in front.
                        if (model.getFeed() == null) {
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());

                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        }

                        // Editing is limited to admins and radio music managers, as checked by
                        // AuthenticationUtils on this activity.
                        if (AuthenticationUtils.isAdmin(activity) || AuthenticationUtils.isRadioMusicManager(activity)) {
                            dialogActions.add(new editMusic());
                        }

                        dialogActions.add(new ReportAction(model));

                        // The favourites service is stored in the shared field here, before any
                        // library action that calls it can be clicked.
                        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
                        // The favourite check returns no body. A successful HTTP status means the
                        // track is in the library. Any other status, including server errors, is
                        // read as not favourited and offers the add entry.
                        mFavoritesService.isMusicFavorited(model.getId()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    // Index 0 makes the library toggle the first entry of the
                                    // menu.
                                    dialogActions.add(0, new ActionRemoveFromLibrary());
                                } else {
                                    dialogActions.add(0, new ActionAddToLibrary());
                                }
                                // The list is handed over here, once the favourite state is
                                // known. In onFailure below, a toast is shown and the list is
                                // handed over without a library toggle.
                                callback.onLoadFinished(dialogActions);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                callback.onLoadFinished(dialogActions);
                            }
                        });
                    }

                    // A failed track fetch only shows a snackbar, and only when the activity is
                    // present; no list is delivered on this path.
                    @Override
                    public void onFailure(Call<Music> call, Throwable t) {
                        if (activity != null) {
                            activity.showSnackBar(activity.getContext().getString(R.string.network_failure));
                        }
                    }
                });
                break;
            case 2: // artist
                // Artist profile fetch. The artist menu has no navigation entries of its own, only
                // feed entries, posting, sharing, report and the library toggle.
                artistCall = ServiceGenerator.createServiceWithAuth(ArtistService.class, activity).getArtistProfile(contentId);
                artistCall.enqueue(new ResponseHelper<Artist>() {
                    @Override
                    public void onSuccess(Artist model) {
                        artist = model;
                        modelWithAction = model;

                        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);

                        if (model.getFeed() == null) {
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        }

                        dialogActions.add(new ReportAction(model));

                        // Same library rule as for music: a success status means favourited,
                        // anything else offers adding. On a network failure a toast is shown and
                        // the list goes out with no toggle.
                        mFavoritesService.isArtistFavorited(model.getId()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    dialogActions.add(0, new ActionRemoveFromLibrary());
                                } else {
                                    dialogActions.add(0, new ActionAddToLibrary());
                                }
                                callback.onLoadFinished(dialogActions);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                callback.onLoadFinished(dialogActions);
                            }
                        });
                    }
                });
                break;

            case 3: // album
                // Album info fetch by id.
                albumCall = ServiceGenerator.createServiceWithAuth(AlbumService.class, activity).getAlbumInfo(contentId);
                albumCall.enqueue(new ResponseHelper<Album>() {
                    @Override
                    public void onSuccess(Album model) {
                        album = model;
                        modelWithAction = model;

                        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
                        // Go to artist opens the album's first artist. It is the first entry until
                        // the library toggle is inserted ahead of it.
                        dialogActions.add(new ActionGoToArtist());

                        if (model.getFeed() == null) {
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        }

                        dialogActions.add(new ReportAction(model));

                        // On a network failure this check delivers the list silently, with no
                        // toast and no library toggle.
                        mFavoritesService.isAlbumFavorited(model.getId()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    dialogActions.add(0, new ActionRemoveFromLibrary());
                                } else {
                                    dialogActions.add(0, new ActionAddToLibrary());
                                }
                                callback.onLoadFinished(dialogActions);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                callback.onLoadFinished(dialogActions);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<Album> call, Throwable t) {

                    }
                });
                break;

            case 4: // radio
                // The radio profile request carries a RadioQuery built from the app's current
                // language code.
                radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, activity);
                radioService.getRadioProfile(contentId, new RadioQuery(LanguageHelper.getCode(activity))).enqueue(new ResponseHelper<Radio>() {
                    @Override
                    public void onSuccess(Radio model) {
                        radio = model;
                        modelWithAction = model;

                        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
                        // The class room service is built with createServiceAdditionalFeatures
                        // rather than the auth variant used for favourites. checkClassRoom needs
                        // it set before it runs.
                        mClassRoomService = ServiceGenerator.createServiceAdditionalFeatures(ClassRoomService.class, activity);
                        // Streaming always heads the radio menu; the rundown entry depends on the
                        // enableRundown feature.
                        dialogActions.add(new ActionPlayStreaming());
                        if (SettingUtil.getAppSettings().getFeatures().isEnableRundown()) {
                            dialogActions.add(new ActionShowRundown());
                        }

                        if (model.getFeed() == null) {
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        }

                        dialogActions.add(new ReportAction(model));

                        // Unlike the other branches, the radio status entries are appended at the
                        // end instead of inserted at index 0, and this check returns a
                        // RadioFavorite body. A successful response adds remove-from-library plus
                        // unsubscribe or subscribe, according to isSubscribed. Any other status
                        // adds add-to-library and subscribe. For example, a favourited but
                        // unsubscribed radio ends with RemoveFromLibrary, Subscribe, and then
                        // LeavePrivateRoom if the room check adds it.
                        mFavoritesService.isRadioFavored(model.getId()).enqueue(new Callback<RadioFavorite>() {
                            @Override
                            public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                                if (response.isSuccessful()) {
                                    RadioFavorite radioFavorite = response.body();
                                    dialogActions.add(new ActionRemoveFromLibrary());
                                    if (radioFavorite.isSubscribed()) {
                                        dialogActions.add(new ActionUnsubscribe());
                                        // Every outcome of this status check passes through
                                        // checkClassRoom, which is the only place the radio list
                                        // is delivered.
                                        checkClassRoom(dialogActions, callback);
                                    } else {
                                        dialogActions.add(new ActionSubscribe());
                                        checkClassRoom(dialogActions, callback);
                                    }
                                } else {
                                    dialogActions.add(new ActionAddToLibrary());
                                    dialogActions.add(new ActionSubscribe());
                                    checkClassRoom(dialogActions, callback);
                                }

                            }

                            @Override
                            public void onFailure(Call<RadioFavorite> call, Throwable t) {
                                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                // After a network failure the radio list carries neither library
                                // nor subscription entries, but the class room check still runs.
                                checkClassRoom(dialogActions, callback);
                            }
                        });
                    }
                });
                break;

            case 5: // user profile
                // User profile fetch. This menu has a follow toggle instead of a library toggle
                // and never offers Share.
                accountCall = ServiceGenerator.createServiceWithAuth(AccountsService.class, activity).getProfile(contentId);
                accountCall.enqueue(new ResponseHelper<Account>() {
                    @Override
                    public void onSuccess(Account model) {
                        account = model;
                        modelWithAction = model;

                        dialogActions.add(new GoToProfile());

                        if (model.getFeed() == null) {
                            dialogActions.add(new ActionPostToTimeline());
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new ActionPostToTimeline());
                        }

                        dialogActions.add(new ReportAction(model));

                        // A separate AccountsService instance is created for the follow check and
                        // not kept. A successful status means the logged-in user already follows
                        // this account.
                        ServiceGenerator.createServiceWithAuth(AccountsService.class, activity).isFollowing(model.getId()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    // The follow toggle goes first, ahead of GoToProfile.
                                    dialogActions.add(0, new UnfollowAction());
                                } else {
                                    dialogActions.add(0, new FollowAction());
                                }
                                callback.onLoadFinished(dialogActions);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                callback.onLoadFinished(dialogActions);
                            }
                        });
                    }
                });
                break;

            case 6: // upload
                // Upload fetch by id.
                uploadCall = ServiceGenerator.createServiceWithAuth(UploadService.class, activity).getuploadById(contentId);
                uploadCall.enqueue(new ResponseHelper<Upload>() {
                    @Override
                    public void onSuccess(Upload model) {
                        upload = model;
                        modelWithAction = model;

                        // Upload menus start with up next and with going to the owner's profile.
                        dialogActions.add(new ActionAddUpNext());
                        dialogActions.add(new GoToUserRadio());

                        if (model.getFeed() == null) {
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        }

                        // Unless the features disable offline use, uploads get either the remove
                        // or the take offline entry.
                        if (!SettingUtil.getAppSettings().getFeatures().isDisableTakeOffline()) {

                            // An upload counts as stored offline when at least one UploadedData
                            // row has the same id.
                            if (mRealm.where(UploadedData.class).equalTo("id", model.getId()).findAll().size() > 0) {
                                dialogActions.add(new RemoveOffline());
                            } else {
                                dialogActions.add(new TakeOffline());
                            }
                        }

                        dialogActions.add(new ReportAction(model));

                        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
                        mFavoritesService.isUploadFavorited(model.getId()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    dialogActions.add(0, new ActionRemoveFromLibrary());
                                } else {
                                    dialogActions.add(0, new ActionAddToLibrary());
                                }
                                callback.onLoadFinished(dialogActions);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                callback.onLoadFinished(dialogActions);
                            }
                        });
                    }
                });
                break;

            case 7: // playlist
                // Playlist info fetch by id.
                playlistCall = ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity).getPlaylistInfo(contentId);
                playlistCall.enqueue(new ResponseHelper<Playlist>() {
                    @Override
                    public void onSuccess(Playlist model) {
                        playlist = model;
                        modelWithAction = model;

                        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
                        // Shuffle play heads the playlist menu.
                        dialogActions.add(new ActionShufflePlay());

                        if (model.getFeed() == null) {
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        }

                        // The radio entry needs both ownership and a role. The logged-in user id
                        // must equal the owner id, and the user must be admin, radio admin or
                        // radio music manager. Its title is fixed now from the radio id: a
                        // non-null, non-empty id gives the remove title, and null or empty gives
                        // the add title. For example, an owner with the radio admin role and a
                        // null radio id sees the add title.
                        if (AuthenticationUtils.getLoggeInUserId(activity).equals(model.getOwner().getId()) && (AuthenticationUtils.isAdmin(activity) || AuthenticationUtils.isRadioAdmin(activity) || AuthenticationUtils.isRadioMusicManager(activity))) {
                            dialogActions.add(new AddToRadioAction(activity.getString((model.getRadioId() != null && !model.getRadioId().isEmpty()) ? R.string.inter_dialog_remove_from_radio : R.string.inter_dialog_add_to_radio)));
                        }

                        // A network failure here delivers the list without a toast and without a
                        // library toggle.
                        mFavoritesService.isPlaylistFavorited(model.getId()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    dialogActions.add(0, new ActionRemoveFromLibrary());
                                } else {
                                    dialogActions.add(0, new ActionAddToLibrary());
                                }
                                callback.onLoadFinished(dialogActions);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                callback.onLoadFinished(dialogActions);
                            }
                        });
                    }
                });
                break;

            case 8: // radio content
                // Radio content fetch by id.
                radioContentCall   = ServiceGenerator.createServiceWithAuth(RadioContentService.class, activity).getRadioContentById(contentId);
                radioContentCall.enqueue(new ResponseHelper<RadioContent>() {
                    @Override
                    public void onSuccess(RadioContent model) {
                        radioContent = model;
                        modelWithAction = model;

                        dialogActions.add(new ActionAddUpNext());
                        // For radio content, GoToUserRadio opens the radio profile named by the
                        // content's radio id.
                        dialogActions.add(new GoToUserRadio());

                        // The article entry appears only when the info field passes
                        // URLUtil.isValidUrl, because ShowArticle loads that value as a web page.
                        if (URLUtil.isValidUrl(model.getInfo())) {
                            dialogActions.add(new ShowArticle());
                        }

                        if (model.getFeed() == null) {
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new Share());
                        }

                        if (!SettingUtil.getAppSettings().getFeatures().isDisableTakeOffline()) {
                            // Offline state for radio content is read from the RadioContentData
                            // table by matching id.
                            if (mRealm.where(RadioContentData.class).equalTo("id", model.getId()).findAll().size() > 0) {
                                dialogActions.add(new RemoveOffline());
                            } else {
                                dialogActions.add(new TakeOffline());
                            }
                        }

                        dialogActions.add(new ReportAction(model));

                        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
                        mFavoritesService.isRadioContentFavorited(model.getId()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    dialogActions.add(0, new ActionRemoveFromLibrary());
                                } else {
                                    dialogActions.add(0, new ActionAddToLibrary());
                                }
                                callback.onLoadFinished(dialogActions);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                callback.onLoadFinished(dialogActions);
                            }
                        });
                    }
                });
                break;

            case 23: // video
                // Video fetch by id.
                videoContentCall = ServiceGenerator.createServiceWithAuth(VideoService.class, activity).getVideo(contentId);
                videoContentCall.enqueue(new ResponseHelper<Video>() {
                    @Override
                    public void onSuccess(Video model) {
                        video = model;
                        modelWithAction = model;

                        // In the video menu Share comes before posting to the timeline, the
                        // reverse of most other branches.
                        if (model.getFeed() == null) {
                            dialogActions.add(new Share());
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new ReportAction(model));
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new Share());
                            dialogActions.add(new ActionPostToTimeline());
                        }

                        if (!SettingUtil.getAppSettings().getFeatures().isDisableTakeOffline()) {
                            // Offline state for videos is read from the VideoData table by
                            // matching id.
                            if (mRealm.where(VideoData.class).equalTo("id", model.getId()).findAll().size() > 0) {
                                dialogActions.add(new RemoveOffline());
                            } else {
                                dialogActions.add(new TakeOffline());
                            }
                        }

                        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
                        mFavoritesService.isVideoFavorited(model.getId()).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    dialogActions.add(0, new ActionRemoveFromLibrary());
                                } else {
                                    dialogActions.add(0, new ActionAddToLibrary());
                                }
                                callback.onLoadFinished(dialogActions);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                callback.onLoadFinished(dialogActions);
                            }
                        });
                    }
                });
                break;

            case 27: // article
                // Articles come from the additional-features service and trigger no second
                // request. The list is therefore delivered from this handler with no library
                // toggle.
                articleCall = ServiceGenerator.createServiceAdditionalFeatures(ArticleService.class, activity).getArticleById(contentId);
                articleCall.enqueue(new ResponseHelper<Article>() {
                    @Override
                    public void onSuccess(Article model) {
                        modelWithAction = model;
                        article = model;

                        if (model.getFeed() == null) {
                            dialogActions.add(new Share());
                            dialogActions.add(new ActionPostToTimeline());
                            dialogActions.add(new ReportAction(model));
                        } else {
                            dialogActions.add(new feedEdit(model.getFeed()));
                            dialogActions.add(new feedDelete(activity, model.getFeed()));
                            dialogActions.add(new Share());
                            dialogActions.add(new ReportAction(model));
                        }

                        callback.onLoadFinished(dialogActions);
                    }
                });

                break;

            case 25: // document
                // Documents get only a report entry; the call is enqueued without being kept in a
                // field.
                ServiceGenerator.createServiceAdditionalFeatures(DocumentService.class, activity).getDocument(contentId).enqueue(new ResponseHelper<Document>() {
                    @Override
                    public void onSuccess(Document model) {
                        document = model;
                        modelWithAction = model;

                        // The report entry is built from the document field just assigned, which
                        // is the same object as the model.
                        dialogActions.add(new ReportAction(document));

                        callback.onLoadFinished(dialogActions);
                    }
                });
                break;
        }
    }

    /**
     * Expects radio and mClassRoomService to be set, so only the radio branch calls it. It makes
     * one or two lookups: whether the radio is a class room, then whether that room is the user's
     * own. Each path, also an error or a network failure of either lookup, calls onLoadFinished
     * exactly once. The leave action is added only when the room is the user's own.
     */
    public void checkClassRoom(final List<DialogAction> dialogActions, final LoadFinishedListener callback) {
        mClassRoomService.isRadioClassRoom(radio.getId()).enqueue(new ResponseHelper<CheckRadioClassRoom>() {
            @Override
            public void onSuccess(final CheckRadioClassRoom body) {
                if (body.isClassRoom()) {
                    // The second lookup is keyed by the class room id from the first answer, not
                    // by the radio id.
                    mClassRoomService.isMyRoom(body.getClassRoom().getId()).enqueue(new ResponseHelper<CheckMyRoom>() {
                        @Override
                        public void onSuccess(CheckMyRoom myRoom) {
                            if (myRoom.isMyClassRoom()) {
                                dialogActions.add(new ActionLeavePrivateRoom());
                                // Kept for ActionLeavePrivateRoom, whose confirm button sends this
                                // id.
                                privateRoomId = body.getClassRoom().getId();
                                callback.onLoadFinished(dialogActions);
                            } else {
                                callback.onLoadFinished(dialogActions);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            callback.onLoadFinished(dialogActions);
                        }
                    });
                } else {
                    callback.onLoadFinished(dialogActions);
                }
            }

            @Override
            public void onError(String message) {
                callback.onLoadFinished(dialogActions);
            }
        });

    }

    /**
     * Adds the loaded item to the activity through activity.add with true, after showing a
     * snackbar. Only music asks guests to log in first; radio content and uploads proceed for
     * everyone. Any other model type does nothing.
     */
    private class ActionAddUpNext extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_next);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (modelWithAction instanceof RadioContent) {
                activity.showSnackBar(activity.getString(R.string.dialog_add_to_next));
                // setFeed(null) changes the shared model object itself, so later actions in this
                // manager see it without its feed.
                radioContent.setFeed(null);
                activity.add(radioContent, true);
            } else if (modelWithAction instanceof Music) {
                if (AuthenticationUtils.isGuest(activity)) {
                    AuthenticationUtils.goLogin(activity);
                } else {
                    activity.showSnackBar(activity.getString(R.string.dialog_add_to_next));
                    music.setFeed(null);
                    activity.add(music, true);
                }
            } else if (modelWithAction instanceof Upload) {
                activity.showSnackBar(activity.getString(R.string.dialog_add_to_next));
                upload.setFeed(null);
                activity.add(upload, true);
            }
        }
    }

    private class ActionShowRundown extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_show_rundown);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the rundown for the loaded radio, passing its id and name.
            activity.startFragment(RundownFragment.newInstance(radio.getId(), radio.getName()));
        }
    }

    private class ActionPlayStreaming extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_streaming);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // The radio is marked free on the shared object before it is handed to Play.
            radio.setFree(true);
            activity.Play(radio);
        }
    }

    private class ActionLeavePrivateRoom extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_leave_private_room);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Leaving asks for confirmation first. The request runs only from the positive button,
            // and its result is reported with a toast.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.inter_dialog_leave_private_room);
            // Not cancelable, so back presses and outside touches do not dismiss it; the user must
            // pick yes or no.
            builder.setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Uses the class room service and the room id set during
                            // checkClassRoom.
                            mClassRoomService.leavePrivateRoom(privateRoomId).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    if (response.isSuccessful()) {
                                        Toast.makeText(activity, activity.getString(R.string.dialog_success_leave_private_room), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(activity, activity.getString(R.string.failed_leave_private_room), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    })
                    .setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            // The dialog is created and shown at once; no field keeps a reference to it.
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private class ActionUnsubscribe extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            // The title text comes from the app settings naming, not from string resources; the
            // subscribe entry reads a different key from the same place.
            return SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTuned();
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // A non-success status and a network failure show the same network failure toast;
            // success shows a snackbar.
            mFavoritesService.unsubscribe(radio.getId(), false).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful())
                        activity.showSnackBar(activity.getString(R.string.success));
                    else
                        Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private class ActionSubscribe extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune();
        }

        @Override
        public void onClick(final BaseActivity activity) {

            // Guests are sent to login instead of subscribing.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                mFavoritesService.subscribe(radio.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful())
                            activity.showSnackBar(activity.getString(R.string.success));
                        else
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private class TakeOffline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_take_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests must log in before storing anything. Otherwise the activity receives
            // modelWithAction, whatever its type.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                activity.takeOffline(modelWithAction);
            }
        }
    }

    private class RemoveOffline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Removal has no guest check and hands modelWithAction to the activity.
            activity.removeOffline(modelWithAction);
        }
    }

    private class Share extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        /**
         * Guests are sent to login. Otherwise this builds a plain-text ACTION_SEND intent. Its
         * text is the share reason, name, the by string, the creator, the in string, the app name
         * and a line break. A link follows, made of the base share URL, the type string, a slash,
         * the id, a question mark and the app source. For a type string T and id 42, the link
         * reads base + T + /42? + source.
         */
        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                // Branches are tested in order and the first matching model type wins. A model
                // that matches none of them, such as an account or a document, starts no intent.
                if (modelWithAction instanceof RadioContent) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // For radio content, the credited name is the radio it belongs to.
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(radioContent.getContentTypeString()) + radioContent.getName() + activity.getString(R.string.by) + radioContent.getRadio().getName() + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n" + AuthenticationUtils.getBaseShareUrl() + radioContent.getContentTypeString() + "/" + radioContent.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } else if (modelWithAction instanceof Music) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(music.getContentTypeString()) + music.getName() + activity.getString(R.string.by) + music.getArtistFormatted() + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n" + AuthenticationUtils.getBaseShareUrl() + music.getContentTypeString() + "/" + music.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } else if (modelWithAction instanceof Upload) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Upload credits join the owner's first and last names with one space.
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(upload.getContentTypeString()) + upload.getName() + activity.getString(R.string.by) + upload.getOwner().getFirstName() + " " + upload.getOwner().getLastName() + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n" + AuthenticationUtils.getBaseShareUrl() + upload.getContentTypeString() + "/" + upload.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } else if (modelWithAction instanceof Playlist) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Playlists use their kind in two places: for the share reason, through
                    // getShareReasonPlaylist with the activity, and as the link path segment. The
                    // line break here is preceded by a space.
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReasonPlaylist(activity, playlist.getKind()) + playlist.getName() + activity.getString(R.string.by) + playlist.getOwner().getFirstName() + " " + playlist.getOwner().getLastName() + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + " \n" + AuthenticationUtils.getBaseShareUrl() + playlist.getKind() + "/" + playlist.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } else if (modelWithAction instanceof Album) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(album.getContentTypeString()) + album.getName() + activity.getString(R.string.by) + album.getArtistFormatted() + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n" + AuthenticationUtils.getBaseShareUrl() + album.getContentTypeString() + "/" + album.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } else if (modelWithAction instanceof Radio) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Radio and artist texts have no by part; they go straight from the name to
                    // the in string.
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(radio.getContentTypeString()) + radio.getName() + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n" + AuthenticationUtils.getBaseShareUrl() + radio.getContentTypeString() + "/" + radio.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } else if (modelWithAction instanceof Artist) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(artist.getContentTypeString()) + artist.getName() + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n" + AuthenticationUtils.getBaseShareUrl() + artist.getContentTypeString() + "/" + artist.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } else if (modelWithAction instanceof Video) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Videos credit the first entry of the owner's lines. Articles below do the
                    // same and use the title in place of a name.
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(video.getContentTypeString()) + video.getName() + activity.getString(R.string.by) + video.getOwner().getLines().get(0) + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n" + AuthenticationUtils.getBaseShareUrl() + video.getContentTypeString() + "/" + video.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } else if (modelWithAction instanceof Article) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, Util.getShareReason(article.getContentTypeString()) + article.getTitle() + activity.getString(R.string.by) + article.getOwner().getLines().get(0) + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n" + AuthenticationUtils.getBaseShareUrl() + article.getContentTypeString() + "/" + article.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * The title is fixed when the list is built, while onClick reads the playlist's radio id again
     * at click time.
     */
    private class AddToRadioAction extends DialogAction {
        String title;

        AddToRadioAction(String title) {
            this.title = title;
        }

        @Override
        public String getActionTitle(Context context) {
            return title;
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                // Same non-null, non-empty test as the title choice: a set radio id leads to
                // removal, and otherwise the radio picker opens.
                if (playlist.getRadioId() != null && !playlist.getRadioId().isEmpty()) {
                    removeFromRadio(activity);
                } else {
                    goToRadioList(activity);
                }
            }
        }

        private void goToRadioList(BaseActivity activity) {
            // The adapter receives the playlist id, and the radios are shown in a vertical,
            // non-reversed list inside SingleListFragment.
            AddToRadioAdapter adapter = new AddToRadioAdapter(activity, playlist.getId());
            activity.startFragment(SingleListFragment.newInstance(activity.getString(R.string.playlist_to_radio), adapter, new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)));
        }

        private void removeFromRadio(BaseActivity activity) {
            // Sends a playlist edit whose radio id is set to an empty string. A network failure is
            // only written to the debug log under the tag onFailure.
            PlaylistRwquest rwquest = new PlaylistRwquest();
            rwquest.setRadioId("");
            ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity).edit(playlist.getId(), rwquest).enqueue(new Callback<Playlist>() {
                @Override
                public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                }

                @Override
                public void onFailure(Call<Playlist> call, Throwable t) {
                    Log.d("onFailure", "onFailure: " + t.getMessage());
                }
            });
        }
    }

    private class ShowArticle extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.show_article);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Loads the radio content's info value in a web view titled with the article string.
            // This entry is only added when that value passed URLUtil.isValidUrl.
            activity.startFragment(WebviewFragment.newInstance(radioContent.getInfo() , activity.getString(R.string.article)));
        }
    }

    private class ActionAddToLibrary extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_library);
        }

        /**
         * Guests go to login. Otherwise the favourites call is chosen by the model's runtime type.
         * A successful status shows a snackbar naming the item, and a non-success status shows
         * nothing.
         */
        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                if (modelWithAction instanceof RadioContent) {
                    mFavoritesService.addRadioContentToFavorite(radioContent.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, radioContent.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                        }
                    });
                } else if (modelWithAction instanceof Music) {
                    mFavoritesService.addMusicToFavorite(music.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, music.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Upload) {
                    mFavoritesService.addUploadToFavorite(upload.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, upload.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Playlist) {
                    mFavoritesService.addPlaylistToFavorite(playlist.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, playlist.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Album) {
                    mFavoritesService.addAlbumToFavorite(album.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, album.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Radio) {
                    mFavoritesService.addRadioToFavorite(radio.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, radio.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Artist) {
                    mFavoritesService.addArtistToFavorite(artist.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, artist.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Video) {
                    mFavoritesService.addVideoToFavorite(video.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, video.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }


    private class ActionRemoveFromLibrary extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_from_library);
        }

        /**
         * Mirrors ActionAddToLibrary: same guest redirect and type dispatch, but it calls the
         * remove endpoints and shows the remove-favourite message on a successful status.
         */
        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                if (modelWithAction instanceof RadioContent) {
                    mFavoritesService.removeRadioContentFromFavorite(radioContent.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, radioContent.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {

                        }
                    });
                } else if (modelWithAction instanceof Music) {
                    mFavoritesService.removeMusicFromFavorite(music.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, music.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Upload) {
                    mFavoritesService.removeUploadFromFavorite(upload.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, upload.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Playlist) {
                    mFavoritesService.removePlaylistFromFavorite(playlist.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, playlist.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Album) {
                    mFavoritesService.removeAlbumFromFavorite(album.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, album.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Radio) {
                    mFavoritesService.removeRadioFromFavorite(radio.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, radio.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Artist) {
                    mFavoritesService.removeArtistFromFavorite(artist.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, artist.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (modelWithAction instanceof Video) {
                    mFavoritesService.removeVideoFromFavorite(video.getId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, video.getName()));
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }

    private class GoToUserRadio extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_radio);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Radio content opens its radio's profile, passing null as the second argument;
            // uploads open their owner's user profile. Other types do nothing.
            if (modelWithAction instanceof RadioContent) {
                activity.startFragment(RadioProfileFragment.newInstance(radioContent.getRadioId(), null));
            } else if (modelWithAction instanceof Upload) {
                activity.startFragment(UserProfileFragment.newInstance(upload.getOwner().getId()));
            }
        }
    }

    private class AddToPlaylist extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_add_to_playlist);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                // Delegates to the music model, which receives the activity; only the music branch
                // adds this entry.
                music.onAddToPlaylist(activity);
            }
        }
    }

    private class ActionShufflePlay extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_shuffle_play);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                // Requests the playlist contents with the arguments 0 and 100. It then maps each
                // entry's content type to a category code with ModelContract.getCategoryInt;
                // entries outside the three listed codes are logged with their content id.
                ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity).getPlaylistContents(playlist.getId(), 0, 100)
                        .enqueue(new BaseCallback<List<PlaylistsContentsResponse>>() {
                            @Override
                            public void onSuccess(Call<List<PlaylistsContentsResponse>> call, Response<List<PlaylistsContentsResponse>> response) {
                                for (PlaylistsContentsResponse tracks : response.body()) {
                                    int type = ModelContract.getCategoryInt(tracks.getContentType());
                                    // music, radio content and upload are the known categories
                                    switch (type) {
                                        case 1:
                                            break;
                                        case 8:
                                            break;
                                        case 6:
                                            break;
                                        default:
                                            Timber.e("Not defined category: %s", tracks.getContentId());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<PlaylistsContentsResponse>> call, Throwable t) {
                                // The base callback's failure handling runs before the toast,
                                // which appends the throwable's message to the error string.
                                super.onFailure(call, t);
                                Toast.makeText(activity, activity.getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    private class ActionPostToTimeline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                // Opens ShareFragment with whichever model was loaded; guests go to login instead.
                activity.startFragment(ShareFragment.newInstance(modelWithAction));
            }
        }
    }

    private class GoToAlbum extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_album);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the album of the loaded track, so the track must have an album.
            activity.startFragment(AlbumFragment.newInstance(music.getAlbum().getId()));
        }
    }

    private class GoToArtist extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_artist);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the track's first listed artist, so the track needs at least one artist.
            activity.startFragment(ArtistFragment.newInstance(music.getArtists().get(0).getId()));
        }
    }

    public class FollowAction extends DialogAction {
        /**
         * Per-instance guard, true from the moment a follow request is enqueued until either
         * callback runs. Repeated taps in the meantime send nothing.
         */
        private boolean isLoading = false;

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_follow);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else if (!isLoading) {
                // A new AccountsService is built on each click, and the follow targets the loaded
                // account's id.
                ServiceGenerator.createServiceWithAuth(AccountsService.class, activity).follow(account.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            // The success toast formats the account's first and last names into
                            // the message.
                            Toast.makeText(activity, activity.getString(R.string.dialog_success_follow_user, account.getFirstName(), account.getLastName()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.failed_follow_an_user), Toast.LENGTH_SHORT).show();
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                        isLoading = false;
                    }
                });
                // Retrofit on Android delivers callbacks on the main thread. Setting the flag
                // right after enqueue therefore still comes before either callback can clear it.
                isLoading = true;
            }
        }
    }

    public class UnfollowAction extends DialogAction {
        private boolean isLoading = false;

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_unfollow);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Same loading guard as FollowAction, also cleared in both callbacks; there is no
            // guest check here.
            if (!isLoading) {
                ServiceGenerator.createServiceWithAuth(AccountsService.class, activity).unfollow(account.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(activity, activity.getString(R.string.dialog_success_unfollow_user, account.getFirstName(), account.getLastName()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.failed_follow_an_user), Toast.LENGTH_SHORT).show();
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                        isLoading = false;
                    }
                });
                isLoading = true;
            }
        }
    }

    private class ActionGoToArtist extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_artist);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the album's first artist, so the album needs at least one artist.
            activity.startFragment(ArtistFragment.newInstance(album.getArtists().get(0).getId()));
        }
    }

    public class GoToProfile extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_go_to_profile);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the loaded account's user profile by id.
            activity.startFragment(UserProfileFragment.newInstance(account.getId()));
        }
    }

    private class editMusic extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_edit_music);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Passes the loaded track to the edit screen; only admins and radio music managers get
            // this entry.
            activity.startFragment(EditMusicFragment.newInstance(music));
        }
    }

}
