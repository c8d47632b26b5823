/*
 * Base presenter for a radio profile screen that loads a radio and its related lists over Retrofit
 * and hands each result to a hook its subclass implements. The main chain is getRadioData, then
 * checkRoomPrivate, then checkIsMyRoom when the radio is a class room, and it ends in updateView
 * with the access decision. Shows, hosts, the first content batch and the favorite state are
 * fetched separately, and each either fills an adapter or calls a disable hook. Async callbacks
 * write the shared fields radio, isFavored, isNoContent and showPlayerOnNewPlay, which subclasses
 * read. The player listener methods are empty no-ops here.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter;

import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.SvaraPlayerListener;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio.RadioQuery;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckMyRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckRadioClassRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.ClassRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Host;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ClassRoomService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FavoritesService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.helper.AppFlyerHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.FeaturedHostAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioContentAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply the view and every abstract hook, and choose when to start the loads. Each
 * request is enqueued, so results reach the hooks later and in no fixed order.
 */
public abstract class BaseRadioProfilePresenter implements SvaraPlayerListener {

    /**
     * Both adapters are built in the constructors and receive data only from getHost and
     * getRadioContent.
     */
    FeaturedHostAdapter featuredHostAdapter;
    RadioContentAdapter radioContentAdapter;
    private final RadioService radioService;
    protected View view;
    FavoritesService favoritesService;
    ClassRoomService classRoomService;
    RadioProfileFragment.RadioProfileCallback radioProfileCallback;
    /**
     * Updated from the responses of checkFavorite, addToFavorite and removeFromFavorite, each time
     * just before setBtnFavorite is called.
     */
    boolean isFavored = false;
    /**
     * Starts true and becomes false only when getRadioContent accepts a non-empty list of radio
     * content.
     */
    protected boolean isNoContent = true;
    protected String radioId;
    protected Radio radio;

    boolean showBtnBack;
    /**
     * Stays true until the radio loads, and after that is true only when the radio's kind is "tv".
     */
    protected boolean showPlayerOnNewPlay = true;

    public boolean showPlayerOnNewPlay(){
        return showPlayerOnNewPlay;
    }

