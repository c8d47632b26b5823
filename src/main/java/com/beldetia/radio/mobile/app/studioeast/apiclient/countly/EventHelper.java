/*
 * Holds one pending playback report and sends it at most once. init stores the status and position
 * and arms the helper; the next sendReport or sendAdsReport call passes them with the given model
 * to the matching PlayerEvent method, then disarms it until init is called again. This lets
 * several callbacks attempt a report while only the first one after init records it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.countly;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads.Ads;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

public class EventHelper {
    private String status;
    private long curPos;
    /**
     * Starts true so any send before the first init is ignored; init clears it and each send sets
     * it again.
     */
    private boolean isSend = true;

    public void init(String status, long curPos){
        this.status = status;
        this.curPos = curPos;

        isSend = false;
    }

    public void sendReport(Context context, PlayableModel model, long duration) {
        // Audio reports default to the stream type "audio".
        sendReport(context, model, duration, "audio");
    }

    public void sendReport(Context context, PlayableModel model, long duration, String streamType) {
        if (isSend)
            return;
        // Set before sending, so the report counts as used even if building or recording the event
        // throws.
        isSend = true;

        PlayerEvent.Send(context, model, status, curPos, duration, streamType);
    }

    public void sendReport(Context context, Video model, long duration) {
        if (isSend)
            return;
        isSend = true;

        PlayerEvent.Send(context, model, status, curPos, duration);
    }

    public void sendReport(Context context, Document model) {
        if (isSend)
            return;
        isSend = true;

        PlayerEvent.Send(context, model, status);
    }

    public void sendReport(Context context, BaseModel model) {
        if (isSend)
            return;
        isSend = true;

        PlayerEvent.Send(context, model, status);
    }

    public void sendAdsReport(Context context, Ads model, long duration) {
        if (isSend)
            return;
        isSend = true;

        PlayerEvent.Ads(context, model, status, curPos, duration);
    }
}
