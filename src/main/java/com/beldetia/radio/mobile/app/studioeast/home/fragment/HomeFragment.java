/*
 * Hosts the home screen as tabs over a ViewPager2 whose pages come from the menu list stored in
 * settings. setupPager builds the adapter before inflation, so the pager gets it at once; it also
 * shows or hides the activity's empty state based on whether any menus exist. TabLayoutMediator
 * gives each tab an icon. The selected tab's icon is fully opaque and the others are at 40%, and
 * the activity title follows the selected tab. The first tab shown comes from a position saved in
 * SettingUtil.
 */
package com.beldetia.radio.mobile.app.studioeast.home.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.helper.viewPager2.ReduceScrollSensitivity;
import com.beldetia.radio.mobile.app.studioeast.home.adapter.HomeViewPagerAdapter;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;
import java.util.Objects;

public class HomeFragment extends BaseFragment {

  private ViewPager2 mViewPager;
  HomeViewPagerAdapter homeViewPagerAdapter;
  TabLayout viewPagerTab;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Must run before setAdapter below; without a context the adapter stays null.
    setupPager();
    View view = inflater.inflate(R.layout.fragment_home_test, container, false);

    mViewPager = view.findViewById(R.id.view_pager);
    mViewPager.setAdapter(homeViewPagerAdapter);
    viewPagerTab = view.findViewById(R.id.viewpagertab);
    // Keeps up to four pages on each side of the current one alive, so switching between nearby
    // tabs does not recreate their fragments.
    mViewPager.setOffscreenPageLimit(4);
    ReduceScrollSensitivity.reduce(mViewPager);
    setupTabLayout();

    return view;
  }

  @Override public boolean useToolbarShadow() {
    return false;
  }

  @Override public boolean isMenuSearchVisible() {
    return super.isMenuSearchVisible();
  }

  @Override protected void initOpenPage() {
    openPage = new OpenPage("home");
  }

  private void setupTabLayout() {
    if (getContext() == null)
      return;
    int currentPosition = SettingUtil.getHomeTabPosition(getContext());
    setupTabLayout(currentPosition);
  }
  /**
   * Public so the tab selection can be reapplied to a given position. The mediator is attached
   * before selection, so tabs exist when getTabAt is called.
   */
  public void setupTabLayout(int currentItem) {
    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(viewPagerTab, mViewPager,
        (tab, position) -> {
          tab.setIcon(homeViewPagerAdapter.getMenuIcon(position).getDrawable(getContext()));
          // 0.4 * 255 = 102 after the int cast, the dimmed alpha for unselected tabs.
          Objects.requireNonNull(tab.getIcon()).setAlpha((int) (0.4 * 255));
          initTitle();
        });

    tabLayoutMediator.attach();
    viewPagerTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        Objects.requireNonNull(tab.getIcon()).setAlpha(255);
        initTitle();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        Objects.requireNonNull(tab.getIcon()).setAlpha((int) (0.4 * 255));
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        Objects.requireNonNull(tab.getIcon()).setAlpha(255);
        initTitle();
      }
    });

    // Selecting the tab explicitly triggers onTabSelected, which makes its icon opaque and updates
    // the title. The null check skips positions the tab layout does not have.
    mViewPager.setCurrentItem(currentItem);
    if (viewPagerTab.getTabAt(currentItem) != null){
      Objects.requireNonNull(viewPagerTab.getTabAt(currentItem)).select();
    }
  }



  private void setupPager() {
    if (getContext()==null)
      return;
    // An empty list still gets an adapter with no pages; the activity's empty state is shown
    // instead.
    List<Menu> menus = SettingUtil.getMenu(getContext());
    if (menus.size() > 0) {
      getBaseActivity().hideEmptyStateWithButton();
    }else{
      getBaseActivity().showEmptyStateWithButton();
    }
    homeViewPagerAdapter = new HomeViewPagerAdapter(this, menus);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }


  /**
   * Any failure, for example a null adapter or no selected tab (position -1), is printed and
   * ignored, so the title is left unchanged.
   */
  public void initTitle() {

    try {
      setActivityTitle(homeViewPagerAdapter.getPageTitle(viewPagerTab.getSelectedTabPosition()));
    } catch (Exception ex) {
      System.out.println(ex.getMessage());
    }
  }

  /**
   * Falls back to "" when the title lookup throws.
   */
  @Override public String getFragmentTitle(Context context) {
    try {
      return homeViewPagerAdapter.getPageTitle(mViewPager.getCurrentItem());
    } catch (Exception ex) {

    }
    return "";
  }

  @Override public void CallCallbackFinishLoadRemove() {

  }

  @Override public void deleteSelected(int position) {

  }

  @Override public boolean isDrawerRequired() {
    return true;
  }

  @Override public boolean isProfileMenuVisible() {
    return true;
  }

  @Override public void onPlayerChange() {

  }
}
