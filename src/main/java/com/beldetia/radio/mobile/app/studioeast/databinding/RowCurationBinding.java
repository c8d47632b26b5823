/*
 * Holds typed references to the views of the row_curation layout: a LinearLayout root with a title
 * header, two text buttons, a row title and a RecyclerView. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or pass an already inflated
 * view straight to bind. bind looks up every child by id once, so afterwards the public fields can
 * be used without further lookups. A missing child makes bind throw instead of returning a partial
 * binding.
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

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowCurationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's top
   * element has to be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ConstraintLayout titleHeader;

  @NonNull
  public final TextView tvRowTitle;

  private RowCurationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView btnMore, @NonNull RecyclerView rvContent,
      @NonNull ConstraintLayout titleHeader, @NonNull TextView tvRowTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnMore = btnMore;
    this.rvContent = rvContent;
    this.titleHeader = titleHeader;
    this.tvRowTitle = tvRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. Passing parent
    // still lets the inflater build layout params for the root. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.row_curation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCurationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_header;
      ConstraintLayout titleHeader = rootView.findViewById(id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.tv_row_title;
      TextView tvRowTitle = rootView.findViewById(id);
      if (tvRowTitle == null) {
        break missingId;
      }

      return new RowCurationBinding((LinearLayout) rootView, btnAction, btnMore, rvContent,
          titleHeader, tvRowTitle);
    }
    // Reached only by a break, so id holds the first id that failed. For example, with btnAction
    // and btnMore found but rv_content absent, the message names rv_content, and title_header and
    // tv_row_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
