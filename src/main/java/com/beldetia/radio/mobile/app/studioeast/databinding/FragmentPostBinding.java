/*
 * Wraps the post-editing layout, whose root is a scroll view holding caption, cover art,
 * visibility radio buttons and share labels, so callers reach each child through a final field
 * instead of repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind looks up every required child by id and constructs the binding only
 * when all of them are found. bind can also be called directly on a view already inflated from the
 * same layout. Fields are set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentPostBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that callers get the ScrollView type rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddContent;

  @NonNull
  public final Button btnChangePicture;

  @NonNull
  public final EditText etCaption;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutCoverArt;

  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RadioButton radioPrivate;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final RadioGroup radiogroupVisibility;

  @NonNull
  public final View separatorShare;

  @NonNull
  public final View separatorSocialMedia;

  @NonNull
  public final View separatorVisibility;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGooglePlus;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwitter;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentPostBinding(@NonNull ScrollView rootView, @NonNull Button btnAddContent,
      @NonNull Button btnChangePicture, @NonNull EditText etCaption, @NonNull ImageView imgCoverArt,
      @NonNull RelativeLayout layoutCoverArt, @NonNull TextInputLayout layoutDescription,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutTitle,
      @NonNull RadioButton radioPrivate, @NonNull RadioButton radioPublic,
      @NonNull RadioGroup radiogroupVisibility, @NonNull View separatorShare,
      @NonNull View separatorSocialMedia, @NonNull View separatorVisibility,
      @NonNull TextView tvAuthor, @NonNull TextView tvError, @NonNull TextView tvFacebook,
      @NonNull TextView tvGooglePlus, @NonNull TextView tvPath, @NonNull TextView tvShare,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvTwitter) {
    this.rootView = rootView;
    this.btnAddContent = btnAddContent;
    this.btnChangePicture = btnChangePicture;
    this.etCaption = etCaption;
    this.imgCoverArt = imgCoverArt;
    this.layoutCoverArt = layoutCoverArt;
    this.layoutDescription = layoutDescription;
    this.layoutShare = layoutShare;
    this.layoutTitle = layoutTitle;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.radiogroupVisibility = radiogroupVisibility;
    this.separatorShare = separatorShare;
    this.separatorSocialMedia = separatorSocialMedia;
    this.separatorVisibility = separatorVisibility;
    this.tvAuthor = tvAuthor;
    this.tvError = tvError;
    this.tvFacebook = tvFacebook;
    this.tvGooglePlus = tvGooglePlus;
    this.tvPath = tvPath;
    this.tvShare = tvShare;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTwitter = tvTwitter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards, so the returned value is the
    // inflated ScrollView itself rather than the parent, which attach-on-inflate would return;
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable mark, otherwise
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was not found,
    // so the code after the block can report exactly that one.
    missingId: {
      // Lookups run in this fixed order and the first absent view decides the error; if both
      // tv_error and tv_twitter are missing, only tv_error is reported.
      id = R.id.btn_add_content;
      Button btnAddContent = rootView.findViewById(id);
      if (btnAddContent == null) {
        break missingId;
      }

      id = R.id.btn_change_picture;
      Button btnChangePicture = rootView.findViewById(id);
      if (btnChangePicture == null) {
        break missingId;
      }

      id = R.id.et_caption;
      EditText etCaption = rootView.findViewById(id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_cover_art;
      RelativeLayout layoutCoverArt = rootView.findViewById(id);
      if (layoutCoverArt == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camelCase, so the layout must declare the view with
      // exactly that name for the lookup to succeed.
      id = R.id.layoutDescription;
      TextInputLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.radio_private;
      RadioButton radioPrivate = rootView.findViewById(id);
      if (radioPrivate == null) {
        break missingId;
      }

      id = R.id.radio_public;
      RadioButton radioPublic = rootView.findViewById(id);
      if (radioPublic == null) {
        break missingId;
      }

      id = R.id.radiogroup_visibility;
      RadioGroup radiogroupVisibility = rootView.findViewById(id);
      if (radiogroupVisibility == null) {
        break missingId;
      }

      id = R.id.separator_share;
      View separatorShare = rootView.findViewById(id);
      if (separatorShare == null) {
        break missingId;
      }

      id = R.id.separator_social_media;
      View separatorSocialMedia = rootView.findViewById(id);
      if (separatorSocialMedia == null) {
        break missingId;
      }

      id = R.id.separator_visibility;
      View separatorVisibility = rootView.findViewById(id);
      if (separatorVisibility == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = rootView.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_google_plus;
      TextView tvGooglePlus = rootView.findViewById(id);
      if (tvGooglePlus == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView tvTwitter = rootView.findViewById(id);
      if (tvTwitter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new FragmentPostBinding((ScrollView) rootView, btnAddContent, btnChangePicture,
          etCaption, imgCoverArt, layoutCoverArt, layoutDescription, layoutShare, layoutTitle,
          radioPrivate, radioPublic, radiogroupVisibility, separatorShare, separatorSocialMedia,
          separatorVisibility, tvAuthor, tvError, tvFacebook, tvGooglePlus, tvPath, tvShare,
          tvSubtitle, tvTitle, tvTwitter);
    }
    // Turns the numeric id into its full resource name (package, type and entry) for the message;
    // getResourceName itself throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises an exception instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
