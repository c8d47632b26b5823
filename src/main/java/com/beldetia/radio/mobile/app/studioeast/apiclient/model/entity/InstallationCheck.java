/*
 * Gson-mapped result of an installation check: a boolean flag plus an installation object, exposed
 * through plain getters and setters.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.SerializedName;

public class InstallationCheck {

    boolean shouldAddInstallation;
    /**
     * The JSON key is spelled installation, while the field and its accessors keep the spelling
     * instalation.
     */
    @SerializedName("installation")
    Instalation instalation;

    public boolean isShouldAddInstallation() {
        return shouldAddInstallation;
    }

    public void setShouldAddInstallation(boolean shouldAddInstallation) {
        this.shouldAddInstallation = shouldAddInstallation;
    }

    public Instalation getInstalation() {
        return instalation;
    }

    public void setInstalation(Instalation instalation) {
        this.instalation = instalation;
    }

}
