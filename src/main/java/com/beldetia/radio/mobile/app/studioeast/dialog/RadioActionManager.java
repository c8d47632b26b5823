/*
 * Builds the list of actions shown in a dialog for one radio station, then carries out the chosen
 * action through the favorites and classroom services or the hosting activity. loadDialogActions
 * adds the fixed entries at once, then asks the server whether the radio is favored and chains
 * into checkClassRoom, which may add a leave entry before it hands the finished list to the
 * listener. Both services are created in loadDialogActions and kept in fields that the action
 * classes use later, so clicks that call a service rely on that method having run first.
 * privateRoomId is written only when the user's own classroom is found, and the leave action reads
 * it.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckMyRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckRadioClassRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.favorites.RadioFavorite;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ClassRoomService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown.RundownFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Supplies the header text, the cover image and the asynchronously built action list for a dialog
 * about a single radio.
 */
public class RadioActionManager extends DialogActionManager {

    /**
     * Shared by every action; ActionPlayStreaming changes its free flag in place.
     */
    private Radio mRadio;
    /**
     * Both services stay null until loadDialogActions runs, and each call to it replaces them.
     */
    private FavoritesService mFavoritesService;
    private ClassRoomService mClassRoomService;
    /**
     * Set only on the branch that also adds ActionLeavePrivateRoom, so the leave action has an id
     * whenever that entry is shown.
     */
    private String privateRoomId;
    /**
     * Defaults to false through the three-argument constructor, so no close-mini-player entry is
     * offered.
     */
    private boolean isMiniPlayerOpen;

    /**
     * targetFragment and position are fields inherited from DialogActionManager; this class only
     * assigns them.
     */
    public RadioActionManager(Radio mRadio, ClickOnDialog fragment, int position) {
        this.mRadio = mRadio;
        this.targetFragment = fragment;
        this.position = position;
    }

    public RadioActionManager(Radio mRadio, ClickOnDialog fragment, int position, boolean isMiniPlayerOpen) {
        this.mRadio = mRadio;
        this.targetFragment = fragment;
        this.position = position;
        this.isMiniPlayerOpen = isMiniPlayerOpen;
    }

    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        // The favorites service is created with authentication, while the classroom service uses
        // the additional-features variant.
        mFavoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
        mClassRoomService = ServiceGenerator.createServiceAdditionalFeatures(ClassRoomService.class, activity);

        // Entries appear in the order they are added. Example: mini player open, rundown enabled,
        // no feed, radio favored and subscribed, not a classroom gives CloseMiniPlayer, Play,
        // Rundown, PostToTimeline, Share, Report, RemoveFromLibrary, Unsubscribe.
        final List<DialogAction> dialogActions = new ArrayList<>();
        if (isMiniPlayerOpen) {
            dialogActions.add(new CloseMiniPlayer());
        }
        dialogActions.add(new ActionPlayStreaming());

