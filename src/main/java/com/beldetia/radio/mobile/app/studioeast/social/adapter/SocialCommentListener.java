/*
 * Reports like and comment-count changes for a list position.
 */
package com.beldetia.radio.mobile.app.studioeast.social.adapter;

public interface SocialCommentListener {
    void onLike(int position, boolean like, int likeCount);
    void onComment(int position, int commentCount);
}
