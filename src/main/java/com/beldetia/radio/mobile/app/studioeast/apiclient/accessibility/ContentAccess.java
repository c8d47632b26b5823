/*
 * Holds one content kind's player switches and allowed repeat modes, shared by the music, podcast
 * and radio-content access classes. Every flag starts false and the mode list starts empty.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility;

import java.util.ArrayList;
import java.util.List;

/**
 * The player controls a membership opens for one kind of on-demand content. Repeat modes are
 * listed by name: "NONE", "ALL", "ONE".
 */
public class ContentAccess {
    private boolean canPlay;
    private boolean onDemand;
    private boolean unlockShuffle;
    private boolean canSeek;
    private boolean canNext;
    private boolean canPref;
    private boolean hasAudioAds;
    private List<String> repeateMode = new ArrayList<>();

    public boolean isCanPlay() {
        return canPlay;
    }

    public boolean isOnDemand() {
        return onDemand;
    }

    public boolean isUnlockShuffle() {
        return unlockShuffle;
    }

    public boolean isCanSeek() {
        return canSeek;
    }

    public boolean isCanNext() {
        return canNext;
    }

    public boolean isCanPref() {
        return canPref;
    }

    public boolean isHasAudioAds() {
        return hasAudioAds;
    }

    public List<String> getRepeateMode() {
        // A null list yields a new empty list that is not stored, so adding to it changes nothing
        // here. A present list is returned live.
        return repeateMode == null ? new ArrayList<>() : repeateMode;
    }
}
