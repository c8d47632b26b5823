/*
 * Wraps the fragment_edit_artist layout: a ScrollView root and eleven child views, covering name,
 * country, genre and description inputs with their labels, plus a cover-art area and a
 * change-picture button. Either inflate overload inflates the layout unattached, optionally adds
 * it to a parent, and passes the root to bind. bind looks up every child by id in the order of the
 * fields and fails fast on the first missing one, so a built instance holds no null field.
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

public final class FragmentEditArtistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChangePicture;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etGenre;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutCoverArt;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private FragmentEditArtistBinding(@NonNull ScrollView rootView,
      @NonNull Button btnChangePicture, @NonNull EditText etCountry,
      @NonNull EditText etDescription, @NonNull EditText etGenre, @NonNull EditText etName,
      @NonNull ImageView imgCoverArt, @NonNull RelativeLayout layoutCoverArt,
      @NonNull TextView tvCountry, @NonNull TextView tvDescription, @NonNull TextView tvGenre,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnChangePicture = btnChangePicture;
    this.etCountry = etCountry;
    this.etDescription = etDescription;
    this.etGenre = etGenre;
    this.etName = etName;
    this.imgCoverArt = imgCoverArt;
    this.layoutCoverArt = layoutCoverArt;
    this.tvCountry = tvCountry;
    this.tvDescription = tvDescription;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new layout root rather than the parent. When
    // reached from the one-argument overload, parent is null, so the root gets no layout params
    // from a parent.
    View root = inflater.inflate(R.layout.fragment_edit_artist, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditArtistBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order. If the layout lacks et_genre, the first three succeed, id holds
    // R.id.et_genre at the break, and the seven later lookups never run.
    missingId: {
      id = R.id.btn_change_picture;
      // findViewById returns its result cast to this local's type, so a view with this id that is
      // not a Button throws ClassCastException here instead of reaching the null check.
      Button btnChangePicture = rootView.findViewById(id);
      if (btnChangePicture == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_genre;
      EditText etGenre = rootView.findViewById(id);
      if (etGenre == null) {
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

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = rootView.findViewById(id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentEditArtistBinding((ScrollView) rootView, btnChangePicture, etCountry,
          etDescription, etGenre, etName, imgCoverArt, layoutCoverArt, tvCountry, tvDescription,
          tvGenre, tvName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. An
    // id with no matching resource would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
