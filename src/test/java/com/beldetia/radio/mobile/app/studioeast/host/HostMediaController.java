package com.beldetia.radio.mobile.app.studioeast.host;

import android.media.session.MediaController;

import org.robolectric.annotation.Implements;

/**
 * Lets MediaController run its own code, against the session that HostMediaSessionManager links
 * to its token, in place of Robolectric's stand-alone test double.
 */
@Implements(MediaController.class)
public class HostMediaController {
}
