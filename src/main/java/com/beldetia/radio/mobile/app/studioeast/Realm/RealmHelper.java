/*
 * Saves and restores the player's last playback state in Realm. saveLastPlay stores three
 * JSON-array strings (playable items, an id list and a queue) together with the play index and
 * position. getSavedState reads the record back, rebuilds the items as PlayableModel objects keyed
 * by id and the other arrays as string lists, and hands them to a callback. Both paths share the
 * Realm instance that init opens, so init must be called first.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.LastPlayData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class RealmHelper {

    /**
     * Realm instances are confined to the thread that opened them, so this one serves the thread
     * that called init.
     */
    private Realm realmInstance;

    public static RealmHelper init() {
        RealmHelper helper = new RealmHelper();
        helper.realmInstance = Realm.getDefaultInstance();
        return helper;
    }

    /**
     * The write runs asynchronously on Realm's background thread. No id is set on the new
     * LastPlayData, so the row copyToRealmOrUpdate replaces depends on LastPlayData's starting
     * primary-key value; getSavedState reads the row with id SVARA.LAST.PLAY.
     */
    public void saveLastPlay(String data, String dataIds, String dataQueue, int playIndex, long position) {
        realmInstance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                LastPlayData data1 = new LastPlayData();
                data1.setDataMusic(data);
                data1.setDataIds(dataIds);
                data1.setDataQueue(dataQueue);
                data1.setPlayIndex(playIndex);
                data1.setPosition(position);
                realm.copyToRealmOrUpdate(data1);
            }
        });
    }

    public void getSavedState(savedStateCallback callback) {
        // new Handler() binds to the calling thread's Looper, so the read waits for a later turn
        // of that thread's loop and the callback runs on that thread.
        new Handler().post(() -> {
            LastPlayData lastPlayData = realmInstance.where(LastPlayData.class).equalTo("id", "SVARA.LAST.PLAY").findFirst();
            generateRestoreState(lastPlayData, callback);
        });
    }

    /**
     * Any missing or empty part ends the restore with no callback, so callers get either a full
     * state or nothing.
     */
    private void generateRestoreState(LastPlayData lastPlayData, savedStateCallback callback) {
        if (lastPlayData == null) {
            return;
        }
        HashMap<String, PlayableModel> models = generateSavedPlayableModel(lastPlayData.getDataMusic());
        if (models == null || models.size() < 1) {
            return;
        }
        List<String> idList = generateStringList(lastPlayData.getDataIds());
        if (idList == null || idList.size() < 1)
            return;
        List<String> idQueue = generateStringList(lastPlayData.getDataQueue());
        if (idQueue == null || idQueue.size() < 1) {
            return;
        }
        callback.onReceived(models,
                idList,
                idQueue,
                lastPlayData.getPlayIndex(),
                lastPlayData.getPosition());
    }

    @Nullable
    private HashMap<String, PlayableModel> generateSavedPlayableModel(String data) {
        Gson gson = new Gson();
        JsonArray musicArray = gson.fromJson(data, JsonArray.class);
        if (musicArray == null)
            return null;
        HashMap<String, PlayableModel> models = new HashMap<>();
        for (JsonElement element : musicArray) {
            if (element.isJsonObject()) {
                PlayableModel model = generatePlayableModel(element);
                if (model != null) {
                    models.put(model.getId(), model);
                }
            }
        }
        if (models.size() == 0)
            return null;
        return models;
    }

    // picks the entity class from the stored content type
    private PlayableModel generatePlayableModel(JsonElement element) {
        JsonObject object = element.getAsJsonObject();
        // A missing contentTypeInt makes get return null and getAsInt throw. For example, an
        // element with contentTypeInt 4 becomes a Radio, while 2 yields null and the caller drops
        // it.
        int type = object.get("contentTypeInt").getAsInt();
        Gson gson = new Gson();
        switch (type) {
            case 1:
                return gson.fromJson(element, Music.class);
            case 6:
                return gson.fromJson(element, Upload.class);
            case 4:
                return gson.fromJson(element, Radio.class);
            case 8:
                return gson.fromJson(element, RadioContent.class);
            default:
                return null;
        }
    }


    @Nullable
    private List<String> generateStringList(String data) {
        Gson gson = new Gson();
        JsonArray array = gson.fromJson(data, JsonArray.class);
        if (array == null)
            return null;
        // The anonymous TypeToken subclass keeps the List<String> element type that erasure would
        // otherwise lose, so Gson builds a list of strings.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(array, type);

    }

    public interface savedStateCallback {
        void onReceived(HashMap<String, PlayableModel> musicMap, List<String> idList, List<String> idQueue, int playIndex, long position);
    }

}
