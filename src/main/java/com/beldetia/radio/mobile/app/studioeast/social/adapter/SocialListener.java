/*
 * Callbacks that a feed list's rows use to reach the hosting screen: opening profiles and pages,
 * liking, commenting, sharing, playing media and showing options. Like, comment and options also
 * pass the row position alongside the feed item.
 */
package com.beldetia.radio.mobile.app.studioeast.social.adapter;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;

public interface SocialListener {
    BaseActivity getBaseActivity();

    SocialCommentListener getCommentListener();

    void openProfile(String id);

    void openPage(Feed feed);

    void like(Feed feed, int position);

    void comment(Feed feed, int position);

    void share(Feed feed);

    void play(PlayableModel playableModel, String pageTitle);

    void openOption(Feed feed, int position);
}
