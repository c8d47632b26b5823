/*
 * Binds the share_fragment layout, whose RelativeLayout root holds a header, a cover image, a
 * remove button, a caption input, an app list and several text views. The inflate overloads create
 * the tree and pass its root to bind. bind checks nine child ids one after another and builds the
 * binding only if all are found. chatFrame is not looked up: it is the root itself, so chatFrame
 * and getRoot() return the same object. A missing child stops bind with a NullPointerException
 * naming the first id that was not found.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ShareFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnShareDone;

  /**
   * Same object as rootView, set in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout chatFrame;

  @NonNull
  public final TextInputEditText etCaption;

  @NonNull
  public final TextInputLayout frameCaption;

  @NonNull
  public final LinearLayout frameHeader;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView txtShareOn;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitleShare;

  private ShareFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnShareDone,
      @NonNull RelativeLayout chatFrame, @NonNull TextInputEditText etCaption,
      @NonNull TextInputLayout frameCaption, @NonNull LinearLayout frameHeader,
      @NonNull ImageView imgCover, @NonNull ImageButton imgRemove, @NonNull RecyclerView rvApps,
      @NonNull TextView txtShareOn, @NonNull TextView txtSubtitle, @NonNull TextView txtTitleShare) {
    this.rootView = rootView;
    this.btnShareDone = btnShareDone;
    this.chatFrame = chatFrame;
    this.etCaption = etCaption;
    this.frameCaption = frameCaption;
    this.frameHeader = frameHeader;
    this.imgCover = imgCover;
    this.imgRemove = imgRemove;
    this.rvApps = rvApps;
    this.txtShareOn = txtShareOn;
    this.txtSubtitle = txtSubtitle;
    this.txtTitleShare = txtTitleShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root gets
    // no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout parameters while attaching is done separately below, so
    // both paths end in the same bind call. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order written, btn_share_done first and txt_title_share last. When several
    // views are absent, only the first one reached is reported, because break leaves id at that
    // value.
    missingId: {
      id = R.id.btn_share_done;
      TextView btnShareDone = rootView.findViewById(id);
      if (btnShareDone == null) {
        break missingId;
      }

      // chatFrame takes the root itself, so it needs no null check. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout chatFrame = (RelativeLayout) rootView;

      id = R.id.et_caption;
      TextInputEditText etCaption = rootView.findViewById(id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.frame_caption;
      TextInputLayout frameCaption = rootView.findViewById(id);
      if (frameCaption == null) {
        break missingId;
      }

      id = R.id.frame_header;
      LinearLayout frameHeader = rootView.findViewById(id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageButton imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = rootView.findViewById(id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.txt_share_on;
      TextView txtShareOn = rootView.findViewById(id);
      if (txtShareOn == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title_share;
      TextView txtTitleShare = rootView.findViewById(id);
      if (txtTitleShare == null) {
        break missingId;
      }

      return new ShareFragmentBinding((RelativeLayout) rootView, btnShareDone, chatFrame, etCaption,
          frameCaption, frameHeader, imgCover, imgRemove, rvApps, txtShareOn, txtSubtitle,
          txtTitleShare);
    }
    // Reached only through a break above. getResourceName turns the numeric id back into its full
    // resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
