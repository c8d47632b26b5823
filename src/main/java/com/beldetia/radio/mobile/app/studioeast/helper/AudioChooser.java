/*
 * Asks for the audio-read permission that fits the device's Android version, then opens a file
 * chooser dialog limited to audio extensions and passes the picked file to the caller's
 * OnAudioPicked callback. launchAudioChooser is the entry point, and showMusicChooser runs only
 * after the permission is granted. audioPick hands a file straight to the same callback without
 * showing any dialog.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class AudioChooser {
    private Activity activity;
    private OnAudioPicked audioPicked;

    public AudioChooser(Activity _activity, OnAudioPicked _audioPicked){
        activity = _activity;
        audioPicked = _audioPicked;
    }

    public void launchAudioChooser(){
        // From API 33 (TIRAMISU) audio files need READ_MEDIA_AUDIO, while older versions request
        // READ_EXTERNAL_STORAGE instead.
        Nammu.INSTANCE.askForPermission(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{
                        Manifest.permission.READ_MEDIA_AUDIO
                }
                : new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }
                , new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        showMusicChooser();
                    }

                    @Override
                    public void permissionRefused() {

                    }
                });
    }

    private void showMusicChooser(){
        new ChooserDialog(activity)
                .withStartFile(null)
                .withFilter(false, new String[]{"mp3","aac","amr","m4a","oog","wav"})
                .withChosenListener((path, pathFile) -> audioPicked.onPicked(pathFile))
                .build()
                .show();
    }

    public void audioPick(File path){
        audioPicked.onPicked(path);
    }

    public interface OnAudioPicked{
        void onPicked(File audio);
    }
}
