/*
 * Gives typed access to the loading_item_full_width layout, a LinearLayout root carrying a
 * SpinKitView with ID spin_kit. inflate passes the new root to bind. bind can also be used on a
 * view inflated elsewhere, as long as that view is this layout's root.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LoadingItemFullWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView spinKit;

  private LoadingItemFullWidthBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingItemFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_item_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingItemFullWidthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spin_kit;
      // findViewById checks the root itself and then its descendants, so spin_kit may sit anywhere
      // in the tree; the cast fails if that ID belongs to a view that is not a SpinKitView.
      SpinKitView spinKit = (SpinKitView) rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      return new LoadingItemFullWidthBinding((LinearLayout) rootView, spinKit);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
