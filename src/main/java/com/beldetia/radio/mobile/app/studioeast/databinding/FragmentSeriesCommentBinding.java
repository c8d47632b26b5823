/*
 * Holds typed references to the five required views of the fragment_series_comment layout, under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes it to bind. bind
 * looks up btnSend, etComment, inputContainer, loadingSend and rvComment in that order and throws
 * for the first one that is absent. Only when all five are present does the private constructor
 * store them.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentSeriesCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ProgressBar loadingSend;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Private and only called by bind, so every field is non-null once an instance exists.
   */
  private FragmentSeriesCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSend, @NonNull EditText etComment,
      @NonNull LinearLayout inputContainer, @NonNull ProgressBar loadingSend,
      @NonNull RecyclerView rvComment) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.inputContainer = inputContainer;
    this.loadingSend = loadingSend;
    this.rvComment = rvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it builds the root's layout params from parent.
    // The addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_series_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Example: if btnSend and etComment exist but inputContainer does not, the break leaves id at
    // R.id.inputContainer, so the thrown message names that resource. loadingSend and rvComment
    // are then never looked up.
    missingId: {
      id = R.id.btnSend;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.loadingSend;
      ProgressBar loadingSend = rootView.findViewById(id);
      if (loadingSend == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      // Finding the five children is not enough. rootView itself must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentSeriesCommentBinding((ConstraintLayout) rootView, btnSend, etComment,
          inputContainer, loadingSend, rvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
