/*
 * Gives typed access to the views of the tnc_dialog layout under its ConstraintLayout root: an
 * agree button, an agreement text, two ExpandableLayout sections and a LinearLayout container.
 * Both inflate overloads end in bind, which looks up every child by ID before the private
 * constructor stores the references. The public fields are final, so one instance stays tied to
 * one view tree.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.skydoves.expandablelayout.ExpandableLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class TncDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final ExpandableLayout expandable;

  @NonNull
  public final ExpandableLayout expandable2;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private TncDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
      @NonNull ExpandableLayout expandable, @NonNull ExpandableLayout expandable2,
      @NonNull LinearLayout linearContainer, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.expandable = expandable;
    this.expandable2 = expandable2;
    this.linearContainer = linearContainer;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build the root's layout params,
    // while inflate still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.tnc_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TncDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Views are checked in field order, so if several are absent only the first one checked is
    // named in the exception.
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.expandable;
      ExpandableLayout expandable = rootView.findViewById(id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.expandable2;
      ExpandableLayout expandable2 = rootView.findViewById(id);
      if (expandable2 == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new TncDialogBinding((ConstraintLayout) rootView, btnAgree, expandable, expandable2,
          linearContainer, tvAgreement);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
