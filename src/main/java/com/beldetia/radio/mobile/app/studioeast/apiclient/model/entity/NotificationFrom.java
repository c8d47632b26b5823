package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * The account a notification comes from.
 */
public class NotificationFrom extends Account {
}
