/*
 * Holds typed references to the 32 child views of the fragment_video_player layout, whose root is
 * a ConstraintLayout, so player, comment and counter views can be used directly. inflate builds
 * the view tree and passes its root to bind. bind looks up each view by ID in a fixed order, jumps
 * to one error path on the first absent view, and otherwise builds the binding through the private
 * constructor. The resulting fields are final and point into that one tree, so a new binding is
 * needed whenever the layout is inflated again.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.skyhope.showmoretextview.ShowMoreTextView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  /**
   * The root is stored privately and returned by getRoot. It is not looked up by ID, so its
   * presence is never checked.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDisLike;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ImageView btnPlayPause;

  /**
   * btnSend is the only button typed ImageButton, while the other btn fields are ImageView; each
   * declared type must match the class used in the layout.
   */
  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final ConstraintLayout controller;

  /**
   * dropColor and seekBarHelper are typed as plain View, so bind checks only that something with
   * their IDs exists, not its class.
   */
  @NonNull
  public final View dropColor;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout fullScreen;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ConstraintLayout layoutWatermark;

  @NonNull
  public final ProgressBar loadingSend;

  /**
   * playerView is the ExoPlayer StyledPlayerView; this class only holds the reference and attaches
   * no player to it.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View seekBarHelper;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDate;

  /**
   * tvDescription uses the library's ShowMoreTextView type rather than TextView, so a plain
   * TextView under this ID would fail the cast in bind.
   */
  @NonNull
  public final ShowMoreTextView tvDescription;

  @NonNull
  public final TextView tvDisLikeCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, and called only from bind with references that have all passed the null checks, which
   * is what makes the NonNull annotations on the fields hold.
   */
  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnDisLike, @NonNull ImageView btnExit, @NonNull ImageView btnFullScreen,
      @NonNull ImageView btnLike, @NonNull ImageView btnOption, @NonNull ImageView btnPlayPause,
      @NonNull ImageButton btnSend, @NonNull ImageView btnShare, @NonNull ProgressBar buffer,
      @NonNull ConstraintLayout controller, @NonNull View dropColor, @NonNull EditText etComment,
      @NonNull FrameLayout fullScreen, @NonNull LinearLayout inputContainer,
      @NonNull ConstraintLayout layoutWatermark, @NonNull ProgressBar loadingSend,
      @NonNull StyledPlayerView playerView, @NonNull RecyclerView rvComment,
      @NonNull SeekBar seekBar, @NonNull View seekBarHelper, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDate, @NonNull ShowMoreTextView tvDescription,
      @NonNull TextView tvDisLikeCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvShareCount, @NonNull TextView tvSubTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDisLike = btnDisLike;
    this.btnExit = btnExit;
    this.btnFullScreen = btnFullScreen;
    this.btnLike = btnLike;
    this.btnOption = btnOption;
    this.btnPlayPause = btnPlayPause;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.buffer = buffer;
    this.controller = controller;
    this.dropColor = dropColor;
    this.etComment = etComment;
    this.fullScreen = fullScreen;
    this.inputContainer = inputContainer;
    this.layoutWatermark = layoutWatermark;
    this.loadingSend = loadingSend;
    this.playerView = playerView;
    this.rvComment = rvComment;
    this.seekBar = seekBar;
    this.seekBarHelper = seekBarHelper;
    this.tvCommentCount = tvCommentCount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDisLikeCount = tvDisLikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives default layout params and is not attached
    // anywhere; the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: parent is used only to create layout
    // params, and addView does the attaching so that it happens before bind. A true flag with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing-view exception leaves the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block with id left at the failing ID, so the
    // code after the block can name it. The return at the end of the block is reached only when
    // all 32 lookups succeed.
    missingId: {
      id = R.id.btnDelete;
      // findViewById checks the root and its descendants and casts to the declared variable type.
      // A view of the wrong class under this ID throws ClassCastException instead of the
      // missing-view error.
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDisLike;
      ImageView btnDisLike = rootView.findViewById(id);
      if (btnDisLike == null) {
        break missingId;
      }

      id = R.id.btnExit;
      ImageView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      ImageView btnFullScreen = rootView.findViewById(id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnOption;
      ImageView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buffer;
      ProgressBar buffer = rootView.findViewById(id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.controller;
      ConstraintLayout controller = rootView.findViewById(id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.dropColor;
      View dropColor = rootView.findViewById(id);
      if (dropColor == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      FrameLayout fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.layoutWatermark;
      ConstraintLayout layoutWatermark = rootView.findViewById(id);
      if (layoutWatermark == null) {
        break missingId;
      }

      id = R.id.loadingSend;
      ProgressBar loadingSend = rootView.findViewById(id);
      if (loadingSend == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Lookup order matters only for reporting: if both playerView and rvComment are absent, only
      // playerView is named, because its check runs first.
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarHelper;
      View seekBarHelper = rootView.findViewById(id);
      if (seekBarHelper == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ShowMoreTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisLikeCount;
      TextView tvDisLikeCount = rootView.findViewById(id);
      if (tvDisLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout at the top of the tree; any other root type
      // throws ClassCastException even after every child was found.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, btnDelete, btnDisLike,
          btnExit, btnFullScreen, btnLike, btnOption, btnPlayPause, btnSend, btnShare, buffer,
          controller, dropColor, etComment, fullScreen, inputContainer, layoutWatermark,
          loadingSend, playerView, rvComment, seekBar, seekBarHelper, tvCommentCount, tvDate,
          tvDescription, tvDisLikeCount, tvLikeCount, tvShareCount, tvSubTitle, tvTime, tvTitle,
          tvTotalTime, tvUsername);
    }
    // Worked case: with every view present except tvTitle, id equals R.id.tvTitle at the break.
    // getResourceName then gives a name of the form package:id/tvTitle, and the message becomes
    // "Missing required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a binding with
    // absent views, and a layout mismatch surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
