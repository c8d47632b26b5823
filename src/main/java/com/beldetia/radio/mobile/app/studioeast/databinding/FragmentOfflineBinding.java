/*
 * Binds the fragment_offline layout to twenty typed fields under a ScrollView root: four TextViews
 * named btnMore…, four named tvTitle…, four FrameLayouts, four RecyclerViews and four
 * EmptyStateBinding wrappers. inflate builds the view tree and passes its root to bind. bind finds
 * each child by ID in field order and wraps the four …NoContent views in their own
 * EmptyStateBinding as it goes. It then hands everything to the private constructor, or throws
 * naming the first ID that was not found. Callers therefore get either a fully populated binding
 * or an exception, never a partial one.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentOfflineBinding implements ViewBinding {
  /**
   * Returned through getRoot typed as ScrollView. bind casts its argument only after all twenty
   * lookups succeed, so a root of another type surfaces as ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnMoreMusic;

  @NonNull
  public final TextView btnMoreRadioContent;

  @NonNull
  public final TextView btnMoreUpload;

  @NonNull
  public final TextView btnMoreVideo;

  /**
   * These four FrameLayouts are separate views from the four EmptyStateBinding fields below. Each
   * has its own ID, so both sets must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout frameNoContentContent;

  @NonNull
  public final FrameLayout frameNoContentIpload;

  @NonNull
  public final FrameLayout frameNoContentMusic;

  @NonNull
  public final FrameLayout frameNoContentVideo;

  /**
   * Like the other three …NoContent fields, this holds a binding made from the found view, not the
   * view itself.
   */
  @NonNull
  public final EmptyStateBinding musicNoContent;

  @NonNull
  public final EmptyStateBinding radioContentNoContent;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final RecyclerView rvRadioContent;

  @NonNull
  public final RecyclerView rvUpload;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvTitleMusic;

  @NonNull
  public final TextView tvTitleRadioContent;

  @NonNull
  public final TextView tvTitleUpload;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final EmptyStateBinding uploadNoContent;

  @NonNull
  public final EmptyStateBinding videoNoContent;

  /**
   * Private, so only bind constructs instances, and only after every lookup has returned a
   * non-null view.
   */
  private FragmentOfflineBinding(@NonNull ScrollView rootView, @NonNull TextView btnMoreMusic,
      @NonNull TextView btnMoreRadioContent, @NonNull TextView btnMoreUpload,
      @NonNull TextView btnMoreVideo, @NonNull FrameLayout frameNoContentContent,
      @NonNull FrameLayout frameNoContentIpload, @NonNull FrameLayout frameNoContentMusic,
      @NonNull FrameLayout frameNoContentVideo, @NonNull EmptyStateBinding musicNoContent,
      @NonNull EmptyStateBinding radioContentNoContent, @NonNull RecyclerView rvMusic,
      @NonNull RecyclerView rvRadioContent, @NonNull RecyclerView rvUpload,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvTitleMusic,
      @NonNull TextView tvTitleRadioContent, @NonNull TextView tvTitleUpload,
      @NonNull TextView tvTitleVideo, @NonNull EmptyStateBinding uploadNoContent,
      @NonNull EmptyStateBinding videoNoContent) {
    this.rootView = rootView;
    this.btnMoreMusic = btnMoreMusic;
    this.btnMoreRadioContent = btnMoreRadioContent;
    this.btnMoreUpload = btnMoreUpload;
    this.btnMoreVideo = btnMoreVideo;
    this.frameNoContentContent = frameNoContentContent;
    this.frameNoContentIpload = frameNoContentIpload;
    this.frameNoContentMusic = frameNoContentMusic;
    this.frameNoContentVideo = frameNoContentVideo;
    this.musicNoContent = musicNoContent;
    this.radioContentNoContent = radioContentNoContent;
    this.rvMusic = rvMusic;
    this.rvRadioContent = rvRadioContent;
    this.rvUpload = rvUpload;
    this.rvVideo = rvVideo;
    this.tvTitleMusic = tvTitleMusic;
    this.tvTitleRadioContent = tvTitleRadioContent;
    this.tvTitleUpload = tvTitleUpload;
    this.tvTitleVideo = tvTitleVideo;
    this.uploadNoContent = uploadNoContent;
    this.videoNoContent = videoNoContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that parent, when given, only supplies layout params. The
    // explicit addView below does the attaching, so bind always receives the inflated root rather
    // than the parent. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the first missing ID out of this labeled
    // block. Order matters for the message. If the layout lacked both rvMusic and tvTitleVideo,
    // rvMusic is reported because it is searched first, and tvTitleVideo is never checked.
    missingId: {
      id = R.id.btnMoreMusic;
      TextView btnMoreMusic = rootView.findViewById(id);
      if (btnMoreMusic == null) {
        break missingId;
      }

      id = R.id.btnMoreRadioContent;
      TextView btnMoreRadioContent = rootView.findViewById(id);
      if (btnMoreRadioContent == null) {
        break missingId;
      }

      id = R.id.btnMoreUpload;
      TextView btnMoreUpload = rootView.findViewById(id);
      if (btnMoreUpload == null) {
        break missingId;
      }

      id = R.id.btnMoreVideo;
      TextView btnMoreVideo = rootView.findViewById(id);
      if (btnMoreVideo == null) {
        break missingId;
      }

      id = R.id.frameNoContentContent;
      FrameLayout frameNoContentContent = rootView.findViewById(id);
      if (frameNoContentContent == null) {
        break missingId;
      }

      id = R.id.frameNoContentIpload;
      FrameLayout frameNoContentIpload = rootView.findViewById(id);
      if (frameNoContentIpload == null) {
        break missingId;
      }

      id = R.id.frameNoContentMusic;
      FrameLayout frameNoContentMusic = rootView.findViewById(id);
      if (frameNoContentMusic == null) {
        break missingId;
      }

      id = R.id.frameNoContentVideo;
      FrameLayout frameNoContentVideo = rootView.findViewById(id);
      if (frameNoContentVideo == null) {
        break missingId;
      }

      id = R.id.musicNoContent;
      View musicNoContent = rootView.findViewById(id);
      if (musicNoContent == null) {
        break missingId;
      }
      // Each …NoContent view is bound right after it is found, before later lookups run. If a
      // later ID is missing, the EmptyStateBinding objects built so far are discarded with the
      // exception.
      EmptyStateBinding binding_musicNoContent = EmptyStateBinding.bind(musicNoContent);

      id = R.id.radioContentNoContent;
      View radioContentNoContent = rootView.findViewById(id);
      if (radioContentNoContent == null) {
        break missingId;
      }
      EmptyStateBinding binding_radioContentNoContent = EmptyStateBinding.bind(radioContentNoContent);

      id = R.id.rvMusic;
      RecyclerView rvMusic = rootView.findViewById(id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.rvRadioContent;
      RecyclerView rvRadioContent = rootView.findViewById(id);
      if (rvRadioContent == null) {
        break missingId;
      }

      id = R.id.rvUpload;
      RecyclerView rvUpload = rootView.findViewById(id);
      if (rvUpload == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvTitleMusic;
      TextView tvTitleMusic = rootView.findViewById(id);
      if (tvTitleMusic == null) {
        break missingId;
      }

      id = R.id.tvTitleRadioContent;
      TextView tvTitleRadioContent = rootView.findViewById(id);
      if (tvTitleRadioContent == null) {
        break missingId;
      }

      id = R.id.tvTitleUpload;
      TextView tvTitleUpload = rootView.findViewById(id);
      if (tvTitleUpload == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      TextView tvTitleVideo = rootView.findViewById(id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = R.id.uploadNoContent;
      View uploadNoContent = rootView.findViewById(id);
      if (uploadNoContent == null) {
        break missingId;
      }
      // The found view is bound into an EmptyStateBinding at once, so the constructor receives the
      // wrapper rather than the raw view.
      EmptyStateBinding binding_uploadNoContent = EmptyStateBinding.bind(uploadNoContent);

      id = R.id.videoNoContent;
      View videoNoContent = rootView.findViewById(id);
      if (videoNoContent == null) {
        break missingId;
      }
      EmptyStateBinding binding_videoNoContent = EmptyStateBinding.bind(videoNoContent);

      // The argument order must match the constructor parameters. Many of them share a type, such
      // as several TextView or RecyclerView values in a row, so a swapped pair would still compile
      // but bind the wrong view to a field.
      return new FragmentOfflineBinding((ScrollView) rootView, btnMoreMusic, btnMoreRadioContent,
          btnMoreUpload, btnMoreVideo, frameNoContentContent, frameNoContentIpload,
          frameNoContentMusic, frameNoContentVideo, binding_musicNoContent,
          binding_radioContentNoContent, rvMusic, rvRadioContent, rvUpload, rvVideo, tvTitleMusic,
          tvTitleRadioContent, tvTitleUpload, tvTitleVideo, binding_uploadNoContent,
          binding_videoNoContent);
    }
    // Reached only through a break. getResourceName turns the stored int ID into its
    // package:id/entry form, so a layout lacking videoNoContent yields a message ending in
    // id/videoNoContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
