/*
 * Gson model for the lookup response, holding its ip string.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.ipAddress;

public class IpResponse {

    String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
