/*
 * Uncaught-exception handler that builds a text crash report from the stack trace and from device
 * and firmware fields of Build. It logs the report under the "Crash" tag and starts the
 * SvaraCrashHandler activity with the report pieces as extras. Then it ends the process. The
 * activity passed to the constructor is the context used to launch that screen, and the handler
 * acts only once it is set as a thread's handler.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ExceptionHandler implements java.lang.Thread.UncaughtExceptionHandler {

    private final String LINE_SEPARATOR = "\n";
    private Thread.UncaughtExceptionHandler defaultUEH;
    private Activity myContext;


    public ExceptionHandler(Activity context) {
        myContext = context;
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }


    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // The stack trace is printed into the StringWriter so that it can be appended as plain
        // text.
        exception.printStackTrace(printWriter);

        StringBuilder errorReport = new StringBuilder();
        errorReport.append("************ CAUSE OF ERROR ************\n\n");
        errorReport.append(result.toString());

        errorReport.append("\n************ DEVICE INFORMATION ***********\n");
        StringBuilder device_information = new StringBuilder();

        device_information.append("Brand: ");
        device_information.append(Build.BRAND);
        device_information.append(LINE_SEPARATOR);
        device_information.append("Device: ");
        device_information.append(Build.DEVICE);
        device_information.append(LINE_SEPARATOR);
        device_information.append("Model: ");
        device_information.append(Build.MODEL);
        device_information.append(LINE_SEPARATOR);
        device_information.append("Id: ");
        device_information.append(Build.ID);
        device_information.append(LINE_SEPARATOR);
        device_information.append("Product: ");
        device_information.append(Build.PRODUCT);
        device_information.append(LINE_SEPARATOR);

        // Both section headers are appended before either body, so the report shows the device
        // header and the firmware header together, followed by the device lines and then the
        // firmware lines.
        errorReport.append("\n************ FIRMWARE ************\n");
        StringBuilder firmware_information = new StringBuilder();

        firmware_information.append("SDK: ");
        firmware_information.append(Build.VERSION.SDK);
        firmware_information.append(LINE_SEPARATOR);
        firmware_information.append("Release: ");
        firmware_information.append(Build.VERSION.RELEASE);
        firmware_information.append(LINE_SEPARATOR);
        firmware_information.append("Incremental: ");
        firmware_information.append(Build.VERSION.INCREMENTAL);
        firmware_information.append(LINE_SEPARATOR);

        errorReport.append(device_information);
        errorReport.append(firmware_information);

        Log.d("Crash", errorReport.toString());

        Intent intent = new Intent(myContext, SvaraCrashHandler.class);
        // The ERROR extra holds the full report, which already contains the two sections that are
        // also sent on their own.
        intent.putExtra("DEVICE_INFORMATION", device_information.toString());
        intent.putExtra("FIRMWARE", firmware_information.toString());
        intent.putExtra("ERROR", errorReport.toString());

        // The crash screen is started first because the process is killed right after, so this
        // method never returns to the failing thread.
        myContext.startActivity(intent);

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
