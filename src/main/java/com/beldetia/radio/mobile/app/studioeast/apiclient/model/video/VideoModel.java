/*
 * Abstract base extending ModelWithAction that makes each subclass supply a video URL. Its
 * constants give the owner values Radio and Account.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.video;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

public abstract class VideoModel extends ModelWithAction {

    public final static String VIDEO_OWNER_RADIO = "Radio";
    public final static String VIDEO_OWNER_ACCOUNT = "Account";

    public abstract String getVideoUrl();


}
