/*
 * Binds the four TextView children of the fragment_switch_account layout to final fields under a
 * ConstraintLayout root. inflate builds the tree, attaches it to a parent if asked, and calls
 * bind. bind looks up each ID in order and either builds the binding or throws with the name of
 * the first ID it could not find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Only bind can create an instance, through the private constructor, so a binding that exists has
 * all four views present and none of its fields is null.
 */
public final class FragmentSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBusinessAccount;

  @NonNull
  public final TextView btnOrganizationAccount;

  @NonNull
  public final TextView btnPersonalAccount;

  @NonNull
  public final TextView tvWelcome;

  private FragmentSwitchAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBusinessAccount, @NonNull TextView btnOrganizationAccount,
      @NonNull TextView btnPersonalAccount, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnBusinessAccount = btnBusinessAccount;
    this.btnOrganizationAccount = btnOrganizationAccount;
    this.btnPersonalAccount = btnPersonalAccount;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters; attaching is decided by
    // attachToParent, and when that flag is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchAccountBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after the labelled block can name it; for
    // example, a layout without tvWelcome passes the first three lookups and fails with id set to
    // R.id.tvWelcome.
    int id;
    missingId: {
      id = R.id.btnBusinessAccount;
      TextView btnBusinessAccount = rootView.findViewById(id);
      if (btnBusinessAccount == null) {
        break missingId;
      }

      id = R.id.btnOrganizationAccount;
      TextView btnOrganizationAccount = rootView.findViewById(id);
      if (btnOrganizationAccount == null) {
        break missingId;
      }

      id = R.id.btnPersonalAccount;
      TextView btnPersonalAccount = rootView.findViewById(id);
      if (btnPersonalAccount == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another type fails
      // here with a ClassCastException after all four lookups have succeeded.
      return new FragmentSwitchAccountBinding((ConstraintLayout) rootView, btnBusinessAccount,
          btnOrganizationAccount, btnPersonalAccount, tvWelcome);
    }
    // getResourceName turns the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
