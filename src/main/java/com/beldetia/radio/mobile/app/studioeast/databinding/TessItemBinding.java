/*
 * Binds tess_item, a RelativeLayout root with an ImageView, img_tess, and a TextView whose id and
 * field are both tess. inflate produces the tree, and bind looks up img_tess then tess. bind
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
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
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class TessItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTess;

  @NonNull
  public final TextView tess;

  private TessItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTess,
      @NonNull TextView tess) {
    this.rootView = rootView;
    this.imgTess = imgTess;
    this.tess = tess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, so the root gets parent's layout parameters either way.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tess_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TessItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With both views missing, the message names img_tess, because break leaves id at the first
    // failed lookup. A root that is not a RelativeLayout fails the cast at the return.
    missingId: {
      id = R.id.img_tess;
      ImageView imgTess = rootView.findViewById(id);
      if (imgTess == null) {
        break missingId;
      }

      id = R.id.tess;
      TextView tess = rootView.findViewById(id);
      if (tess == null) {
        break missingId;
      }

      return new TessItemBinding((RelativeLayout) rootView, imgTess, tess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
