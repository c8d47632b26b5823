/*
 * Finds every generated binding class by listing the databinding package's directory on the test
 * classpath. It calls each class's static inflate(LayoutInflater, ViewGroup, boolean) and gathers
 * the failures, so one run reports every broken layout at once.
 */
package com.beldetia.radio.mobile.app.studioeast;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its binding class: each view that the binding looks up is there. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The AppTheme wrapper lets theme attributes used in the layouts resolve during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String pkg = BuildConfig.APPLICATION_ID + ".databinding";
        // Listing a resource directory works only while the compiled classes sit as files on disk.
        // A jar URL would fail in new File(URI).
        URL dir = getClass().getClassLoader().getResource(pkg.replace('.', '/'));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : new File(dir.toURI()).list()) {
            // Names like "ActivityMainBinding$1.class" end in "$1.class", so the suffix check
            // skips inner classes.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(pkg + "." + name.replace(".class", ""));
            count++;
            try {
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // A fresh FrameLayout parent with attach false gives the root layout params
                // without attaching it.
                inflate.invoke(null, inflater, new FrameLayout(context), false);
            } catch (InvocationTargetException e) {
                // Only errors thrown inside inflate are collected. A binding without that inflate
                // signature throws NoSuchMethodException and stops the whole test.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // This guard keeps an empty or missing directory from passing with no failures.
        assertTrue("no binding classes found", count > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
