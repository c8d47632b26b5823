/*
 * Wraps the top-tracks layout, a RelativeLayout root that holds one RecyclerView. inflate builds
 * the tree from R.layout.fragment_artist_top_tracks and passes it to bind. bind looks up
 * rv_content and throws with its resource name if the view is absent, so a returned instance never
 * holds null.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

/** The view binding class for {@code fragment_artist_top_tracks.xml}. */
public final class FragmentArtistTopTracksBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final RecyclerView rvContent;

    private FragmentArtistTopTracksBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvContent) {
      this.rootView = rootView;
      this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentArtistTopTracksBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtistTopTracksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; the root is added to it by the explicit
      // addView below, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_artist_top_tracks, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentArtistTopTracksBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.rv_content;
        RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
        if (rvContent == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        return new FragmentArtistTopTracksBinding((RelativeLayout) rootView, rvContent);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
