/*
 * Builds Countly "Play" analytics events for audio, video, document, generic content and ad
 * playback. Each static method fills a string-keyed segmentation map with account, content, owner,
 * position and location fields and records it as a single event through the shared Countly
 * instance. No state is kept here: EventHelper supplies the status and position it captured at
 * init. Fields that do not apply to a content kind are filled with a single space, and positions,
 * lengths and ratios are sent as strings.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.countly;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads.Ads;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;

/**
 * Class untuk me-generate event "Play" pada Countly
 */

public class PlayerEvent {

    /**
     * Status values are copied verbatim into the status field; the first four describe player
     * transitions.
     */
    public static final String STATUS_START = "START";
    public static final String STATUS_STOP = "STOP";
    public static final String STATUS_NEXT = "NEXT";
    public static final String STATUS_PREV = "PREV";

    public static final String STATUS_DOC_OPEN = "OPEN";
    public static final String STATUS_DOC_DOWNLOAD = "DOWNLOAD";

    public static final String STATUS_TAKE_OFFLINE = "";
    public static final String STATUS_REMOVE_OFFLINE = "REMOVE_OFFLINE";

    /**
     * Every method in this class records its event under this name.
     */
    private static final String EventName = "Play";
    private static final String EventNameStartPlay = "StartPlay";
    private static final String EventNameStopPlay = "StopPlay";

    /**
     * Audio report: the played ratio and finish flag come from curPos and duration, which must
     * share a unit since only their ratio and raw values are sent.
     */
    public static void Send(Context context, PlayableModel model, String status, long curPos, long duration, String streamType){

        // Casting both to float avoids integer division; with longs, 30000/60000 would give 0
        // instead of 0.5.
        float percent = (float) curPos / (float) duration;
        // Finished means at least 99% played: 59400 of 60000 gives 0.99 and counts, while 59000
        // gives about 0.983 and does not.
        boolean isFinish = percent < 0.99f ? false : true;
        // Negative durations are reported as length 0; the ratio above still uses the raw
        // duration.
        long dur = duration < 0 ? 0 : duration;

        Map<String, Object> segmentation = new HashMap<String, Object>();
        segmentation.put("accountId", AuthenticationUtils.getLoggeInUserId(context));
        segmentation.put("membershipStatus", AuthenticationUtils.getAccessibility(context).getType());
        segmentation.put("contentId", model.getId());
        // The content type is sent as ModelContract's search string for the model's integer type.
        segmentation.put("contentType", ModelContract.getSearchString(model.getContentTypeInt()));
        segmentation.put("albumId", model.getAlbumId());
        segmentation.put("artistId", model.getArtistId());
        segmentation.put("radioId", model.getRadioId());
        segmentation.put("ownerId", model.getArtistId());
        segmentation.put("sourceContentId", model.getSourceContentId());
        segmentation.put("sourceContentType", model.getSourceContentType());
        // Negative positions are sent as 0.
        segmentation.put("current", ""+(curPos < 0 ? 0 : curPos));
        segmentation.put("length", ""+dur);
        // String.format without a locale uses the device default, so 0.5 becomes "0.50", or "0,50"
        // where the decimal separator is a comma.
        segmentation.put("percent", ""+String.format("%.2f", percent));
        segmentation.put("status", status);
        segmentation.put("isFinish", ""+isFinish);
        // Location and app user id are read through the application context, not the context
        // passed in.
        segmentation.put("location", "["+AuthenticationUtils.getLongLat(SvaraApplication.getAppContext())+"]");
        segmentation.put("appId", AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()));
        segmentation.put("streamType", streamType);

