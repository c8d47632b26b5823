/*
 * Callbacks a comment list uses to ask its host to load, edit, update or delete comments, and to
 * reach the hosting activity.
 */
package com.beldetia.radio.mobile.app.studioeast.comment;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;

public interface CommentAdapterListener {
	void loadComment();
	void editComment(int commentId);
	void updateComment(Comment comment, int commentId);
	void deleteComment(Comment comment, int commentId);
	BaseActivity getBaseActivity();
}
