/*
 * Holds one radio's schedule for today as Gson reads it; fields the JSON leaves out keep their
 * defaults, so callers get an empty list and -1 rather than null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's programs of a radio and the index of the one on air (-1 when none is).
 */
public class CurrentDayPrograms {
    @Expose
    List<RadioProgram> programs = new ArrayList<>();
    @Expose
    int activeIndex = -1;

    public List<RadioProgram> getPrograms() {
        return programs;
    }

    public int getActiveIndex() {
        return activeIndex;
    }
}
