/*
 * Hosts the library's tabbed pages in a ViewPager2 fed by TabLibraryAdapter for one account, with
 * tab titles kept in step by TabLayoutMediator. An integer type picks the page that opens first.
 * That type comes from the arguments, can be changed later with changeTab, and is saved across
 * recreation. Page changes are forwarded to a TabLibraryListener, which is either passed in or
 * looked up again on the parent fragment or the activity.
 */
package com.beldetia.radio.mobile.app.studioeast.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.home.adapter.TabLibraryAdapter;

public class TabLibraryFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager2 viewPager;
    /**
     * Requested tab type; selectTabIndex turns it into a page index.
     */
    int type;
    String accountId;
    private TabLibraryAdapter pagerAdapter;
    private TabLibraryListener tabLibraryListener;
    /**
     * The account and tab type are kept in arguments so they survive recreation; the listener is
     * kept in a field and is looked up again from the parent when the fragment is recreated.
     */
    public static TabLibraryFragment newInstance(String accountId, int type, TabLibraryListener tabLibraryListener) {
        TabLibraryFragment tabLibraryFragment = new TabLibraryFragment();
        tabLibraryFragment.type = type;
        tabLibraryFragment.accountId = accountId;
        tabLibraryFragment.tabLibraryListener = tabLibraryListener;
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        args.putString(EXTRA_ACCOUNT_ID, accountId);
        tabLibraryFragment.setArguments(args);
        return tabLibraryFragment;
    }

    public interface TabLibraryListener {
        void onSelected(int position);
    }

    @Override
    public boolean useToolbarShadow() {
        return false;
    }
    
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ACCOUNT_ID = "accountId";



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments give the first type and the account; a saved state then overrides the
            // type, because changeTab may have moved to another tab since creation.
            type = args.getInt(EXTRA_TYPE, type);
            accountId = args.getString(EXTRA_ACCOUNT_ID, accountId);
        }
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(EXTRA_TYPE, type);
        }
        // A listener passed to newInstance is lost when the system recreates the fragment, so the
        // parent fragment is tried first and the activity second; if neither implements
        // TabLibraryListener, page changes are not reported.
        if (tabLibraryListener == null && getParentFragment() instanceof TabLibraryListener) {
            tabLibraryListener = (TabLibraryListener) getParentFragment();
        } else if (tabLibraryListener == null && getActivity() instanceof TabLibraryListener) {
            tabLibraryListener = (TabLibraryListener) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_TYPE, type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_library_fragment, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        pagerAdapter = new TabLibraryAdapter(this, getContext(), accountId);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setNestedScrollingEnabled(false);

        // Each tab's title comes from the pager adapter for that position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(pagerAdapter.getTabTitle(position));
        }).attach();

        // The pager and the tab strip are both moved to the tab for the current type.
        viewPager.setCurrentItem(selectTabIndex());
        tabLayout.selectTab(tabLayout.getTabAt(selectTabIndex()));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The new page index is reported only when a listener was found.
                if (tabLibraryListener != null) tabLibraryListener.onSelected(position);
            }
        });
        return view;
    }

    /**
     * Types 1 to 8 map to the page with the same index, while 0, 9 and any other value map to page
     * 0; e.g. type 9 opens the first tab.
     */
    private int selectTabIndex() {
        switch (type) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            case 8: return 8;
            case 9: return 0;
            case 0:
            default: return  0;
        }
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_library_title);
    }

    public static String getTitle(@NonNull Context context) {
        return context.getString(R.string.fragment_library_title);
    }

    public void changeTab(int type) {
        // Before onCreateView has run this does nothing, and the type is not stored either, so the
        // tab then still follows the earlier type.
        if (viewPager != null && tabLayout != null) {
            this.type = type;
            viewPager.setCurrentItem(selectTabIndex());
            tabLayout.selectTab(tabLayout.getTabAt(selectTabIndex()));
        }
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int programId) {

    }
}
