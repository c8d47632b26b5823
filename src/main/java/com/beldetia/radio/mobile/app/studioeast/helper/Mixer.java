/*
 * Fetches a playlist's entries through MixService and turns each one into a PlayableModel by its
 * content category (music, radio content or upload). Each model is tagged with source type
 * "MixMusic" and the playlist id. get drives playback on a BaseActivity directly: it calls
 * replacePlay first, then plays from index 0, sends guests to login, or stops when the list is
 * empty. getContent builds the same list but hands it to a MixerCallback. Both requests run
 * asynchronously through Retrofit's enqueue, so results arrive later in the callbacks.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.MixService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mixer {
    public static void get(BaseActivity activity, String playlistId) {
        // replacePlay runs before the request is sent, so it takes effect even if the request
        // later fails.
        activity.replacePlay();
        MixService ms = ServiceGenerator.createServiceWithAuth(MixService.class, activity);
        ms.getPlaylistContents(playlistId).enqueue(new Callback<List<PlaylistsContentsResponse>>() {
            @Override
            public void onResponse(Call<List<PlaylistsContentsResponse>> call, Response<List<PlaylistsContentsResponse>> response) {
                if(response.isSuccessful()){
                    List<PlaylistsContentsResponse> src_mix = response.body();

                    if(src_mix != null && src_mix.size() >= 1) {
                        PlayableModel stream_model = null;
                        List<PlayableModel> mix = new ArrayList<>();

                        String last_content_type = "";

                        for (int i = 0; i < src_mix.size(); i++) {
                            // The model is reset for each entry so that an unmatched category
                            // cannot re-add the previous entry's model.
                            stream_model = null;
                            // Category codes 1, 8 and 6 select the music, radio-content and upload
                            // getters, and entries with any other code are skipped.
                            switch (ModelContract.getCategoryInt(src_mix.get(i).getContentType())) {
                                case 1:
                                    stream_model = src_mix.get(i).getMusic();
                                    // Only music entries update this, so after the loop it holds
                                    // the content type of the last music entry.
                                    last_content_type = src_mix.get(i).getContentType();
                                    break;
                                case 8:
                                    stream_model = src_mix.get(i).getRadioContent();
                                    break;
                                case 6:
                                    stream_model = src_mix.get(i).getUpload();
                                    break;
                            }
                            if (stream_model != null) {
                                stream_model.setSourceContentType("MixMusic");
                                stream_model.setSourceContentId(playlistId);
                                mix.add(stream_model);
                            }
                        }
                        // guests are sent to login when the mix contains music
                        if(!AuthenticationUtils.isGuest(activity) || ModelContract.getCategoryInt(last_content_type) != 1) {
                            // Play can receive an empty list when no entry matched the three
                            // handled categories.
                            activity.Play(mix, 0);
                        }
                        else{
                            AuthenticationUtils.goLogin(activity);
                        }
                    }
                    else{
                        // A null or empty body stops playback rather than leaving the replaced
                        // state running.
                        activity.stop();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PlaylistsContentsResponse>> call, Throwable t) {

            }
        });
    }

    public static void getContent(Context c, String Id, MixerCallback cb){
        MixService ms = ServiceGenerator.createServiceWithAuth(MixService.class, c);
        ms.getPlaylistContents(Id).enqueue(new Callback<List<PlaylistsContentsResponse>>() {
            @Override
            public void onResponse(Call<List<PlaylistsContentsResponse>> call, Response<List<PlaylistsContentsResponse>> response) {
                if(response.isSuccessful()){
                    List<PlaylistsContentsResponse> src_mix = response.body();

                    // A successful response with a null body calls neither callback method, so the
                    // caller gets no answer.
                    if(src_mix == null)
                        return;

                    PlayableModel stream_model = null;
                    List<PlayableModel> mix = new ArrayList<>();

                    for (int i = 0; i < src_mix.size(); i++) {
                        stream_model = null;
                        switch (ModelContract.getCategoryInt(src_mix.get(i).getContentType())) {
                            case 1:
                                stream_model = src_mix.get(i).getMusic();
                                break;
                            case 8:
                                stream_model = src_mix.get(i).getRadioContent();
                                break;
                            case 6:
                                stream_model = src_mix.get(i).getUpload();
                                break;
                        }
                        if (stream_model != null) {
                            stream_model.setSourceContentType("MixMusic");
                            stream_model.setSourceContentId(Id);
                            mix.add(stream_model);
                        }
                    }
                    // An empty list, or one with no handled categories, is still delivered through
                    // onMixReceived.
                    cb.onMixReceived(mix);
                }
                else{
                    // Non-2xx responses and transport failures both end in the same onFailure
                    // call.
                    cb.onFailure();
                }
            }

            @Override
            public void onFailure(Call<List<PlaylistsContentsResponse>> call, Throwable t) {
                cb.onFailure();
            }
        });
    }

    public interface MixerCallback{
        void onMixReceived(List<PlayableModel> collection);
        void onFailure();
    }
}
