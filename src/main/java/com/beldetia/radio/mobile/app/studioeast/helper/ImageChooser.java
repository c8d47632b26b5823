/*
 * Makes files in the app cache for image and document results. createImageFile gives the camera an
 * empty target under images/. getFile turns a picked URI into a readable File, copying content
 * URIs under picked/. requestPermissionsResult folds a permission callback's grant array into one
 * boolean. Only createImageFile needs the fragment; getFile is static and works from any Context.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for the pictures that screens take with the camera or pick with the photo picker. The
 * screens launch the Activity Result contracts themselves (TakePicture into a FileProvider URI of
 * createImageFile, PickVisualMedia, OpenDocument) and turn each result into a File with getFile.
 */
public class ImageChooser {

    /**
     * Cache folders; the FileProvider's paths share "images/" for camera pictures.
     */
    private static final String CAMERA_DIR = "images";
    /**
     * Copies keep their display name, so a later pick with the same name overwrites the earlier
     * copy.
     */
    private static final String PICKED_DIR = "picked";

    /**
     * createImageFile calls requireContext, so it throws IllegalStateException when the fragment
     * is not attached.
     */
    private final Fragment fragment;

    public ImageChooser(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A new empty JPEG file in the cache for the camera to write into, named by the time taken.
     */
    public File createImageFile() throws IOException {
        File dir = new File(fragment.requireContext().getCacheDir(), CAMERA_DIR);
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Locale.US keeps the stamp in ASCII digits whatever the device language; createTempFile
        // adds random digits, so two pictures in the same second still get different names.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    /**
     * True when every permission asked for was granted.
     */
    public boolean requestPermissionsResult(int[] grantResults) {
        // An empty array, as given when the request is interrupted, counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The picked content as a file the app can read and upload: a file URI gives its own file;
     * any other URI is copied into the cache under its display name, so the name and extension
     * stay.
     */
    public static File getFile(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No uri");
        }
        // A file URI is used as it stands, with no copy and no check that the file exists.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        File dir = new File(context.getCacheDir(), PICKED_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, getDisplayName(context, uri));
        // FileOutputStream creates or truncates the target, and both streams are closed even when
        // the copy fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private static String getDisplayName(Context context, Uri uri) {
        String name = null;
        // Only the DISPLAY_NAME column is asked for; try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // providers that cannot be queried fall back to the URI's last segment
        }
        if (name == null || name.trim().isEmpty()) {
            // With no usable display name, the URI's last segment is used, and failing that a
            // millisecond time stamp.
            name = uri.getLastPathSegment();
        }
        if (name == null || name.trim().isEmpty()) {
            name = "file_" + System.currentTimeMillis();
        }
        // Only the last path part, so a name cannot leave the folder.
        return new File(name).getName();
    }
}
