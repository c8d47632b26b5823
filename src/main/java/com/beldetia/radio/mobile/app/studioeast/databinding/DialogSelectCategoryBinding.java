/*
 * Wraps the dialog_select_category layout, whose root is a RelativeLayout, in a holder with typed
 * fields for five child views, including a SpinKitView from the spinkit library. An inflate
 * overload inflates the layout and calls bind, or bind runs on a root inflated elsewhere. bind
 * fetches each child by ID in a fixed order and constructs the holder only when all five exist, so
 * every public field is non-null for the holder's lifetime.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class DialogSelectCategoryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type without a cast by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * findViewById is generic, so if the view under this ID is not a SpinKitView the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnDone, @NonNull RecyclerView rvCategory,
      @NonNull SpinKitView spinKit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.rvCategory = rvCategory;
    this.spinKit = spinKit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so it needs a non-null parent; otherwise the root
   * is returned detached.
   */
  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to that view's ID; with btnBack and tvTitle both
    // absent, btnBack is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new DialogSelectCategoryBinding((RelativeLayout) rootView, btnBack, btnDone,
          rvCategory, spinKit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
