/*
 * Wraps the inflated live-chat layout in one object that holds a typed reference to each of its
 * twenty named child views, plus the card at its root. Callers either call inflate, which inflates
 * the layout resource and hands the result to bind, or call bind on a view tree they already have.
 * bind resolves every id exactly once, and the private constructor stores the results in final
 * fields. So each field keeps pointing at the view found at bind time and is never looked up
 * again. A tree lacking any of the ids makes bind throw rather than return a partial binding.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutLiveChatOldBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. bind fills it by casting the view it
   * was given, so this is that exact view, not a child found by id.
   */
  @NonNull
  private final OptRoundCardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCloseParticipants;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ImageView btnRundown;

  /**
   * Typed ImageButton while the other buttons are ImageView. The view found under R.id.btnSend is
   * assigned to this type, so it must be an ImageButton or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final ConstraintLayout containerParticipants;

  @NonNull
  public final LinearLayout containerPinnedChat;

  /**
   * The same type rule holds for the spyglass MentionsEditText: the view under R.id.etChat must be
   * of this type for bind to succeed.
   */
  @NonNull
  public final MentionsEditText etChat;

  @NonNull
  public final LinearLayout frameChatBox;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ImageView noContent;

  @NonNull
  public final RelativeLayout notifyRestriction;

  @NonNull
  public final RecyclerView rvAnn;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final TextView tvPinnedChat;

  private LayoutLiveChatOldBinding(@NonNull OptRoundCardView rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnCloseParticipants, @NonNull ImageView btnNext,
      @NonNull ImageView btnPlayPause, @NonNull ImageView btnPrev, @NonNull ImageView btnRundown,
      @NonNull ImageButton btnSend, @NonNull ImageView btnShare, @NonNull ProgressBar buffer,
      @NonNull ConstraintLayout containerParticipants, @NonNull LinearLayout containerPinnedChat,
      @NonNull MentionsEditText etChat, @NonNull LinearLayout frameChatBox,
      @NonNull FrameLayout loading, @NonNull ImageView noContent,
      @NonNull RelativeLayout notifyRestriction, @NonNull RecyclerView rvAnn,
      @NonNull RecyclerView rvChat, @NonNull RecyclerView rvParticipants,
      @NonNull TextView tvPinnedChat) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseParticipants = btnCloseParticipants;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.btnRundown = btnRundown;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.buffer = buffer;
    this.containerParticipants = containerParticipants;
    this.containerPinnedChat = containerPinnedChat;
    this.etChat = etChat;
    this.frameChatBox = frameChatBox;
    this.loading = loading;
    this.noContent = noContent;
    this.notifyRestriction = notifyRestriction;
    this.rvAnn = rvAnn;
    this.rvChat = rvChat;
    this.rvParticipants = rvParticipants;
    this.tvPinnedChat = tvPinnedChat;
  }

  @Override
  @NonNull
  public OptRoundCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChatOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent rather
    // than the inflated root, and bind would then search and cast the wrong view. The parent is
    // still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.layout_live_chat_old, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws, the incomplete view is already in the parent. A
      // true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChatOldBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just tried. Reaching the return inside the block means all twenty lookups
    // found a view.
    missingId: {
      id = R.id.btnClose;
      // findViewById checks rootView itself and all its descendants, so a match may sit at any
      // depth.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseParticipants;
      ImageView btnCloseParticipants = rootView.findViewById(id);
      if (btnCloseParticipants == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = rootView.findViewById(id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnRundown;
      ImageView btnRundown = rootView.findViewById(id);
      if (btnRundown == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buffer;
      ProgressBar buffer = rootView.findViewById(id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.containerParticipants;
      ConstraintLayout containerParticipants = rootView.findViewById(id);
      if (containerParticipants == null) {
        break missingId;
      }

      id = R.id.containerPinnedChat;
      LinearLayout containerPinnedChat = rootView.findViewById(id);
      if (containerPinnedChat == null) {
        break missingId;
      }

      id = R.id.etChat;
      MentionsEditText etChat = rootView.findViewById(id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.frameChatBox;
      LinearLayout frameChatBox = rootView.findViewById(id);
      if (frameChatBox == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noContent;
      ImageView noContent = rootView.findViewById(id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.notifyRestriction;
      RelativeLayout notifyRestriction = rootView.findViewById(id);
      if (notifyRestriction == null) {
        break missingId;
      }

      id = R.id.rvAnn;
      RecyclerView rvAnn = rootView.findViewById(id);
      if (rvAnn == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rvParticipants;
      RecyclerView rvParticipants = rootView.findViewById(id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.tvPinnedChat;
      TextView tvPinnedChat = rootView.findViewById(id);
      if (tvPinnedChat == null) {
        break missingId;
      }

      // The cast assumes the root is an OptRoundCardView. A root of another type passes all twenty
      // lookups and then fails here with ClassCastException instead of the missing-view message.
      return new LayoutLiveChatOldBinding((OptRoundCardView) rootView, btnClose,
          btnCloseParticipants, btnNext, btnPlayPause, btnPrev, btnRundown, btnSend, btnShare,
          buffer, containerParticipants, containerPinnedChat, etChat, frameChatBox, loading,
          noContent, notifyRestriction, rvAnn, rvChat, rvParticipants, tvPinnedChat);
    }
    // For example, if btnClose and btnCloseParticipants are found but btnNext is not, id equals
    // R.id.btnNext here. getResourceName gives its full package:id/btnNext name, and the lookups
    // after btnNext never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
