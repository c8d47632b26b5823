/*
 * Puts the ids of every category and then every hashtag into one new list, in input order and with
 * duplicates kept. Neither input list may be null.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.ttxIds;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;

import java.util.ArrayList;
import java.util.List;

public class TtxIdsHelpers {
    public static List<String> createTtxIds(List<TtxModel> categories, List<Tag> hashtags) {
        List<String> ttxIds = new ArrayList<>();
        for (TtxModel category: categories) {
            ttxIds.add(category.getId());
        }
        for (Tag hashtag: hashtags) {
            ttxIds.add(hashtag.getId());
        }
        return ttxIds;
    }
}
