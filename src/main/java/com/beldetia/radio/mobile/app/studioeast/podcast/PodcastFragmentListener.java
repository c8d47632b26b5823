/*
 * Lets a podcast presenter send user actions back to PodcastFragment and reach its activity and
 * comment adapter; the fragment implements it with an inner object that forwards each call.
 */
package com.beldetia.radio.mobile.app.studioeast.podcast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.comment.adapter.BaseCommentAdapter;

public interface PodcastFragmentListener  {

    void toggleDislike();
    void toggleLike();
    void sendComment();
    void getData();
    BaseActivity getBaseActivity();
    BaseCommentAdapter getCommentAdapter();
    void deletePodcast();
}
