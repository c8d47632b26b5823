/*
 * Holds a menu icon as either a ready drawable or a fallback resource id. When no drawable is
 * given, Glide loads one from the link in the background and stores it once ready. Until that load
 * finishes, or if it never does, getDrawable resolves resId with the given context. Callers may
 * therefore see the fallback first and the loaded image on a later call.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;

public class MenuIconItem {

    private Drawable drawable;
    private int resId;

    public MenuIconItem(@Nullable Drawable drawable, int resId, String link){
        this.drawable = drawable;
        this.resId = resId;
        if(drawable == null){
            // Loads with the application context, so the request is not tied to any screen's
            // lifecycle; disk caching of all variants and the memory cache stay on.
            Glide.with(SvaraApplication.getAppContext())
                    .asDrawable()
                    .load(link)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Assigned in a callback with no notification, so it shows up only on
                            // the next getDrawable call.
                            MenuIconItem.this.drawable = resource;
                        }
                    });
        }
    }

    public Drawable getDrawable(Context context){
        return drawable == null ? ContextCompat.getDrawable(context, resId) : drawable;
    }
}
