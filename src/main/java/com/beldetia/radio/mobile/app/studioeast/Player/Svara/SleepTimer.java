/*
 * Counts down a sleep period, broadcasting the remaining milliseconds about once a second under
 * EVENT_NAME through LocalBroadcastManager, and stops the given SvaraMediaPlayer when the period
 * ends. Only one countdown is held at a time: start replaces it and cancel drops it.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SleepTimer {
    public static String EVENT_NAME = "svara-sleep-timer";

    private CountDownTimer countDownTimer;
    private Context context;
    private SvaraMediaPlayer svaraMediaPlayer;

    SleepTimer(Context context, SvaraMediaPlayer svaraMediaPlayer) {
        this.context = context;
        this.svaraMediaPlayer = svaraMediaPlayer;
    }

    /**
     * True while a countdown object is held, that is from start until cancel.
     */
    boolean isCounting() {
        return countDownTimer != null;
    }

    /**
     * The previous countdown is cancelled first so two timers never run at once. Duration is in
     * milliseconds, with ticks every 1000 ms.
     */
    void start(long duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDown(duration, 1000);
        countDownTimer.start();
    }

    void cancel() {
        if (countDownTimer == null) return;
        countDownTimer.cancel();
        countDownTimer = null;
    }


    private class CountDown extends CountDownTimer {

        CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Intent intent = new Intent(EVENT_NAME);
            intent.putExtra("time", millisUntilFinished);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void onFinish() {
            // If stopping the player throws, the exception is swallowed and the process exits with
            // status 0.
            try {
                svaraMediaPlayer.stop();
            }catch (Exception ignore){
                System.exit(0);
            }
        }
    }
}
