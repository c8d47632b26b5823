/*
 * Binds the four TextView entries of the fragment_terms_policies layout under a LinearLayout root.
 * inflate builds the tree, attaches it to a parent if asked, and then calls bind. bind looks up
 * the four IDs in order and either returns the binding or throws with the name of the first one
 * that is absent.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * The private constructor means every instance has passed the checks in bind, so the four fields
 * are never null.
 */
public final class FragmentTermsPoliciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommunityGuide;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnTermServices;

  @NonNull
  public final TextView btnUserGeneratedContent;

  private FragmentTermsPoliciesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommunityGuide, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView btnTermServices, @NonNull TextView btnUserGeneratedContent) {
    this.rootView = rootView;
    this.btnCommunityGuide = btnCommunityGuide;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermServices = btnTermServices;
    this.btnUserGeneratedContent = btnUserGeneratedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_terms_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsPoliciesBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error can name the failing ID; for example, if
    // btnPrivacyPolicy is absent, btnCommunityGuide is found first, id is left at
    // R.id.btnPrivacyPolicy, and the last two IDs are never searched.
    int id;
    missingId: {
      id = R.id.btnCommunityGuide;
      TextView btnCommunityGuide = rootView.findViewById(id);
      if (btnCommunityGuide == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTermServices;
      TextView btnTermServices = rootView.findViewById(id);
      if (btnTermServices == null) {
        break missingId;
      }

      id = R.id.btnUserGeneratedContent;
      TextView btnUserGeneratedContent = rootView.findViewById(id);
      if (btnUserGeneratedContent == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new FragmentTermsPoliciesBinding((LinearLayout) rootView, btnCommunityGuide,
          btnPrivacyPolicy, btnTermServices, btnUserGeneratedContent);
    }
    // getResourceName gives the failed ID's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
