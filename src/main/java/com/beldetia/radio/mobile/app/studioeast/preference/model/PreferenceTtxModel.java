/*
 * A category entry of a preference list. Gson reads it from the id, name, color, images and
 * children keys, and it keeps a local selected flag. Going deeper shows its children. A click sets
 * or removes the category as a user preference on the server under the type "ttx", and the flag
 * follows the server's answer.
 */
package com.beldetia.radio.mobile.app.studioeast.preference.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.preference.PreferenceCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A category of the "ttxtree" preference list; its children are the sub-categories shown when the
 * user asks for more.
 */
public class PreferenceTtxModel extends BasePreferenceModel {

    /**
     * These defaults stand when the server omits a key. An explicit null in the data would replace
     * them, which is why getColor and getChildren guard against null.
     */
    @Expose
    @SerializedName("id")
    String id = "";

    @Expose
    @SerializedName("name")
    String name = "";

    @Expose
    @SerializedName("color")
    String color = "";

    @Expose
    @SerializedName("images")
    Images images = null;

    @Expose
    @SerializedName("children")
    List<PreferenceTtxModel> children = new ArrayList<>();

    /**
     * Not read from the server. It is set through setSelected or from the answer in onItemClick,
     * and it decides whether a click adds or removes the preference.
     */
    boolean isSelected = false;

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Images getImages() {
        // An empty Images stands in for a missing one, so getImage can call getImage300 without a
        // null check.
        return images == null ? new Images() : images;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getImage() {
        return getImages().getImage300();
    }

    /**
     * Never null, so a category sent without children reads as having none.
     */
    @Override
    public List<? extends BasePreferenceModel> getChildren() {
        if (children == null) children = new ArrayList<>();
        return children;
    }

    @Override
    public List<? extends BasePreferenceModel> showMore() {
        return getChildren();
    }

    @Override
    public boolean hasMore() {
        return !getChildren().isEmpty();
    }

    @Override
    public String getColor() {
        return color == null ? "" : color;
    }

    /**
     * The selected flag picks the direction and changes only with the server's answer, as for
     * radio entries.
     */
    @Override
    public void onItemClick(Context context, PreferenceCallback preferenceCallback) {
        AppService appService = ServiceGenerator.createServiceWithAuth(AppService.class, context);
        Call<Void> call = isSelected
                ? appService.removePreference(AuthenticationUtils.getLoggeInUserId(context),
                        AuthenticationUtils.getLoggeInAppUserId(context), "ttx", id)
                : appService.setPreference(AuthenticationUtils.getLoggeInUserId(context),
                        AuthenticationUtils.getLoggeInAppUserId(context), "ttx", id);
        // Captured before the request, so the callback compares the answer with the state the
        // click started from.
        final boolean wasSelected = isSelected;
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The flag flips only on a successful answer. Selected with success becomes false,
                // and with an error code stays true. Unselected with success becomes true, and
                // with an error code stays false.
                isSelected = response.isSuccessful() != wasSelected;
                preferenceCallback.onComplate(isSelected);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A network failure leaves the flag as it was and reports it unchanged.
                preferenceCallback.onComplate(isSelected);
            }
        });
    }
}
