/*
 * Binds the fragment_edit_music layout, holding its ScrollView root and eleven children: genre,
 * lyrics, name and track inputs with their labels, a cover image inside a RelativeLayout, and a
 * change-picture button. Callers get an instance through inflate, which creates the view tree, or
 * through bind, which works on an existing tree. bind checks each child in turn and throws on the
 * first absent id, so either every field is set or no object is returned.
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

public final class FragmentEditMusicBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChangePicture;

  @NonNull
  public final EditText etGenre;

  @NonNull
  public final EditText etLyrics;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTrack;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutCoverArt;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrack;

  /**
   * Reached only from bind, after each view has passed its null check.
   */
  private FragmentEditMusicBinding(@NonNull ScrollView rootView, @NonNull Button btnChangePicture,
      @NonNull EditText etGenre, @NonNull EditText etLyrics, @NonNull EditText etName,
      @NonNull EditText etTrack, @NonNull ImageView imgCoverArt,
      @NonNull RelativeLayout layoutCoverArt, @NonNull TextView tvGenre,
      @NonNull TextView tvLyrics, @NonNull TextView tvName, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.btnChangePicture = btnChangePicture;
    this.etGenre = etGenre;
    this.etLyrics = etLyrics;
    this.etName = etName;
    this.etTrack = etTrack;
    this.imgCoverArt = imgCoverArt;
    this.layoutCoverArt = layoutCoverArt;
    this.tvGenre = tvGenre;
    this.tvLyrics = tvLyrics;
    this.tvName = tvName;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The caller gets back a detached root and is
   * responsible for adding getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentEditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. Passing true would
    // return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_edit_music, parent, false);
    // The manual addView means a true flag with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMusicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed check leaves id on the view just tried. For example, if et_track is missing, the
    // first four lookups succeed, id equals R.id.et_track at the break, and img_cover_art through
    // tv_track are not looked up.
    missingId: {
      id = R.id.btn_change_picture;
      Button btnChangePicture = rootView.findViewById(id);
      if (btnChangePicture == null) {
        break missingId;
      }

      id = R.id.et_genre;
      EditText etGenre = rootView.findViewById(id);
      if (etGenre == null) {
        break missingId;
      }

      id = R.id.et_lyrics;
      EditText etLyrics = rootView.findViewById(id);
      if (etLyrics == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_track;
      EditText etTrack = rootView.findViewById(id);
      if (etTrack == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      // The result is cast to ImageView on assignment, so a view of another type under
      // img_cover_art throws ClassCastException rather than returning null.
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_cover_art;
      RelativeLayout layoutCoverArt = rootView.findViewById(id);
      if (layoutCoverArt == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = rootView.findViewById(id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_lyrics;
      TextView tvLyrics = rootView.findViewById(id);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = rootView.findViewById(id);
      if (tvTrack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ScrollView.
      return new FragmentEditMusicBinding((ScrollView) rootView, btnChangePicture, etGenre,
          etLyrics, etName, etTrack, imgCoverArt, layoutCoverArt, tvGenre, tvLyrics, tvName,
          tvTrack);
    }
    // The resource's full name, rather than the raw integer, goes into the message, so the failing
    // id is readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
