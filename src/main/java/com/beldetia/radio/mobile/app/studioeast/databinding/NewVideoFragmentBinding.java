/*
 * Collects twenty-three views of the new_video_fragment layout, all under a ScrollView root, into
 * final fields: buttons, text inputs with their TextInputLayouts, cover images, two RecyclerViews,
 * a TagView, a seek bar and a VideoView. Code using it reaches them without its own lookups.
 * inflate builds the tree and passes the root to bind. bind looks up every ID in a fixed order and
 * throws at the first one it cannot find, so a returned binding never has a null field.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.tagView.TagView;

public final class NewVideoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; every public field below is the root itself or
   * one of its descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAddCategory;

  @NonNull
  public final TextView btnChooseVideo;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RoundedImageView imgSquareCover;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final RoundedImageView imgWideCover;

  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final TextInputLayout layoutTitle;

  @NonNull
  public final ProgressBar loadingVideo;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvTagSearch;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as a plain View, so any view type under this ID satisfies the lookup; bind applies no
   * cast for it.
   */
  @NonNull
  public final View seekBarHelper;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvChooseCover;

  @NonNull
  public final TextView tvChooseCoverWide;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ConstraintLayout videoOverly;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so only bind creates instances, and bind supplies only views it has checked for null.
   * The argument order must match the call at the end of bind one for one, because several
   * neighbouring parameters share a type; a swapped pair of TextViews would compile but bind the
   * wrong widgets.
   */
  private NewVideoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnAddCategory, @NonNull TextView btnChooseVideo,
      @NonNull ImageView btnPlayPause, @NonNull TextView btnUpload, @NonNull EditText etDescription,
      @NonNull EditText etTitle, @NonNull RoundedImageView imgSquareCover,
      @NonNull ImageView imgVideoCover, @NonNull RoundedImageView imgWideCover,
      @NonNull TextInputLayout layoutDescription, @NonNull TextInputLayout layoutTitle,
      @NonNull ProgressBar loadingVideo, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvTagSearch, @NonNull SeekBar seekBar, @NonNull View seekBarHelper,
      @NonNull TagView tagView, @NonNull TextView tvChooseCover,
      @NonNull TextView tvChooseCoverWide, @NonNull TextView tvDuration,
      @NonNull TextView tvProgress, @NonNull ConstraintLayout videoOverly,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnAddCategory = btnAddCategory;
    this.btnChooseVideo = btnChooseVideo;
    this.btnPlayPause = btnPlayPause;
    this.btnUpload = btnUpload;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imgSquareCover = imgSquareCover;
    this.imgVideoCover = imgVideoCover;
    this.imgWideCover = imgWideCover;
    this.layoutDescription = layoutDescription;
    this.layoutTitle = layoutTitle;
    this.loadingVideo = loadingVideo;
    this.rvCategory = rvCategory;
    this.rvTagSearch = rvTagSearch;
    this.seekBar = seekBar;
    this.seekBarHelper = seekBarHelper;
    this.tagView = tagView;
    this.tvChooseCover = tvChooseCover;
    this.tvChooseCoverWide = tvChooseCoverWide;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.videoOverly = videoOverly;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the view to place in a parent or window; all the fields are only useful while it
    // stays in use.
    return rootView;
  }

  @NonNull
  public static NewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here: the inflater gets false so it returns the layout root
    // rather than the parent, and bind searches that root. A true value requires a non-null
    // parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.new_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVideoFragmentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the ID that failed and the
    // throw below can name it.
    int id;
    missingId: {
      // The lookups run in the same order as the fields; only the first missing ID is reported,
      // and the lookups after it are not made.
      id = R.id.btnAddCategory;
      LinearLayout btnAddCategory = (LinearLayout) rootView.findViewById(id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.btnChooseVideo;
      TextView btnChooseVideo = (TextView) rootView.findViewById(id);
      if (btnChooseVideo == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = (ImageView) rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      TextView btnUpload = (TextView) rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = (EditText) rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgSquareCover;
      RoundedImageView imgSquareCover = (RoundedImageView) rootView.findViewById(id);
      if (imgSquareCover == null) {
        break missingId;
      }

      id = R.id.imgVideoCover;
      ImageView imgVideoCover = (ImageView) rootView.findViewById(id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.imgWideCover;
      RoundedImageView imgWideCover = (RoundedImageView) rootView.findViewById(id);
      if (imgWideCover == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      // The TextInputLayouts and their EditTexts have separate IDs and are checked separately, so
      // the layout must define both etTitle and layoutTitle, and both etDescription and
      // layoutDescription.
      TextInputLayout layoutDescription = (TextInputLayout) rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      TextInputLayout layoutTitle = (TextInputLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loadingVideo;
      ProgressBar loadingVideo = (ProgressBar) rootView.findViewById(id);
      if (loadingVideo == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = (RecyclerView) rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvTagSearch;
      RecyclerView rvTagSearch = (RecyclerView) rootView.findViewById(id);
      if (rvTagSearch == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarHelper;
      View seekBarHelper = rootView.findViewById(id);
      if (seekBarHelper == null) {
        break missingId;
      }

      id = R.id.tagView;
      // TagView is a class from this app's own view package, so its XML element must resolve to
      // that exact class or this cast throws.
      TagView tagView = (TagView) rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvChooseCover;
      TextView tvChooseCover = (TextView) rootView.findViewById(id);
      if (tvChooseCover == null) {
        break missingId;
      }

      id = R.id.tvChooseCoverWide;
      TextView tvChooseCoverWide = (TextView) rootView.findViewById(id);
      if (tvChooseCoverWide == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.videoOverly;
      ConstraintLayout videoOverly = (ConstraintLayout) rootView.findViewById(id);
      if (videoOverly == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      // Last check; reaching the return below means all twenty-three lookups found a view.
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires new_video_fragment to have a ScrollView as its root element.
      return new NewVideoFragmentBinding((ScrollView) rootView, btnAddCategory, btnChooseVideo,
          btnPlayPause, btnUpload, etDescription, etTitle, imgSquareCover, imgVideoCover,
          imgWideCover, layoutDescription, layoutTitle, loadingVideo, rvCategory, rvTagSearch,
          seekBar, seekBarHelper, tagView, tvChooseCover, tvChooseCoverWide, tvDuration, tvProgress,
          videoOverly, videoView);
    }
    // Example: if everything up to rvCategory is found but rvTagSearch is not, id is
    // R.id.rvTagSearch here and the message names it; seekBar and later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
