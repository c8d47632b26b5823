/*
 * Builds the home pager's pages from a list of menu tabs. The constructor walks the tabs once, and
 * for each tab of type "social", "curationPage" or "library" it appends to four lists (fragments,
 * tabs, icons and titles), so one position indexes the same tab in all of them. Tabs of any other
 * type are logged and skipped. ViewPager2 asks createFragment for pages by position, and
 * getPageTitle and getMenuIcon are read with the same positions.
 */
package com.beldetia.radio.mobile.app.studioeast.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmMenu;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.menu.MenuIconItem;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.CurationPageFragment;
import com.beldetia.radio.mobile.app.studioeast.library.fragment.LibraryItemFragment;
import com.beldetia.radio.mobile.app.studioeast.social.SocialFragment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HomeViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Its size is the page count.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<Menu> tabs = new ArrayList<>();
    private List<MenuIconItem> icons = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Read from the fragment once in the constructor and reused for every icon lookup through
     * RealmMenu.
     */
    private Context context;

    public HomeViewPagerAdapter(@NonNull Fragment fragment, List<Menu> listTabs) {
        super(fragment);
        context = fragment.getContext();
        setupItemFragment(listTabs);
    }

    private void setupItemFragment(List<Menu> listTabs) {
        // Any exception stops the loop and is only printed, so tabs after the one that failed get
        // no page.
        try {
            for (Menu mTab : listTabs) {
                switch (mTab.getmType()) {
                    case "social":
                        fragments.add(SocialFragment.newInstance("", true, mTab.getmDisplayName(), SocialAdapter.MODE_FEED, true));
                        tabs.add(mTab);
                        // Each MenuIconItem combines the image RealmMenu returns for the tab's
                        // icon, a bundled drawable chosen by tab type, and the raw icon value.
                        icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_social, mTab.getmIcon()));
                        titles.add(mTab.getmDisplayName());
                        break;
                    case "curationPage":
                        // The whole Menu is serialized to JSON with Gson and handed to the
                        // fragment as a string.
                        fragments.add(CurationPageFragment.newInstance(new Gson().toJson(mTab), false, false));
                        tabs.add(mTab);
                        titles.add(mTab.getmDisplayName());
                        // Curation icons are chosen by display name, ignoring case. "Explore" and
                        // "Discover" both get ic_discover, and a name such as "Sports" falls
                        // through to ic_round_flat.
                        switch (mTab.getmDisplayName().toLowerCase()){
                            case "hits":
                                icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_star, mTab.getmIcon()));
                                break;
                            case "radio":
                                icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_radio, mTab.getmIcon()));
                                break;
                            case "music":
                                icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_music, mTab.getmIcon()));
                                break;
                            case "discover":
                            case "explore":
                                icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_discover, mTab.getmIcon()));
                                break;
                            case "home":
                                icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_home, mTab.getmIcon()));
                                break;
                            case "podcast":
                                icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_podcast, mTab.getmIcon()));
                                break;
                            default:
                                icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_round_flat, mTab.getmIcon()));
                                break;
                        }
                        break;
                    case "library":
                        fragments.add(LibraryItemFragment.newInstance(mTab.getmDisplayName(), true));
                        tabs.add(mTab);
                        icons.add(new MenuIconItem(RealmMenu.getImageMenu(context, mTab.getmIcon()), R.drawable.ic_library, mTab.getmIcon()));
                        titles.add(mTab.getmDisplayName());
                        break;
                    default:
                        // Unknown types add nothing to any of the lists, so the lists stay aligned
                        // and the page count shrinks by one.
                        Timber.tag("tab menu").e("other, type undefined");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns a new instance of the fragment type of the position's tab each time.
        Menu mTab = tabs.get(position);
        // Only the three accepted types ever reach tabs, so the default branch serves "library".
        switch (mTab.getmType()) {
            case "social":
                return SocialFragment.newInstance("", true, mTab.getmDisplayName(), SocialAdapter.MODE_FEED, true);
            case "curationPage":
                return CurationPageFragment.newInstance(new Gson().toJson(mTab), false, false);
            default:
                return LibraryItemFragment.newInstance(mTab.getmDisplayName(), true);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the fragments list, which grows in step with tabs, icons and titles.
        return fragments.size();
    }

    /**
     * The position must be below getItemCount, otherwise get throws IndexOutOfBoundsException.
     */
    public String getPageTitle(int position) {
        return titles.get(position);
    }

    public MenuIconItem getMenuIcon(int position) {
        return icons.get(position);
    }
}