        // Only the Countly call is guarded; exceptions from building the map above still reach the
        // caller, while recording failures are printed and swallowed.
        try {
            Countly.sharedInstance().events().recordEvent(EventName, segmentation, 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video report: same ratio and 99% rule as audio, with owner type and id taken from the video,
     * album, artist and radio blanked, and the stream type fixed to "video".
     */
    public static void Send(Context context, Video model, String status, long curPos, long duration){

        float percent = (float) curPos / (float) duration;
        boolean isFinish = percent < 0.99f ? false : true;
        long dur = duration < 0 ? 0 : duration;

        Map<String, Object> segmentation = new HashMap<String, Object>();
        segmentation.put("accountId", AuthenticationUtils.getLoggeInUserId(context));
        segmentation.put("membershipStatus", "change_method");
        segmentation.put("contentId", model.getId());
        segmentation.put("contentType", model.getContentTypeString());
        segmentation.put("albumId", " ");
        segmentation.put("artistId", " ");
        segmentation.put("radioId", " ");
        segmentation.put("ownerType", model.getOwnerType());
        segmentation.put("ownerId", model.getOwnerId());
        segmentation.put("sourceContentId", model.getSourceContentId());
        segmentation.put("sourceContentType", model.getSourceContentType());
        segmentation.put("current", ""+(curPos < 0 ? 0 : curPos));
        segmentation.put("length", ""+dur);
        segmentation.put("percent", ""+String.format("%.2f", percent));
        segmentation.put("status", status);
        segmentation.put("isFinish", ""+isFinish);
        segmentation.put("location", "["+AuthenticationUtils.getLongLat(SvaraApplication.getAppContext())+"]");
        segmentation.put("appId", AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()));
        segmentation.put("streamType", "video");

        try {
            Countly.sharedInstance().events().recordEvent(EventName, segmentation, 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Document actions such as open or download have no playback, so timing, finish, source and
     * stream fields are blank; only id, type, owner and status vary.
     */
    public static void Send(Context context, Document model, String status){

        Map<String, Object> segmentation = new HashMap<String, Object>();
        segmentation.put("accountId", AuthenticationUtils.getLoggeInUserId(context));
        segmentation.put("membershipStatus", "change_method");
        segmentation.put("contentId", model.getId());
        segmentation.put("contentType", model.getContentTypeString());
        segmentation.put("albumId", " ");
        segmentation.put("artistId", " ");
        segmentation.put("radioId", " ");
        segmentation.put("ownerType", " ");
        segmentation.put("ownerId", model.getOwnerId());
        segmentation.put("sourceContentId", " ");
        segmentation.put("sourceContentType", " ");
        segmentation.put("current", " ");
        segmentation.put("length", " ");
        segmentation.put("percent", " ");
        segmentation.put("status", status);
        segmentation.put("isFinish", " ");
        segmentation.put("location", "["+AuthenticationUtils.getLongLat(SvaraApplication.getAppContext())+"]");
        segmentation.put("appId", AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()));
        segmentation.put("streamType", " ");

        try {
            Countly.sharedInstance().events().recordEvent(EventName, segmentation, 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic content report without timing; the owner id is chosen by the model's runtime type.
     */
    public static void Send(Context context, BaseModel model, String status){

        Map<String, Object> segmentation = new HashMap<String, Object>();
        segmentation.put("accountId", AuthenticationUtils.getLoggeInUserId(context));
        segmentation.put("membershipStatus", "change_method");
        segmentation.put("contentId", model.getId());
        segmentation.put("contentType", model.getContentTypeString());
        segmentation.put("albumId", " ");
        segmentation.put("artistId", " ");
        segmentation.put("radioId", " ");
        segmentation.put("ownerType", " ");
        // Playlists, uploads and videos use their owner's id, radio content uses its radio's id,
        // and any other model gets a blank.
        if(model instanceof Playlist)
            segmentation.put("ownerId", ((Playlist)model).getOwner().getId());
        else if (model instanceof Upload)
            segmentation.put("ownerId", ((Upload)model).getOwner().getId());
        else if (model instanceof RadioContent)
            segmentation.put("ownerId", ((RadioContent)model).getRadio().getId());
        else if (model instanceof Video)
            segmentation.put("ownerId", ((Video)model).getOwner().getId());
        else
            segmentation.put("ownerId", " ");
        segmentation.put("sourceContentId", " ");
        segmentation.put("sourceContentType", " ");
        segmentation.put("current", " ");
        segmentation.put("length", " ");
        segmentation.put("percent", " ");
        segmentation.put("status", status);
        segmentation.put("isFinish", " ");
        segmentation.put("location", "["+AuthenticationUtils.getLongLat(SvaraApplication.getAppContext())+"]");
        segmentation.put("appId", AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()));
        segmentation.put("streamType", " ");

        try {
            Countly.sharedInstance().events().recordEvent(EventName, segmentation, 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ad report, recorded only once enough of the ad has played; it carries no owner type or
     * stream type.
     */
    public static void Ads(Context context, Ads adsModel, String status, long curPos, long duration){

        float percent = (float) curPos / (float) duration;
        boolean isFinish = percent < 0.80f ? false : true;      // ads dinyatakan complete diatas 80%
        // Below the threshold nothing is recorded, so every ad event that is sent has isFinish
        // true; for example 20000 of 30000 (0.67) is dropped and 24000 of 30000 (0.80) is sent.
        if(!isFinish)
            return;

        Map<String, Object> segmentation = new HashMap<String, Object>();
        segmentation.put("accountId", AuthenticationUtils.getLoggeInUserId(context));
        // Ad events always report a free membership and take their source from the audio ads id,
        // typed as "Zones".
        segmentation.put("membershipStatus", "free");
        segmentation.put("contentId", adsModel.getId() == null ? " " : adsModel.getAdsId());
        segmentation.put("contentType", "Ads");
        segmentation.put("albumId", " ");
        segmentation.put("artistId", " ");
        segmentation.put("radioId", " ");
        segmentation.put("ownerId", " ");
        segmentation.put("sourceContentId", AuthenticationUtils.getAudioAdsId());
        segmentation.put("sourceContentType", "Zones");
        segmentation.put("current", ""+(curPos < 0 ? 0 : curPos));
        segmentation.put("length", ""+duration);
        segmentation.put("percent", ""+String.format("%.2f", percent));
        // A null status is sent as a blank.
        segmentation.put("status", status == null ? " " : status);
        segmentation.put("isFinish", ""+isFinish);
        segmentation.put("location", "["+AuthenticationUtils.getLongLat(SvaraApplication.getAppContext())+"]");
        segmentation.put("appId", AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()));

        try {
            Countly.sharedInstance().events().recordEvent(EventName, segmentation, 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
