/*
 * Holds the parameters of a midroll ad request, filled once by the constructor from the caller's
 * content details plus values read from the device at that moment: the public IP, the advertising
 * id and a user agent string. The getters and setters let callers read or override these
 * afterwards.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads;

import android.os.Build;

import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.helper.adsId.AdsHelper;

public class parm {

    boolean force;

    // ip address
    String localIPAddress = "203.0.113.87";

    // ads type: midroll
    String adType = "midroll";

    // max duration
    int maxDur;

    // rise content code
    String riseContentCode;

    // content id
    String contentId;

    // content type
    String contentType;

    // ip
    String ipAddress;

    // user agent
    String userAgent;

    // user agent type
    String userAgentType;

    // radio id
    String radioId;

    // google ads id
    String adsId;


    /**
     * The IP lookup and the advertising id read happen here, so they reflect the moment of
     * construction, not the moment the request is sent.
     */
    public parm(boolean force, int maxDur, String riseContentCode, String contentType, String contentId, String radioId) {
        this.force=force;
        this.maxDur = maxDur;
        this.riseContentCode = riseContentCode;
        this.contentId = contentId;
        this.contentType = contentType;
        this.ipAddress = AuthenticationUtils.getPublicIp();
        this.radioId = radioId;

        // With no advertising id, adsId stays null; otherwise an id "abc" is stored as "gaid:abc".
        if (AdsHelper.getAdsId() != null) {
            this.adsId = "gaid:" + AdsHelper.getAdsId();
        }

        // The user agent is built from the OS release, device brand and build id, so it differs
        // per device.
        this.userAgent = "Svara/2.3.4 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.BRAND + "; Build/" + Build.ID + ")";
        this.userAgentType = "android";
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getLocalIPAddress() {
        return localIPAddress;
    }

    public void setLocalIPAddress(String localIPAddress) {
        this.localIPAddress = localIPAddress;
    }

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public int getMaxDur() {
        return maxDur;
    }

    public void setMaxDur(int maxDur) {
        this.maxDur = maxDur;
    }

    public String getRiseContentCode() {
        return riseContentCode;
    }

    public void setRiseContentCode(String riseContentCode) {
        this.riseContentCode = riseContentCode;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Replaces the public IP looked up in the constructor.
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
