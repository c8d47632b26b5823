package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

/**
 * The reply to creating a hashtag: the new tag.
 */
public class TagCreate extends Tag {
}
