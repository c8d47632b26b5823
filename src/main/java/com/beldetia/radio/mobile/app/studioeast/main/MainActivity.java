/*
 * Builds the main screen on top of MiniPlayerActivity and decides its navigation from the saved
 * menus. When no menu is saved it hides the bottom bar and puts HomeFragment in main_frame;
 * otherwise BottomNavigationMediator takes the bar. The drawer presenter and the bottom mediator
 * both show the unread notification count, which loadNotifyCount computes and setNotifyBadgeCount
 * sends to each. Intent actions are handled both at creation and when the activity is reused
 * through onNewIntent.
 */
package com.beldetia.radio.mobile.app.studioeast.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.Player.MiniPlayerActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraNotificationManager;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Notification;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.bottomNavigation.BottomNavigationMediator;
import com.beldetia.radio.mobile.app.studioeast.databinding.ActivityMasterBinding;
import com.beldetia.radio.mobile.app.studioeast.databinding.DrawerMenuBinding;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.HomeFragment;
import com.beldetia.radio.mobile.app.studioeast.navigationDrawer.DrawerMenuPresenter;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The main screen (activity_master): the bottom tabs built from the app's menus, whose first tab
 * is the home screen, the navigation drawer, the mini player and the player. Without menus it
 * shows the home screen, which offers to reload. It shows the startup popups, and answers the
 * notification's "show player" and the settings' "open settings" intents.
 */
public class MainActivity extends MiniPlayerActivity {

    private ActivityMasterBinding binding;
    private BottomNavigationMediator bottomNavigationMediator;
    private StartupPresenter startupPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        // The layout is set by resource id, so the binding is attached to the view that
        // setContentView already placed in the content frame instead of inflating a second copy.
        View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = ActivityMasterBinding.bind(root);

        // The drawer menu is inflated into navView before the presenter is built on that view.
        binding.navView.addView(DrawerMenuBinding.inflate(getLayoutInflater(), binding.navView, false).getRoot());
        // drawerMenuPresenter is a field inherited from a superclass; it is set here before any
        // badge or header update can reach it.
        drawerMenuPresenter = new DrawerMenuPresenter(binding.navView, this, true);

        // With no menus, bottomNavigationMediator stays null, and the null checks below rely on
        // that.
        if (SettingUtil.getMenu(this).isEmpty()) {
            binding.bottomNavigation.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, new HomeFragment()).commit();
        } else {
            bottomNavigationMediator = BottomNavigationMediator.connect(this, binding.bottomNavigation);
        }

        loadNotifyCount();
        startupPresenter = new StartupPresenter(this);
        startupPresenter.getStartupPopup();
        // Actions that arrive with the launching intent are handled here; later ones come through
        // onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // An intent with no action, or an action not listed here, is ignored.
        if (intent == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            case SvaraNotificationManager.ACTION_SHOW_PLAYER:
                withPlayer(this::showPlayer);
                break;
            case SettingFragment.OPEN_SETTING:
                startFragment(SettingFragment.newInstance());
                break;
        }
    }

    /**
     * The unread count of the latest notifications, for the badges.
     */
    private void loadNotifyCount() {
        // Guests get no request, so their count stays at whatever the superclass holds.
        if (AuthenticationUtils.isGuest(this)) return;
        ServiceGenerator.createServiceWithAuth(AccountsService.class, this).getNotification(0, 20)
                .enqueue(new BaseCallback<List<Notification>>() {
                    @Override
                    public void onSuccess(Call<List<Notification>> call, Response<List<Notification>> response) {
                        // The reply can arrive after the activity is destroyed, and then the
                        // badges are not touched.
                        if (response.body() == null || isDestroyed()) return;
                        // Counts only the notifications in this one reply; for example, 20
                        // returned with 5 of them read gives an unread count of 15.
                        int unread = 0;
                        for (Notification notification : response.body()) {
                            if (!notification.isRead()) unread++;
                        }
                        setNotifyCount(unread);
                        setNotifyBadgeCount();
                    }
                });
    }

    @Override
    public void setNotifyBadgeCount() {
        super.setNotifyBadgeCount();
        // Each target is checked for null because the bottom mediator exists only when menus were
        // saved.
        if (drawerMenuPresenter != null) drawerMenuPresenter.updateBadge(getNotifyCount());
        if (bottomNavigationMediator != null) bottomNavigationMediator.updateNotificationCount(getNotifyCount());
    }

    @Override
    public void updateNavData() {
        if (drawerMenuPresenter != null) drawerMenuPresenter.updateHeader();
    }

    /**
     * The screen's root view once it is built; StartupPresenter shows its popups only then.
     */
    public View getView() {
        // Returns null until onCreate has bound the layout.
        return binding == null ? null : binding.getRoot();
    }
}
