/*
 * Gson deserializer that builds a ListPreferenceModel whose item list type depends on
 * "contentType". For "ttxtree" it builds PreferenceTtxModel items and marks them, and their direct
 * children, as selected when their id matches a "value" in the raw "currentPreferences" array. For
 * "radio" it builds PreferenceRadioModel items with no selection pass. In both cases
 * currentPreferences is also mapped to typed CurrentPreferences objects. Without a primitive
 * contentType, an empty model is returned.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.beldetia.radio.mobile.app.studioeast.preference.model.BasePreferenceModel;
import com.beldetia.radio.mobile.app.studioeast.preference.model.ListPreferenceModel;
import com.beldetia.radio.mobile.app.studioeast.preference.model.PreferenceRadioModel;
import com.beldetia.radio.mobile.app.studioeast.preference.model.PreferenceTtxModel;

import java.lang.reflect.Type;
import java.util.List;

public class PreferenceListSerializer implements JsonDeserializer<ListPreferenceModel> {
    @Override
    public ListPreferenceModel deserialize(JsonElement json,
                                           Type typeOfT,
                                           JsonDeserializationContext context) throws JsonParseException {
        ListPreferenceModel listPreference = new ListPreferenceModel();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement contentTypeElement = jsonObject.get("contentType");
        // The raw currentPreferences element is kept here for isSelected; the typed list is built
        // from the same key further down.
        JsonElement currentPreference = jsonObject.get("currentPreferences");
        if (contentTypeElement != null && contentTypeElement.isJsonPrimitive()) {
            String contentType = contentTypeElement.getAsString();
            listPreference.setContentType(contentType);

            JsonElement dataListElement = jsonObject.get("dataList");
            if (dataListElement != null && dataListElement.isJsonArray()) {
                Log.e("dataListElement", dataListElement.toString());
                // Only "ttxtree" and "radio", in any case, fill the data list; any other type
                // leaves it unset without logging.
                switch (contentType.toLowerCase()) {
                    case "ttxtree":
                        List<PreferenceTtxModel> preferenceTtxModel = context.
                                deserialize(dataListElement,
                                        new TypeToken<List<PreferenceTtxModel>>() {
                                        }.getType());
                        listPreference.setDataList(preferenceTtxModel);
                        // The loop reads back through getDataList, so each item comes out as
                        // BasePreferenceModel and is cast to the type this branch just stored.
                        // Selection is applied to two levels only: top items and their direct
                        // children.
                        for (BasePreferenceModel data : listPreference.getDataList()) {
                            PreferenceTtxModel datum = (PreferenceTtxModel) data;
                            datum.setSelected(isSelected(currentPreference, datum.getId()));
                            // getChildren is dereferenced unguarded, so every ttxtree item needs a
                            // non-null children list.
                            if (datum.getChildren().size() > 0) {
                                // The cast through a raw List is unchecked; a child of another
                                // runtime type would fail with ClassCastException when assigned to
                                // the loop variable.
                                for (PreferenceTtxModel childDatum : (List<PreferenceTtxModel>) (List) datum.getChildren()) {
                                    childDatum.setSelected(isSelected(currentPreference, childDatum.getId()));
                                }
                            }

                        }
                        break;
                    case "radio":
                        List<PreferenceRadioModel> preferenceRadioModel = context.
                                deserialize(dataListElement,
                                        new TypeToken<List<PreferenceRadioModel>>() {
                                        }.getType());
                        listPreference.setDataList(preferenceRadioModel);
                        break;

                }
            }

            JsonElement currentPreferencesElement = jsonObject.get("currentPreferences");
            // A currentPreferences value that is not an array leaves the typed list unset, and
            // isSelected then marks nothing selected.
            if (currentPreferencesElement != null && currentPreferencesElement.isJsonArray()) {
                List<ListPreferenceModel.CurrentPreferences> currentPreferencesModel = context.
                        deserialize(currentPreferencesElement,
                                new TypeToken<List<ListPreferenceModel.CurrentPreferences>>() {
                                }.getType());
                listPreference.setCurrentPreferences(currentPreferencesModel);
            }

        }
        return listPreference;
    }

    /**
     * Returns true when any object in the array has a "value" equal to the id. A null element yields
     * false; each object must carry a value, or this throws.
     */
    private boolean isSelected(JsonElement jsonElement, String datum) {
        // Any non-array value, not only null, is treated as no current preferences.
        if (jsonElement == null || !jsonElement.isJsonArray())
            return false;
        for (JsonElement je : jsonElement.getAsJsonArray()) {
            // Non-object entries are skipped, so only objects need to carry "value".
            if (!je.isJsonObject())
                continue;
            JsonObject jo = je.getAsJsonObject();
            String value = jo.get("value").getAsString();
            // The id must be non-null. For example, with [{"value":"12"}] an id of "12" returns
            // true, while "7" scans the array and returns false.
            if (datum.equals(value))
                return true;
        }

        return false;
    }
}
