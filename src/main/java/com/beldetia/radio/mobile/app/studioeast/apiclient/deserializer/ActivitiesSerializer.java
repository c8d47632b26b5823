/*
 * Gson deserializer that turns a paged activity response into a UserActivities object. It first
 * reads the paging counters and a start/end date window from the top-level object. It then walks
 * the "data" array and builds one UserActivitiesData per usable entry. Each entry's "content"
 * object goes back through the Gson context as the concrete entity class named by its
 * "contentType", so any adapters registered for those classes apply. Malformed entries are
 * skipped, but a missing required scalar field throws and aborts the whole response.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.UserActivities;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.UserActivitiesData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class ActivitiesSerializer implements JsonDeserializer<UserActivities> {
    @Override
    public UserActivities deserialize(JsonElement json,
                                      Type typeOfT,
                                      JsonDeserializationContext context) throws JsonParseException {
        UserActivities userActivities = new UserActivities();
        JsonObject jsonObject = json.getAsJsonObject();

        // The top-level counters and both dates are read without null checks, so a response
        // missing any of them throws a NullPointerException rather than a JsonParseException.
        userActivities.setCount(jsonObject.get("count").getAsInt());
        userActivities.setHasNext(jsonObject.get("hasNext").getAsBoolean());
        userActivities.setTotalCount(jsonObject.get("totalCount").getAsInt());
        // Joda's DateTime.parse reads the string as ISO-8601 and the result is converted to
        // java.util.Date; an unparsable string throws IllegalArgumentException.
        userActivities.setStartDate(DateTime.parse(jsonObject.
                get("startDate").getAsString()).toDate());
        userActivities.setEndDate(DateTime.parse(jsonObject.
                get("endDate").getAsString()).toDate());

        JsonElement dataElement = jsonObject.get("data");
        // A missing or non-array "data" leaves the activity list empty while the counters and
        // dates are still set.
        if (dataElement != null && dataElement.isJsonArray()) {
            for (JsonElement jsonElement : dataElement.getAsJsonArray()) {
                if (!jsonElement.isJsonObject()) continue;
                JsonObject datumObject = jsonElement.getAsJsonObject();

                JsonElement contentTypeElement = datumObject.get("contentType");
                // An entry without a primitive contentType is skipped before any datum is created,
                // since the type is needed to pick the content class.
                if (contentTypeElement == null || !contentTypeElement.isJsonPrimitive())
                    continue;
                String contentType = contentTypeElement.getAsString();
                UserActivitiesData datum = new UserActivitiesData();
                datum.setContentType(contentType);
                // contentId, app, appId, status and ts are required on every entry that gets this
                // far; if one is absent, the whole deserialization throws instead of skipping the
                // entry.
                datum.setContentId(datumObject.get("contentId").getAsString());

                datum.setApp(datumObject.get("app").getAsString());
                datum.setAppId(datumObject.get("appId").getAsString());
                JsonElement tsl = datumObject.get("tsl");
                // tsl is the only optional scalar: when it is absent or JSON null the setter is
                // not called and the datum keeps its default.
                if (tsl != null && !tsl.isJsonNull()) {
                    datum.setTsl(tsl.getAsLong());
                }
                datum.setStatus(datumObject.get("status").getAsString());
                datum.setTs(DateTime.parse(datumObject.
                        get("ts").getAsString()).toDate());
                // This check comes after the datum is fully filled, so an entry without a content
                // object is dropped entirely rather than added without content.
                JsonElement contentElement = datumObject.get("content");
                if (contentElement == null || !contentElement.isJsonObject())
                    continue;

                // Lower-casing makes matching ignore case, e.g. "RadioContent" selects the
                // "radiocontent" branch. A type that matches no case falls through, and the datum
                // is still added with no content set.
                switch (contentType.toLowerCase()) {
                    case "document":
                        // Deserializing through the context rather than a fresh Gson keeps any
                        // adapters registered for Document, and likewise for each branch below.
                        Document document = context.deserialize(contentElement,
                                new TypeToken<Document>() {
                                }.getType());
                        datum.setContent(document);
                        break;
                    case "music":
                        Music music = context.deserialize(contentElement,
                                new TypeToken<Music>() {
                                }.getType());
                        datum.setContent(music);
                        break;
                    case "video":
                        Video video = context.deserialize(contentElement,
                                new TypeToken<Video>() {
                                }.getType());
                        datum.setContent(video);
                        break;

                    case "radiocontent":
                        RadioContent radioContent = context.deserialize(contentElement,
                                new TypeToken<RadioContent>() {
                                }.getType());
                        datum.setContent(radioContent);
                        break;
                    case "radio":
                        Radio radio = context.deserialize(contentElement,
                                new TypeToken<Radio>() {
                                }.getType());
                        datum.setContent(radio);
                        break;
                    case "upload":
                        Upload upload = context.deserialize(contentElement,
                                new TypeToken<Upload>() {
                                }.getType());
                        datum.setContent(upload);
                        break;
                }

                // Only entries that passed every skip reach this point, and they are added in
                // array order.
                userActivities.addData(datum);
            }
        }


        return userActivities;
    }
}
