/*
 * Reports whether a radio is a class room, with its details; it starts false with an empty
 * ClassRoom.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom;

public class CheckRadioClassRoom {

    boolean isClassRoom = false;

    ClassRoom classRoom = new ClassRoom();

    public boolean isClassRoom() {
        return isClassRoom;
    }

    /**
     * Same name as the ClassRoom setter; the boolean argument selects this overload, which sets
     * only the flag.
     */
    public void setClassRoom(boolean classRoom) {
        isClassRoom = classRoom;
    }

    public ClassRoom getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(ClassRoom classRoom) {
        this.classRoom = classRoom;
    }
}
