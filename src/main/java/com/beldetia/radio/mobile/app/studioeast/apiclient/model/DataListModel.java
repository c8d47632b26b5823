/*
 * Turns one page of a typed API list into Java objects. Deserializer reads the paging fields,
 * picks the item class from contentType through itemClass, and converts each array entry through
 * the Gson context, so item classes keep their own adapters. Callers then read getDataList() and
 * cast each item to the class that getContentType() implies. Every field has a default, so a reply
 * missing parts still yields a usable, possibly empty, page.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.ClassRoomInDataList;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ChatRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.CurationPageModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * One page of a list the API returns: the content type of its items, the items, and whether more
 * pages follow. The items' class depends on contentType, so Gson reads this class through
 * {@link Deserializer}.
 */
@JsonAdapter(DataListModel.Deserializer.class)
public class DataListModel {
    @Expose
    String contentType = "";
    /**
     * Typed as Object because this one field holds whichever item class the page uses.
     * Deserializer appends to this very list.
     */
    @Expose
    List<Object> dataList = new ArrayList<>();
    /**
     * Boxed, but only Deserializer writes it, and only from a primitive, so it stays non-null.
     */
    @Expose
    Boolean hasNext = false;
    /**
     * Defaults to 0 when absent, as does totalCount. dataList may hold fewer items than count,
     * since non-object entries are skipped.
     */
    @Expose
    int count;
    @Expose
    int totalCount;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The items, as a raw list that callers read as their item class; the class follows
     * getContentType().
     */
    @SuppressWarnings("rawtypes")
    public List getDataList() {
        // Returns the backing list, not a copy, so adding or removing items changes this page.
        return dataList;
    }

    public void setDataList(List<?> dataList) {
        // Copies the given items, so later changes to the caller's list do not reach this page. A
        // null argument throws NullPointerException.
        this.dataList = new ArrayList<>(dataList);
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public int getCount() {
        return count;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The model class of the items of a content type (matched case-insensitively), or null for a
     * type this app does not list.
     */
    public static Class<?> itemClass(String contentType) {
        if (contentType == null) return null;
        // Lower-casing first means "RadioContent", "radioContent" and "RADIOCONTENT" all map to
        // RadioContent.class.
        switch (contentType.toLowerCase()) {
            case "music":
                return Music.class;
            case "artist":
                return Artist.class;
            case "album":
                return Album.class;
            case "radio":
                return Radio.class;
            case "account":
                return Account.class;
            case "upload":
                return Upload.class;
            case "playlist":
                return Playlist.class;
            case "radiocontent":
                return RadioContent.class;
            case "curationpage":
                return CurationPageModel.class;
            case "video":
                return Video.class;
            case "document":
                return Document.class;
            case "article":
                return Article.class;
            case "ttx":
                return TtxModel.class;
            case "comment":
            // Plain comment lists and feed comment lists both hold Comment objects.
            case "feedcomment":
                return Comment.class;
            case "chatroom":
                return ChatRoom.class;
            case "classroom":
                return ClassRoomInDataList.class;
            // An unknown type returns null. Deserializer then logs it and keeps dataList empty,
            // while contentType still reports the unknown name.
            default:
                return null;
        }
    }

    /**
     * Reads contentType, hasNext, count and totalCount, then each object of dataList as the class
     * that itemClass names; a page of an unknown type keeps an empty list.
     */
    public static class Deserializer implements JsonDeserializer<DataListModel> {
        @Override
        public DataListModel deserialize(JsonElement json, Type typeOfT,
                                         JsonDeserializationContext context) throws JsonParseException {
            DataListModel model = new DataListModel();
            // A non-object, such as an array or a string, yields a default page: contentType "",
            // hasNext false, both counts 0 and no items.
            if (!json.isJsonObject()) return model;
            JsonObject object = json.getAsJsonObject();
            JsonElement contentType = object.get("contentType");
            // A JSON null or a nested value is ignored and the default "" stays, which itemClass
            // then treats as unknown.
            if (contentType != null && contentType.isJsonPrimitive())
                model.contentType = contentType.getAsString();
            JsonElement hasNext = object.get("hasNext");
            if (hasNext != null && hasNext.isJsonPrimitive())
                model.hasNext = hasNext.getAsBoolean();
            JsonElement count = object.get("count");
            if (count != null && count.isJsonPrimitive())
                model.count = count.getAsInt();
            JsonElement totalCount = object.get("totalCount");
            if (totalCount != null && totalCount.isJsonPrimitive())
                model.totalCount = totalCount.getAsInt();

            JsonElement dataList = object.get("dataList");
            // The class is chosen only after contentType is read, so the key order within the JSON
            // object does not matter.
            Class<?> itemClass = itemClass(model.contentType);
            if (dataList != null && dataList.isJsonArray()) {
                // An array with no matching class is dropped whole. An absent or non-array
                // dataList skips this block silently, without logging.
                if (itemClass == null) {
                    Timber.w("No model for content type %s", model.contentType);
                } else {
                    // Example: {"contentType":"music","dataList":[{...},null,{...}]} yields two
                    // Music items; the null entry is skipped.
                    for (JsonElement item : dataList.getAsJsonArray()) {
                        // Only objects are converted. Nulls, strings or nested arrays in the list
                        // are skipped rather than added.
                        if (item.isJsonObject())
                            model.dataList.add(context.deserialize(item, itemClass));
                    }
                }
            }
            return model;
        }
    }
}
