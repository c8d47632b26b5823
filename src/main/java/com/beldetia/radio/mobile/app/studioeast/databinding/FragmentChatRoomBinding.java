/*
 * Binds the chat room layout, a RelativeLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree from R.layout.fragment_chat_room and delegates to
 * bind. bind looks up rv_content first and then swipe_container. The first lookup that returns
 * null ends the search, and its ID is named in the thrown exception.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

/** The view binding class for {@code fragment_chat_room.xml}. */
public final class FragmentChatRoomBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final RecyclerView rvContent;

    @NonNull public final SwipeRefreshLayout swipeContainer;

    private FragmentChatRoomBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeContainer) {
      this.rootView = rootView;
      this.rvContent = rvContent;
      this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_chat_room, parent, false);
      // If attachToParent is true and parent is null, the addView call throws.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentChatRoomBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.rv_content;
        RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
        if (rvContent == null) {
          break missingId;
        }

        // Checked second, so if both views are missing the error names rv_content, not
        // swipe_container.
        id = R.id.swipe_container;
        SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
        if (swipeContainer == null) {
          break missingId;
        }

        return new FragmentChatRoomBinding((RelativeLayout) rootView, rvContent, swipeContainer);
      }
      // getResourceName turns the stored int ID into a readable name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
