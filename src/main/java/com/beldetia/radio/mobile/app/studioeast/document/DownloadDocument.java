/*
 * Fetches a document's content from the server and saves it through WriteDocument, showing
 * progress both in a notification and to an optional listener. download posts the notification at
 * 0% and starts the request. As bytes arrive, progresListener updates the notification's
 * percentage and forwards it. A successful response is wrapped in SaveDocument and written out,
 * and every ending, whether saved, write failure, bad status or network failure, cancels the
 * notification and reports a path or an error. The notification id is fixed, so every instance and
 * every download shares one notification slot.
 */
package com.beldetia.radio.mobile.app.studioeast.document;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;

import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDocument {

  Context context;
  NotificationManager notificationManager;
  NotificationCompat.Builder builder;
  DownloadDocListener downloadListener;
  /**
   * Used both to register the channel and to build notifications, so posts land on that channel.
   */
  private final String CHANNEL_ID = "svara-download-document";
  /**
   * Same id for notify and cancel; a second download replaces the first one's notification.
   */
  int id = 100103;

  public interface DownloadDocListener {
    void onComplete(String path);

    void onError(String errMsg);

    void onProgress(int percent);
  }

  /**
   * Called by the download service as the body is read.
   */
  ServiceGenerator.ProgressListener progresListener = new ServiceGenerator.ProgressListener() {
    @Override
    public void update(Buffer buffer, long bytesRead, long contentLength, long totalRead, boolean done, int percentage) {
      if (builder == null || notificationManager == null) {
        return;
      }
      // Multiplying before dividing keeps integer division from truncating to zero: 512 of 2048
      // bytes gives 51200 / 2048 = 25.
      int percent = (int) (totalRead * 100 / contentLength);
      // The builder reused from download keeps its title and icon; only text and bar change.
      builder.setContentText("Taking " + percent + "%").setProgress(100, percent, false);
      notificationManager.notify(id, builder.build());

      if (downloadListener != null) {
        downloadListener.onProgress(percent);
      }
    }
  };

  public DownloadDocument(Context context) {
    // Uses the application-wide notification manager and no listener; setListener can attach one
    // later.
    this(context, (NotificationManager) SvaraApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE), null);
  }

  public DownloadDocument(Context context, NotificationManager notificationManager, DownloadDocListener downloadListener) {
    this.context = context;
    this.notificationManager = notificationManager;
    this.downloadListener = downloadListener;

    // Channels exist only from Android O on and must be registered before anything is posted to
    // them.
    if (isAndroidOOrHigher()) {
      createChannel();
    }

    // One builder per instance, reused by every download on it.
    builder = new NotificationCompat.Builder(SvaraApplication.getAppContext(), CHANNEL_ID);
  }

  public void setListener(DownloadDocListener downloadListener) {
    this.downloadListener = downloadListener;
  }

  public void download(Document doc) {

    // Resets the notification to 0% with the new document's name before the request starts.
    builder.setContentTitle(doc.getName())
        .setContentText("Taking " + 0 + "%")
        .setSmallIcon(R.drawable.cloud)
        .setProgress(100, 0, false);

    notificationManager.notify(id, builder.build());

    // Passing progresListener here is what makes the download report progress; doc.getContent() is
    // what gets requested.
    Call<ResponseBody> call = ServiceGenerator.createServiceDownloadDocument(SvaraApplication.getAppContext(), progresListener)
        .download(doc.getContent());

    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // An unsuccessful response or an empty body cancels the notification and reports an
        // error to the listener.
        if (response.isSuccessful() && response.body() != null) {
          // Pairs the document with the body, which WriteDocument then writes out.
          SaveDocument saveDocument = new SaveDocument(doc, response.body());

          WriteDocument writeDocument = new WriteDocument(new WriteDocument.WriteDocumentListener() {
            @Override
            public Context getContext() {
              // The context given at construction is handed to the writer.
              return context;
            }

            @Override
            public void onSuccess(String path) {
              // The notification is removed once saving ends, then the listener gets the saved
              // path.
              notificationManager.cancel(id);
              if (downloadListener != null) {
                downloadListener.onComplete(path);
              }
            }

            @Override
            public void onFailure(String errMsg) {
              notificationManager.cancel(id);
              if (downloadListener != null) {
                downloadListener.onError(errMsg);
              }
            }
          });
          writeDocument.execute(saveDocument);
        } else {
          notificationManager.cancel(id);
          if (downloadListener != null) {
            downloadListener.onError("Download failed with status " + response.code());
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failed call, with no response at all, gets the same cleanup and reports the
        // throwable's message.
        notificationManager.cancel(id);
        if (downloadListener != null) {
          downloadListener.onError(t.getMessage());
        }
      }
    });
  }

  private void createChannel() {
    // An existing channel is left as it is, so creating a second instance does not register it
    // again.
    if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
      // create android channel
      NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID,
          "Svara", NotificationManager.IMPORTANCE_LOW);
      // Sets whether notifications posted to this channel should display notification lights
      androidChannel.enableLights(true);
      // Sets whether notification posted to this channel should vibrate.
      androidChannel.enableVibration(true);
      // Sets the notification light color for notifications posted to this channel
      androidChannel.setLightColor(Color.RED);
      androidChannel.setDescription("Svara Downloader");
      // Alternating wait and vibrate durations in milliseconds.
      androidChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
      notificationManager.createNotificationChannel(androidChannel);
    }
  }

  private boolean isAndroidOOrHigher() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }
}
