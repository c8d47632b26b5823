package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

/**
 * The installation record that InstallationCheck carries; no caller reads its fields.
 */
public class Instalation {
}