    /**
     * Single-radio constructor. isRadioList is false here, and radios and position keep their
     * defaults of null and 0.
     */
    BaseRadioProfilePresenter(RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId, boolean showBtnBack) {
        featuredHostAdapter = new FeaturedHostAdapter(radioProfileCallback.getBaseActivity());
        radioContentAdapter = new RadioContentAdapter(radioProfileCallback.getBaseActivity());
        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, radioProfileCallback.getBaseActivity());
        favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, radioProfileCallback.getBaseActivity());
        classRoomService = ServiceGenerator.createServiceAdditionalFeatures(ClassRoomService.class, radioProfileCallback.getBaseActivity());
        this.radioId = radioId;
        this.radioProfileCallback = radioProfileCallback;
        isRadioList = false;
        this.showBtnBack = showBtnBack;
    }


    protected boolean isRadioList;
    protected List<PlayableModel> radios;
    protected int position;

    /**
     * List constructor that also keeps the playable list and the current index. It marks
     * isRadioList true but does not check that position lies inside radios.
     */
    BaseRadioProfilePresenter(RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId, List<PlayableModel> radios, int position, boolean showBtnBack) {
        featuredHostAdapter = new FeaturedHostAdapter(radioProfileCallback.getBaseActivity());
        radioContentAdapter = new RadioContentAdapter(radioProfileCallback.getBaseActivity());
        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, radioProfileCallback.getBaseActivity());
        favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, radioProfileCallback.getBaseActivity());
        classRoomService = ServiceGenerator.createServiceAdditionalFeatures(ClassRoomService.class, radioProfileCallback.getBaseActivity());
        this.radioId = radioId;
        this.radioProfileCallback = radioProfileCallback;
        isRadioList = true;

        this.radios = radios;
        this.position = position;
        this.showBtnBack = showBtnBack;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup view);

    /**
     * Loads the profile in the language code taken from LanguageHelper, stores it in radio and
     * starts the class-room check. Updating the view is left to the end of that chain.
     */
    void getRadioData() {
        radioService.getRadioProfile(radioId, new RadioQuery(LanguageHelper.getCode(radioProfileCallback.getBaseActivity()))).enqueue(new ResponseHelper<Radio>() {
            @Override
            public void onSuccess(Radio body) {
                radio = body;
                checkRoomPrivate(body);
                // The player flag is set after the class-room request is enqueued, so code reading
                // it before the profile arrives still sees the default true.
                if (body.getKind().equals("tv")){
                    showPlayerOnNewPlay = true;
                } else {
                    showPlayerOnNewPlay = false;
                }
                // Sends one page report per successful load, using the radio's name.
                AppFlyerHelper.getInstance().sendPageReport("radio", radio.getName());
            }

            @Override
            public void onError(String message) {
                // The base showReloadButton is empty, so the failure is shown only if a subclass
                // overrides it.
                showReloadButton(true);
            }
        });
    }

    /**
     * Asks whether the radio is a class room. If not, updateView gets myRoom true and a null
     * CheckMyRoom. If it is, the membership check decides access.
     */
    private void checkRoomPrivate(Radio radio) {
        classRoomService.isRadioClassRoom(radio.getId()).enqueue(new ResponseHelper<CheckRadioClassRoom>() {
            @Override
            public void onSuccess(CheckRadioClassRoom body) {
                if(body.isClassRoom()){
                    checkIsMyRoom(radio, body);
                }else{
                    // Radios that are not class rooms are open to everyone
                    updateView(radio, true, body.getClassRoom(), null);
                }
            }

            @Override
            public void onError(String message) {
                showReloadButton(true);
            }
        });
    }

    /**
     * Asks whether the current user belongs to the class room. On error the result falls back to
     * no access with a null CheckMyRoom, so a failed check never grants entry.
     */
    private void checkIsMyRoom(Radio radio, CheckRadioClassRoom body) {
        classRoomService.isMyRoom(body.getClassRoom().getId()).enqueue(new ResponseHelper<CheckMyRoom>() {
            @Override
            public void onSuccess(CheckMyRoom bodyRoom) {
                updateView(radio, bodyRoom.isMyClassRoom(), body.getClassRoom(), bodyRoom);
            }

            @Override
            public void onError(String message) {
                updateView(radio, false, body.getClassRoom(), null);
            }
        });
    }

    /**
     * checkMyRoom is null when the radio is not a class room or when the membership check failed.
     */
    public abstract void updateView(Radio radio, boolean myRoom, ClassRoom classRoom, CheckMyRoom checkMyRoom);
    /**
     * Any successful HTTP status counts as favored and any other status, such as 404, as not
     * favored. On a network failure isFavored stays as it was and setBtnFavorite is not called.
     */
    void checkFavorite() {
        favoritesService.isRadioFavoredVoid(radioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                isFavored = response.isSuccessful();
                setBtnFavorite();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The activity may be gone by the time the callback runs, so the toast is skipped
                // rather than built with a null context.
                if (radioProfileCallback.getBaseActivity() == null) return;
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }
    public abstract void setBtnFavorite();


    /**
     * Guests are sent to login instead of sharing. For a content type "radio" and id "42", the
     * link part reads base URL + "radio/42?" + the app source string, after the share reason, the
     * name and a line break.
     */
    protected void Share(Radio radio) {
        if (AuthenticationUtils.isGuest(radioProfileCallback.getBaseActivity())) {
            AuthenticationUtils.goLogin(radioProfileCallback.getBaseActivity());
        } else {


            String message = Util.getShareReason(radio.getContentTypeString()).concat(radio.getName()).concat(" \n")
                    .concat(AuthenticationUtils.getBaseShareUrl()).concat(radio.getContentTypeString()).concat("/").concat(radio.getId()).concat("?".concat(Share.getAppSource(radioProfileCallback.getBaseActivity())));
            // Implicit ACTION_SEND intent with plain text, started directly without a chooser.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, message);
            share.setType("text/plain");
            radioProfileCallback.getBaseActivity().startActivity(share);
        }
    }

    public abstract void disableShow();

    /**
     * Only a successful, non-empty list reaches onShowResponse. An empty list, an error status or
     * a network failure all call disableShow.
     */
    void getShows() {
        radioService.getRadioShows(radioId).enqueue(new Callback<List<Show>>() {
            @Override
            public void onResponse(Call<List<Show>> call, Response<List<Show>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    onShowResponse(response.body());
                } else {
                    disableShow();
                }
            }

            @Override
            public void onFailure(Call<List<Show>> call, Throwable t) {
                // disableShow runs before the activity check, so the section is hidden even when
                // no toast can be shown.
                disableShow();
                if (radioProfileCallback.getBaseActivity() == null) return;
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public abstract void onShowResponse(List<Show> body);

    public abstract void disableHost();

    /**
     * Same pattern as getShows, but the hosts go straight into featuredHostAdapter. A null adapter
     * also leads to disableHost.
     */
    void getHost() {
        radioService.getRadioHosts(radioId).enqueue(new Callback<List<Host>>() {
            @Override
            public void onResponse(Call<List<Host>> call, Response<List<Host>> response) {
                if (response.isSuccessful() && featuredHostAdapter != null && response.body() != null && !response.body().isEmpty()) {
                    featuredHostAdapter.add(response.body());
                } else {
                    disableHost();
                }
            }

            @Override
            public void onFailure(Call<List<Host>> call, Throwable t) {
                disableHost();
                if (radioProfileCallback.getBaseActivity() == null) return;
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public abstract void disableContent();

    protected void getRadioContent() {
        // Fetches a single batch with the fixed arguments 0 and 5. The list is accepted only if it
        // is non-empty and its content type equals ModelContract.getSearchString(8).
        radioService.getRadioContents(radioId, 0, 5).enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                // Only accept a non-empty list whose content type is radio content
                if (response.isSuccessful() && radioContentAdapter != null && response.body() != null && !response.body().getDataList().isEmpty() && response.body().getContentType().equals(ModelContract.getSearchString(8))) {
                    isNoContent = false;
                    // The unchecked cast depends on the content-type test above, which limits it
                    // to lists of radio content.
                    radioContentAdapter.add((List<RadioContent>) response.body().getDataList());
                } else {
                    isNoContent = true;
                    disableContent();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                // A network failure hides the section without showing a toast and leaves
                // isNoContent unchanged.
                disableContent();
            }
        });
    }




    /**
     * Lifecycle and reload hooks that do nothing here, so subclasses override the ones they need.
     */
    public void onDestroy() {

    }

    public void showReloadButton(boolean b) {

    }

    public void refresh() {

    }

    /**
     * Guests are sent to login. Otherwise isFavored follows the HTTP status of the add request,
     * and the button is refreshed before the toast so it updates even when the activity is gone.
     */
    void addToFavorite() {
        if (AuthenticationUtils.isGuest(radioProfileCallback.getBaseActivity())) {
            AuthenticationUtils.goLogin(radioProfileCallback.getBaseActivity());
        } else {
            favoritesService.addRadioToFavorite(radioId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    isFavored = response.isSuccessful();
                    setBtnFavorite();
                    if (radioProfileCallback.getBaseActivity() == null) return;
                    Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_success_add_to_library), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    if (radioProfileCallback.getBaseActivity() == null) return;
                    Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_failed_add_to_library), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * No guest check is made here. Any HTTP response, whatever its status, clears isFavored, while
     * a network failure leaves it unchanged and only shows a toast.
     */
    void removeFromFavorite() {
        favoritesService.removeRadioFromFavorite(radioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                isFavored = false;
                setBtnFavorite();
                if (radioProfileCallback.getBaseActivity() == null) return;
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_success_remove_from_library), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (radioProfileCallback.getBaseActivity() == null) return;
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_failed_remove_from_library), Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Opens the given more-info fragment through the host activity's startFragment.
     */
    void goMoreInfo(RadioMoreInfoFragment radioMoreInfoFragment) {
        radioProfileCallback.getBaseActivity().startFragment(radioMoreInfoFragment);
    }

    /**
     * Playback callbacks from SvaraPlayerListener that do nothing at this level, so subclasses
     * override only the events they use.
     */
    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void onQueueChange(List<PlayableModel> playableModelList) {

    }

    @Override
    public void onDurationChange(long duration) {

    }

    @Override
    public void onMetadataChange(MediaMetadataCompat metadata) {

    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {

    }

    @Override
    public void onCoverChange(String url) {

    }

    @Override
    public void onTitleChange(String title) {

    }

    @Override
    public void releaseVideo() {

    }
}
