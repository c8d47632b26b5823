/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.RequestConfiguration (ad services are
 * not rebuilt): settings for ad requests, here the test device ids.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {

    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {

        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        /**
         * Only test device ids here; the real builder also sets content rating and child-directed
         * tags.
         */
        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
