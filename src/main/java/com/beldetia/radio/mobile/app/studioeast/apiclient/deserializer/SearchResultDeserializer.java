/*
 * Gson deserializer for a search response. It records the "contentType" string, maps an optional
 * "topResult" object to a DataListModel, and maps the "dataList" array to a list of the entity
 * class named by contentType. Every field is optional, and a missing or wrongly shaped field
 * leaves its property unset instead of raising an error. Nested mapping is delegated to the Gson
 * context, so adapters registered for the entity classes apply.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.search.SearchResult;

import java.lang.reflect.Type;
import java.util.List;

import timber.log.Timber;

public class SearchResultDeserializer implements JsonDeserializer<SearchResult> {
    @Override
    public SearchResult deserialize(JsonElement json,
                                    Type typeOfT,
                                    JsonDeserializationContext context) throws JsonParseException {

        SearchResult searchResult = new SearchResult();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement contentTypeElement = jsonObject.get("contentType");
        JsonElement topResultElement = jsonObject.get("topResult");
        JsonElement dataListElement = jsonObject.get("dataList");
        // It stays null when contentType is absent or not a primitive, and that null later blocks
        // dataList parsing.
        String contentType = null;
        if (contentTypeElement != null && contentTypeElement.isJsonPrimitive()) {
            contentType = contentTypeElement.getAsString();
            searchResult.setContentType(contentType);
        }

        if (topResultElement != null && topResultElement.isJsonObject()) {
            // topResult is parsed whatever the contentType, always as a DataListModel.
            DataListModel dataListModel = context.deserialize(topResultElement,
                    DataListModel.class);
            searchResult.setTopResult(dataListModel);
        }
        // Without a contentType no element class can be chosen, so dataList is ignored even when
        // present.
        if (dataListElement != null && contentType != null) {
            if (dataListElement.isJsonArray()) {
                // Matching ignores case. Each branch deserializes to the concrete entity list and
                // hands it to setDataList as it is.
                switch (contentType.toLowerCase()) {
                    // For example, a contentType of "Artist" lowercases to "artist" and the array
                    // becomes a List<Artist>.
                    case "artist":
                        List<Artist> Artists = context.deserialize(dataListElement,
                                new TypeToken<List<Artist>>() {
                                }.getType());
                        searchResult.setDataList(Artists);
                        break;
                    case "album":
                        List<Album> albums = context.deserialize(dataListElement,
                                new TypeToken<List<Album>>() {
                                }.getType());
                        searchResult.setDataList(albums);
                        break;
                    case "radio":
                        List<Radio> radios = context.deserialize(dataListElement,
                                new TypeToken<List<Radio>>() {
                                }.getType());
                        searchResult.setDataList(radios);
                        break;
                    case "article":
                        List<Article> articles = context.deserialize(dataListElement,
                                new TypeToken<List<Article>>() {
                                }.getType());
                        searchResult.setDataList(articles);
                        break;
                    case "music":
                        List<Music> musics = context.deserialize(dataListElement,
                                new TypeToken<List<Music>>() {
                                }.getType());
                        searchResult.setDataList(musics);
                        break;
                    // The case labels are all lowercase, so a camel-cased type such as
                    // "RadioContent" has to match here after lower-casing.
                    case "radiocontent":
                        List<RadioContent> radioContents = context.deserialize(dataListElement,
                                new TypeToken<List<RadioContent>>() {
                                }.getType());
                        searchResult.setDataList(radioContents);
                        break;
                    case "account":
                        List<Account> account = context.deserialize(dataListElement,
                                new TypeToken<List<Account>>() {
                                }.getType());
                        searchResult.setDataList(account);
                        break;
                    case "playlist":
                        List<Playlist> playlists = context.deserialize(dataListElement,
                                new TypeToken<List<Playlist>>() {
                                }.getType());
                        searchResult.setDataList(playlists);
                        break;
                    case "upload":
                        List<Upload> uploads = context.deserialize(dataListElement,
                                new TypeToken<List<Upload>>() {
                                }.getType());
                        searchResult.setDataList(uploads);
                        break;
                    // An unknown type only logs a warning: dataList stays unset, and the result is
                    // still returned with its contentType and any topResult.
                    default:
                        Timber.w("Deserializer for type %s not defined", contentType);
                }
            }
        }
        return searchResult;


    }
}
