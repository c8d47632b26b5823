/*
 * Binds the fragment_new_series layout to sixteen typed child fields plus a NestedScrollView root.
 * inflate builds the views from the layout resource and forwards the root to bind, and bind can
 * also be used directly on a root inflated by other means. bind looks up each child by ID in a
 * fixed order, stops at the first one it cannot find and throws, and otherwise passes every child
 * and the root to the private constructor. No field here is nullable, so a successful bind means
 * every field refers to a view found in the tree.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentNewSeriesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as NestedScrollView. bind casts its
   * argument to that type only after every child lookup has succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnAddCategory;

  @NonNull
  public final LinearLayout btnAddPodcast;

  @NonNull
  public final Button btnChangeImage;

  @NonNull
  public final LinearLayout btnNewPodcast;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgCover;

  /**
   * The two TextInputLayout fields are bound separately from the etTitle and etDescription inputs.
   * Each has its own ID, so the layout must give IDs to both the wrapper and the input.
   */
  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final TextInputLayout layoutTitle;

  /**
   * radioPrivate and radioPublic are looked up from the root, not from this group. Because
   * findViewById searches the whole subtree, their lookup does not depend on where they sit under
   * it.
   */
  @NonNull
  public final RadioGroup radioGroupContainer;

  @NonNull
  public final RadioButton radioPrivate;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTrackCount;

  /**
   * Private, so bind is the only path that creates instances, and it calls this only once all
   * sixteen lookups have returned non-null views.
   */
  private FragmentNewSeriesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnAddCategory, @NonNull LinearLayout btnAddPodcast,
      @NonNull Button btnChangeImage, @NonNull LinearLayout btnNewPodcast,
      @NonNull FrameLayout coverContainer, @NonNull EditText etDescription,
      @NonNull EditText etTitle, @NonNull ImageView imgCover,
      @NonNull TextInputLayout layoutDescription, @NonNull TextInputLayout layoutTitle,
      @NonNull RadioGroup radioGroupContainer, @NonNull RadioButton radioPrivate,
      @NonNull RadioButton radioPublic, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTrackCount) {
    this.rootView = rootView;
    this.btnAddCategory = btnAddCategory;
    this.btnAddPodcast = btnAddPodcast;
    this.btnChangeImage = btnChangeImage;
    this.btnNewPodcast = btnNewPodcast;
    this.coverContainer = coverContainer;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imgCover = imgCover;
    this.layoutDescription = layoutDescription;
    this.layoutTitle = layoutTitle;
    this.radioGroupContainer = radioGroupContainer;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.rvCategory = rvCategory;
    this.rvContent = rvContent;
    this.tvTrackCount = tvTrackCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout params
    // are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the inflater only uses parent to build layout params. The
    // real add, if requested, is the explicit addView below, which means bind always gets the
    // inflated root rather than the parent. Calling with attachToParent true and a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSeriesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. A break therefore leaves the ID of the
    // first missing view for the error path below. For example, if btnAddCategory and
    // btnAddPodcast are found but btnChangeImage is not, the exception names btnChangeImage and
    // the other thirteen IDs are never searched.
    missingId: {
      id = R.id.btnAddCategory;
      LinearLayout btnAddCategory = rootView.findViewById(id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.btnAddPodcast;
      LinearLayout btnAddPodcast = rootView.findViewById(id);
      if (btnAddPodcast == null) {
        break missingId;
      }

      id = R.id.btnChangeImage;
      Button btnChangeImage = rootView.findViewById(id);
      if (btnChangeImage == null) {
        break missingId;
      }

      id = R.id.btnNewPodcast;
      LinearLayout btnNewPodcast = rootView.findViewById(id);
      if (btnNewPodcast == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      FrameLayout coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      TextInputLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      TextInputLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      RadioGroup radioGroupContainer = rootView.findViewById(id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.radioPrivate;
      RadioButton radioPrivate = rootView.findViewById(id);
      if (radioPrivate == null) {
        break missingId;
      }

      id = R.id.radioPublic;
      RadioButton radioPublic = rootView.findViewById(id);
      if (radioPublic == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTrackCount;
      TextView tvTrackCount = rootView.findViewById(id);
      if (tvTrackCount == null) {
        break missingId;
      }

      // The cast sits here, after all lookups, so a missing child is reported before any root type
      // mismatch.
      return new FragmentNewSeriesBinding((NestedScrollView) rootView, btnAddCategory,
          btnAddPodcast, btnChangeImage, btnNewPodcast, coverContainer, etDescription, etTitle,
          imgCover, layoutDescription, layoutTitle, radioGroupContainer, radioPrivate, radioPublic,
          rvCategory, rvContent, tvTrackCount);
    }
    // Only reached through a break. getResourceName converts the int ID into its package:id/entry
    // form, giving a message such as one ending in id/tvTrackCount when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
