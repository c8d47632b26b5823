package com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility;

/**
 * Player access for radio content.
 */
public class RadioContentAccess extends ContentAccess {
}
