/*
 * Shadows MediaSessionManager by replacing its binder service with a dynamic proxy in which
 * createSession builds a Session. Each Session holds two more proxies, an ISession and an
 * ISessionController, which share that Session's fields. Calls the app makes on the ISession side
 * store the metadata, playback state or extras and pass them to every registered controller
 * callback. Calls on the controller side read that stored state, register or remove callbacks, or
 * are renamed and forwarded to the app's ISessionCallback. Any call that is not handled returns
 * NONE, and the proxy then falls back to a Robolectric deep proxy's answer.
 */
package com.beldetia.radio.mobile.app.studioeast.host;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's media session service, which Robolectric leaves out: a session that the app makes
 * (MediaSession, and MediaSessionCompat over it) hands what it sets (metadata, playback state,
 * events, extras) to the controllers made from its token, and their transport controls and
 * commands reach the session's callback, as the system server passes them on. Together with
 * HostMediaController, which lets MediaController run its own code.
 */
@Implements(MediaSessionManager.class)
public class HostMediaSessionManager extends ShadowMediaSessionManager {

    /**
     * NONE is a marker for "not handled"; a separate object is needed because null is a real
     * answer, both for void methods and for state that has not been set.
     */
    private static final Object NONE = new Object();

    @RealObject
    private MediaSessionManager realManager;

    @Override
    @Implementation
    protected void __constructor__(Context context) {
        super.__constructor__(context);
        // mService is replaced after the parent constructor runs, so createSession reaches this
        // code. createSession's first and second arguments are the package name and the session
        // callback, and it returns the new Session's ISession, while every other service call
        // falls back to the deep proxy.
        ReflectionHelpers.setField(realManager, "mService", proxy(ISessionManager.class, (m, a) ->
                m.getName().equals("createSession") ? new Session((String) a[0], (ISessionCallback) a[1]).session : NONE));
    }

    /** One session as the system keeps it: its state, its controllers' callbacks and its callback. */
    private static final class Session {
        private final String packageName;
        private final ISessionCallback callback;
        /**
         * CopyOnWriteArrayList lets a callback unregister while a change is being passed to the
         * list, without a ConcurrentModificationException.
         */
        private final List<ISessionControllerCallback> controllers = new CopyOnWriteArrayList<>();
        /**
         * These stay null until the session first sets them, and until then the matching getters
         * on the controller return null.
         */
        private MediaMetadata metadata;
        private PlaybackState state;
        private Bundle extras;
        /**
         * Both proxies are made once per Session, so every getController call on that session
         * returns the same controller object.
         */
        private final ISessionController controller = proxy(ISessionController.class, this::control);
        private final ISession session = proxy(ISession.class, this::change);

        Session(String packageName, ISessionCallback callback) {
            this.packageName = packageName;
            this.callback = callback;
        }

        private Object change(Method m, Object[] a) throws Exception {
            switch (m.getName()) {
                case "getController":
                    return controller;
                case "setMetadata":
                    metadata = (MediaMetadata) a[0];
                    // The value is stored before the callbacks are notified, so a controller that
                    // reads it back inside its callback already sees the new value.
                    for (ISessionControllerCallback c : controllers) c.onMetadataChanged(metadata);
                    return null;
                case "setPlaybackState":
                    state = (PlaybackState) a[0];
                    for (ISessionControllerCallback c : controllers) c.onPlaybackStateChanged(state);
                    return null;
                case "sendEvent":
                    for (ISessionControllerCallback c : controllers) c.onEvent((String) a[0], (Bundle) a[1]);
                    return null;
                case "setExtras":
                    extras = (Bundle) a[0];
                    for (ISessionControllerCallback c : controllers) c.onExtrasChanged(extras);
                    return null;
                // destroySession only notifies the callbacks; the stored state and the callback
                // list are left as they are.
                case "destroySession":
                    for (ISessionControllerCallback c : controllers) c.onSessionDestroyed();
                    return null;
                default:
                    return NONE;
            }
        }

        private Object control(Method m, Object[] a) throws Exception {
            switch (m.getName()) {
                case "registerCallback":
                    // The callback is registerCallback's second argument but unregisterCallback's
                    // first. Removal finds the entry through equals, which the proxies below
                    // answer by identity.
                    controllers.add((ISessionControllerCallback) a[1]);
                    return null;
                case "unregisterCallback":
                    controllers.remove(a[0]);
                    return null;
                case "getMetadata":
                    return metadata;
                case "getPlaybackState":
                    return state;
                case "getExtras":
                    return extras;
                case "getPackageName":
                    return packageName;
                default:
                    // Every other controller call is treated as a transport control or a command
                    // meant for the session's callback.
                    return toCallback(m.getName(), a);
            }
        }

        /**
         * A controller's play(pkg), seekTo(pkg, pos), sendCustomAction(pkg, action, args),
         * sendCommand(...) ... reaches the session as onPlay(pkg, pid, uid), onSeekTo(...),
         * onCustomAction(...), onCommand(...).
         */
        private Object toCallback(String name, Object[] a) throws Exception {
            // A leading "send" is dropped before "on" is added: sendCustomAction becomes
            // onCustomAction, and play becomes onPlay.
            String base = name.startsWith("send") ? name.substring(4) : name;
            String target = "on" + Character.toUpperCase(base.charAt(0)) + base.substring(1);
            for (Method m : ISessionCallback.class.getMethods()) {
                // The target method must take two more parameters than the controller call: the
                // package name stays first, the pid and uid follow it, and the remaining arguments
                // shift by two. For example, seekTo(pkg, pos) has 2 arguments, so onSeekTo must
                // take 4: pkg, pid, uid, pos. A call with no arguments is never forwarded.
                if (m.getName().equals(target) && m.getParameterCount() == a.length + 2 && a.length > 0) {
                    Object[] args = new Object[a.length + 2];
                    args[0] = a[0];
                    args[1] = Process.myPid();
                    args[2] = Process.myUid();
                    System.arraycopy(a, 1, args, 3, a.length - 1);
                    return m.invoke(callback, args);
                }
            }
            // When no callback method matches, the fallback proxy gives the answer.
            return NONE;
        }
    }

    /**
     * Answer is like InvocationHandler without the proxy parameter, and it may throw the checked
     * exceptions that reflective calls raise.
     */
    private interface Answer {
        Object handle(Method m, Object[] a) throws Exception;
    }

    /** An implementation of the binder interface: the handler's answer, else Robolectric's default. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer handler) {
        // The deep proxy answers every method the handler returns NONE for, so binder calls this
        // class does not know get a default answer instead of failing.
        T fallback = ReflectionHelpers.createDeepProxy(type);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Reflection passes null for a method with no parameters, and the empty array keeps
            // the handlers' a.length checks working.
            Object[] args = a == null ? new Object[0] : a;
            if (m.getDeclaringClass() == Object.class) {
                // Object's methods never reach the handler: equals compares by identity, hashCode
                // uses the identity hash, and anything else, such as toString, returns the
                // interface's simple name.
                return m.getName().equals("equals") ? p == args[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName();
            }
            Object answer = handler.handle(m, args);
            // If the fallback's method throws, m.invoke wraps the failure in an
            // InvocationTargetException.
            return answer != NONE ? answer : m.invoke(fallback, args);
        });
    }
}
