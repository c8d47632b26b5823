/*
 * Base of the app's screens. Each subclass builds its page view in initOpenPage during onCreate,
 * and that page view is sent on every resume. On resume, a screen in the main_frame container also
 * registers itself with BaseActivity through setFragment. onDestroyView calls
 * CallCallbackFinishLoadRemove before the view goes, so a subclass that overrides it can detach
 * its adapters' load callbacks with removeCallbackFinishLoad. Back presses go through
 * onBackPressed, which clears isDoSomethinkOnBack before handing back to the activity.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.interfaces.OnItemDeleted;

/**
 * A screen of BaseActivity's fragment container. The flags below tell the activity what to show
 * around it (toolbar, drawer button, bottom tabs, mini player, status bar); each screen overrides
 * the ones it needs. A screen that handles back itself sets isDoSomethinkOnBack, and the activity
 * then calls its onBackPressed.
 */
public abstract class BaseFragment extends Fragment implements OnItemDeleted {

    /**
     * The page view recorded each time the screen resumes; set by initOpenPage.
     */
    protected OpenPage openPage;
    /**
     * Cleared by onBackPressed before it calls the activity's own back handling, so that handling
     * does not route back into this screen in a loop.
     */
    protected boolean isDoSomethinkOnBack = false;
    /**
     * The toolbar colour the screen set, 0 for the theme's.
     */
    protected int toolbarColor = 0;

    /**
     * Called from onCreate, before any resume, so openPage must be set here if the screen is to be
     * recorded; a null openPage just skips the send.
     */
    protected abstract void initOpenPage();

    /**
     * Detaches the screen's adapters from their load callbacks, see removeCallbackFinishLoad.
     */
    public void CallCallbackFinishLoadRemove() {
    }

    @Override
    public void deleteSelected(int requestCode) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOpenPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openPage != null) openPage.send();
        // Only screens of the main container drive the activity's toolbar and tabs; pages nested
        // in a pager and the player are left out.
        if (getId() == R.id.main_frame && getBaseActivity() != null) {
            getBaseActivity().setFragment(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so adapters are detached while the screen's views and adapters still
        // exist.
        CallCallbackFinishLoadRemove();
        super.onDestroyView();
    }

    public BaseActivity getBaseActivity() {
        // Null when the fragment is detached or hosted by another kind of activity, which is why
        // every caller checks it first.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    protected void removeCallbackFinishLoad(ListAdapter<?, ?> adapter) {
        // A null adapter is skipped, so screens can pass adapters that were never created.
        if (adapter != null) adapter.setOnLoadFinishState(null);
    }

    protected void setActivityTitle(String title) {
        if (getBaseActivity() != null) getBaseActivity().setTitle(title);
    }

    public String getFragmentTitle(Context context) {
        // Empty by default; screens with a title override it.
        return "";
    }

    public void onBackPressed() {
        isDoSomethinkOnBack = false;
        if (getBaseActivity() != null) getBaseActivity().onBackPressed();
    }

    /**
     * Called when the player's item changes.
     */
    public void onPlayerChange() {
    }

    /**
     * Defaults for the display flags: the toolbar, mini player, search menu, toolbar shadow and
     * showing the player on a new play are on; the drawer button, bottom tabs, profile menu and
     * toolbar logo are off.
     */
    public boolean isToolbarRequired() {
        return true;
    }

    public boolean isDrawerRequired() {
        return false;
    }

    public boolean showBottomNavigation() {
        return false;
    }

    public boolean isShowMiniPlayer() {
        return true;
    }

    public boolean isMenuSearchVisible() {
        return true;
    }

    public boolean isProfileMenuVisible() {
        return false;
    }

    public boolean showToolbarLogo() {
        return false;
    }

    public boolean useToolbarShadow() {
        return true;
    }

    public boolean showPlayerOnNewPlay() {
        return true;
    }

    public int getStatusBarColor() {
        // Black when detached, since the theme attribute cannot be resolved without a context.
        if (getContext() == null) return Color.BLACK;
        return ThemeHelper.getColorAttr(getContext(), R.attr.colorStatusBarBackground);
    }

    protected boolean isUseLightStatusBar() {
        return false;
    }

    /**
     * Dark status bar icons when the screen asks for a light status bar, light icons otherwise.
     */
    public void setupStatusBarMode() {
        // The light status bar flag exists only from API 23 (M); on older versions, or when the
        // screen is detached, the bar is left as it is.
        if (getActivity() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = getActivity().getWindow().getDecorView();
        // Reads the current flags and changes only the light status bar bit, so the other system
        // UI flags already set stay as they are.
        int flags = decor.getSystemUiVisibility();
        if (isUseLightStatusBar()) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
