/*
 * Holds typed references to the views of the fragment_document layout: action icons, a download
 * button, loading and progress views, a profile image, and text fields for names, caption, time
 * and like counts. Both inflate overloads end in bind, which looks up eighteen child ids in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names it.
 * When all are found, they go with the ScrollView root into final fields set once by the private
 * constructor, so the binding stays tied to that single view tree.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.CircularProgressBar;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDisLike;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView imgDownloadProgress;

  @NonNull
  public final ImageView imgExtension;

  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDisLikeCount;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the nineteen references in declaration order, and the call in bind must use the same
   * order; several parameters share the type ImageView or TextView, so swapping two would still
   * compile but bind the wrong views.
   */
  private FragmentDocumentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull ImageView btnDelete,
      @NonNull ImageView btnDisLike, @NonNull MaterialButton btnDownload,
      @NonNull ImageView btnEdit, @NonNull ImageView btnLike, @NonNull ImageView btnMore,
      @NonNull ImageView imgDownloadProgress, @NonNull ImageView imgExtension,
      @NonNull RoundedImageView imgProfile, @NonNull SpinKitView loading,
      @NonNull CircularProgressBar progress, @NonNull TextView tvCaption,
      @NonNull TextView tvDisLikeCount, @NonNull TextView tvFullName, @NonNull TextView tvLikeCount,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.btnDelete = btnDelete;
    this.btnDisLike = btnDisLike;
    this.btnDownload = btnDownload;
    this.btnEdit = btnEdit;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.imgDownloadProgress = imgDownloadProgress;
    this.imgExtension = imgExtension;
    this.imgProfile = imgProfile;
    this.loading = loading;
    this.progress = progress;
    this.tvCaption = tvCaption;
    this.tvDisLikeCount = tvDisLikeCount;
    this.tvFullName = tvFullName;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionContainer;
      ConstraintLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDisLike;
      ImageView btnDisLike = rootView.findViewById(id);
      if (btnDisLike == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      MaterialButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgDownloadProgress;
      ImageView imgDownloadProgress = rootView.findViewById(id);
      if (imgDownloadProgress == null) {
        break missingId;
      }

      id = R.id.imgExtension;
      ImageView imgExtension = rootView.findViewById(id);
      if (imgExtension == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      RoundedImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById is generic, so each assignment casts implicitly; if the layout puts a
      // different view class under the id progress, a ClassCastException is raised here rather
      // than a null being returned.
      CircularProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvDisLikeCount;
      TextView tvDisLikeCount = rootView.findViewById(id);
      if (tvDisLikeCount == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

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

      // Reached only when all eighteen lookups succeeded; the ScrollView cast still depends on the
      // layout's root type.
      return new FragmentDocumentBinding((ScrollView) rootView, actionContainer, btnDelete,
          btnDisLike, btnDownload, btnEdit, btnLike, btnMore, imgDownloadProgress, imgExtension,
          imgProfile, loading, progress, tvCaption, tvDisLikeCount, tvFullName, tvLikeCount, tvName,
          tvTime);
    }
    // Only the break path arrives here, and the name is looked up through the Resources of the
    // view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
