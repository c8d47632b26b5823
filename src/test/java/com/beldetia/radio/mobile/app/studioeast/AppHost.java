/*
 * Drives the app under Robolectric from a test. startServer runs one local server per JVM and
 * hands its URL to the app through a system property. loginScreen and loggedInMain chain server
 * start, Wi-Fi, service binding and activity launches into the app's start. The idle methods pump
 * the main looper while server replies arrive on other threads. The tap, touch and text helpers
 * walk the view tree depth first and then idle, so the app's reaction runs before the next step,
 * and assertUsable combines findFaults, scrolledIn and touchTarget to judge each control. The
 * static server and seededFor are shared by every test in the JVM, so startServer must run before
 * stored or anything that reaches the backend.
 */
package com.beldetia.radio.mobile.app.studioeast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaService;
import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.main.PrepareActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StandInServer;

/**
 * Plays the device's part for the app under Robolectric: the backend stand-in runs on a free local
 * port and the app is pointed at it, the media service is there to bind, activities that the app
 * starts are launched, and the main looper is driven while the app waits for the server.
 */
public final class AppHost {

    /**
     * Shared by every test in the JVM; null before the first startServer and after stopServer.
     */
    private static StandInServer server;
    /**
     * The application that the server's data was last seeded for. Robolectric gives each test a
     * new Application, so a mismatch marks a new test that needs fresh seed data.
     */
    private static Application seededFor;

    /**
     * No instances; every member is static.
     */
    private AppHost() {
    }

    /**
     * Starts the backend stand-in once for the test run and points the app's setting at it; each
     * test (a new application) starts from the seed data again.
     */
    public static synchronized String startServer() {
        // Port 0 lets the server take any free port, so runs don't clash over a fixed one, and the
        // shutdown hook stops it when the JVM exits.
        if (server == null) {
            server = StandInServer.start(0);
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        } else if (seededFor != RuntimeEnvironment.getApplication()) {
            // Same server, new test: the reseed keeps data written by the previous test from
            // showing up. A second call within the same test leaves the data as it is.
            server.reseed();
        }
        // Recorded after both branches, so a first start also marks this application as seeded and
        // later calls in the same test skip the reseed.
        seededFor = RuntimeEnvironment.getApplication();
        // Set on every call, because a server started again after stopServer may have a different
        // URL.
        System.setProperty("studioeast.server", server.url());
        return server.url();
    }

