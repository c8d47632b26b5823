/*
 * Holds typed references to the twenty-one views of the artist landscape layout plus its
 * ConstraintLayout root. Callers get an instance from inflate, which builds the tree from
 * R.layout.fragment_artist_landscape, or from bind on a tree that already exists; both paths end
 * in bind. bind finds every view by ID, then calls the private constructor. It stops at the first
 * missing view and throws with that view's resource name, so a returned instance never holds a
 * null field. Every field is final and set once.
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

/** The view binding class for {@code fragment_artist_landscape.xml}. */
public final class FragmentArtistLandscapeBinding implements ViewBinding {
    /**
     * Holds the view passed to bind and is reachable only through getRoot; bind casts it to
     * ConstraintLayout, so the layout's top element must be that type.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Typed as plain View because bind assigns this lookup without a cast, so any view class that
     * carries this ID is accepted.
     */
    @NonNull public final View bgStatusBar;

    @NonNull public final ImageView btnBack;

    @NonNull public final ImageView btnEdit;

    @NonNull public final ImageView btnFollow;

    @NonNull public final ImageView btnMore;

    @NonNull public final RelativeLayout btnMoreAlbums;

    @NonNull public final RelativeLayout btnMoreSimilarArtist;

    /**
     * bind casts to this project class, so the layout element with this ID must be a
     * ButtonRightIcon or a subclass of it.
     */
    @NonNull public final ButtonRightIcon btnShufflePlay;

    @NonNull public final FrameLayout containerShufflePlay;

    @NonNull public final LinearLayout content;

    @NonNull public final RoundedImageView imgArtist;

    @NonNull public final TextView moreAlbum;

    @NonNull public final TextView moreArtist;

    @NonNull public final TextView moreTrack;

    @NonNull public final RecyclerView rvAlbums;

    @NonNull public final RecyclerView rvSimilarArtist;

    @NonNull public final RecyclerView rvTracks;

    @NonNull public final TextView tvAlbumsNoinfo;

    @NonNull public final TextView tvName;

    @NonNull public final TextView tvShowsNoinfo;

    @NonNull public final TextView tvSimilarArtistNoinfo;

