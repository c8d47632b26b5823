/*
 * Gson deserializer for a curation block. It copies optional viewType and name strings, maps an
 * optional dataFilter object to DataFilter, and stores contentType. When contentType is "ttx" in
 * any case and dataList is an array, the list is mapped to TtxModel items. Each field is checked
 * on its own, so an absent or wrongly typed field leaves only its own property unset.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.DataFilter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.TtxCurationModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;

import java.lang.reflect.Type;
import java.util.List;

import timber.log.Timber;

public class TtxDatalistSerializer implements JsonDeserializer<TtxCurationModel> {
    @Override
    public TtxCurationModel deserialize(JsonElement json,
                                        Type typeOfT,
                                        JsonDeserializationContext context) throws JsonParseException {
        TtxCurationModel ttxCurationModel = new TtxCurationModel();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement contentTypeElement = jsonObject.get("contentType");
        JsonElement viewTypeElement = jsonObject.get("viewType");
        JsonElement nameElement = jsonObject.get("name");
        JsonElement dataFilterElement = jsonObject.get("dataFilter");
        // A primitive check also accepts numbers and booleans, which getAsString returns as their
        // text form.
        if (viewTypeElement != null && viewTypeElement.isJsonPrimitive())
            ttxCurationModel.setViewType(viewTypeElement.getAsString());
        if (nameElement != null && nameElement.isJsonPrimitive())
            ttxCurationModel.setName(nameElement.getAsString());
        if (dataFilterElement != null && dataFilterElement.isJsonObject()) {
            DataFilter dataFilter = context.deserialize(dataFilterElement,
                    new TypeToken<DataFilter>() {
                    }.getType());
            ttxCurationModel.setDataFilter(dataFilter);
        }
        // contentType is stored even when dataList is missing or the type is unsupported.
        if (contentTypeElement != null && contentTypeElement.isJsonPrimitive()) {
            String contentType = contentTypeElement.getAsString();
            ttxCurationModel.setContentType(contentType);

            JsonElement dataListElement = jsonObject.get("dataList");
            if (dataListElement != null && dataListElement.isJsonArray()) {
                switch (contentType.toLowerCase()) {
                    case "ttx":
                        List<TtxModel> ttxModels = context.deserialize(dataListElement,
                                new TypeToken<List<TtxModel>>() {
                                }.getType());
                        ttxCurationModel.setDataList(ttxModels);

                        // Both this success path and the unknown-type path log at error level
                        // through Timber.
                        Timber.e("Succes deserializing ttx");
                        break;

                    // Any contentType other than "ttx" leaves dataList unset, but the model is
                    // still returned with its other fields.
                    default:
                        Timber.e("Deserializer for type %s not defined", contentType);
                }

            }
        }


        return ttxCurationModel;
    }

}