    /** Stops the stand-in, as when the device goes offline; the next startServer() starts a fresh one. */
    public static synchronized void stopServer() {
        // Calling it twice, or before startServer, does nothing.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The stand-in's stored rows of the table, where a test checks what the app sent. */
    public static List<JsonObject> stored(String table) {
        // Needs a running server: before startServer or after stopServer, server is null and this
        // throws NullPointerException.
        return server.rows(table);
    }

    /**
     * The app's start as AppStartTest runs it, up to the main screen with home filled: the launcher,
     * then the login screen logs the given seeded user in.
     */
    public static MainActivity loggedInMain(String username, String password) {
        // loginScreen already starts the server, the network and the service, so this method needs
        // no setup of its own.
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnSignUp).performClick();
        // The login screen finishing is taken as the sign that the login went through; if it never
        // finishes, this fails after 20 s.
        idleUntil("the login", 20000, login::isFinishing);
        // Robolectric only records the intent that the app started; launchStarted creates the
        // activity from it.
        MainActivity main = launchStarted(MainActivity.class);
        // Home counts as filled once the first RecyclerView under main_frame has an adapter with
        // at least one row; the wait goes on while the rows are still coming from the server.
        idleUntil("home to fill", 20000, () -> {
            RecyclerView list = findFirst(main.findViewById(R.id.main_frame), RecyclerView.class);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    /** The app's start up to the login screen that it shows a visitor. */
    public static LoginActivity loginScreen() {
        // The server, network and service are set up before PrepareActivity's setup() runs, so its
        // first requests see them.
        startServer();
        useWifi();
        bindMediaService();
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        // The launcher finishing is the sign that it has handed on to the next screen, which
        // launchStarted then picks from the started intents.
        idleUntil("the launcher to go on", 20000, prepare::isFinishing);
        return launchStarted(LoginActivity.class);
    }

    /**
     * Puts the device on Wi-Fi: Robolectric's default network is a 2G (EDGE) mobile one, which the
     * app's NetworkUtil.isNetworkSupport counts as offline, so its lists would load the offline copy.
     */
    public static void useWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Makes SvaraMediaService bindable, as Android does for a service in the manifest. */
    public static SvaraMediaService bindMediaService() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs onCreate, which a MediaBrowserServiceCompat needs before onBind can return
        // its binder.
        SvaraMediaService service = Robolectric.buildService(SvaraMediaService.class).create().get();
        // From now on, any bindService for this component gets this binder, the one served for the
        // media browser interface.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SvaraMediaService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    /** Runs the main looper until the condition holds, while the server answers on other threads. */
    public static void idleUntil(String what, long timeoutMs, BooleanSupplier condition) {
        // The deadline is wall-clock time, not Robolectric's clock, because the server answers in
        // real time on its own threads.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // idle() runs everything due on the main looper without moving Robolectric's clock,
            // which delivers callbacks posted from the network threads.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked before the timeout, so a condition that is already true returns at once, and
            // one last check still runs after the deadline passes.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The short sleep gives the server and network threads time to answer between
                // looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for work that has no end to wait for. */
    public static void idleFor(long ms) {
        // Unlike idleUntil this never fails and always takes about ms of wall time, in 20 ms
        // rounds; for example, idleFor(300) makes about 15 passes.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets ms pass on the app's clock too, as on a device: delayed posts and animations run (the
     * other idle methods keep Robolectric's clock still), while the server answers.
     */
    public static void passTime(long ms) {
        // Each round moves the looper's clock by 20 ms but sleeps only 10 ms of wall time.
        // passTime(400) runs 20 rounds, and an ms that isn't a multiple of 20 rounds up:
        // passTime(30) passes 40 ms.
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the toolbar's drawer button and lets the drawer slide open; returns the drawer. The slide
     * moves as the screen is drawn, which Robolectric does only when asked.
     */
    public static View openDrawer(Activity activity) {
        // performClick rather than a touch, so the button opens the drawer even when something
        // lies over it.
        activity.findViewById(R.id.btnDrawer).performClick();
        slide(activity);
        return activity.findViewById(R.id.nav_view);
    }

    /** Opens the drawer, taps its row and lets the drawer slide shut; returns the screen's frame. */
    public static View openFromDrawer(Activity activity, String row) {
        tap(openDrawer(activity), row);
        slide(activity);
        return activity.findViewById(R.id.main_frame);
    }

    /** Lets the drawer slide to where it goes, as the screen is drawn. */
    public static void slide(Activity activity) {
        passTime(400);
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out window, because createBitmap rejects a width or height of 0.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        passTime(100);
    }

    /** Launches the activity that the app started last, as Android would. */
    public static <T extends Activity> T launchStarted(Class<T> activityClass) {
        // Each getNextStartedActivity removes one intent from Robolectric's queue. Intents for
        // other activities ahead of the wanted one are dropped and can't be launched later.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started intents must name their component, since the match reads its class name.
        while (intent != null && !activityClass.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(activityClass.getSimpleName() + " was not started");
        }
        // Built from the app's own intent, so the activity gets the extras that the app put in it.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The code in the notification that the phone-code service posted for the number, as the phone shows it. */
    public static String phoneCode(String number) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification whose title is the number and strips the fixed prefix from
        // its text; for example, the text "Your verification code is 123456" gives "123456". A
        // text without the prefix is returned whole.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (number.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).replace("Your verification code is ", "");
            }
        }
        throw new AssertionError("no code was sent to " + number);
    }

    /** Types the six digits into the phone screen's code fields and taps Verify. */
    public static void verifyCode(Activity activity, String code) {
        // The code needs at least six characters, one per field; a shorter code makes substring
        // throw.
        int[] fields = {R.id.etCode0, R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        activity.findViewById(R.id.btnVerify).performClick();
        // A fixed wait rather than a condition, so waiting for what the verification leads to is
        // left to the caller.
        idleFor(300);
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T findFirst(View view, Class<T> type) {
        // A null view gives null, because type.cast(null) is null. The view itself is checked
        // before its children, so a RecyclerView asked for RecyclerView returns itself.
        if (view == null || type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until a view under root shows the text, scrolling the lists that hold it down as a user
     * would; returns that view.
     */
    public static TextView waitForText(View root, String text) {
        // A one-element array, because the lambda can only change the contents of an effectively
        // final holder. seen keeps every text passed along the way for the failure message.
        TextView[] found = new TextView[1];
        List<String> seen = new ArrayList<>();
        try {
            idleUntil("\"" + text + "\" to show", 20000, () -> {
                // Each pass searches before it scrolls, so text that already shows is found
                // without moving anything.
                found[0] = findText(root, text);
                if (found[0] == null) {
                    collectTexts(root, seen);
                    // When nothing can scroll further down, every list goes back to the top and
                    // the search starts over, which also catches rows added at the top while
                    // waiting.
                    if (!scrollDown(root)) {
                        scrollToTop(root);
                    }
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            // The timeout message gains the distinct texts seen, in first-seen order, so a failure
            // shows what the screen did offer.
            throw new AssertionError(e.getMessage() + "; seen: " + new java.util.LinkedHashSet<>(seen));
        }
        return found[0];
    }

    /**
     * Taps the view that shows the text, or the nearest parent that takes the tap (a list's row, as
     * in a dialog's list), and lets the app run.
     */
    public static void tap(View root, String text) {
        View view = waitForText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            // A row in an AdapterView is usually not clickable itself and its taps go through the
            // list's item click, so it is handed to performItemClick with its position and id.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idleFor(300);
                return;
            }
            view = (View) view.getParent();
        }
        // If no clickable ancestor is found, the topmost view reached gets the click.
        view.performClick();
        idleFor(300);
    }

    /** Presses the view that shows the text (or the nearest parent that takes it) long, as for a menu. */
    public static void longTap(View root, String text) {
        View view = waitForText(root, text);
        // The same climb as in tap, but for long clicks and without the AdapterView case.
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        idleFor(300);
    }

    /**
     * Touches the screen at the middle of the view that shows the text, as a finger does: the
     * window hands the touch to whichever view lies on top there. The screen is drawn first, as
     * frames follow each other on a device (a drawer that slid shut lets touches through only then).
     */
    public static void touch(View root, String text) {
        touch(waitForText(root, text));
    }

    /** Touches the screen at the middle of the view, as a finger does (see touch(root, text)). */
    public static void touch(View view) {
        // The events go to the root view, so the window's own dispatch picks the receiver, and a
        // view lying over the target takes the touch as it would on a device.
        View window = view.getRootView();
        // Needs a laid-out window, because createBitmap rejects a size of 0.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        // The coordinates are relative to the window, which is what the root's dispatchTouchEvent
        // takes; for example, a 200 by 48 px view at (80, 600) is touched at (180, 624).
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up at the same moment and place make a tap, not a long press or a swipe.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            window.dispatchTouchEvent(event);
            // obtain hands out pooled events, so each one goes back with recycle after its
            // dispatch.
            event.recycle();
        }
        idleFor(300);
    }

    /**
     * Fails, naming each, on the controls that the screen shows (what takes a tap, and each text) but a
     * user can't use: 0 px, off the screen where nothing scrolls it in, or under another view that a
     * touch at its middle would reach instead.
     */
    public static void assertUsable(View screen) {
        List<String> faults = new ArrayList<>();
        // Faults are collected for screen and everything under it, but cover is judged against the
        // whole window from getRootView, so a dialog, drawer or bar outside screen still counts.
        findFaults(screen.getRootView(), screen, faults);
        if (!faults.isEmpty()) {
            // One line per fault, so every problem on the screen shows in one run.
            throw new AssertionError(String.join("\n", faults));
        }
    }

    /**
     * A view that isn't VISIBLE is skipped together with all its children, since none of them can
     * be seen or touched.
     */
    private static void findFaults(View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text counts only if it has characters other than spaces, so blank labels are not
        // checked.
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        if (view.isClickable() || text) {
            // The name joins the class, the id's resource name and the text, for example Button
            // btnVerify "Verify". Ids with 0 in their top byte are not from resources and would
            // make getResourceEntryName throw, so they are left out.
            String name = view.getClass().getSimpleName() + (view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? "" : " "
                    + view.getResources().getResourceEntryName(view.getId())) + (text ? " \"" + ((TextView) view).getText() + "\"" : "");
            android.graphics.Rect seen = new android.graphics.Rect();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The checks run in order and each view gets at most one fault: size first, then
            // place, then cover.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!scrolledIn(view) && (!view.getGlobalVisibleRect(seen)
                    || seen.width() < view.getWidth() || seen.height() < view.getHeight())) {
                // On screen means the global visible rect is as wide and as high as the view; a
                // 100 px row with only 60 px showing fails unless an ancestor can scroll it in.
                faults.add(name + " is off the screen");
            } else if (view.isClickable() && !scrolledIn(view) && !isWithin(touchTarget(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2), view)) {
                faults.add(name + " is covered");
            }
        }
        // Children are checked even under a faulty parent, so their own faults are reported too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findFaults(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** Whether a parent can scroll the view in: a list, a scroll view, a pager, or a bar that scrolls away. */
    private static boolean scrolledIn(View view) {
        // The climb starts at the view itself, so a direct child of a list counts as scrolled in.
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            // && binds tighter than ||, so the scroll-flag check applies only to the AppBarLayout
            // case: a child of the bar counts only when its flags are not 0.
            if (parent instanceof RecyclerView || parent instanceof android.widget.ScrollView
                    || parent instanceof androidx.core.widget.NestedScrollView || parent instanceof android.widget.HorizontalScrollView
                    || parent instanceof androidx.viewpager.widget.ViewPager || parent instanceof AdapterView
                    || parent instanceof com.google.android.material.appbar.AppBarLayout
                    && ((com.google.android.material.appbar.AppBarLayout.LayoutParams) child.getLayoutParams()).getScrollFlags() != 0) {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at the point reaches: the topmost that takes it, as the window hands it on. */
    private static View touchTarget(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // In window coordinates; a point on the right or bottom edge (x equal to left plus width)
        // lies outside the view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            // List.sort is stable, so children with equal Z keep their order. Walking backwards
            // then tries the highest Z first and, among equal Z, the child added last, which is
            // drawn on top.
            children.sort(java.util.Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View target = touchTarget(children.get(i), x, y);
                if (target != null) {
                    return target;
                }
            }
        }
        // null lets the touch fall through to lower siblings and then to the parent, as the window
        // does for a view that doesn't take it.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /**
     * True when parent is the view itself or one of its ancestors; a null view, from a touch that
     * reached nothing, gives false.
     */
    private static boolean isWithin(View view, View parent) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }

    /** Types the query into the search that the toolbar's search button opens and sends it; returns that screen. */
    public static View searchFor(Activity activity, String query) {
        activity.findViewById(R.id.btnSearch).performClick();
        idleFor(300);
        // The search screen is whatever fragment now fills main_frame, and the activity must be a
        // FragmentActivity. Its own btnSearch shares the toolbar button's id, so that lookup is
        // made within the fragment's view.
        View search = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_frame).getView();
        ((EditText) search.findViewById(R.id.etSearch)).setText(query);
        search.findViewById(R.id.btnSearch).performClick();
        idleFor(300);
        return search;
    }

    /** Answers the file picker that the screen opened with a small file of that name, as a user picks one. */
    public static void pickFile(Activity activity, String name) {
        // The short idle lets the screen start its picker first; the picker's intent must be
        // queued by the time it is read below.
        idleFor(100);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small file that isn't empty.
            out.write(new byte[]{1, 2, 3, 4});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The result goes back through the picker's own intent, so the activity gets it with the
        // request code it asked with.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        idleFor(300);
    }

    /** Taps the text inside the part of the screen (a home section, a row) that shows the label. */
    public static void tapIn(View root, String label, String text) {
        View part = waitForText(root, label);
        // Climbs from the label to the nearest ancestor that also holds the text, so the tap goes
        // to the text in that part and not to the same text somewhere else.
        while (findText(part, text) == null) {
            if (!(part.getParent() instanceof View)) {
                throw new AssertionError("no \"" + text + "\" by \"" + label + "\"");
            }
            part = (View) part.getParent();
        }
        tap(part, text);
    }

    /** Taps the row that shows the text in a ListView (a dialog's or a popup's list of choices). */
    public static void tapListItem(View root, String text) {
        View row = waitForText(root, text);
        // The text must lie inside an AdapterView, since the climb stops only at one.
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idleFor(300);
    }

    /** The window of the dialog that opened last and still shows, which the user sees on top. */
    public static View dialogOnTop() {
        idleFor(300);
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // ShadowDialog lists dialogs in the order shown and can still hold closed ones, so the
        // newest that still shows is found from the end.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shows");
    }

    /** Taps the bottom navigation tab with the title, as a user does. */
    public static void tapTab(Activity activity, String title) {
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigation);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            // contentEquals compares against the menu's CharSequence title, which need not be a
            // String.
            if (title.contentEquals(tabs.getMenu().getItem(i).getTitle())) {
                // Each item's view carries its menu item's id, so the click goes through the bar's
                // own selection handling.
                tabs.findViewById(tabs.getMenu().getItem(i).getItemId()).performClick();
                idleFor(300);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static TextView findText(View view, String text) {
        // isShown also requires every ancestor to be visible, so text under a hidden parent is
        // never matched.
        if (!view.isShown()) {
            return null;
        }
        // The view's text is trimmed before the exact match; the wanted text is not.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the lists down by half their height; false when every list is at its end. */
    private static boolean scrollDown(View view) {
        if (!view.isShown()) {
            return false;
        }
        // A view that can scroll down itself moves by half its own height (400 px for an 800 px
        // list) and its children are left alone; otherwise every child is tried.
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 2);
            return true;
        }
        boolean scrolled = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // |= keeps the loop going through all children, so every list on screen moves in
                // the same pass.
                scrolled |= scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
        return scrolled;
    }

    /**
     * Scrolls the lists back to their top, where new rows come. Sideways lists stay, as a pager's
     * would go back to its first page.
     */
    private static void scrollToTop(View view) {
        if (!view.isShown()) {
            return;
        }
        // A vertical RecyclerView goes back through its layout manager because RecyclerView
        // doesn't support scrollTo; a horizontal one is left where it is.
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            ((RecyclerView) view).scrollToPosition(0);
        } else if (view.canScrollVertically(-1)) {
            view.scrollTo(0, 0);
        }
        // Children are reset too, so nested lists also return to their top.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToTop(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> screenTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Starts at the decor view, so the toolbar's and bars' texts come along with the content.
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Unlike findText, this checks only each view's own visibility on the way down, not
        // isShown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints what the screen shows and saves a picture of it under target/screens. */
    public static void show(Activity activity, String name) {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : screenTexts(activity)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        View root = activity.getWindow().getDecorView();
        // A window that isn't laid out yet has no size; then only the texts are printed, since a
        // bitmap can't be 0 px.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.out.println("   (screenshot " + file.getPath() + ")");
    }
}
