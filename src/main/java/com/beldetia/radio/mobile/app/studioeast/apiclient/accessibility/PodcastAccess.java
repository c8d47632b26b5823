package com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility;

/**
 * Player access for uploaded podcasts.
 */
public class PodcastAccess extends ContentAccess {
}
