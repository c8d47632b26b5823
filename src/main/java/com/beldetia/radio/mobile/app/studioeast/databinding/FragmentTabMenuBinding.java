/*
 * Binds the fragment_tab_menu layout: an AppBarLayout, a plain View, a TabLayout and a ViewPager2
 * under a LinearLayout root, plus a nested LayoutToolbarBinding for the view with ID toolbar.
 * inflate builds the tree and calls bind. bind resolves the views in order, hands the toolbar view
 * to LayoutToolbarBinding.bind, and throws with the name of the first missing ID it meets.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentTabMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain View, so bind accepts a widget of any type for this ID.
   */
  @NonNull
  public final View lineShadow;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding instead of a view, so code reaches the toolbar's children through that
   * binding's fields rather than through this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTabMenuBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View lineShadow, @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.lineShadow = lineShadow;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.fragment_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the failed ID; for example, a missing
    // view_pager leaves id equal to R.id.view_pager.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.lineShadow;
      View lineShadow = rootView.findViewById(id);
      if (lineShadow == null) {
        break missingId;
      }

      // The layout ID tab_layout is spelled differently from the field name tabLayout; the lookup
      // uses the ID, so that is the name the layout must define.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before view_pager is checked, so any failure raised while binding the toolbar's own
      // children shows up before a missing view_pager would be reported.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException even though
      // every lookup succeeded.
      return new FragmentTabMenuBinding((LinearLayout) rootView, appBarLayout, lineShadow,
          tabLayout, binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
