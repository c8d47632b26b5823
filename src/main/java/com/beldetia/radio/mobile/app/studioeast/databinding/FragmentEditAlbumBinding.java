/*
 * Holds typed references to the root ScrollView and five child views of the fragment_edit_album
 * layout, so callers read fields instead of repeating lookups. Both inflate overloads end in bind,
 * which resolves the children by id in a fixed order and then builds the instance, or throws an
 * exception that names the first id it could not find. The fields are final and set once in the
 * private constructor, so they point at that one view tree for the life of the object.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentEditAlbumBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChangePicture;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutCoverArt;

  @NonNull
  public final TextView tvName;

  private FragmentEditAlbumBinding(@NonNull ScrollView rootView, @NonNull Button btnChangePicture,
      @NonNull EditText etName, @NonNull ImageView imgCoverArt,
      @NonNull RelativeLayout layoutCoverArt, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnChangePicture = btnChangePicture;
    this.etName = etName;
    this.imgCoverArt = imgCoverArt;
    this.layoutCoverArt = layoutCoverArt;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which is what bind needs. The parent only supplies layout params here, and the
    // attach, if requested, happens below.
    View root = inflater.inflate(R.layout.fragment_edit_album, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAlbumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to that view, and the later lookups
    // are skipped. For example, if et_name is missing, the lookup stops before img_cover_art and
    // the message reports et_name.
    missingId: {
      id = R.id.btn_change_picture;
      Button btnChangePicture = rootView.findViewById(id);
      if (btnChangePicture == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_cover_art;
      RelativeLayout layoutCoverArt = rootView.findViewById(id);
      if (layoutCoverArt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The bound root must be a ScrollView; any other root type throws ClassCastException at this
      // cast.
      return new FragmentEditAlbumBinding((ScrollView) rootView, btnChangePicture, etName,
          imgCoverArt, layoutCoverArt, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
