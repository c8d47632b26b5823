/*
 * Parceler-enabled type record with getters only, so its values come from parsing. The nested
 * feature flags are primitives, so any flag the JSON omits reads as false. getFeaturesAccountType
 * rebuilds and stores an empty flag set when that object arrives null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

import org.parceler.Parcel;

/**
 * A kind of account (Personal, Business, Organization) and the profile features it turns on.
 */
@Parcel
public class AccountType {
    @Expose
    String id = "";
    @Expose
    String name = "";
    @Expose
    FeaturesAccountType featuresAccountType = new FeaturesAccountType();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public FeaturesAccountType getFeaturesAccountType() {
        if (featuresAccountType == null)
            featuresAccountType = new FeaturesAccountType();
        return featuresAccountType;
    }

    /**
     * Which profile features an account of this type has.
     */
    @Parcel
    public static class FeaturesAccountType {
        @Expose
        boolean status;
        @Expose
        boolean onlineStatus;
        @Expose
        boolean whatsApp;
        @Expose
        boolean eCommerce;

        public boolean isStatus() {
            return status;
        }

        public boolean isOnlineStatus() {
            return onlineStatus;
        }

        public boolean isWhatsApp() {
            return whatsApp;
        }

        public boolean iseCommerce() {
            return eCommerce;
        }
    }
}
