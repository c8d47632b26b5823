/*
 * Immutable pair of a display name and a language code; LanguageHelper matches languages by code
 * only.
 */
package com.beldetia.radio.mobile.app.studioeast.setting.localization;

/**
 * A language the app offers: the name shown in the language menu and its ISO 639-1 code.
 */
public class SvaraLanguage {
    private final String name;
    private final String code;

    public SvaraLanguage(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
