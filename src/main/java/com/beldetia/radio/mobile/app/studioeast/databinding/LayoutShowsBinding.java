/*
 * Binds the shows panel layout to typed references for its ten required views. The root is a
 * library card view with selectable rounded corners, and the children include player controls, a
 * progress bar, an empty-state image, a loading frame and a list. The inflate methods create the
 * tree from the layout resource and pass it to bind. bind verifies each child in order before it
 * builds the holder.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutShowsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as the card
   * view.
   */
  @NonNull
  private final OptRoundCardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ImageView btnRundown;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final ImageView emptyState;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView rvShows;

  /**
   * Private, so a binding exists only after bind has found all ten children. Every field is final
   * and is set once here.
   */
  private LayoutShowsBinding(@NonNull OptRoundCardView rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlayPause, @NonNull ImageView btnPrev,
      @NonNull ImageView btnRundown, @NonNull ImageView btnShare, @NonNull ProgressBar buffer,
      @NonNull ImageView emptyState, @NonNull FrameLayout loading, @NonNull RecyclerView rvShows) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.btnRundown = btnRundown;
    this.btnShare = btnShare;
    this.buffer = buffer;
    this.emptyState = emptyState;
    this.loading = loading;
    this.rvShows = rvShows;
  }

  @Override
  @NonNull
  public OptRoundCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only shapes the root's layout params, and the addView
    // below does any attaching. A true attachToParent with a null parent cannot be satisfied.
    View root = inflater.inflate(R.layout.layout_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowsBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Any null result breaks straight to the error path, with id still holding the ID just
    // searched. For example, if btnPrev is missing, btnClose, btnNext and btnPlayPause are found,
    // btnRundown and the later views are never searched, and the message names btnPrev's resource.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = rootView.findViewById(id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnRundown;
      ImageView btnRundown = rootView.findViewById(id);
      if (btnRundown == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buffer;
      ProgressBar buffer = rootView.findViewById(id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.emptyState;
      ImageView emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvShows;
      RecyclerView rvShows = rootView.findViewById(id);
      if (rvShows == null) {
        break missingId;
      }

      // The root is cast to the card view type only after all lookups succeed, and a different
      // root class throws ClassCastException here.
      return new LayoutShowsBinding((OptRoundCardView) rootView, btnClose, btnNext, btnPlayPause,
          btnPrev, btnRundown, btnShare, buffer, emptyState, loading, rvShows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
