/*
 * Gives typed access to the views of the item_activities layout, whose root is a ConstraintLayout.
 * The inflate overloads inflate that layout and hand its root to bind. bind resolves seven
 * required children in a fixed order and fails fast with the name of the first missing one. Only
 * when every lookup succeeds does it build a binding whose final fields keep those views for the
 * life of the instance.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView activitiesCircle;

  @NonNull
  public final ImageView activitiesLineBottom;

  @NonNull
  public final ImageView activitiesLineTop;

  /**
   * Declared as plain View, so bind applies no cast to it and any widget type with this ID is
   * accepted.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView activitiesCircle, @NonNull ImageView activitiesLineBottom,
      @NonNull ImageView activitiesLineTop, @NonNull View clickArea, @NonNull TextView tvActivity,
      @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.activitiesCircle = activitiesCircle;
    this.activitiesLineBottom = activitiesLineBottom;
    this.activitiesLineTop = activitiesLineTop;
    this.clickArea = clickArea;
    this.tvActivity = tvActivity;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller gets a detached tree without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so parent only shapes the layout params; addView below does
    // the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. id is reassigned before each
    // lookup, so after a break it identifies exactly the view that was missing.
    missingId: {
      id = R.id.activitiesCircle;
      CircleImageView activitiesCircle = (CircleImageView) rootView.findViewById(id);
      if (activitiesCircle == null) {
        break missingId;
      }

      id = R.id.activitiesLineBottom;
      ImageView activitiesLineBottom = (ImageView) rootView.findViewById(id);
      if (activitiesLineBottom == null) {
        break missingId;
      }

      id = R.id.activitiesLineTop;
      ImageView activitiesLineTop = (ImageView) rootView.findViewById(id);
      if (activitiesLineTop == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = (TextView) rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout;
      // this happens only after all seven children were found.
      return new ItemActivitiesBinding((ConstraintLayout) rootView, activitiesCircle,
          activitiesLineBottom, activitiesLineTop, clickArea, tvActivity, tvContent, tvDate);
    }
    // Shared failure path for every break above; the numeric ID is turned into its resource name
    // so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
