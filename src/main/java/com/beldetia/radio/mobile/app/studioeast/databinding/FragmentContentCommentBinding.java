/*
 * Gives typed access to the five views of the content comment layout, rooted at a RelativeLayout.
 * inflate builds the tree from R.layout.fragment_content_comment and passes its root to bind. bind
 * finds each view by id and throws on the first one missing, so a returned binding always holds
 * every view.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentContentCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editNewComment;

  @NonNull
  public final LinearLayout editNewCommentContainer;

  @NonNull
  public final ImageView imgNewComment;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoComments;

  private FragmentContentCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editNewComment, @NonNull LinearLayout editNewCommentContainer,
      @NonNull ImageView imgNewComment, @NonNull RecyclerView rvContent,
      @NonNull TextView tvNoComments) {
    this.rootView = rootView;
    this.editNewComment = editNewComment;
    this.editNewCommentContainer = editNewCommentContainer;
    this.imgNewComment = imgNewComment;
    this.rvContent = rvContent;
    this.tvNoComments = tvNoComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_content_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids in this layout are snake_case, such as edit_new_comment, while the fields use
      // camelCase, so an id and its field are linked only by this lookup.
      id = R.id.edit_new_comment;
      EditText editNewComment = rootView.findViewById(id);
      if (editNewComment == null) {
        break missingId;
      }

      id = R.id.edit_new_comment_container;
      LinearLayout editNewCommentContainer = rootView.findViewById(id);
      if (editNewCommentContainer == null) {
        break missingId;
      }

      id = R.id.img_new_comment;
      ImageView imgNewComment = rootView.findViewById(id);
      if (imgNewComment == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_comments;
      TextView tvNoComments = rootView.findViewById(id);
      if (tvNoComments == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all five lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new FragmentContentCommentBinding((RelativeLayout) rootView, editNewComment,
          editNewCommentContainer, imgNewComment, rvContent, tvNoComments);
    }
    // id still holds the first id that failed, for example tv_no_comments when only that view is
    // absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
