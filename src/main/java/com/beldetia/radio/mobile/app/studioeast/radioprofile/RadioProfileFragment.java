/*
 * Hosts a radio profile screen whose views and behaviour live in a presenter. The presenter is
 * chosen from CustomProject.pageRadioProfile and, for layout 3 and any unmatched value, from the
 * screen orientation. onCreate reads the arguments written by the newInstance factories, builds
 * the presenter and registers it as a player listener on the activity. onCreateView, onResume,
 * showPlayerOnNewPlay and onConfigurationChanged delegate to it, and onDestroy unregisters and
 * destroys it. The inflater and container from onCreateView are kept so a rotation in layout 3 can
 * rebuild the view with a new presenter.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.BaseRadioProfilePresenter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.RadioProfilePresenterDua;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.RadioProfilePresenterEmpat;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.RadioProfilePresenterSatu;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.RadioProfilePresenterTiga;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.RadioProfilePresenterTigaLandscape;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

import org.parceler.Parcels;

public class RadioProfileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These are argument keys. The second newInstance overload writes the same radioid and
     * radiotitle strings as literals, so changing a value here means changing that overload too.
     */
    public static final String EXTRA_RADIO_ID = "radioid";

    public static final String EXTRA_RADIO_LIST = "radiolist";
    public static final String EXTRA_RADIO_POSITION = "radioposition";

    public static final String EXTRA_NAME = "radioname";
    public static final String EXTRA_RADIO_TITLE = "radiotitle";
    public static final int NB_SHOWS_PREVIEW = 5;

    /**
     * This is the hosting activity, cast in onCreate. It is used to register the presenter and to
     * request the player state again after a presenter swap.
     */
    private PlayerFragmentRequest playerRequest;
    private String radioId;
    private String radioTitle;
    /**
     * Unwrapped from the Parceler-wrapped list argument. When it is non-null the presenters get
     * the list and position; otherwise they get only the radio id.
     */
    private List<PlayableModel> radios;
    private int position;
    private BaseRadioProfilePresenter radioProfilePresenter;
    /**
     * These defaults match the ones onCreate uses when an argument is absent, and the BaseFragment
     * overrides below read them.
     */
    public boolean showMiniPlayer = true;
    public boolean isDrawerRequired = false;
    public boolean showBottomNavigation = false;

    public boolean showBtnBack = true;
    public static final String EXTRA_IS_FORCE_PLAY = "radioisforceplay";
    /**
     * Gives presenters the hosting BaseActivity on demand through getBaseActivity rather than
     * through a stored activity reference.
     */
    private RadioProfileCallback radioProfileCallback = this::getBaseActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments nothing is set up, and radioProfilePresenter stays null.
        if (getArguments() == null) {
            return;
        }

        // A failed cast is rethrown with a message stating the PlayerFragmentRequest requirement.
        try {
            playerRequest = (PlayerFragmentRequest) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(BaseActivity.class.getSimpleName() + " must implement PlayerFragmentRequest ");
        }

        // getActivity() is null when the fragment is not attached, and then no presenter is built.
        if (playerRequest == null) {
            return;
        }

        radioId = getArguments().getString(EXTRA_RADIO_ID);
        // The title falls back to "Channel" and the position to 0.
        radioTitle = getArguments().getString(EXTRA_RADIO_TITLE, "Channel");
        radios = Parcels.unwrap(getArguments().getParcelable(EXTRA_RADIO_LIST));
        position = getArguments().getInt(EXTRA_RADIO_POSITION, 0);
        showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
        isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
        showMiniPlayer = getArguments().getBoolean("showMiniPlayer", true);
        showBtnBack = getArguments().getBoolean("showBtnBack", true);

        // Layouts 1, 2 and 4 each use one presenter. Every other value, layout 3 included, uses
        // the Tiga pair chosen by the current orientation. Each presenter gets the list and
        // position when a list was passed, or only the radio id.
        if (CustomProject.pageRadioProfile == CustomProject.PAGE_RADIO_PROFILE_1) {
            if (radios != null) {
                radioProfilePresenter = new RadioProfilePresenterSatu(playerRequest, radioProfileCallback, radios, position, showBtnBack);
            } else {
                radioProfilePresenter = new RadioProfilePresenterSatu(playerRequest, radioProfileCallback, radioId, showBtnBack);
            }
        } else if (CustomProject.pageRadioProfile == CustomProject.PAGE_RADIO_PROFILE_2) {
            if (radios != null) {
                radioProfilePresenter = new RadioProfilePresenterDua(playerRequest, radioProfileCallback, radios, position, showBtnBack);
            } else {
                radioProfilePresenter = new RadioProfilePresenterDua(playerRequest, radioProfileCallback, radioId, showBtnBack);
            }
        } else if (CustomProject.pageRadioProfile == CustomProject.PAGE_RADIO_PROFILE_4) {
            if (radios != null) {
                radioProfilePresenter = new RadioProfilePresenterEmpat(playerRequest, radioProfileCallback, radios, position, showBtnBack);
            } else {
                radioProfilePresenter = new RadioProfilePresenterEmpat(playerRequest, radioProfileCallback, radioId, showBtnBack);
            }
        } else {
            int orientation = getResources().getConfiguration().orientation;
            if (radios != null) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    radioProfilePresenter = new RadioProfilePresenterTigaLandscape(playerRequest, radioProfileCallback, radios, position, showBtnBack);
                } else {
                    radioProfilePresenter = new RadioProfilePresenterTiga(playerRequest, radioProfileCallback, radios, position, showBtnBack);
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                radioProfilePresenter = new RadioProfilePresenterTigaLandscape(playerRequest, radioProfileCallback, radioId, showBtnBack);
            } else {
                radioProfilePresenter = new RadioProfilePresenterTiga(playerRequest, radioProfileCallback, radioId, showBtnBack);
            }
        }

        // Registered so the presenter receives player events; onDestroy and onConfigurationChanged
        // remove this same instance.
        playerRequest.addSvaraPlayerListener(radioProfilePresenter);
    }

    @Override
    public void onDestroy() {
        // Unregisters before destroying, so the player does not call into a destroyed presenter.
        playerRequest.removeSvaraPlayerListener(radioProfilePresenter);
        radioProfilePresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Saved by onCreateView so that onConfigurationChanged can rebuild the view into the same
     * container.
     */
    ViewGroup container;
    LayoutInflater inflater;
    Bundle savedInstanceStateG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        this.inflater = inflater;
        this.savedInstanceStateG = savedInstanceState;
        // The presenter inflates the view; the fragment adds none of its own.
        return radioProfilePresenter.onCreateView(inflater, container);
    }

    @Override
    protected boolean isUseLightStatusBar() {
        // Uses a light status bar only when the saved theme setting equals the light theme.
        return SettingUtil.getTheme(getContext()).equals(CustomProject.LIGHT_THEME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is null when onCreate returned early; otherwise it is asked to refresh on
        // every resume.
        if (radioProfilePresenter != null) {
            radioProfilePresenter.refresh();
        }
    }

    @Override
    public int getStatusBarColor() {
        // Layouts 1 and 2 keep the base colour. The others use a transparent status bar, with
        // black as the fallback when the fragment has no context.
        if (CustomProject.pageRadioProfile == CustomProject.PAGE_RADIO_PROFILE_1 || CustomProject.pageRadioProfile == CustomProject.PAGE_RADIO_PROFILE_2) {
            return super.getStatusBarColor();
        }
        if (getContext() == null) {
            return Color.BLACK;
        }
        return ContextCompat.getColor(getContext(), R.color.transparent);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * This minimal factory sets only the id and title, so onCreate uses every default and, with no
     * list, builds the id-based presenter.
     */
    public static RadioProfileFragment newInstance(String radioId, String radioTitle) {
        Bundle args = new Bundle();
        RadioProfileFragment fragment = new RadioProfileFragment();
        args.putString(EXTRA_RADIO_ID, radioId);
        args.putString(EXTRA_RADIO_TITLE, radioTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public static RadioProfileFragment newInstance(String radioId, String radioTitle, boolean showBottomNavigation, boolean showMiniPlayer, boolean isDrawerRequired, boolean showBtnBack) {
        Bundle args = new Bundle();
        RadioProfileFragment fragment = new RadioProfileFragment();
        args.putString("radioid", radioId);
        args.putString("radiotitle", radioTitle);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putBoolean("showMiniPlayer", showMiniPlayer);
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        args.putBoolean("showBtnBack", showBtnBack);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * This factory wraps the radios with Parceler so that onCreate can unwrap them and build a
     * list-based presenter starting at position.
     */
    public static RadioProfileFragment newInstance(String radioId, String radioTitle, Boolean isRadioProfileForcePlay, List<PlayableModel> mRadios, int position) {
        Bundle args = new Bundle();
        RadioProfileFragment fragment = new RadioProfileFragment();
        args.putString(EXTRA_RADIO_ID, radioId);
        args.putString(EXTRA_RADIO_TITLE, radioTitle);
        args.putBoolean(EXTRA_IS_FORCE_PLAY, isRadioProfileForcePlay);
        args.putParcelable(EXTRA_RADIO_LIST, Parcels.wrap(mRadios));
        args.putInt(EXTRA_RADIO_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return radioTitle;
    }

    @Override
    public boolean isShowMiniPlayer() {
        return showMiniPlayer;
    }

    @Override
    public boolean isDrawerRequired() {
        return isDrawerRequired;
    }

    @Override
    public boolean showBottomNavigation() {
        return showBottomNavigation;
    }


    @Override
    public boolean showPlayerOnNewPlay() {
        return radioProfilePresenter.showPlayerOnNewPlay();
    }

    @Override
    protected void initOpenPage() {
        // Falls back to "-" for both id and name when there are no arguments or a key is missing,
        // so the page record never receives null.
        String radioId = "-";
        String radioName = "-";
        if (getArguments() != null) {
            radioId = getArguments().getString(EXTRA_RADIO_ID, "-");
            radioName = getArguments().getString(EXTRA_RADIO_TITLE, "-");
        }
        openPage = new OpenPage("radio", radioId, radioName);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only layout 3 swaps its presenter; the old one is unregistered and destroyed first.
        if (CustomProject.pageRadioProfile == CustomProject.PAGE_RADIO_PROFILE_3) {
            playerRequest.removeSvaraPlayerListener(radioProfilePresenter);
            radioProfilePresenter.onDestroy();
            // Uses the new orientation, so rotating to landscape picks TigaLandscape and rotating
            // back picks Tiga, keeping the list or id mode from onCreate.
            int orientation = newConfig.orientation;
            if (radios != null) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    radioProfilePresenter = new RadioProfilePresenterTigaLandscape(playerRequest, radioProfileCallback, radios, position, showBtnBack);
                } else {
                    radioProfilePresenter = new RadioProfilePresenterTiga(playerRequest, radioProfileCallback, radios, position, showBtnBack);
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                radioProfilePresenter = new RadioProfilePresenterTigaLandscape(playerRequest, radioProfileCallback, radioId, showBtnBack);
            } else {
                radioProfilePresenter = new RadioProfilePresenterTiga(playerRequest, radioProfileCallback, radioId, showBtnBack);
            }

            playerRequest.requestPlayerState();
            playerRequest.addSvaraPlayerListener(radioProfilePresenter);

            // Before onCreateView has run there is no container, so only the presenter is swapped,
            // and onCreateView builds the view later.
            if (container == null) {
                return;
            }
            // Removes the old presenter's view before adding the new one, so the two layouts never
            // stack in the container.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            View root = radioProfilePresenter.onCreateView(inflater, container);
            container.addView(root);
        }
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
    }

    @Override
    public void deleteSelected(int pos) {
    }

    /**
     * Implemented in this class by a method reference to getBaseActivity, so each call goes
     * through the fragment at the time of the call.
     */
    public interface RadioProfileCallback {
        BaseActivity getBaseActivity();
    }
}
