/*
 * Read-only Gson model of the gift held by a ReferralRule; it has getters only, so every value
 * comes from the parsed reply.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;

/**
 * A referral reward: its name, images and the texts shown to its winner.
 */
public class ReferralGift {
    @Expose
    String name;
    @Expose
    Images images = new Images();
    @Expose
    WinnerInfo winnerInfo = new WinnerInfo();

    public String getName() {
        return name;
    }

    public Images getImages() {
        return images;
    }

    public WinnerInfo getWinnerInfo() {
        return winnerInfo;
    }

    /**
     * The texts shown to the winner of the gift.
     */
    public static class WinnerInfo {
        @Expose
        String title = "";
        @Expose
        String body = "";
        @Expose
        String footer = "";

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getFooter() {
            return footer;
        }
    }
}
