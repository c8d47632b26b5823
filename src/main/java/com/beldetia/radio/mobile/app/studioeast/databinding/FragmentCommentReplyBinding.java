/*
 * Gives typed, non-null access to the views of the comment reply layout. Either inflate overload
 * builds the view tree from R.layout.fragment_comment_reply and passes its root to bind. bind
 * resolves twenty-one child views by id in a fixed order and constructs the holder only when every
 * lookup succeeds. The holder keeps no other state: its fields are final references into that one
 * view tree, so a new tree needs a new binding from bind or inflate.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

import id.styatmoko.readmore.ReadMore;

/**
 * Instances come only from bind, because the constructor is private; bind is public, so a tree
 * inflated elsewhere can still be wrapped if it has every id below and a CoordinatorLayout root.
 */
public final class FragmentCommentReplyBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; its static type is fixed by the cast in
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final LinearLayout commentInputContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView dotDate;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RoundedImageView imgContent;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ProgressBar loadingSend;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final ReadMore tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContentDescription;

  @NonNull
  public final TextView tvContentOwner;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ConstraintLayout userContainer;

  /**
   * Stores references only; all null checks already happened in bind, which is why every parameter
   * can be declared non-null.
   */
  private FragmentCommentReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnPlay, @NonNull ImageButton btnSend,
      @NonNull LinearLayout commentInputContainer, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView dotDate, @NonNull EditText etComment, @NonNull RoundedImageView imgContent,
      @NonNull CircleImageView imgProfile, @NonNull ProgressBar loadingSend,
      @NonNull RecyclerView rvComment, @NonNull ReadMore tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContentDescription,
      @NonNull TextView tvContentOwner, @NonNull TextView tvContentTitle, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUsername,
      @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnSend = btnSend;
    this.commentInputContainer = commentInputContainer;
    this.contentContainer = contentContainer;
    this.dotDate = dotDate;
    this.etComment = etComment;
    this.imgContent = imgContent;
    this.imgProfile = imgProfile;
    this.loadingSend = loadingSend;
    this.rvComment = rvComment;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvContentDescription = tvContentDescription;
    this.tvContentOwner = tvContentOwner;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // rather than the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_comment_reply, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing view throws after the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCommentReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends in a return, so the code after it is reached only by a break from a failed
    // lookup.
    missingId: {
      // Lookups run in field order, so if btnSend and rvComment were both absent, only btnSend
      // would be reported.
      id = R.id.btnBack;
      // findViewById searches the whole subtree under rootView, including rootView itself.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.commentInputContainer;
      LinearLayout commentInputContainer = rootView.findViewById(id);
      if (commentInputContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dotDate;
      ImageView dotDate = rootView.findViewById(id);
      if (dotDate == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundedImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.loadingSend;
      ProgressBar loadingSend = rootView.findViewById(id);
      if (loadingSend == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ReadMore tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvContentDescription;
      TextView tvContentDescription = rootView.findViewById(id);
      if (tvContentDescription == null) {
        break missingId;
      }

      id = R.id.tvContentOwner;
      TextView tvContentOwner = rootView.findViewById(id);
      if (tvContentOwner == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userContainer;
      ConstraintLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      // The cast runs only after all twenty-one views are found; a root of another type raises
      // ClassCastException here instead of the missing-view error.
      return new FragmentCommentReplyBinding((CoordinatorLayout) rootView, btnBack, btnPlay,
          btnSend, commentInputContainer, contentContainer, dotDate, etComment, imgContent,
          imgProfile, loadingSend, rvComment, tvComment, tvCommentCount, tvContentDescription,
          tvContentOwner, tvContentTitle, tvDate, tvName, tvTime, tvUsername, userContainer);
    }
    // getResourceName turns the numeric id back into its full package, type and entry name for the
    // message; an id unknown to the resources would throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without btnSend, for example, fails here with that id's full resource name appended
    // to this prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
