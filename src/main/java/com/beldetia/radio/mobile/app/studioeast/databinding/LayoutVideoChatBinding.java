/*
 * Binds the layout_video_chat layout, whose root must be a SlidingLayer, exposing one looked-up
 * ImageButton and the root itself. inflate loads the layout and passes the root to bind, which
 * checks the button's id and then casts the root. getRoot and the chatSlide field both return that
 * same SlidingLayer.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wunderlist.slidinglayer.SlidingLayer;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutVideoChatBinding implements ViewBinding {
  @NonNull
  private final SlidingLayer rootView;

  @NonNull
  public final ImageButton btnSliderChat;

  @NonNull
  public final SlidingLayer chatSlide;

  private LayoutVideoChatBinding(@NonNull SlidingLayer rootView, @NonNull ImageButton btnSliderChat,
      @NonNull SlidingLayer chatSlide) {
    this.rootView = rootView;
    this.btnSliderChat = btnSliderChat;
    this.chatSlide = chatSlide;
  }

  @Override
  @NonNull
  public SlidingLayer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here; when attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only id looked up; if it is absent, the block is left with this id before the root is
      // cast.
      id = R.id.btnSliderChat;
      ImageButton btnSliderChat = rootView.findViewById(id);
      if (btnSliderChat == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by an id, so a root of another class throws
      // ClassCastException here.
      SlidingLayer chatSlide = (SlidingLayer) rootView;

      return new LayoutVideoChatBinding((SlidingLayer) rootView, btnSliderChat, chatSlide);
    }
    // Resolves R.id.btnSliderChat to its resource name, since it is the only id this block can
    // leave with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
