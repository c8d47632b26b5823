/*
 * Binds the comment layout, a RelativeLayout root with ten named views: an EditText, two
 * LinearLayouts, an ImageButton, a CircleImageView, a RecyclerView and four TextViews. inflate
 * builds the tree from R.layout.fragment_comment and hands it to bind, as do callers that already
 * hold an inflated tree. bind looks up the ten IDs in a fixed order and builds the binding only if
 * all of them resolve. Otherwise it throws a NullPointerException carrying the resource name of
 * the first ID that was not found.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** The view binding class for {@code fragment_comment.xml}. */
public final class FragmentCommentBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, returned unchanged by getRoot; bind casts it to
     * RelativeLayout.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final EditText editNewComment;

    @NonNull public final LinearLayout frameChatBox;

    @NonNull public final ImageButton imgNewComment;

    /**
     * Typed by the third-party circular image class, so the layout element with img_profile must
     * be that class or a subclass, or bind's cast throws ClassCastException.
     */
    @NonNull public final CircleImageView imgProfile;

    @NonNull public final LinearLayout inputContainer;

    @NonNull public final RecyclerView rvContent;

    @NonNull public final TextView tvCaption;

    @NonNull public final TextView tvName;

    @NonNull public final TextView tvNoComments;

    @NonNull public final TextView tvTime;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private FragmentCommentBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText editNewComment, @NonNull LinearLayout frameChatBox,
            @NonNull ImageButton imgNewComment, @NonNull CircleImageView imgProfile,
            @NonNull LinearLayout inputContainer, @NonNull RecyclerView rvContent,
            @NonNull TextView tvCaption, @NonNull TextView tvName, @NonNull TextView tvNoComments,
            @NonNull TextView tvTime) {
      this.rootView = rootView;
      this.editNewComment = editNewComment;
      this.frameChatBox = frameChatBox;
      this.imgNewComment = imgNewComment;
      this.imgProfile = imgProfile;
      this.inputContainer = inputContainer;
      this.rvContent = rvContent;
      this.tvCaption = tvCaption;
      this.tvName = tvName;
      this.tvNoComments = tvNoComments;
      this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only to build the root's layout params; the root is attached by the
      // addView below, which needs parent non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_comment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // Fresh and existing trees both go through bind, so the same checks apply to each.
      return bind(root);
    }

    @NonNull
    public static FragmentCommentBinding bind(@NonNull View rootView) {
      // Keeps the ID of the latest lookup so the code after the labeled block can report the view
      // that failed.
      int id;
      missingId: {
        // The first lookup in the order; if both edit_new_comment and tv_time are missing, the
        // message names edit_new_comment, because the break happens here first.
        id = R.id.edit_new_comment;
        EditText editNewComment = (EditText) rootView.findViewById(id);
        if (editNewComment == null) {
          break missingId;
        }

        id = R.id.frame_chat_box;
        LinearLayout frameChatBox = (LinearLayout) rootView.findViewById(id);
        if (frameChatBox == null) {
          break missingId;
        }

        id = R.id.img_new_comment;
        ImageButton imgNewComment = (ImageButton) rootView.findViewById(id);
        if (imgNewComment == null) {
          break missingId;
        }

        id = R.id.img_profile;
        CircleImageView imgProfile = (CircleImageView) rootView.findViewById(id);
        if (imgProfile == null) {
          break missingId;
        }

        // The ID is written in camel case while its neighbours use snake case; the constant must
        // match the layout's ID exactly for this lookup to succeed.
        id = R.id.inputContainer;
        LinearLayout inputContainer = (LinearLayout) rootView.findViewById(id);
        if (inputContainer == null) {
          break missingId;
        }

        // rv_content is the same R.id constant used by other bindings; IDs only need to be
        // unique within one layout.
        id = R.id.rv_content;
        RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
        if (rvContent == null) {
          break missingId;
        }

        id = R.id.tv_caption;
        TextView tvCaption = (TextView) rootView.findViewById(id);
        if (tvCaption == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = (TextView) rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tv_no_comments;
        TextView tvNoComments = (TextView) rootView.findViewById(id);
        if (tvNoComments == null) {
          break missingId;
        }

        id = R.id.tv_time;
        TextView tvTime = (TextView) rootView.findViewById(id);
        if (tvTime == null) {
          break missingId;
        }

        // Reached only when all ten lookups return non-null; the root cast requires a
        // RelativeLayout as the layout's top element.
        return new FragmentCommentBinding((RelativeLayout) rootView, editNewComment, frameChatBox,
            imgNewComment, imgProfile, inputContainer, rvContent, tvCaption, tvName, tvNoComments,
            tvTime);
      }
      // Converts the stored int ID into its package:type/entry name, so the message ends in id/
      // followed by the missing view's ID.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing rather than returning null keeps the @NonNull contract on bind and on every
      // public field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
