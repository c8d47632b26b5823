/*
 * Supplies the fragments and titles for the tabs of a user profile pager. The constructor builds
 * the ordered tab list once. The Article, Video and Document tabs are added only when their
 * feature checks pass. getItemCount, getPageTitle and createFragment all index into that same
 * list. createFragment chooses a fragment by the tab's title string, so the titles act as keys.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.social.SocialFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.UserTabItem;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserArticleFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserDocumentFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserPlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserUploadFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class UserProfilePagerAdapterSvara extends FragmentStateAdapter {

    /**
     * Ordered tabs, where the index in this list is the pager position. The list is filled only by
     * initTabItem, so the feature checks are read once per adapter.
     */
    private List<UserTabItem> userTabItems;
    private String userId;

    public UserProfilePagerAdapterSvara(Fragment fragment, String userId) {
        super(fragment);
        this.userId = userId;
        initTabItem();
    }

    /**
     * Tab order is Timeline, Article, Podcast, Series, Playlist, Video, Document. With every check
     * passing there are seven tabs. With none passing there are four: Timeline at 0, Podcast at 1,
     * Series at 2 and Playlist at 3.
     */
    private void initTabItem() {
        userTabItems = new ArrayList<>();
        userTabItems.add(new UserTabItem("Timeline", SocialFragment.newInstance(userId)));
        if (AuthenticationUtils.isEnableArticle(SvaraApplication.getAppContext())) {
            userTabItems.add(new UserTabItem("Article", UserArticleFragment.newInstance(userId)));
        }
        userTabItems.add(new UserTabItem("Podcast", UserUploadFragment.newInstance(userId)));
        // Series and Playlist both use UserPlaylistFragment; the extra argument TYPE_SERIES is the
        // only difference between them.
        userTabItems.add(new UserTabItem("Series", UserPlaylistFragment.newInstance(userId, UserPlaylistFragment.TYPE_SERIES)));
        userTabItems.add(new UserTabItem("Playlist", UserPlaylistFragment.newInstance(userId)));
        if (AuthenticationUtils.isEnableVideo(SvaraApplication.getAppContext())) {
            userTabItems.add(new UserTabItem("Video", UserVideoFragment.newInstance(userId)));
        }
        // The Document tab needs both the private-doc setting and the app contents document flag.
        // If either is false the method returns early, so Document is always last when present.
        if (!AuthenticationUtils.isEnablePrivateDoc(SvaraApplication.getAppContext()) ||
                !AuthenticationUtils.getAppContents().isDocument()
        )
            return;
        userTabItems.add(new UserTabItem("Document", UserDocumentFragment.newInstance(userId)));
    }

    /**
     * Not an override. Returns the title at the same index that createFragment and getItemCount
     * use.
     */
    public CharSequence getPageTitle(int position) {
        return userTabItems.get(position).getTitle();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns a new instance of the fragment made in initTabItem for the position's title each
        // time.
        switch (userTabItems.get(position).getTitle()) {
            // Case labels must match the titles in initTabItem exactly. An unmatched title falls
            // to default and yields a document fragment.
            case "Timeline":
                return SocialFragment.newInstance(userId);
            case "Article":
                return UserArticleFragment.newInstance(userId);
            case "Podcast":
                return UserUploadFragment.newInstance(userId);
            case "Series":
                return UserPlaylistFragment.newInstance(userId, UserPlaylistFragment.TYPE_SERIES);
            case "Playlist":
                return UserPlaylistFragment.newInstance(userId);
            case "Video":
                return UserVideoFragment.newInstance(userId);
            default:
                return UserDocumentFragment.newInstance(userId);
        }
    }

    @Override
    public int getItemCount() {
        return userTabItems.size();
    }
}
