/*
 * Downloads each menu icon URL in turn on a background thread with Glide and saves every bitmap
 * that loads into RealmMenu under its URL. The listener supplies the Context for Glide and gets
 * one onComplete call when the task ends, whether it finishes or is cancelled.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmMenu;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class DownloadMenuIconAsync extends AsyncTask<String, Integer, Boolean> {
    private DownloadImageListener listener;
    private List<String> urls;

    public interface DownloadImageListener {
        Context getContext();
        void onComplete();
    }

    public DownloadMenuIconAsync(List<String> urls, DownloadImageListener listener) {
        this.listener = listener;
        this.urls = urls;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Any params passed to execute are ignored; only the list given to the constructor is
        // walked.
        for (String url : urls) {
            FutureTarget<Bitmap> futureTarget = Glide.with(listener.getContext())
                    .asBitmap()
                    .load(url)
                    .submit();

            Bitmap bitmap = null;
            try {
                // get() blocks this worker thread until the image arrives; a failed or interrupted
                // load leaves bitmap null, so that URL is skipped and the loop moves on.
                bitmap = futureTarget.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }

            if (bitmap != null)
                RealmMenu.saveImageMenu(url, bitmap);
        }
        // The result is true even when every download failed.
        return true;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        listener.onComplete();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        listener.onComplete();
    }
}
