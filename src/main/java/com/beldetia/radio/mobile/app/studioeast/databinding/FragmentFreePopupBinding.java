/*
 * Binds the fragment_free_popup layout, whose root is a CardView holding a close control, a
 * go-premium button, a show-popup checkbox and a message text. inflate produces the view tree and
 * calls bind, and bind can also be called on a tree inflated elsewhere. bind resolves the four
 * children in order, stops at the first missing id, and otherwise returns an instance whose fields
 * are all non-null.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentFreePopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView rather than Button, so the layout's btn_close view only has to be a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button btnGoPremium;

  @NonNull
  public final CheckBox checkShowPopup;

  @NonNull
  public final TextView txtMsg;

  private FragmentFreePopupBinding(@NonNull CardView rootView, @NonNull TextView btnClose,
      @NonNull Button btnGoPremium, @NonNull CheckBox checkShowPopup, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoPremium = btnGoPremium;
    this.checkShowPopup = checkShowPopup;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the CardView itself, which bind casts below.
    View root = inflater.inflate(R.layout.fragment_free_popup, parent, false);
    // The caller must supply a non-null parent when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreePopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      // The assignment casts to TextView, so a btn_close view of an unrelated type throws
      // ClassCastException here.
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go_premium;
      Button btnGoPremium = rootView.findViewById(id);
      if (btnGoPremium == null) {
        break missingId;
      }

      // A view under check_show_popup that is not a CheckBox fails the same way, with a
      // ClassCastException rather than the missing-view error.
      id = R.id.check_show_popup;
      CheckBox checkShowPopup = rootView.findViewById(id);
      if (checkShowPopup == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null. It throws ClassCastException if the root
      // is not a CardView.
      return new FragmentFreePopupBinding((CardView) rootView, btnClose, btnGoPremium,
          checkShowPopup, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
