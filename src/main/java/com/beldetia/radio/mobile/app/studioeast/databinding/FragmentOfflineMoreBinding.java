/*
 * Binds the fragment_offline_more layout to a typed reference for its one required child, a
 * RecyclerView, under a ScrollView root. Either inflate overload produces the root and passes it
 * to bind, which finds the child by id and wraps both in an immutable holder. If the child is
 * absent, bind throws with the id's resource name. If the root is not a ScrollView, the cast
 * fails.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentOfflineMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvData;

  private FragmentOfflineMoreBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so that bind always receives the layout's own root, not
    // the parent. The parent may be null only when attachToParent is false, because addView is
    // called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_offline_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMoreBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      RecyclerView rvData = rootView.findViewById(R.id.rvData);
      if (rvData == null) {
        missingId = rootView.getResources().getResourceName(R.id.rvData);
        break missingId;
      }
      return new FragmentOfflineMoreBinding((ScrollView) rootView, rvData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
