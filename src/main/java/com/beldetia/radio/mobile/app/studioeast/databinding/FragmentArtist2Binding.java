/*
 * Binds the second artist layout to 27 typed final fields. The layout has a CoordinatorLayout root
 * with an app bar, a header image, several buttons, three RecyclerViews and their empty-state text
 * views. inflate builds the tree from R.layout.fragment_artist2 and always finishes through bind.
 * bind resolves each child by ID in declaration order and either returns a complete instance or
 * throws on the first ID that is not found. No field is null or looked up again afterwards, so
 * callers can use any of them as soon as construction returns. The binding holds only these view
 * references and no other state.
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

import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Each field is assigned once and points into the tree under rootView, so keeping this object
 * keeps that whole tree reachable.
 */
public final class FragmentArtist2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarArtist;

  /**
   * Declared as plain View, so any view class carrying R.id.bgStatusBar passes the lookup; only
   * the class type is checked, nothing beyond being a View.
   */
  @NonNull
  public final View bgStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RelativeLayout btnMoreAlbums;

  @NonNull
  public final RelativeLayout btnMoreSimilarArtist;

  /**
   * Typed as the app's ButtonRightIcon. The layout must declare that class or a subclass under
   * R.id.btnShufflePlay, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ButtonRightIcon btnShufflePlay;

  @NonNull
  public final FrameLayout containerShufflePlay;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgArtist;

  @NonNull
  public final TextView moreAlbum;

  @NonNull
  public final TextView moreArtist;

  @NonNull
  public final TextView moreTrack;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvSimilarArtist;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textSimillar;

  @NonNull
  public final TextView textTrack;

  /**
   * Like bgStatusBar, accepted as any View class.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvAlbumsNoinfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowsNoinfo;

  @NonNull
  public final TextView tvSimilarArtistNoinfo;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a non-null view
   * found under rootView. The parameter order must match the argument order of the call at the end
   * of bind, because several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentArtist2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarArtist, @NonNull View bgStatusBar, @NonNull ImageView btnBack,
      @NonNull ImageView btnEdit, @NonNull ImageView btnFollow, @NonNull ImageView btnMore,
      @NonNull RelativeLayout btnMoreAlbums, @NonNull RelativeLayout btnMoreSimilarArtist,
      @NonNull ButtonRightIcon btnShufflePlay, @NonNull FrameLayout containerShufflePlay,
      @NonNull LinearLayout content, @NonNull ImageView imgArtist, @NonNull TextView moreAlbum,
      @NonNull TextView moreArtist, @NonNull TextView moreTrack, @NonNull RecyclerView rvAlbums,
      @NonNull RecyclerView rvSimilarArtist, @NonNull RecyclerView rvTracks,
      @NonNull TextView textAlbum, @NonNull TextView textSimillar, @NonNull TextView textTrack,
      @NonNull View titleBackground, @NonNull RelativeLayout titleContainer,
      @NonNull TextView tvAlbumsNoinfo, @NonNull TextView tvName, @NonNull TextView tvShowsNoinfo,
      @NonNull TextView tvSimilarArtistNoinfo) {
    this.rootView = rootView;
    this.appBarArtist = appBarArtist;
    this.bgStatusBar = bgStatusBar;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnMoreAlbums = btnMoreAlbums;
    this.btnMoreSimilarArtist = btnMoreSimilarArtist;
    this.btnShufflePlay = btnShufflePlay;
    this.containerShufflePlay = containerShufflePlay;
    this.content = content;
    this.imgArtist = imgArtist;
    this.moreAlbum = moreAlbum;
    this.moreArtist = moreArtist;
    this.moreTrack = moreTrack;
    this.rvAlbums = rvAlbums;
    this.rvSimilarArtist = rvSimilarArtist;
    this.rvTracks = rvTracks;
    this.textAlbum = textAlbum;
    this.textSimillar = textSimillar;
    this.textTrack = textTrack;
    this.titleBackground = titleBackground;
    this.titleContainer = titleContainer;
    this.tvAlbumsNoinfo = tvAlbumsNoinfo;
    this.tvName = tvName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.tvSimilarArtistNoinfo = tvSimilarArtistNoinfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching is left to the check below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.fragment_artist2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The inflated root is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtist2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarArtist;
      // findViewById searches rootView and its descendants. If a view has this ID but is not an
      // AppBarLayout, the assignment throws a ClassCastException instead of the missing-view
      // error.
      AppBarLayout appBarArtist = rootView.findViewById(id);
      if (appBarArtist == null) {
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

      // Resource IDs in this layout mix styles: btn_edit feeds btnEdit, while btnBack keeps its
      // camelCase form. Renaming an ID in the XML must match the exact R.id name used here, not
      // the field name.
      id = R.id.btn_edit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      ImageView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more_albums;
      RelativeLayout btnMoreAlbums = rootView.findViewById(id);
      if (btnMoreAlbums == null) {
        break missingId;
      }

      id = R.id.btn_more_similarArtist;
      RelativeLayout btnMoreSimilarArtist = rootView.findViewById(id);
      if (btnMoreSimilarArtist == null) {
        break missingId;
      }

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

      // This is the app's own R.id.content. The search covers only rootView's subtree, so it
      // cannot pick up a view from an enclosing layout.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_artist;
      ImageView imgArtist = rootView.findViewById(id);
      if (imgArtist == null) {
        break missingId;
      }

      id = R.id.moreAlbum;
      TextView moreAlbum = rootView.findViewById(id);
      if (moreAlbum == null) {
        break missingId;
      }

      id = R.id.moreArtist;
      TextView moreArtist = rootView.findViewById(id);
      if (moreArtist == null) {
        break missingId;
      }

      id = R.id.moreTrack;
      TextView moreTrack = rootView.findViewById(id);
      if (moreTrack == null) {
        break missingId;
      }

      // The three RecyclerViews are only located here. No adapter or layout manager is set in this
      // class.
      id = R.id.rv_albums;
      RecyclerView rvAlbums = rootView.findViewById(id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rv_similarArtist;
      RecyclerView rvSimilarArtist = rootView.findViewById(id);
      if (rvSimilarArtist == null) {
        break missingId;
      }

      id = R.id.rv_tracks;
      RecyclerView rvTracks = rootView.findViewById(id);
      if (rvTracks == null) {
        break missingId;
      }

      id = R.id.text_album;
      TextView textAlbum = rootView.findViewById(id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.text_simillar;
      TextView textSimillar = rootView.findViewById(id);
      if (textSimillar == null) {
        break missingId;
      }

      id = R.id.text_track;
      TextView textTrack = rootView.findViewById(id);
      if (textTrack == null) {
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

      // Example failure: if the layout lacks tv_albums_noinfo, the 23 earlier lookups succeed and
      // id is left at R.id.tv_albums_noinfo. The break then skips the return, and the message ends
      // with that ID's resource name.
      id = R.id.tv_albums_noinfo;
      TextView tvAlbumsNoinfo = rootView.findViewById(id);
      if (tvAlbumsNoinfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shows_noinfo;
      TextView tvShowsNoinfo = rootView.findViewById(id);
      if (tvShowsNoinfo == null) {
        break missingId;
      }

      id = R.id.tv_similarArtist_noinfo;
      TextView tvSimilarArtistNoinfo = rootView.findViewById(id);
      if (tvSimilarArtistNoinfo == null) {
        break missingId;
      }

      // The cast runs only after all 27 lookups succeed. A root that is not a CoordinatorLayout
      // therefore surfaces as a ClassCastException, not as the missing-view message.
      return new FragmentArtist2Binding((CoordinatorLayout) rootView, appBarArtist, bgStatusBar,
          btnBack, btnEdit, btnFollow, btnMore, btnMoreAlbums, btnMoreSimilarArtist, btnShufflePlay,
          containerShufflePlay, content, imgArtist, moreAlbum, moreArtist, moreTrack, rvAlbums,
          rvSimilarArtist, rvTracks, textAlbum, textSimillar, textTrack, titleBackground,
          titleContainer, tvAlbumsNoinfo, tvName, tvShowsNoinfo, tvSimilarArtistNoinfo);
    }
    // id is the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
