/*
 * Holds typed references to the 26 views of the fragment_album2 layout, whose root is a
 * CoordinatorLayout. inflate builds the tree from R.layout.fragment_album2, optionally attaches
 * it, and passes it to bind. bind looks up each view by ID with findViewById, stops at the first
 * one that is absent, and otherwise passes them all to the private constructor. Every field is
 * final, so the references stay fixed to the view tree that was bound. A view whose class does not
 * match its field type makes the assignment in bind throw ClassCastException.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.LetterSpacingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAlbum2Binding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes any root that is not a CoordinatorLayout fail with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarAlbum;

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
   * The shuffle-play ButtonRightIcon itself; its FrameLayout wrapper is the separate
   * containerShufflePlay field. In FragmentAlbum2LandscapeBinding, by contrast, btnShufflePlay is
   * the FrameLayout.
   */
  @NonNull
  public final ButtonRightIcon btnShufflePlay;

  @NonNull
  public final FrameLayout containerShufflePlay;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as OptRoundCardView, so the element with ID contentContainer must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final OptRoundCardView contentContainer;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final CircleImageView imgArtist;

  @NonNull
  public final ImageView imgBgBlur;

  @NonNull
  public final TextView moreAlbum;

  @NonNull
  public final TextView moreTrack;

  /**
   * Like rvTracks, this list is only located by bind, which sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowsNoinfo;

  /**
   * Typed as LetterSpacingTextView, so a plain TextView with the txtSimillar ID would fail the
   * assignment in bind.
   */
  @NonNull
  public final LetterSpacingTextView txtSimillar;

  @NonNull
  public final LetterSpacingTextView txtTracks;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Arguments follow the same alphabetical field order as the lookups.
   */
  private FragmentAlbum2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarAlbum, @NonNull RelativeLayout artistContainer,
      @NonNull View bgStatusBar, @NonNull ImageView btnBack, @NonNull ImageView btnEdit,
      @NonNull ImageView btnFollow, @NonNull RelativeLayout btnMoreAlbums,
      @NonNull ImageView btnOption, @NonNull ButtonRightIcon btnShufflePlay,
      @NonNull FrameLayout containerShufflePlay, @NonNull LinearLayout content,
      @NonNull OptRoundCardView contentContainer, @NonNull ImageView imgAlbum,
      @NonNull CircleImageView imgArtist, @NonNull ImageView imgBgBlur, @NonNull TextView moreAlbum,
      @NonNull TextView moreTrack, @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvTracks,
      @NonNull View titleBackground, @NonNull RelativeLayout titleContainer,
      @NonNull TextView tvArtist, @NonNull TextView tvName, @NonNull TextView tvShowsNoinfo,
      @NonNull LetterSpacingTextView txtSimillar, @NonNull LetterSpacingTextView txtTracks) {
    this.rootView = rootView;
    this.appBarAlbum = appBarAlbum;
    this.artistContainer = artistContainer;
    this.bgStatusBar = bgStatusBar;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.btnMoreAlbums = btnMoreAlbums;
    this.btnOption = btnOption;
    this.btnShufflePlay = btnShufflePlay;
    this.containerShufflePlay = containerShufflePlay;
    this.content = content;
    this.contentContainer = contentContainer;
    this.imgAlbum = imgAlbum;
    this.imgArtist = imgArtist;
    this.imgBgBlur = imgBgBlur;
    this.moreAlbum = moreAlbum;
    this.moreTrack = moreTrack;
    this.rvAlbums = rvAlbums;
    this.rvTracks = rvTracks;
    this.titleBackground = titleBackground;
    this.titleContainer = titleContainer;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.txtSimillar = txtSimillar;
    this.txtTracks = txtTracks;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbum2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree that has no parent layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CoordinatorLayout root rather than parent,
    // which is what bind needs. parent still supplies layout params, and it must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_album2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbum2Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path
    // below, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.appBarAlbum;
      AppBarLayout appBarAlbum = rootView.findViewById(id);
      if (appBarAlbum == null) {
        break missingId;
      }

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

      // btn_more_albums is the one snake_case ID among camelCase ones here, while the field is
      // still btnMoreAlbums. Search the layout by this ID, not by the field name.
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

      // Requires a ButtonRightIcon under R.id.btnShufflePlay. FragmentAlbum2LandscapeBinding binds
      // this same ID to btnShufflePlay1 instead.
      id = R.id.btnShufflePlay;
      ButtonRightIcon btnShufflePlay = rootView.findViewById(id);
      if (btnShufflePlay == null) {
        break missingId;
      }

      id = R.id.containerShufflePlay;
      FrameLayout containerShufflePlay = rootView.findViewById(id);
      if (containerShufflePlay == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      OptRoundCardView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imgAlbum;
      ImageView imgAlbum = rootView.findViewById(id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.imgArtist;
      CircleImageView imgArtist = rootView.findViewById(id);
      if (imgArtist == null) {
        break missingId;
      }

      id = R.id.imgBgBlur;
      ImageView imgBgBlur = rootView.findViewById(id);
      if (imgBgBlur == null) {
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

      id = R.id.titleBackground;
      View titleBackground = rootView.findViewById(id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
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

      id = R.id.txtSimillar;
      LetterSpacingTextView txtSimillar = rootView.findViewById(id);
      if (txtSimillar == null) {
        break missingId;
      }

      id = R.id.txtTracks;
      LetterSpacingTextView txtTracks = rootView.findViewById(id);
      if (txtTracks == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentAlbum2Binding((CoordinatorLayout) rootView, appBarAlbum, artistContainer,
          bgStatusBar, btnBack, btnEdit, btnFollow, btnMoreAlbums, btnOption, btnShufflePlay,
          containerShufflePlay, content, contentContainer, imgAlbum, imgArtist, imgBgBlur,
          moreAlbum, moreTrack, rvAlbums, rvTracks, titleBackground, titleContainer, tvArtist,
          tvName, tvShowsNoinfo, txtSimillar, txtTracks);
    }
    // For example, if every lookup through content succeeds but contentContainer is absent, id is
    // R.id.contentContainer and the message ends with its full resource name. getResourceName
    // throws Resources.NotFoundException for an ID that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
