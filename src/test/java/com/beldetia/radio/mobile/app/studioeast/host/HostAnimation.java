/*
 * A Robolectric shadow of Animation that replaces setRepeatCount and writes any negative count,
 * including INFINITE (-1), into mRepeatCount as zero.
 */
package com.beldetia.radio.mobile.app.studioeast.host;

import android.view.animation.Animation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * A view animation that repeats forever (the radio profile's blinking "Live" label) plays once
 * under the host, as Robolectric's own ShadowValueAnimator does for animators: its frames would
 * keep the main looper busy and idle() would never return.
 */
@Implements(Animation.class)
public class HostAnimation {

    @RealObject
    private Animation realAnimation;

    @Implementation
    protected void setRepeatCount(int repeatCount) {
        // Math.max leaves counts of zero or more unchanged: 3 stays 3, while -1 becomes 0. The
        // field is written directly because the real setter is replaced by this method.
        ReflectionHelpers.setField(realAnimation, "mRepeatCount", Math.max(repeatCount, 0));
    }
}
