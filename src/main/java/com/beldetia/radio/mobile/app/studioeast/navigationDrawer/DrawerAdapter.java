/*
 * Builds and maintains the navigation drawer's menu entries for a logged-in user. The constructor
 * resolves localized labels, then insertMenu appends entries in display order, each gated by
 * account or app-setting flags and each carrying a lambda that runs on tap. Two entries are found
 * again later by their label: the notifications entry, whose badge count updateBadge sets, and a
 * resume-play entry that addResumePlay and removeResumePlay insert at or drop from index 0.
 * Tapping log out shows a blocking progress dialog, stops playback and starts the logout request.
 */
package com.beldetia.radio.mobile.app.studioeast.navigationDrawer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.common.collect.Iterables;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.WebView.payment.ActivityWebViewPayment;
import com.beldetia.radio.mobile.app.studioeast.account.SwitchAccountFragment;
import com.beldetia.radio.mobile.app.studioeast.activities.ActivitiesFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.directMessage.ChatRoomFragment;
import com.beldetia.radio.mobile.app.studioeast.main.PreferenceActivity;
import com.beldetia.radio.mobile.app.studioeast.notification.NotificationFragment;
import com.beldetia.radio.mobile.app.studioeast.referral.ReferralFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.termsPolicies.TermsPoliciesFragment;
import com.beldetia.radio.mobile.app.studioeast.themes.ThemesFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawerAdapter	extends ListAdapter<DrawerMenuModel, DrawerHolder> {

    private final BaseActivity baseActivity;
    /**
     * Default labels. The constructor overwrites both with localized strings before any entry is
     * built, and later lookups compare entry names against these exact values.
     */
    private String NAME_RESUME_PLAY = "Resume Play";
    private String NAME_NOTIFICATION = "Notifications";
    /**
     * Created afresh on each log-out tap and dismissed only in the failure callback below.
     */
    ProgressDialog progressDialog;

    /**
     * Order matters here. The labels must be resolved before insertMenu, or the notifications
     * entry would keep the English default while updateBadge compares against the localized string
     * and never finds it. The first badge count is taken from the activity.
     */
    DrawerAdapter(final BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        NAME_NOTIFICATION = baseActivity.getResources().getString(R.string.inter_notification);
        NAME_RESUME_PLAY = baseActivity.getResources().getString(R.string.inter_resume_play);
        insertMenu();
        if (AuthenticationUtils.isShowNotificationDrawer(baseActivity)) {
            updateBadge(baseActivity.getNotifyCount());
        }
    }

    @Override
    public DrawerHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new DrawerHolder(parent);
    }

    @Override
    public void onBindViewHolder(final DrawerHolder drawerHolder, final int position) {
        drawerHolder.onBindViewHolder(get(position), baseActivity);
    }


    /**
     * tryFind walks the list and stops at the first entry whose name equals the notifications
     * label. The predicate itself sets the badge and refreshes the whole list, so only that first
     * match changes. When the drawer hides notifications, no such entry exists and nothing
     * happens.
     */
    void updateBadge(final int count) {
        if (AuthenticationUtils.isShowNotificationDrawer(baseActivity)) {
            Iterables.tryFind(getAll(), model -> {
                if (model.getName().equals(NAME_NOTIFICATION)) {
                    model.setBadgeCount(count);
                    DrawerAdapter.this.notifyDataSetChanged();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Rows appear in insertion order, so moving an add call moves its row. Settings, terms and log
     * out are added unconditionally, so the list always has at least three entries and the
     * resume-play methods can read index 0 without an empty check.
     */
    private void insertMenu() {
        if (AuthenticationUtils.isShowNotificationDrawer(baseActivity)) {
            // Only this entry is built with the extra numeric and boolean arguments. It is the
            // entry updateBadge looks up by name.
            add(new DrawerMenuModel(R.drawable.ic_notification, NAME_NOTIFICATION,0, true ,
                    () -> baseActivity.startFragment(new NotificationFragment())));
        }

        add(new DrawerMenuModel(R.drawable.ic_live_chat, baseActivity.getResources().getString(R.string.inter_messages),
                () -> baseActivity.startFragment(ChatRoomFragment.newInstance())));




        add(new DrawerMenuModel(R.drawable.ic_activities, baseActivity.getResources().getString(R.string.inter_activities),
                () -> baseActivity.startFragment(new ActivitiesFragment())));


        if (AuthenticationUtils.isPaymentEnable(baseActivity)) {
            // Membership opens a separate payment activity without closing the drawer first.
            add(new DrawerMenuModel(R.drawable.ic_membership, baseActivity.getResources().getString(R.string.inter_membership), () -> {
                Intent intent = new Intent(baseActivity, ActivityWebViewPayment.class);
                baseActivity.startActivity(intent);
            }));
        }
        if (AuthenticationUtils.isPreferenceEnable(baseActivity)) {
            // Closes the drawer before leaving and puts the extra "from" with the value "main" on
            // the intent.
            add(new DrawerMenuModel(R.drawable.preference, baseActivity.getResources().getString(R.string.inter_preference), () -> {
                baseActivity.closeDrawer();
                Intent intent = new Intent(baseActivity, PreferenceActivity.class);
                intent.putExtra("from", "main");
                baseActivity.startActivity(intent);
            }));
        }
        if (AuthenticationUtils.isReferralEnable(baseActivity)) {
            add(new DrawerMenuModel(R.drawable.ic_referral, baseActivity.getResources().getString(R.string.inter_referral),
                    () -> baseActivity.startFragment(new ReferralFragment())));
        }
        if (AuthenticationUtils.isEnableTheme(baseActivity)) {
            add(new DrawerMenuModel(R.drawable.ic_theme, baseActivity.getResources().getString(R.string.inter_themes),
                    () -> baseActivity.startFragment(new ThemesFragment())));
        }
        // The tutorial entry needs the menu flag and a non-null URL longer than 10 characters, so
        // a 10-character URL is left out. The lambda reads the URL again at tap time and opens
        // whatever the setting holds then.
        if (SettingUtil.isEnableTutorMenu() && SettingUtil.getTutorUrl() != null && SettingUtil.getTutorUrl().length() > 10) {
            add(new DrawerMenuModel(R.drawable.ic_tutor, baseActivity.getResources().getString(R.string.inter_tutorials),
                    () -> baseActivity.startFragment(WebviewFragment.newInstance(SettingUtil.getTutorUrl(), baseActivity.getResources().getString(R.string.inter_tutorials)))));
        }
        add(new DrawerMenuModel(R.drawable.ic_menu_settings, baseActivity.getResources().getString(R.string.inter_settings),
                () -> baseActivity.startFragment(SettingFragment.newInstance())));
        add(new DrawerMenuModel(R.drawable.ic_legal, baseActivity.getResources().getString(R.string.inter_term_and_policies),
                () -> baseActivity.startFragment(new TermsPoliciesFragment())));
        // Only a non-guest account for which both the switch-account flag and isMe hold gets this
        // entry. The if has no braces, so it covers only this one add.
        if(!AuthenticationUtils.isGuest(baseActivity)&&(AuthenticationUtils.isShowSwitchAccount(baseActivity)&&AuthenticationUtils.isMe(baseActivity)))
        add(new DrawerMenuModel(R.drawable.ic_business_account, baseActivity.getResources().getString(R.string.professional_account),
                () -> baseActivity.startFragment(new SwitchAccountFragment())));

        // The dialog cannot be cancelled, so the user cannot act while logging out. Playback
        // through the media controller is stopped before the logout request is made.
        add(new DrawerMenuModel(R.drawable.ic_logout, baseActivity.getResources().getString(R.string.inter_log_out), () -> {
            progressDialog = new ProgressDialog(baseActivity, R.style.transparentProgesDialog);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large_Inverse);
            progressDialog.show();
            baseActivity.getMediaControllerCompat().getTransportControls().stop();
            AuthenticationUtils.logout(baseActivity, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {


                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // On failure the dialog is dismissed so the screen is usable again.
                    progressDialog.dismiss();
                }
            });

        }));
    }

    /**
     * Inserts the resume entry at index 0 only when it is not already there, so repeated calls add
     * no duplicate. It also needs a player that exists and holds media. Tapping the entry resumes
     * playback and closes the drawer.
     */
    public void addResumePlay() {
        if (!get(0).getName().equals(NAME_RESUME_PLAY)) {
            if(baseActivity.getSvaraMediaPlayer()!=null&&baseActivity.getSvaraMediaPlayer().hasMedia()) {
                add(new DrawerMenuModel(R.drawable.ic_play, NAME_RESUME_PLAY, () -> {
                    baseActivity.getMediaControllerCompat().getTransportControls().play();
                    baseActivity.closeDrawer();
                }), 0);

            }
        }
    }

    /**
     * Removes index 0 only when it is the resume entry, so calling this twice, or when no resume
     * entry exists, leaves the menu unchanged.
     */
    public void removeResumePlay() {
        if (get(0).getName().equals(NAME_RESUME_PLAY)) remove(0);
    }

    /**
     * A one-method callback with no arguments, so a lambda can implement it.
     */
    public interface OnMenuClick {
        void onClick();
    }
}