        // The rundown entry follows an app-wide feature flag from the loaded settings, not
        // anything on the radio.
        if (SettingUtil.getAppSettings().getFeatures().isEnableRundown()) {
            dialogActions.add(new ActionShowRundown());
        }
        // Post-to-timeline and share appear on both branches; a radio with a feed also gets edit
        // and delete entries ahead of them.
        if(mRadio.getFeed() == null){
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new Share());
        } else {
            dialogActions.add(new feedEdit(mRadio.getFeed()));
            dialogActions.add(new feedDelete(activity, mRadio.getFeed()));
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new Share());
        }

        // Report is added before the request, so it always comes before the library and subscribe
        // entries that the callback appends.
        dialogActions.add(new ReportAction(mRadio));
        // The final list is captured by the callback and filled in later; the listener is not
        // called here but at the end of checkClassRoom.
        mFavoritesService.isRadioFavored(mRadio.getId()).enqueue(new Callback<RadioFavorite>() {
            @Override
            public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                // Any successful response counts as favored and offers removal; any HTTP error
                // counts as not favored and offers both add-to-library and subscribe.
                if (response.isSuccessful()) {
                    RadioFavorite radioFavorite = response.body();
                    dialogActions.add(new ActionRemoveFromLibrary());
                    // The subscription flag picks the subscribe or unsubscribe toggle; both paths
                    // then continue to the classroom check.
                    if (radioFavorite.isSubscribed()) {
                        dialogActions.add(new ActionUnsubscribe());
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
                // On a network failure no library or subscribe entries are added, but the list is
                // still completed after the toast.
                Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                checkClassRoom(dialogActions, callback);
            }
        });
    }

    /**
     * Calls onLoadFinished exactly once; when either check returns an error or fails on the
     * network, the list is handed over without the leave entry.
     */
    public void checkClassRoom(final List<DialogAction> dialogActions, final LoadFinishedListener callback) {
        // A second request is made only when the radio is a classroom, and it uses the classroom
        // id from the first response.
        mClassRoomService.isRadioClassRoom(mRadio.getId()).enqueue(new ResponseHelper<CheckRadioClassRoom>() {
            @Override
            public void onSuccess(final CheckRadioClassRoom resp) {
                if(resp.isClassRoom()) {
                    mClassRoomService.isMyRoom(resp.getClassRoom().getId()).enqueue(new ResponseHelper<CheckMyRoom>() {
                        @Override
                        public void onSuccess(CheckMyRoom respon) {
                            if(respon.isMyClassRoom()) {
                                dialogActions.add(new ActionLeavePrivateRoom());
                                // Stores the id from the outer response for the leave request in
                                // ActionLeavePrivateRoom.
                                privateRoomId = resp.getClassRoom().getId();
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
                } else
                    callback.onLoadFinished(dialogActions);
            }

            @Override
            public void onError(String message) {
                callback.onLoadFinished(dialogActions);
            }
        });
    }

    @Override
    public String getFirstLine(Context c) {
        // The dialog header shows the radio name on the first line and its city on the second.
        return mRadio.getName();
    }

    @Override
    public String getSecondLIne(Context c) {
        return mRadio.getCity();
    }

    @Override
    public String getCoverImageUrl() {
        // The medium-size cover is used for the dialog image.
        return mRadio.getCoverImageMedium();
    }

    /**
     * Offered only when the manager was built with isMiniPlayerOpen set.
     */
    private class CloseMiniPlayer extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            return c.getString(R.string.inter_dialog_close_mini_player);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Playback is stopped before the mini player is released.
            activity.stop();
            activity.releaseMiniPlayer();
        }
    }

    private class ActionPlayStreaming extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            return c.getString(R.string.inter_dialog_streaming);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Marks the shared radio object as free before handing it to the activity's player, so
            // the flag stays set on that object afterwards.
            mRadio.setFree(true);
            activity.Play(mRadio);
        }
    }

    private class ActionSubscribe extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            // The title comes from the naming section of the app settings rather than from string
            // resources.
            return SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune();
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Guests are sent to login and no subscribe request is made.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                mFavoritesService.subscribe(mRadio.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // onResponse fires for any HTTP response, so an error code gets the
                        // failure message instead of success.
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

    private class ActionUnsubscribe extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            // Uses the stayTuned naming, which differs from the stayTune title used by
            // ActionSubscribe.
            return SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTuned() ;
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // This action has no guest check; it is only added after the favorites request
            // returned a subscribed result.
            mFavoritesService.unsubscribe(mRadio.getId(), false).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // An HTTP error shows the same network failure toast as a failed connection.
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

    private class ActionAddToLibrary extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            return c.getString(R.string.inter_dialog_add_to_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Guests are redirected to login instead of sending the request.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                mFavoritesService.addRadioToFavorite(mRadio.getId()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Only a successful response gives feedback, a snackbar naming the radio;
                        // an HTTP error shows nothing.
                        if (response.isSuccessful())
                            activity.showSnackBar(activity.getString(R.string.dialog_success_favorite, mRadio.getName()));
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private class ActionRemoveFromLibrary extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            return c.getString(R.string.inter_dialog_remove_from_library);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // Added only after a successful favorites check, so it has no guest check of its own.
            mFavoritesService.removeRadioFromFavorite(mRadio.getId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // As with adding, an HTTP error shows nothing and only a network failure shows
                    // a toast.
                    if (response.isSuccessful())
                        activity.showSnackBar(activity.getString(R.string.dialog_success_remove_favorite, mRadio.getName()));
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(activity, activity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private class ActionDownload extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            return c.getString(R.string.dialog_download);
        }

        /**
         * Shows a toast only; no request is made and nothing is downloaded here.
         */
        @Override
        public void onClick(BaseActivity activity) {
            Toast.makeText(activity, activity.getString(R.string.download), Toast.LENGTH_SHORT).show();
        }
    }

    private class ActionPostToTimeline extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            return c.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Signed-in users get ShareFragment for this radio; guests are sent to login.
            if (AuthenticationUtils.isGuest(activity))
                AuthenticationUtils.goLogin(activity);
            else
                activity.startFragment(ShareFragment.newInstance(mRadio));
        }
    }

    private class Share extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            return c.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests are redirected to login; only signed-in users reach the system share sheet.
            if (AuthenticationUtils.isGuest(activity))
                AuthenticationUtils.goLogin(activity);
            else {
                String titleShare = Util.getShareReason(mRadio.getContentTypeString());
                String contentTitle = mRadio.getName();
                String titleIn = activity.getString(R.string.in);
                String appName = AuthenticationUtils.getAppName();
                // The link joins the base share URL, the content type, a slash, the radio id and a
                // query from the app source. Example: content type radio and id 42 give the base
                // followed by radio/42? and the source string.
                String link = AuthenticationUtils.getBaseShareUrl()+mRadio.getContentTypeString()+"/"+mRadio.getId()+"?"+ com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setAction(Intent.ACTION_SEND);
                // The parts are joined with no added spaces, so any spacing must come from the
                // strings themselves; only the link goes on its own line.
                share.putExtra(Intent.EXTRA_TEXT, titleShare + contentTitle + titleIn + appName + "\n" + link);
                share.setType("text/plain");
                // Sent as a plain-text ACTION_SEND intent, which lets the user pick the target
                // app.
                activity.startActivity(share);
            }
        }
    }

    private class ActionShowRundown extends DialogAction {
        @Override
        public String getActionTitle(Context c) {
            return c.getString(R.string.inter_dialog_show_rundown);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // The rundown screen receives both the radio id and its name.
            activity.startFragment(RundownFragment.newInstance(mRadio.getId(), mRadio.getName()));
        }
    }

    /**
     * Added only when checkClassRoom found that the radio's classroom belongs to the current user.
     */
    private class ActionLeavePrivateRoom extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_leave_private_room);
        }

        @Override
        public void onClick(final BaseActivity activity) {
            // The dialog cannot be cancelled, so it closes only through the yes or no button.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.inter_dialog_leave_private_room);
            builder.setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the id stored by checkClassRoom; nothing is re-fetched at
                            // click time.
                            mClassRoomService.leavePrivateRoom(privateRoomId).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    if(response.isSuccessful()){
                                        Toast.makeText(activity, activity.getString(R.string.dialog_success_leave_private_room), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // An HTTP error and a network failure show different
                                        // messages, failed_leave_private_room and
                                        // connection_failed.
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
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining only closes the confirmation; no request is sent.
                            dialog.dismiss();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

}
