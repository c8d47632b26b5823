/*
 * Holder for the airtime entry list, read through a getter that never returns null.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * The payload of the stream socket's "airtime" event: what is on air now, first entry first.
 */
public class AirtimeModel {
    List<AirtimeData> data = new ArrayList<>();

    public List<AirtimeData> getData() {
        // The fallback list is not stored, so items added to it are lost.
        return data == null ? new ArrayList<>() : data;
    }
}
