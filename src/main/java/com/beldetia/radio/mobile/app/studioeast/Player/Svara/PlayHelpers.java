/*
 * Fetches one playable item by id and type from an authenticated API service and hands the result
 * to a RequestListener. The type picks the service: 1 uses MusicService.getMusicById, 6 uses
 * UploadService.getuploadById and 8 uses RadioContentService.getRadioContentById. Each request is
 * sent with enqueue, so getPlayableContent returns at once and the listener is called later from
 * the Retrofit callback. Music, Upload and RadioContent are all passed to onPlayableReady as a
 * PlayableModel, so the listener handles every type through one method.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.MusicService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioContentService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayHelpers {

    /**
     * Each supported type leads to exactly one listener call: onPlayableReady on success,
     * onRequestFailed otherwise. Any other type, for example 3, falls to default and returns with
     * no request and no listener call, so a caller waiting for a callback must pass 1, 6 or 8.
     */
    public static void getPlayableContent(String id, int type, final RequestListener requestListener){
        switch (type){
            case 1:
                ServiceGenerator.createServiceWithAuth(MusicService.class, SvaraApplication.getAppContext()).getMusicById(id).enqueue(new Callback<Music>() {
                    @Override
                    public void onResponse(@NonNull Call<Music> call, @NonNull Response<Music> response) {
                        // An HTTP error status, or a success with an empty body, is reported the
                        // same way as a network error, so the listener is never handed a null
                        // playable.
                        if(response.isSuccessful() && response.body() != null){
                            requestListener.onPlayableReady(response.body());
                        }else{
                            requestListener.onRequestFailed();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Music> call, @NonNull Throwable t) {
                        // The Throwable is not passed on, so the listener cannot tell a transport
                        // error from a bad response.
                        requestListener.onRequestFailed();
                    }
                });
                break;
            case 6:
                ServiceGenerator.createServiceWithAuth(UploadService.class, SvaraApplication.getAppContext()).getuploadById(id).enqueue(new Callback<Upload>() {
                    @Override
                    public void onResponse(@NonNull Call<Upload> call, @NonNull Response<Upload> response) {
                        if(response.isSuccessful() && response.body() != null){
                            requestListener.onPlayableReady(response.body());
                        }else{
                            requestListener.onRequestFailed();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Upload> call, @NonNull Throwable t) {
                        requestListener.onRequestFailed();
                    }
                });
                break;
            case 8:
                ServiceGenerator.createServiceWithAuth(RadioContentService.class, SvaraApplication.getAppContext())
                .getRadioContentById(id).enqueue(new Callback<RadioContent>() {
                    @Override
                    public void onResponse(@NonNull Call<RadioContent> call, @NonNull Response<RadioContent> response) {
                        if(response.isSuccessful() && response.body() != null){
                            requestListener.onPlayableReady(response.body());
                        }else{
                            requestListener.onRequestFailed();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RadioContent> call, @NonNull Throwable t) {
                        requestListener.onRequestFailed();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Callback pair for getPlayableContent; only one of the two methods is called for a single
     * request.
     */
    public interface RequestListener{
        void onPlayableReady(@NonNull PlayableModel playable);
        void onRequestFailed();
    }

}
