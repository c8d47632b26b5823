/*
 * One list entry for a class room, with its radio and images nested inside. Both nested objects
 * start as empty instances, so their getters return objects rather than null unless the reply
 * explicitly sends null for them.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;

/**
 * A class room the logged-in account is in, with its radio.
 */
public class ClassRoomInDataList {
    @Expose
    String id;
    @Expose
    String name;
    /**
     * radioId is stored next to the nested radio; nothing here keeps the two in agreement.
     */
    @Expose
    String radioId;
    @Expose
    Radio radio = new Radio();
    @Expose
    String startDate;
    @Expose
    String endDate;
    @Expose
    Images images = new Images();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRadioId() {
        return radioId;
    }

    public Radio getRadio() {
        return radio;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Images getImages() {
        return images;
    }
}
