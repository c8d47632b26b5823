/*
 * Holds typed references to the views of the item_user_document layout: a ConstraintLayout root
 * with two images, named btnMore and imgIcon, and name and time texts. Both inflate overloads
 * create the view tree and then delegate to bind. bind finds each child by id in a fixed order and
 * either returns a binding with all views present or throws, naming the first missing id.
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

public final class ItemUserDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Same object as the root, exposed again under this name, so itemView and getRoot return the
   * identical ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemUserDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout itemView, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgIcon = imgIcon;
    this.itemView = itemView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labelled block
    // leaves id naming the view that was not found; for example, if btnMore exists but imgIcon
    // does not, id is R.id.imgIcon when the error message is built.
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemUserDocumentBinding((ConstraintLayout) rootView, btnMore, imgIcon, itemView,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
