/*
 * Binds the more-info layout, whose LinearLayout root also serves as swipeContainer and holds a
 * RecyclerView for the content. inflate builds the tree and hands it to bind. bind resolves the
 * one child by id and throws NullPointerException naming that id when it is absent.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentRadioMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout swipeContainer;

  private FragmentRadioMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull LinearLayout swipeContainer) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually, so bind receives the layout's own LinearLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_radio_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioMoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // No lookup is done here: swipeContainer is the root itself, so it and getRoot() are the
      // same object, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      return new FragmentRadioMoreInfoBinding((LinearLayout) rootView, rvContent, swipeContainer);
    }
    // Reached only when rv_content is missing, since that is the single lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
