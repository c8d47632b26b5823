/*
 * Holds references to the row_request layout: a circular profile image and two text views for name
 * and comment under a LinearLayout root. inflate creates the view and passes it to bind, which
 * checks the three children in order. bind either returns the holder or throws a
 * NullPointerException with the resource name of the first child it could not find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only route to an instance is bind, after its lookups have all succeeded.
   */
  private RowRequestBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgProfile,
      @NonNull TextView tvComment, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvComment = tvComment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root with parent-appropriate
    // layout params. Attaching is then a separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.row_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If img_profile is missing, neither tv_comment nor tv_name is searched, and id still equals
    // the img_profile id when the error is built.
    missingId: {
      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type fails with ClassCastException even
      // though all three children were found.
      return new RowRequestBinding((LinearLayout) rootView, imgProfile, tvComment, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
