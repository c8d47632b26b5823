/*
 * Gives typed access to the item_video_progress layout: a CardView root with a cover image, a seek
 * bar, a title and paired texts where each value view, such as tvDate, has a matching Desc view.
 * inflate and bind follow the same flow as the other bindings. The layout is built, each of the
 * fourteen children is looked up by id, and the first missing one aborts with a
 * NullPointerException naming it. Beyond these final references the binding keeps no state.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemVideoProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * Only referenced here; the binding sets no listener or range on the seek bar, so any such setup
   * belongs to whoever holds the binding.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDesc;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerDesc;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvPlayedDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressDesc;

  /**
   * tvSeek has no Desc counterpart, unlike the five value texts Date, Duration, Owner, Played and
   * Progress before it.
   */
  @NonNull
  public final TextView tvSeek;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoProgressBinding(@NonNull CardView rootView, @NonNull ImageView imgCover,
      @NonNull SeekBar seekBar, @NonNull TextView tvDate, @NonNull TextView tvDateDesc,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationDesc, @NonNull TextView tvOwner,
      @NonNull TextView tvOwnerDesc, @NonNull TextView tvPlayed, @NonNull TextView tvPlayedDesc,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressDesc, @NonNull TextView tvSeek,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.seekBar = seekBar;
    this.tvDate = tvDate;
    this.tvDateDesc = tvDateDesc;
    this.tvDuration = tvDuration;
    this.tvDurationDesc = tvDurationDesc;
    this.tvOwner = tvOwner;
    this.tvOwnerDesc = tvOwnerDesc;
    this.tvPlayed = tvPlayed;
    this.tvPlayedDesc = tvPlayedDesc;
    this.tvProgress = tvProgress;
    this.tvProgressDesc = tvProgressDesc;
    this.tvSeek = tvSeek;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the manual addView below runs
    // only when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break from any of the fourteen checks
    // carries that view's id out of the block; if tvOwner is missing, for example, id is
    // R.id.tvOwner and the later lookups never run.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateDesc;
      TextView tvDateDesc = rootView.findViewById(id);
      if (tvDateDesc == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationDesc;
      TextView tvDurationDesc = rootView.findViewById(id);
      if (tvDurationDesc == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerDesc;
      TextView tvOwnerDesc = rootView.findViewById(id);
      if (tvOwnerDesc == null) {
        break missingId;
      }

      id = R.id.tvPlayed;
      TextView tvPlayed = rootView.findViewById(id);
      if (tvPlayed == null) {
        break missingId;
      }

      id = R.id.tvPlayedDesc;
      TextView tvPlayedDesc = rootView.findViewById(id);
      if (tvPlayedDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressDesc;
      TextView tvProgressDesc = rootView.findViewById(id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.tvSeek;
      TextView tvSeek = rootView.findViewById(id);
      if (tvSeek == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups succeed, so a layout whose
      // children are all present but whose root is another type fails with ClassCastException
      // instead of the missing-id message.
      return new ItemVideoProgressBinding((CardView) rootView, imgCover, seekBar, tvDate, tvDateDesc,
          tvDuration, tvDurationDesc, tvOwner, tvOwnerDesc, tvPlayed, tvPlayedDesc, tvProgress,
          tvProgressDesc, tvSeek, tvTitle);
    }
    // Resolves the name through the root view's own Resources, so the lookup uses the same
    // resources the view was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
