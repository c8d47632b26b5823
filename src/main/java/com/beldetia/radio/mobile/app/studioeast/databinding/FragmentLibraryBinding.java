/*
 * Binds the views of the fragment_library layout to typed fields: inflate builds the view tree
 * from the resource and passes its root to bind. bind looks up eight required children by ID and,
 * only when every one is found, hands them and the root to the private constructor. Callers then
 * read an AdView, a Button, a FrameLayout, a ConstraintLayout, two RecyclerViews and two TextViews
 * from public final fields, and the whole tree from getRoot. If a lookup finds nothing, binding
 * stops with a NullPointerException that names that ID, so a finished binding holds no null field.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final FrameLayout frameLibrary;

  @NonNull
  public final ConstraintLayout guestContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvLibrary;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Button btnSignUp, @NonNull FrameLayout frameLibrary,
      @NonNull ConstraintLayout guestContainer, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvLibrary, @NonNull TextView tvContents, @NonNull TextView tvLibrary) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnSignUp = btnSignUp;
    this.frameLibrary = frameLibrary;
    this.guestContainer = guestContainer;
    this.rvContent = rvContent;
    this.rvLibrary = rvLibrary;
    this.tvContents = tvContents;
    this.tvLibrary = tvLibrary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return the parent
    // rather than the layout root that bind needs; a given parent only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.frameLibrary;
      FrameLayout frameLibrary = rootView.findViewById(id);
      if (frameLibrary == null) {
        break missingId;
      }

      id = R.id.guestContainer;
      ConstraintLayout guestContainer = rootView.findViewById(id);
      if (guestContainer == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvLibrary;
      RecyclerView rvLibrary = rootView.findViewById(id);
      if (rvLibrary == null) {
        break missingId;
      }

      id = R.id.tvContents;
      TextView tvContents = rootView.findViewById(id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tvLibrary;
      TextView tvLibrary = rootView.findViewById(id);
      if (tvLibrary == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, adView, btnSignUp,
          frameLibrary, guestContainer, rvContent, rvLibrary, tvContents, tvLibrary);
    }
    // Example: if the layout lacks btnSignUp, the second lookup breaks out with id still set to
    // R.id.btnSignUp, and the message ends with its resource name, of the form
    // package:id/btnSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
