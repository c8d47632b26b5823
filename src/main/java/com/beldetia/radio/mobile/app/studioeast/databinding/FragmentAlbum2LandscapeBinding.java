/*
 * Holds typed references to the 19 views of the fragment_album2_landscape layout, whose root is a
 * ConstraintLayout rather than the CoordinatorLayout of FragmentAlbum2Binding. The flow is the
 * same: inflate builds the tree and passes it to bind. bind looks up each view by ID, throws a
 * NullPointerException naming the first one it cannot find, and otherwise builds the binding
 * through the private constructor. There are no appBarAlbum, contentContainer, imgBgBlur,
 * titleBackground, titleContainer, txtSimillar or txtTracks fields, so code shared with the
 * portrait binding cannot read those from this class.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAlbum2LandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout artistContainer;

  @NonNull
  public final View bgStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final RelativeLayout btnMoreAlbums;

  @NonNull
  public final ImageView btnOption;

  /**
   * Bound from R.id.btn_shufflePlay and typed FrameLayout, so despite its name this is not the
   * ButtonRightIcon; that one is btnShufflePlay1.
   */
  @NonNull
  public final FrameLayout btnShufflePlay;

  /**
   * Bound from R.id.btnShufflePlay, the same ID that FragmentAlbum2Binding exposes as its
   * btnShufflePlay field. The 1 suffix is needed because the FrameLayout above already holds the
   * name btnShufflePlay.
   */
  @NonNull
  public final ButtonRightIcon btnShufflePlay1;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed RoundedImageView here, whereas FragmentAlbum2Binding types imgAlbum as ImageView. The
   * element with this ID in the landscape layout must be of this class.
   */
  @NonNull
  public final RoundedImageView imgAlbum;

  @NonNull
  public final CircleImageView imgArtist;

  @NonNull
  public final TextView moreAlbum;

  @NonNull
  public final TextView moreTrack;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowsNoinfo;

  private FragmentAlbum2LandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout artistContainer, @NonNull View bgStatusBar,
      @NonNull ImageView btnBack, @NonNull ImageView btnEdit, @NonNull ImageView btnFollow,
      @NonNull RelativeLayout btnMoreAlbums, @NonNull ImageView btnOption,
      @NonNull FrameLayout btnShufflePlay, @NonNull ButtonRightIcon btnShufflePlay1,
      @NonNull LinearLayout content, @NonNull RoundedImageView imgAlbum,
      @NonNull CircleImageView imgArtist, @NonNull TextView moreAlbum, @NonNull TextView moreTrack,
      @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvTracks, @NonNull TextView tvArtist,
      @NonNull TextView tvName, @NonNull TextView tvShowsNoinfo) {
    this.rootView = rootView;
    this.artistContainer = artistContainer;
    this.bgStatusBar = bgStatusBar;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.btnMoreAlbums = btnMoreAlbums;
    this.btnOption = btnOption;
    this.btnShufflePlay = btnShufflePlay;
    this.btnShufflePlay1 = btnShufflePlay1;
    this.content = content;
    this.imgAlbum = imgAlbum;
    this.imgArtist = imgArtist;
    this.moreAlbum = moreAlbum;
    this.moreTrack = moreTrack;
    this.rvAlbums = rvAlbums;
    this.rvTracks = rvTracks;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
    this.tvShowsNoinfo = tvShowsNoinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbum2LandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the returned tree is detached until the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbum2LandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root, not parent, is returned and handed to
    // bind. parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_album2_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbum2LandscapeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id holding the ID that
    // was not found.
    missingId: {
      id = R.id.artistContainer;
      RelativeLayout artistContainer = rootView.findViewById(id);
      if (artistContainer == null) {
        break missingId;
      }

      id = R.id.bgStatusBar;
      View bgStatusBar = rootView.findViewById(id);
      if (bgStatusBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_more_albums;
      RelativeLayout btnMoreAlbums = rootView.findViewById(id);
      if (btnMoreAlbums == null) {
        break missingId;
      }

      id = R.id.btnOption;
      ImageView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      // Two IDs differ only in style: btn_shufflePlay is checked first for the FrameLayout, then
      // btnShufflePlay for the button. If the layout has neither, the error names btn_shufflePlay.
      id = R.id.btn_shufflePlay;
      FrameLayout btnShufflePlay = rootView.findViewById(id);
      if (btnShufflePlay == null) {
        break missingId;
      }

      id = R.id.btnShufflePlay;
      ButtonRightIcon btnShufflePlay1 = rootView.findViewById(id);
      if (btnShufflePlay1 == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgAlbum;
      RoundedImageView imgAlbum = rootView.findViewById(id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.imgArtist;
      CircleImageView imgArtist = rootView.findViewById(id);
      if (imgArtist == null) {
        break missingId;
      }

      id = R.id.moreAlbum;
      TextView moreAlbum = rootView.findViewById(id);
      if (moreAlbum == null) {
        break missingId;
      }

      id = R.id.moreTrack;
      TextView moreTrack = rootView.findViewById(id);
      if (moreTrack == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      RecyclerView rvAlbums = rootView.findViewById(id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rvTracks;
      RecyclerView rvTracks = rootView.findViewById(id);
      if (rvTracks == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShowsNoinfo;
      TextView tvShowsNoinfo = rootView.findViewById(id);
      if (tvShowsNoinfo == null) {
        break missingId;
      }

      // Runs only after all 19 lookups return non-null. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new FragmentAlbum2LandscapeBinding((ConstraintLayout) rootView, artistContainer,
          bgStatusBar, btnBack, btnEdit, btnFollow, btnMoreAlbums, btnOption, btnShufflePlay,
          btnShufflePlay1, content, imgAlbum, imgArtist, moreAlbum, moreTrack, rvAlbums, rvTracks,
          tvArtist, tvName, tvShowsNoinfo);
    }
    // id names the last lookup tried. For example, it is R.id.rvTracks when rvAlbums was found but
    // rvTracks was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
