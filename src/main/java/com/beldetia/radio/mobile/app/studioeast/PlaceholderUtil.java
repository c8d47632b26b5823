/*
 * Both entry points first check that the activity behind the context is still alive. Each then
 * sorts the placeholder string into one of three cases, in the same order: a parsed colour, an
 * image address loaded with Glide, or nothing. into builds a single Glide request on the view, so
 * the placeholder, the thumbnail and the full image share it, and a later call on the same view
 * replaces it. load resolves only the placeholder and hands the drawable to a CallbackPH.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image into a view while the model's placeholder shows. The API gives the placeholder
 * as a colour ("#RRGGBB"), or as a small image (a data URI, a URL or a server path) that is shown
 * until the full image arrives. Without one, a default drawable shows, and it also stands in when
 * the image cannot be loaded.
 */
public class PlaceholderUtil {

    @DrawableRes
    private static final int DEFAULT_IMAGE = R.drawable.default_cover;

    public static void into(Context context, String placeholder, String url, ImageView imageView) {
        into(context, placeholder, DEFAULT_IMAGE, url, imageView);
    }

    /**
     * Takes the context from the view, so a null view returns before the view is read.
     */
    public static void into(String placeholder, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        into(imageView.getContext(), placeholder, DEFAULT_IMAGE, url, imageView);
    }

    public static void into(Context context, String placeholder, @DrawableRes int defaultImage, String url, ImageView imageView) {
        // A null view or a gone activity returns without loading, leaving the view's current image
        // as it is.
        if (context == null || imageView == null || isDestroyed(context)) {
            return;
        }
        RequestManager glide = Glide.with(context);
        // A null or blank URL loads null, which shows the fallback drawable without making a
        // request; error covers an address that fails to load.
        RequestBuilder<Drawable> request = glide.load(url == null || url.trim().isEmpty() ? null : UrlUtil.appendApiUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(defaultImage)
                .fallback(defaultImage);

        Integer color = parseColor(placeholder);
        // The colour is checked first, so "#FF0000" is never treated as a path.
        if (color != null) {
            request = request.placeholder(new ColorDrawable(color));
        } else if (placeholder != null && !placeholder.trim().isEmpty()) {
            // Data URIs carry the image inline and are loaded as given; any other text goes
            // through UrlUtil.appendApiUrl.
            String placeholderUrl = placeholder.startsWith("data:") ? placeholder : UrlUtil.appendApiUrl(placeholder);
            // The default drawable shows until the thumbnail request, which Glide runs alongside
            // the main one, delivers the small image; the full image then replaces it.
            request = request.placeholder(defaultImage).thumbnail(glide.load(placeholderUrl));
        } else {
            request = request.placeholder(defaultImage);
        }
        request.into(imageView);
    }

    /**
     * Resolves the placeholder alone, for callers that load the image themselves: a colour at
     * once, a placeholder image once it has loaded, and the default drawable when there is none.
     * onFailed is called when the placeholder image cannot be loaded.
     */
    public static void load(Context context, String placeholder, final CallbackPH callback) {
        // In these cases neither callback method is ever called, so callers must not wait on one.
        if (context == null || callback == null || isDestroyed(context)) {
            return;
        }
        Integer color = parseColor(placeholder);
        if (color != null) {
            callback.onPlaceholderReady(new ColorDrawable(color));
            return;
        }
        if (placeholder == null || placeholder.trim().isEmpty()) {
            // The default drawable is delivered at once, like a colour; only an image placeholder
            // arrives later.
            callback.onPlaceholderReady(ContextCompat.getDrawable(context, DEFAULT_IMAGE));
            return;
        }
        String placeholderUrl = placeholder.startsWith("data:") ? placeholder : UrlUtil.appendApiUrl(placeholder);
        // The CustomTarget is not tied to a view, so the load follows the Glide lifecycle of the
        // context; results are delivered on the main thread.
        Glide.with(context).load(placeholderUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onPlaceholderReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed();
            }

            // This target keeps no reference to the resource, so there is nothing to release when
            // Glide clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public interface CallbackPH {
        void onPlaceholderReady(Drawable placeholder);

        void onFailed();
    }

    /**
     * Only text starting with '#' is tried, so paths and URLs never reach Color.parseColor. A
     * malformed colour such as "#12" gives null and falls through to the image case.
     */
    private static Integer parseColor(String placeholder) {
        if (placeholder == null || !placeholder.trim().startsWith("#")) {
            return null;
        }
        try {
            return Color.parseColor(placeholder.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Glide refuses to start a load for an activity that is already destroyed.
     */
    private static boolean isDestroyed(Context context) {
        // Walks the chain of wrappers until it finds an Activity, so a theme wrapper around an
        // activity is unwrapped to that activity. A context with no activity behind it, such as
        // the application context, counts as alive.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // A finishing activity counts as gone as well, so no load starts on a screen that
                // is closing.
                return activity.isDestroyed() || activity.isFinishing();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
