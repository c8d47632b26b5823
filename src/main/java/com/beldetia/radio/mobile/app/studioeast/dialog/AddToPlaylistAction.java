/*
 * Builds the add-to-playlist dialog for one music track, upload or radio-content item. The
 * constructor takes the item's id, name and medium cover image, which supply the header and the
 * request body. loadDialogActions creates an authenticated playlist service and reads the
 * logged-in user id. It puts a new-playlist entry first, then fetches the user's playlists
 * asynchronously and appends one entry per playlist before passing the list to the listener.
 * Picking a playlist entry posts the stored content id through that same service, so
 * loadDialogActions must run before any entry is clicked.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.NewPlaylistContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.playlist.NewPlaylistFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AddToPlaylistAction extends DialogActionManager {
    /**
     * The first header line is this fixed string, and getFirstLine ignores its Context argument.
     */
    private String FirstLine = "Add To Playlist";
    private String SecondLine;
    private String CoverImageUrl;
    private List<DialogAction> mActions = new ArrayList<>();
    /**
     * Keeps the item so NewPlaylistFragment can receive it. If the constructor gets a type other
     * than the three handled, this field stays null, and so do the id, second line and cover URL.
     */
    private ModelWithAction model;
    /**
     * Set by loadDialogActions and reused by every AddToPlaylist entry when it is clicked.
     */
    private PlaylistService mService;
    private String mUserId, mContentId;

    public AddToPlaylistAction(BaseModel model) {
        // Each branch casts to the concrete type because the id, name and cover getters are called
        // on Music, Upload and RadioContent, not on BaseModel.
        if (model instanceof Music) {
            this.model = (Music) model;
            mContentId = ((Music) model).getId();
            SecondLine = ((Music) model).getName();
            CoverImageUrl = ((Music) model).getCoverImageMedium();
        }

        else if (model instanceof Upload) {
            this.model = (Upload) model;
            mContentId = ((Upload) model).getId();
            SecondLine = ((Upload) model).getName();
            CoverImageUrl = ((Upload) model).getCoverImageMedium();
        }
        else if (model instanceof RadioContent) {
            this.model = (RadioContent) model;
            mContentId = ((RadioContent) model).getId();
            SecondLine = ((RadioContent) model).getName();
            CoverImageUrl = ((RadioContent) model).getCoverImageMedium();
        }
    }

    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        mService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, activity);
        mUserId = AuthenticationUtils.getLoggeInUserId(activity);

        // Added before the request is sent, so the new-playlist entry stays at index 0 above every
        // fetched playlist.
        mActions.add(new NewPlaylist());
        // The asynchronous response appends to the same mActions list that already holds the
        // new-playlist entry.
        mService.getUserPlaylist(mUserId, 0, 100).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()) {
                    // The unchecked cast treats the data list as playlists without checking;
                    // any other element type fails here with ClassCastException.
                    for (Playlist content : (List<Playlist>) response.body().getDataList()) {
                        // Each entry keeps the playlist's name as its label and its id as the
                        // target of the post.
                        mActions.add(new AddToPlaylist(content.getName(), content.getId()));
                    }

                    // The listener is called on success, on an error status and on failure, so the
                    // dialog always gets at least the new-playlist entry.
                    callback.onLoadFinished(mActions);
                }
                else {
                    Timber.e("Failed to add userplaylist: %d %s", response.code(), response.errorBody());
                    callback.onLoadFinished(mActions);
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                Timber.e("Failed load userplaylist userplaylist: %s", t.getMessage());
                callback.onLoadFinished(mActions);
            }
        });
    }

    @Override
    public String getFirstLine(Context context) {
        return FirstLine;
    }

    @Override
    public String getSecondLIne(Context context) {
        return SecondLine;
    }

    @Override
    public String getCoverImageUrl() {
        return CoverImageUrl;
    }

    private class NewPlaylist extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.adding_playlist);
        }

        @Override
        public void onClick(BaseActivity activity) {
            activity.startFragment(NewPlaylistFragment.newInstance(model));
        }
    }

    private class AddToPlaylist extends DialogAction {

        /**
         * mTitle is both the row label and the end of the success snackbar text.
         */
        String mTitle,mPlaylistId;

        public AddToPlaylist(String title, String plylistId) {
            mTitle = title;
            mPlaylistId = plylistId;
        }
        @Override
        public String getActionTitle(Context context) {
            return mTitle;
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // The request body carries a one-element list holding only the current item's id.
            List<String> contentIds = new ArrayList<>();
            contentIds.add(mContentId);

            NewPlaylistContent content = new NewPlaylistContent();
            content.setContents(contentIds);

            mService.postPlaylistContents(mPlaylistId,content).enqueue(new Callback<Playlist>() {
                @Override
                public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                    if (response.isSuccessful()) {
                        // The message is plain concatenation: the item name, then the added_to
                        // string, then the playlist name, with no spacing added here.
                        activity.showSnackBar(SecondLine + activity.getString(R.string.added_to) +mTitle);
                    }
                    else{
                        // Reading the error body can throw, for example with an IOException. The
                        // catch then logs only the status code.
                        try {
                            Timber.e("Get error response when adding playlist: %d %s", response.code(), response.errorBody().string());
                        }
                        catch (Exception e){
                            Timber.e("Get error response when adding playlist: %d", response.code());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Playlist> call, Throwable t) {
                    activity.showSnackBar(activity.getString(R.string.adding_playlist));
                }
            });

        }
    }
}
