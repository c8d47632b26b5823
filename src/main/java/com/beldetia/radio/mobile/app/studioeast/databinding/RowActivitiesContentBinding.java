/*
 * Gives typed access to the views of the row_activities_content layout. inflate builds the view
 * tree and hands its root to bind. bind finds eight child views by ID and stores them, with the
 * ConstraintLayout root, in final fields. If the tree lacks any of those IDs, bind throws, so no
 * instance ever holds a null field.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private; every field points into the one
 * tree whose root getRoot returns.
 */
public final class RowActivitiesContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerButton;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleImageView viewUnread;

  private RowActivitiesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerButton, @NonNull RoundedImageView imgCover,
      @NonNull CircleImageView imgProfile, @NonNull TextView textButton,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle,
      @NonNull CircleImageView viewUnread) {
    this.rootView = rootView;
    this.containerButton = containerButton;
    this.imgCover = imgCover;
    this.imgProfile = imgProfile;
    this.textButton = textButton;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActivitiesContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActivitiesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false so the call returns the row root rather than the parent. When attachToParent is
    // true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_activities_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActivitiesContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when one fails and the block is left it still holds the
    // absent ID; lookups run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.containerButton;
      FrameLayout containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = rootView.findViewById(id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewUnread;
      CircleImageView viewUnread = rootView.findViewById(id);
      if (viewUnread == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new RowActivitiesContentBinding((ConstraintLayout) rootView, containerButton, imgCover,
          imgProfile, textButton, tvSubtitle, tvSubtitle2, tvTitle, viewUnread);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/name, which
    // the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
