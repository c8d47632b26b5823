/*
 * Declares an empty class with no fields or methods.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

public class UserParam {
}
