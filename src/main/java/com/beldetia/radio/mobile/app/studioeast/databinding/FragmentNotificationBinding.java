/*
 * Binds the fragment_notification layout to four typed fields under a RelativeLayout root. inflate
 * builds the views and hands the root to bind, which finds each child by ID, wraps the viewEmpty
 * child in an EmptyStateBinding, and passes everything to the private constructor. bind throws at
 * the first ID it cannot find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMarkRead;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Holds the nested binding made from the viewEmpty child, not the child view itself.
   */
  @NonNull
  public final EmptyStateBinding viewEmpty;

  private FragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMarkRead, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull EmptyStateBinding viewEmpty) {
    this.rootView = rootView;
    this.btnMarkRead = btnMarkRead;
    this.rvContent = rvContent;
    this.swipeContainer = swipeContainer;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. Attachment is done explicitly below, so
    // bind receives the inflated root. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the first missing ID for the error
    // path. Lookups run in field order, so with btn_mark_read found but rv_content missing,
    // rv_content is reported.
    missingId: {
      id = R.id.btn_mark_read;
      TextView btnMarkRead = rootView.findViewById(id);
      if (btnMarkRead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Built before the constructor call. Since this is the last lookup, the only failure left
      // after this point is the RelativeLayout cast.
      EmptyStateBinding binding_viewEmpty = EmptyStateBinding.bind(viewEmpty);

      return new FragmentNotificationBinding((RelativeLayout) rootView, btnMarkRead, rvContent,
          swipeContainer, binding_viewEmpty);
    }
    // getResourceName maps the failing int ID to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
