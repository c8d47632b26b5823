/*
 * Abstract base for Realm services; each subclass supplies its own getData.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.service;

public abstract class BaseRealmService {

    public abstract void getData();
}
