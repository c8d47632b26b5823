/*
 * Builds the bottom navigation bar from the configured menu list and shows the fragment for
 * whichever item is picked. connect creates the mediator, which reads the menus, adds up to five
 * items whose item ids are their list indexes, colors ripples and icons, and selects item 0.
 * Selection clears the back stack, then builds or reuses a fragment cached under the menu id and
 * puts it in main_frame. After the commit it records that fragment on the activity and sets the
 * toolbar title. Notification and drawer items are remembered so updateNotificationCount can badge
 * them.
 */
package com.beldetia.radio.mobile.app.studioeast.bottomNavigation;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmMenu;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.article.ArticleView;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.bottomNavigation.drawer.DrawerFragment;
import com.beldetia.radio.mobile.app.studioeast.bottomNavigation.tabMenu.TabMenuFragment;
import com.beldetia.radio.mobile.app.studioeast.directMessage.DirectMessageFragment;
import com.beldetia.radio.mobile.app.studioeast.document.FragmentDocument;
import com.beldetia.radio.mobile.app.studioeast.helper.ColorHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.CurationPageFragment;
import com.beldetia.radio.mobile.app.studioeast.library.fragment.LibraryItemFragment;
import com.beldetia.radio.mobile.app.studioeast.music.MusicFragment;
import com.beldetia.radio.mobile.app.studioeast.notification.NotificationFragment;
import com.beldetia.radio.mobile.app.studioeast.playlist.PlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.PodcastRadioFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.searchPage.SearchPageFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.social.SocialFragment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomNavigationMediator {
    /**
     * The listener reads menus, fragmentHashMap and baseActivity only when it is called, by which
     * time the constructor has set them.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener onItemSelect = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Popping with a null name and INCLUSIVE clears the whole back stack, so screens
            // pushed inside the previous tab do not stay above the new one.
            baseActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // initMenu gives each item its list index as item id, so the id indexes menus
            // directly.
            Menu menu = menus.get(item.getItemId());
            // Tab menu, profile and search fragments are rebuilt on every selection
            if(!fragmentHashMap.containsKey(menu.getmId(true))
                    || menu.getmType().equals("tabMenu")
                    || menu.getmType().equals("profile")
                    || menu.getmType().equals("search")) {
                // Each type maps to one fragment factory; a type not listed falls back to the
                // library fragment.
                switch (menu.getmType()) {
                    case "notification":
                        fragmentHashMap.put(menu.getmId(true), NotificationFragment.newInstance(true, true, menu.getmDisplayName()));
                        break;
                    case "drawer":
                        fragmentHashMap.put(menu.getmId(true), DrawerFragment.newInstance(menu.getmDisplayName(), true));
                        break;
                    case "curationPage":
                        fragmentHashMap.put(menu.getmId(true), CurationPageFragment.newInstance(new Gson().toJson(menu), true, true, true, true));
                        break;
                    case "social":
                        fragmentHashMap.put(menu.getmId(true), SocialFragment.newInstance("", true, menu.getmDisplayName(), SocialAdapter.MODE_FEED, true));
                        break;
                    case "link":
                        // Link items choose the fragment by content type and pass the content id
                        // to it.
                        switch (menu.getmContentType()) {
                            case "Upload":
                                fragmentHashMap.put(menu.getmId(true), PodcastFragment.newInstance(menu.getmContentId(), menu.getmDisplayName(), true, true, true, false));
                                break;
                            case "Radio":
                                fragmentHashMap.put(menu.getmId(true), RadioProfileFragment.newInstance(menu.getmContentId(), menu.getmDisplayName(), true, true, true, false));
                                break;
                            case "RadioContent":
                                fragmentHashMap.put(menu.getmId(true), PodcastRadioFragment.newInstance(menu.getmContentId(), menu.getmDisplayName(), true, true, true, false));
                                break;
                            case "Playlist":
                                fragmentHashMap.put(menu.getmId(true), PlaylistFragment.newInstance( menu.getmContentId(), true, true,true, false));
                                break;
                            case "Video":
                                // Video caches nothing: it fetches the video and opens the player,
                                // so no transaction runs below, and each later selection fetches
                                // again.
                                ServiceGenerator.createServiceWithAuth(VideoService.class, baseActivity).getVideo(menu.getmContentId()).enqueue(new ResponseHelper<Video>() {
                                    @Override
                                    public void onSuccess(Video body) {
                                        baseActivity.showVideoPlayer(body,false);
                                    }
                                });
                                break;
                            case "Music":
                                fragmentHashMap.put(menu.getmId(true), MusicFragment.newInstance(menu.getmContentId(), menu.getmDisplayName(), true, true, true, false));
                                break;
                            case "Album":
                                fragmentHashMap.put(menu.getmId(true), AlbumFragment.newInstance(menu.getmContentId(), true, true,true, false));
                                break;
                            case "Artist":
                                fragmentHashMap.put(menu.getmId(true), ArtistFragment.newInstance( menu.getmContentId(), true, true,true, false));
                                break;
                            case "Account":
                                fragmentHashMap.put(menu.getmId(true), UserProfileFragment.newInstance(menu.getmDisplayName(),menu.getmContentId(), true, true,true));
                                break;
                            case "DM":
                                fragmentHashMap.put(menu.getmId(true), DirectMessageFragment.newInstancce(menu.getmContentId(), false,menu.getmDisplayName(), true, true,true));
                                break;
                            case "Article":
                                fragmentHashMap.put(menu.getmId(true), ArticleView.newInstance(menu.getmDisplayName(),menu.getmContentId(), true, true,true));
                                break;
                            case "Document":
                                fragmentHashMap.put(menu.getmId(true), FragmentDocument.newInstance(menu.getmContentId(), true, true,true));
                                break;
                            case "URL":
                                fragmentHashMap.put(menu.getmId(true), WebviewFragment.newInstance(menu.getmContentId(), menu.getmDisplayName(), true, true, true));
                                break;
                            case "DIAL":
                                // The content id is parsed as the dial URI. The dialer opens only
                                // on the first selection, because the web view fragment cached
                                // below makes later selections skip this switch.
                                Uri number = Uri.parse(menu.getmContentId());
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                                baseActivity.startActivity(callIntent);
                                fragmentHashMap.put(menu.getmId(true), WebviewFragment.newInstance(menu.getmContentId(), menu.getmDisplayName(), true, true, true));
                                break;
                            // An unknown content type caches nothing, so no replace runs and the
                            // frame keeps its current fragment.
                            default:
                                break;
                        }
                        break;
                    case "profile":
                        // Profile is rebuilt on every selection, so it always uses the user id
                        // that is logged in at that moment.
                        fragmentHashMap.put(menu.getmId(true), UserProfileFragment.newInstance(AuthenticationUtils.getLoggeInUserId(SvaraApplication.getAppContext()), true));
                        break;
                    case "library":
                        fragmentHashMap.put(menu.getmId(true), LibraryItemFragment.newInstance(menu.getmDisplayName(), true));
                        break;
                    case "search":
                        fragmentHashMap.put(menu.getmId(true), SearchPageFragment.newInstance(menu));
                        break;
                    case "tabMenu":
                        fragmentHashMap.put(menu.getmId(true), TabMenuFragment.newInstance(menu));
                        break;
                    default:
                        fragmentHashMap.put(menu.getmId(true), LibraryItemFragment.newInstance(menu.getmDisplayName(), true));
                        break;
                }
            }

            // Null only for a Video link or an unknown link content type.
            BaseFragment tmpFragment = fragmentHashMap.get(menu.getmId(true));
            if (tmpFragment != null) {
                // The menu id is also the fragment tag.
                baseActivity.getSupportFragmentManager().beginTransaction().replace(
                        R.id.main_frame,
                        tmpFragment,
                        menu.getmId(true)
                ).runOnCommit(() -> {
                    // Runs after the replace has been executed, so the activity's current fragment
                    // and the toolbar title change only once the new fragment is in the frame.
                    baseActivity.setFragment(fragmentHashMap.get(menu.getmId(true)));
                    syncToolbar(menu.getmDisplayName());
                })
                .commit();
            }
            return true;
        }
    };

    /**
     * Fragments cached by menu id across selections; tab menu, profile and search entries are
     * overwritten each time they are selected.
     */
    private final HashMap<String, BaseFragment> fragmentHashMap = new HashMap<>();
    /**
     * List order matters: a menu's index is its bottom item id.
     */
    private final List<Menu> menus;
    /**
     * Item ids of notification and drawer entries, filled by initMenu.
     */
    private final List<Integer> idsForBadge;

    BottomNavigationView bottomNavigationView;
    BaseActivity baseActivity;

    public static BottomNavigationMediator connect(BaseActivity baseActivity, BottomNavigationView bottomNavigationView) {
        return new BottomNavigationMediator(baseActivity, bottomNavigationView);
    }

    private BottomNavigationMediator(BaseActivity activity, BottomNavigationView bottomNavigationView) {
        this.baseActivity = activity;
        this.bottomNavigationView = bottomNavigationView;
        this.menus = SettingUtil.getMenu(activity);
        this.idsForBadge = new ArrayList<>();

        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
        bottomNavigationView.setOnNavigationItemSelectedListener(onItemSelect);
        // Reselecting only rebuilds when nothing is cached, as for a Video link or for item 0 if
        // it was already checked during setup. A cached tab does nothing on reselect, so its back
        // stack is not popped.
        bottomNavigationView.setOnNavigationItemReselectedListener(item -> {
            Menu menu = menus.get(item.getItemId());
            if(!fragmentHashMap.containsKey(menu.getmId(true))) {
                onItemSelect.onNavigationItemSelected(item);
            }
        });

        // initMenu selects item 0 before the colors are set, so the first fragment is built during
        // construction.
        initMenu();
        setRipple();
        setTint();
    }

    private void setRipple() {
        // A single enabled state gives every item the tab icon color as its ripple.
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_enabled}
        };

        int[] colors = new int[]{
                ThemeHelper.getColorAttr(baseActivity, R.attr.colorTabIcon)
        };

        bottomNavigationView.setItemRippleColor(new ColorStateList(states, colors));
    }

    private void setTint() {
        // The first matching state wins, so checked comes before unchecked.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked},
                new int[] {-android.R.attr.state_checked },
        };

        int colorChecked = ThemeHelper.getColorAttr(baseActivity, R.attr.colorTabIcon);
        // Checked icons use the tab icon color and unchecked ones use the same color at 40% alpha.
        int[] colors = new int[]{
                colorChecked,
                ColorHelpers.adjustAlpha(ThemeHelper.getColorAttr(baseActivity, R.attr.colorTabIcon), 0.4f)
        };

        bottomNavigationView.setItemIconTintList(new ColorStateList(states, colors));
    }

    private void initMenu() {
        android.view.Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < menus.size(); i++) {
            // Material bottom navigation accepts at most five items, so menus after index 4 are
            // not added.
            if(i > 4) {
                break;
            }

            Menu outMenu = menus.get(i);
            // Group 0, with both the item id and the order set to the list index i.
            menu.add(
                    0,
                    i,
                    i,
                    outMenu.getmDisplayName()
            ).setIcon(RealmMenu.getImageMenu(baseActivity, outMenu.getmIcon()));

            // Only these two types show the notification count badge.
            switch (outMenu.getmType()) {
                case "notification":
                case "drawer":
                    idsForBadge.add(i);
                    break;
            }
        }

        // Selecting item 0 builds the first tab; with an empty menu list nothing is selected.
        if(menus.size() > 0) {
            bottomNavigationView.setSelectedItemId(0);
        }
    }

    private void syncToolbar(String title) {
        // Called from runOnCommit, so the toolbar is synced after the new fragment is showing.
        baseActivity.syncFragmentState(false, true, true);
        baseActivity.setTitle(title);
    }

    public void updateNotificationCount(int count) {
        for (int id : idsForBadge) {
            // Creates the badge on the first call and reuses it afterwards.
            BadgeDrawable drawable = bottomNavigationView.getOrCreateBadge(id);
            // A count of 0 or less hides the badge but still stores the number; a count of 3 shows
            // a red badge reading 3 on every notification and drawer item.
            drawable.setVisible(count > 0);
            drawable.setBackgroundColor(Color.RED);
            drawable.setBadgeTextColor(Color.WHITE);
            drawable.setNumber(count);
        }
    }
}
