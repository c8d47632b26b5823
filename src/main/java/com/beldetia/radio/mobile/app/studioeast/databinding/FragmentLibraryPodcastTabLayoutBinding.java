/*
 * Binds the fragment_library_podcast_tab_layout layout to a FloatingActionButton, a TabLayout and
 * a ViewPager under a ConstraintLayout root. inflate produces the view tree and calls bind, which
 * looks up the three children by ID in declaration order. bind builds the binding only when all
 * three are found; otherwise it reports the first missing ID in a NullPointerException.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLibraryPodcastTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout tabPodcast;

  @NonNull
  public final ViewPager viewPagerPodcast;

  private FragmentLibraryPodcastTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull TabLayout tabPodcast,
      @NonNull ViewPager viewPagerPodcast) {
    this.rootView = rootView;
    this.fab = fab;
    this.tabPodcast = tabPodcast;
    this.viewPagerPodcast = viewPagerPodcast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryPodcastTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout parameters,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryPodcastTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout itself; addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_library_podcast_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryPodcastTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, a layout without tabPodcast stops at the
      // second step, and the exception names tabPodcast even though fab was found.
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tabPodcast;
      TabLayout tabPodcast = rootView.findViewById(id);
      if (tabPodcast == null) {
        break missingId;
      }

      id = R.id.viewPagerPodcast;
      ViewPager viewPagerPodcast = rootView.findViewById(id);
      if (viewPagerPodcast == null) {
        break missingId;
      }

      return new FragmentLibraryPodcastTabLayoutBinding((ConstraintLayout) rootView, fab, tabPodcast,
          viewPagerPodcast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
