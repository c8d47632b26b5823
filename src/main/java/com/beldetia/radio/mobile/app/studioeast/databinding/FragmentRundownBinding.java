/*
 * Binds the views of the fragment_rundown layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * twelve views by id in a fixed order and builds an instance only if every one exists. Otherwise
 * it throws a NullPointerException naming the first absent id. All fields are final and set once
 * by the private constructor, so an instance keeps the same views it was bound to.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.wunderlist.slidinglayer.SlidingLayer;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentRundownBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to LinearLayout only after all
   * twelve lookups succeed, so a root of another type fails there with ClassCastException rather
   * than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final EditText editNewComment;

  @NonNull
  public final ImageView imgNewComment;

  @NonNull
  public final ImageView imgRunning;

  @NonNull
  public final SlidingLayer requestSlide;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRequest;

  @NonNull
  public final TextView txtPrimary;

  @NonNull
  public final TextView txtSecondary;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentRundownBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPlay,
      @NonNull EditText editNewComment, @NonNull ImageView imgNewComment,
      @NonNull ImageView imgRunning, @NonNull SlidingLayer requestSlide,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvRequest,
      @NonNull LinearLayout slider, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull SwipeRefreshLayout swipeRequest, @NonNull TextView txtPrimary,
      @NonNull TextView txtSecondary) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.editNewComment = editNewComment;
    this.imgNewComment = imgNewComment;
    this.imgRunning = imgRunning;
    this.requestSlide = requestSlide;
    this.rvContent = rvContent;
    this.rvRequest = rvRequest;
    this.slider = slider;
    this.swipeContainer = swipeContainer;
    this.swipeRequest = swipeRequest;
    this.txtPrimary = txtPrimary;
    this.txtSecondary = txtSecondary;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is left detached.
   */
  @NonNull
  public static FragmentRundownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params; the inflater never
   * attaches it, so bind still receives the layout's own root and not the parent. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentRundownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rundown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so the views need not be direct
   * children. The order of lookups decides which id is reported: if both img_running and
   * txt_primary are missing, the block is left at img_running and only that name appears in the
   * message.
   */
  @NonNull
  public static FragmentRundownBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.edit_new_comment;
      EditText editNewComment = rootView.findViewById(id);
      if (editNewComment == null) {
        break missingId;
      }

      id = R.id.img_new_comment;
      ImageView imgNewComment = rootView.findViewById(id);
      if (imgNewComment == null) {
        break missingId;
      }

      id = R.id.img_running;
      ImageView imgRunning = rootView.findViewById(id);
      if (imgRunning == null) {
        break missingId;
      }

      id = R.id.request_slide;
      SlidingLayer requestSlide = rootView.findViewById(id);
      if (requestSlide == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_request;
      RecyclerView rvRequest = rootView.findViewById(id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.swipe_request;
      SwipeRefreshLayout swipeRequest = rootView.findViewById(id);
      if (swipeRequest == null) {
        break missingId;
      }

      id = R.id.txt_primary;
      TextView txtPrimary = rootView.findViewById(id);
      if (txtPrimary == null) {
        break missingId;
      }

      id = R.id.txt_secondary;
      TextView txtSecondary = rootView.findViewById(id);
      if (txtSecondary == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentRundownBinding((LinearLayout) rootView, btnPlay, editNewComment,
          imgNewComment, imgRunning, requestSlide, rvContent, rvRequest, slider, swipeContainer,
          swipeRequest, txtPrimary, txtSecondary);
    }
    // id still holds the last id tried, the one whose lookup returned null; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
