/*
 * Wraps the dialog_report_block layout in a holder whose public fields point at its eleven child
 * views, each non-null once the holder exists. Callers either use an inflate overload, which
 * inflates the layout and hands the new root to bind, or call bind directly on a view they already
 * inflated. bind looks up every child by ID in a fixed order and calls the private constructor
 * only after all eleven are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class DialogReportBlockBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout frameButton;

  @NonNull
  public final LinearLayout frameTitle;

  @NonNull
  public final TextInputEditText inputMessage;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView textInformation;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textQuestion;

  /**
   * Private, so bind is the only way to build a holder; each view arrives already null-checked and
   * is stored once in a final field.
   */
  private DialogReportBlockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout frameButton, @NonNull LinearLayout frameTitle,
      @NonNull TextInputEditText inputMessage, @NonNull View line, @NonNull View lineBottom,
      @NonNull RecyclerView rvOption, @NonNull TextView textInformation, @NonNull TextView textName,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.frameButton = frameButton;
    this.frameTitle = frameTitle;
    this.inputMessage = inputMessage;
    this.line = line;
    this.lineBottom = lineBottom;
    this.rvOption = rvOption;
    this.textInformation = textInformation;
    this.textName = textName;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done afterwards with addView; a
   * non-null parent still supplies the root's layout params. attachToParent true needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBlockBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the ID that failed, which the lines after
    // the block turn into the message. Lookups run in this order, so if both btnCancel and
    // textQuestion are absent, only btnCancel is named.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.frameButton;
      LinearLayout frameButton = rootView.findViewById(id);
      if (frameButton == null) {
        break missingId;
      }

      id = R.id.frameTitle;
      LinearLayout frameTitle = rootView.findViewById(id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      TextInputEditText inputMessage = rootView.findViewById(id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.rvOption;
      RecyclerView rvOption = rootView.findViewById(id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.textInformation;
      TextView textInformation = rootView.findViewById(id);
      if (textInformation == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new DialogReportBlockBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          frameButton, frameTitle, inputMessage, line, lineBottom, rvOption, textInformation,
          textName, textQuestion);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
