/*
 * Binds the artist layout to 12 typed final fields. The layout has a CoordinatorLayout root with a
 * collapsing header, name and description text, a TabLayout and a ViewPager. inflate builds the
 * tree from R.layout.fragment_artist and passes the root to bind. bind resolves each child by ID
 * and either returns a complete binding or throws with the first ID that is not found. Callers
 * keep the instance to reach the views without further lookups. The TabLayout and ViewPager are
 * only located here and are not linked to each other.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentArtistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnArtist;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPlayCover;

  @NonNull
  public final RelativeLayout imgContent;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsing;

  @NonNull
  public final LinearLayout layoutGradient;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private FragmentArtistBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnArtist,
      @NonNull ImageView btnBack, @NonNull ImageView btnPlayCover,
      @NonNull RelativeLayout imgContent, @NonNull ImageView imgHeader,
      @NonNull CollapsingToolbarLayout layoutCollapsing, @NonNull LinearLayout layoutGradient,
      @NonNull RelativeLayout layoutMain, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnArtist = btnArtist;
    this.btnBack = btnBack;
    this.btnPlayCover = btnPlayCover;
    this.imgContent = imgContent;
    this.imgHeader = imgHeader;
    this.layoutCollapsing = layoutCollapsing;
    this.layoutGradient = layoutGradient;
    this.layoutMain = layoutMain;
    this.tabLayout = tabLayout;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false. The root gets no
    // LayoutParams from a parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Adding to it happens below, so a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_artist;
      Button btnArtist = rootView.findViewById(id);
      if (btnArtist == null) {
        break missingId;
      }

      // IDs in this layout are snake_case while the fields are camelCase, so R.id.btn_back feeds
      // btnBack. FragmentArtist2Binding looks up R.id.btnBack for its back button instead, so the
      // two layouts do not share this ID name.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_play_cover;
      ImageView btnPlayCover = rootView.findViewById(id);
      if (btnPlayCover == null) {
        break missingId;
      }

      id = R.id.img_content;
      RelativeLayout imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layout_collapsing;
      // If a view has this ID but is not a CollapsingToolbarLayout, the assignment throws a
      // ClassCastException rather than the missing-view error.
      CollapsingToolbarLayout layoutCollapsing = rootView.findViewById(id);
      if (layoutCollapsing == null) {
        break missingId;
      }

      id = R.id.layout_gradient;
      LinearLayout layoutGradient = rootView.findViewById(id);
      if (layoutGradient == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // tv_name is also looked up by FragmentArtist2Binding. Each search stays inside its own
      // rootView, so each binding finds the view in its own tree.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs after all 12 lookups succeed. A root that is not a CoordinatorLayout fails
      // here with a ClassCastException.
      return new FragmentArtistBinding((CoordinatorLayout) rootView, btnArtist, btnBack,
          btnPlayCover, imgContent, imgHeader, layoutCollapsing, layoutGradient, layoutMain,
          tabLayout, tvDescription, tvName, viewPager);
    }
    // Example: if the layout lacks tab_layout, the eight earlier lookups succeed and id stays at
    // R.id.tab_layout. The break skips the return, and the message names that ID in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
