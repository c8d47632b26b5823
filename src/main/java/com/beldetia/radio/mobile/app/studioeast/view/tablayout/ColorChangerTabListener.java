/*
 * Styles a TabLayout linked to a ViewPager, using custom tab views whose title text color marks
 * the selected tab, and keeps the pager page in step with tab taps. The constructor links the
 * layout to the pager and gives each existing tab the R.layout.tab view, titled from the pager
 * adapter. It then paints every tab through initColor, and later selection callbacks repaint
 * single tabs. setColor changes only the indicator color and repaints.
 */
package com.beldetia.radio.mobile.app.studioeast.view.tablayout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;

public class ColorChangerTabListener implements TabLayout.OnTabSelectedListener {

    private Context mContext;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private int mColor;

    public ColorChangerTabListener(Context context, int color, ViewPager viewPager, TabLayout tabLayout) {
        mContext = context;
        mColor = color;
        mViewPager = viewPager;
        mTabLayout = tabLayout;

        // setupWithViewPager must run before the loop because it creates the tabs from the pager
        // adapter. Tabs that appear later get no custom view, and both color methods depend on
        // one.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(this);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab);

            TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
            tv.setText(mViewPager.getAdapter().getPageTitle(i));

        }

        initColor();
    }

    /**
     * Gives the selected look: the same background attribute as the unselected look, but
     * colorIcon1 text instead of colorIcon2. It then moves the pager to this tab's position, so a
     * tab tap also switches the page.
     */
    private void changeTabToSelected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        tabView.setBackgroundColor(ThemeHelper.getColorAttr(tabView.getContext(), R.attr.colorTabLayoutHome));

        TextView tv = tabView.findViewById(R.id.tv_title);
        tv.setTextColor(ThemeHelper.getColorAttr(tabView.getContext(), R.attr.colorIcon1));
        mViewPager.setCurrentItem(tab.getPosition());
    }

    private void changeTabToUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        tabView.setBackgroundColor(ThemeHelper.getColorAttr(tabView.getContext(), R.attr.colorTabLayoutHome));

        TextView tv = tabView.findViewById(R.id.tv_title);
        tv.setTextColor(ThemeHelper.getColorAttr(tabView.getContext(), R.attr.colorIcon2));
    }

    /**
     * The value goes straight to setSelectedTabIndicatorColor, so it must be a resolved color int.
     * initColor then repaints every tab.
     */
    public void setColor(int colorId) {
        mColor = colorId;
        initColor();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        changeTabToSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        changeTabToUnselected(tab);
    }

    /**
     * Repaints each tab from its current selection state. The selected tab's repaint also calls
     * setCurrentItem with its own position.
     */
    private void initColor() {
        mTabLayout.setSelectedTabIndicatorColor(mColor);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab.isSelected()) {
                changeTabToSelected(tab);
            } else {
                changeTabToUnselected(tab);
            }
        }
    }

}
