/*
 * Holds two integer version numbers, menu and feature, both starting at zero and changed only
 * through their setters.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

public class VersionSettings {
	private int menuVersion = 0;
	private int featureVersion = 0;

	public int getMenuVersion() {
		return menuVersion;
	}

	public void setMenuVersion(int menuVersion) {
		this.menuVersion = menuVersion;
	}

	public int getFeatureVersion() {
		return featureVersion;
	}

	public void setFeatureVersion(int featureVersion) {
		this.featureVersion = featureVersion;
	}
}
