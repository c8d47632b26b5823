/*
 * Turns a video JSON object into a Video, parsing the owner on its own because its concrete class
 * depends on the video's owner type: Account, Radio, or an empty Radio for anything else.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

import java.lang.reflect.Type;

public class VideoDeserializer implements JsonDeserializer<Video> {
    @Override
    public Video deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        JsonObject ownerObject = jsonObject.getAsJsonObject("owner");
        // The owner is taken out before the plain parse so Gson does not bind it to the declared
        // owner field type; this also changes the caller's JSON tree.
        jsonObject.remove("owner");
        // A fresh Gson without this adapter keeps the parse from recursing back into this
        // deserializer.
        Gson gson = new Gson();
        Video video = gson.fromJson(jsonObject, Video.class);
        // The owner object is polymorphic; its concrete type is chosen by the owner type field
        switch (video.getOwnerType() == null ? "" : video.getOwnerType()) {
            case "Account": {
                video.setOwner(gson.fromJson(ownerObject, Account.class));
                break;
            }
            case "Radio": {
                video.setOwner(gson.fromJson(ownerObject, Radio.class));
                break;
            }
            default: {
                // A null owner type becomes an empty string and lands here, as does any unknown
                // type, giving an empty Radio instead of a null owner.
                video.setOwner(new Radio());
            }
        }
        return video;
    }
}
