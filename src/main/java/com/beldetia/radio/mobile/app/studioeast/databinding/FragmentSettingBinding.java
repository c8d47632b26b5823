/*
 * Binds the views of the settings layout, whose root is a NestedScrollView, into typed final
 * fields so a fragment can reach each switch, label and row without doing its own lookups. A
 * caller either inflates the layout through one of the two inflate methods or hands an already
 * inflated tree to bind, and both paths end in bind. bind looks up every required view in a fixed
 * order and passes them all to the private constructor. Once built, the binding holds fixed
 * references and never looks the views up again. If any required view is absent, no binding is
 * created and a NullPointerException names the missing resource.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; it is
   * the same object as scrollSetting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView deleteStatus;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout language;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so this field and
   * getRoot always return the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollSetting;

  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final SwitchCompat switchFreePopup;

  @NonNull
  public final TextView textLoginAs;

  @NonNull
  public final TextView tvBlockList;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageInfo;

  @NonNull
  public final LinearLayout tvListBlockedUser;

  @NonNull
  public final TextView tvPP;

  @NonNull
  public final TextView tvPopup;

  @NonNull
  public final TextView tvTnC;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout viewDelete;

  @NonNull
  public final LinearLayout viewLogout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentSettingBinding(@NonNull NestedScrollView rootView, @NonNull TextView deleteStatus,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout language,
      @NonNull NestedScrollView scrollSetting, @NonNull SwitchCompat switchAutoPlay,
      @NonNull SwitchCompat switchFreePopup, @NonNull TextView textLoginAs,
      @NonNull TextView tvBlockList, @NonNull TextView tvLanguage, @NonNull TextView tvLanguageInfo,
      @NonNull LinearLayout tvListBlockedUser, @NonNull TextView tvPP, @NonNull TextView tvPopup,
      @NonNull TextView tvTnC, @NonNull TextView tvVersion, @NonNull LinearLayout viewDelete,
      @NonNull LinearLayout viewLogout) {
    this.rootView = rootView;
    this.deleteStatus = deleteStatus;
    this.imgProfile = imgProfile;
    this.language = language;
    this.scrollSetting = scrollSetting;
    this.switchAutoPlay = switchAutoPlay;
    this.switchFreePopup = switchFreePopup;
    this.textLoginAs = textLoginAs;
    this.tvBlockList = tvBlockList;
    this.tvLanguage = tvLanguage;
    this.tvLanguageInfo = tvLanguageInfo;
    this.tvListBlockedUser = tvListBlockedUser;
    this.tvPP = tvPP;
    this.tvPopup = tvPopup;
    this.tvTnC = tvTnC;
    this.tvVersion = tvVersion;
    this.viewDelete = viewDelete;
    this.viewLogout = viewLogout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with false still lets the parent supply layout parameters for the root, while the
    // explicit addView below decides attachment. When attachToRoot is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names exactly the view that was
    // missing. Lookups run in field order and stop at the first failure.
    int id;
    missingId: {
      id = R.id.deleteStatus;
      TextView deleteStatus = rootView.findViewById(id);
      if (deleteStatus == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      // Casting the root here means bind throws ClassCastException, not the missing-view error,
      // when given a tree whose root is not a NestedScrollView.
      NestedScrollView scrollSetting = (NestedScrollView) rootView;

      id = R.id.switch_auto_play;
      SwitchCompat switchAutoPlay = rootView.findViewById(id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switch_free_popup;
      SwitchCompat switchFreePopup = rootView.findViewById(id);
      if (switchFreePopup == null) {
        break missingId;
      }

      id = R.id.text_login_as;
      TextView textLoginAs = rootView.findViewById(id);
      if (textLoginAs == null) {
        break missingId;
      }

      id = R.id.tvBlockList;
      TextView tvBlockList = rootView.findViewById(id);
      if (tvBlockList == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageInfo;
      TextView tvLanguageInfo = rootView.findViewById(id);
      if (tvLanguageInfo == null) {
        break missingId;
      }

      id = R.id.tvListBlockedUser;
      LinearLayout tvListBlockedUser = rootView.findViewById(id);
      if (tvListBlockedUser == null) {
        break missingId;
      }

      id = R.id.tvPP;
      TextView tvPP = rootView.findViewById(id);
      if (tvPP == null) {
        break missingId;
      }

      id = R.id.tvPopup;
      TextView tvPopup = rootView.findViewById(id);
      if (tvPopup == null) {
        break missingId;
      }

      id = R.id.tvTnC;
      TextView tvTnC = rootView.findViewById(id);
      if (tvTnC == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      LinearLayout viewDelete = rootView.findViewById(id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewLogout;
      LinearLayout viewLogout = rootView.findViewById(id);
      if (viewLogout == null) {
        break missingId;
      }

      return new FragmentSettingBinding((NestedScrollView) rootView, deleteStatus, imgProfile,
          language, scrollSetting, switchAutoPlay, switchFreePopup, textLoginAs, tvBlockList,
          tvLanguage, tvLanguageInfo, tvListBlockedUser, tvPP, tvPopup, tvTnC, tvVersion,
          viewDelete, viewLogout);
    }
    // Reached only by a break out of the labeled block. getResourceName turns the numeric ID into
    // its full package:type/entry name, so a missing tvVersion gives a message ending in
    // id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