    /**
     * Private, so bind is the only way to build an instance; bind passes references it has already
     * checked for null, and the constructor copies them without further checks.
     */
    private FragmentArtistLandscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bgStatusBar, @NonNull ImageView btnBack, @NonNull ImageView btnEdit,
            @NonNull ImageView btnFollow, @NonNull ImageView btnMore,
            @NonNull RelativeLayout btnMoreAlbums, @NonNull RelativeLayout btnMoreSimilarArtist,
            @NonNull ButtonRightIcon btnShufflePlay, @NonNull FrameLayout containerShufflePlay,
            @NonNull LinearLayout content, @NonNull RoundedImageView imgArtist,
            @NonNull TextView moreAlbum, @NonNull TextView moreArtist, @NonNull TextView moreTrack,
            @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvSimilarArtist,
            @NonNull RecyclerView rvTracks, @NonNull TextView tvAlbumsNoinfo,
            @NonNull TextView tvName, @NonNull TextView tvShowsNoinfo,
            @NonNull TextView tvSimilarArtistNoinfo) {
      this.rootView = rootView;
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
      this.tvAlbumsNoinfo = tvAlbumsNoinfo;
      this.tvName = tvName;
      this.tvShowsNoinfo = tvShowsNoinfo;
      this.tvSimilarArtistNoinfo = tvSimilarArtistNoinfo;
    }

    /**
     * Returns the same root object that was handed to bind, so changes made through it appear in
     * the inflated tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static FragmentArtistLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtistLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater use the parent to build the
      // root's layout params without adding the root to it; attachment is left to the single
      // addView below.
      View root = inflater.inflate(R.layout.fragment_artist_landscape, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      // Both inflate paths end here, so the missing-view check runs the same way for new and
      // existing trees.
      return bind(root);
    }

    @NonNull
    public static FragmentArtistLandscapeBinding bind(@NonNull View rootView) {
      // Holds the ID of the most recent lookup; after a break it identifies the view that was not
      // found, and the code after the block reports it.
      int id;
      // The labeled block lets any failed lookup jump straight to the error code with one break,
      // skipping the constructor call at the end of the block.
      missingId: {
        id = R.id.bgStatusBar;
        View bgStatusBar = rootView.findViewById(id);
        if (bgStatusBar == null) {
          break missingId;
        }

        id = R.id.btnBack;
        // Each cast assumes the layout declares this ID on the matching view class; a different
        // class throws ClassCastException instead of the missing-view error.
        ImageView btnBack = (ImageView) rootView.findViewById(id);
        if (btnBack == null) {
          break missingId;
        }

        id = R.id.btn_edit;
        ImageView btnEdit = (ImageView) rootView.findViewById(id);
        if (btnEdit == null) {
          break missingId;
        }

        id = R.id.btn_follow;
        ImageView btnFollow = (ImageView) rootView.findViewById(id);
        if (btnFollow == null) {
          break missingId;
        }

        id = R.id.btnMore;
        ImageView btnMore = (ImageView) rootView.findViewById(id);
        if (btnMore == null) {
          break missingId;
        }

        id = R.id.btn_more_albums;
        RelativeLayout btnMoreAlbums = (RelativeLayout) rootView.findViewById(id);
        if (btnMoreAlbums == null) {
          break missingId;
        }

        id = R.id.btn_more_similarArtist;
        RelativeLayout btnMoreSimilarArtist = (RelativeLayout) rootView.findViewById(id);
        if (btnMoreSimilarArtist == null) {
          break missingId;
        }

        id = R.id.btnShufflePlay;
        ButtonRightIcon btnShufflePlay = (ButtonRightIcon) rootView.findViewById(id);
        if (btnShufflePlay == null) {
          break missingId;
        }

        id = R.id.containerShufflePlay;
        FrameLayout containerShufflePlay = (FrameLayout) rootView.findViewById(id);
        if (containerShufflePlay == null) {
          break missingId;
        }

        id = R.id.content;
        LinearLayout content = (LinearLayout) rootView.findViewById(id);
        if (content == null) {
          break missingId;
        }

        id = R.id.img_artist;
        RoundedImageView imgArtist = (RoundedImageView) rootView.findViewById(id);
        if (imgArtist == null) {
          break missingId;
        }

        id = R.id.moreAlbum;
        TextView moreAlbum = (TextView) rootView.findViewById(id);
        if (moreAlbum == null) {
          break missingId;
        }

        id = R.id.moreArtist;
        TextView moreArtist = (TextView) rootView.findViewById(id);
        if (moreArtist == null) {
          break missingId;
        }

        id = R.id.moreTrack;
        TextView moreTrack = (TextView) rootView.findViewById(id);
        if (moreTrack == null) {
          break missingId;
        }

        // Lookups run in a fixed order, so when several views are missing only the first in this
        // order is reported; for example, if both rv_albums and tv_name are absent, the message
        // names rv_albums.
        id = R.id.rv_albums;
        RecyclerView rvAlbums = (RecyclerView) rootView.findViewById(id);
        if (rvAlbums == null) {
          break missingId;
        }

        id = R.id.rv_similarArtist;
        RecyclerView rvSimilarArtist = (RecyclerView) rootView.findViewById(id);
        if (rvSimilarArtist == null) {
          break missingId;
        }

        id = R.id.rv_tracks;
        RecyclerView rvTracks = (RecyclerView) rootView.findViewById(id);
        if (rvTracks == null) {
          break missingId;
        }

        id = R.id.tv_albums_noinfo;
        TextView tvAlbumsNoinfo = (TextView) rootView.findViewById(id);
        if (tvAlbumsNoinfo == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = (TextView) rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tv_shows_noinfo;
        TextView tvShowsNoinfo = (TextView) rootView.findViewById(id);
        if (tvShowsNoinfo == null) {
          break missingId;
        }

        id = R.id.tv_similarArtist_noinfo;
        TextView tvSimilarArtistNoinfo = (TextView) rootView.findViewById(id);
        if (tvSimilarArtistNoinfo == null) {
          break missingId;
        }

        // Reached only when all twenty-one lookups succeed; the root cast throws
        // ClassCastException if the layout's top element is not a ConstraintLayout.
        return new FragmentArtistLandscapeBinding((ConstraintLayout) rootView, bgStatusBar, btnBack,
            btnEdit, btnFollow, btnMore, btnMoreAlbums, btnMoreSimilarArtist, btnShufflePlay,
            containerShufflePlay, content, imgArtist, moreAlbum, moreArtist, moreTrack, rvAlbums,
            rvSimilarArtist, rvTracks, tvAlbumsNoinfo, tvName, tvShowsNoinfo,
            tvSimilarArtistNoinfo);
      }
      // getResourceName gives the name in package:type/entry form, so a missing btnBack is
      // reported as ending in id/btnBack rather than as a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing here, instead of returning null, keeps the @NonNull promise on bind and on every
      // field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
