/*
 * Binds the fragment_library_radio_detail layout, whose root is a RelativeLayout, to eleven typed
 * fields: an ImageView, a LinearLayout, a RoundedImageView, a RecyclerView, a ConstraintLayout, a
 * SwipeRefreshLayout and five TextViews. inflate creates the tree from the resource and passes its
 * root to bind. bind looks up all eleven children by ID and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The result exposes the views through
 * public final fields and the root through getRoot.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLibraryRadioDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnStayTuneOption;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RoundedImageView imgStayTuneCover;

  /**
   * Filled from the ID rv_library, not rvLibrary; the field name and the resource ID are spelled
   * differently.
   */
  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final ConstraintLayout stayTuneItem;

  /**
   * Filled from the ID swipe_container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvStayTune;

  @NonNull
  public final TextView tvStayTuneLine1;

  @NonNull
  public final TextView tvStayTuneLine2;

  @NonNull
  public final TextView tvStayTuneLine3;

  @NonNull
  public final TextView tvYourFavorite;

  private FragmentLibraryRadioDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnStayTuneOption, @NonNull LinearLayout headerContainer,
      @NonNull RoundedImageView imgStayTuneCover, @NonNull RecyclerView rvLibrary,
      @NonNull ConstraintLayout stayTuneItem, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvStayTune, @NonNull TextView tvStayTuneLine1,
      @NonNull TextView tvStayTuneLine2, @NonNull TextView tvStayTuneLine3,
      @NonNull TextView tvYourFavorite) {
    this.rootView = rootView;
    this.btnStayTuneOption = btnStayTuneOption;
    this.headerContainer = headerContainer;
    this.imgStayTuneCover = imgStayTuneCover;
    this.rvLibrary = rvLibrary;
    this.stayTuneItem = stayTuneItem;
    this.swipeContainer = swipeContainer;
    this.tvStayTune = tvStayTune;
    this.tvStayTuneLine1 = tvStayTuneLine1;
    this.tvStayTuneLine2 = tvStayTuneLine2;
    this.tvStayTuneLine3 = tvStayTuneLine3;
    this.tvYourFavorite = tvYourFavorite;
  }

  /**
   * Returns RelativeLayout rather than View, narrowing the return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryRadioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryRadioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // layout root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_radio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryRadioDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btnStayTuneOption;
      ImageView btnStayTuneOption = rootView.findViewById(id);
      if (btnStayTuneOption == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imgStayTuneCover;
      RoundedImageView imgStayTuneCover = rootView.findViewById(id);
      if (imgStayTuneCover == null) {
        break missingId;
      }

      // This lookup and swipe_container below use underscore IDs; renaming either one in the
      // layout must be matched here, or bind will throw.
      id = R.id.rv_library;
      RecyclerView rvLibrary = rootView.findViewById(id);
      if (rvLibrary == null) {
        break missingId;
      }

      id = R.id.stayTuneItem;
      ConstraintLayout stayTuneItem = rootView.findViewById(id);
      if (stayTuneItem == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvStayTune;
      TextView tvStayTune = rootView.findViewById(id);
      if (tvStayTune == null) {
        break missingId;
      }

      id = R.id.tvStayTuneLine1;
      TextView tvStayTuneLine1 = rootView.findViewById(id);
      if (tvStayTuneLine1 == null) {
        break missingId;
      }

      id = R.id.tvStayTuneLine2;
      TextView tvStayTuneLine2 = rootView.findViewById(id);
      if (tvStayTuneLine2 == null) {
        break missingId;
      }

      id = R.id.tvStayTuneLine3;
      TextView tvStayTuneLine3 = rootView.findViewById(id);
      if (tvStayTuneLine3 == null) {
        break missingId;
      }

      id = R.id.tvYourFavorite;
      TextView tvYourFavorite = rootView.findViewById(id);
      if (tvYourFavorite == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when all
      // eleven children exist.
      return new FragmentLibraryRadioDetailBinding((RelativeLayout) rootView, btnStayTuneOption,
          headerContainer, imgStayTuneCover, rvLibrary, stayTuneItem, swipeContainer, tvStayTune,
          tvStayTuneLine1, tvStayTuneLine2, tvStayTuneLine3, tvYourFavorite);
    }
    // Example: if tvStayTuneLine2 is absent, lookups one through eight succeed and the ninth
    // breaks with id set to R.id.tvStayTuneLine2. getResourceName then turns that int into a name
    // of the form package:id/tvStayTuneLine2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
