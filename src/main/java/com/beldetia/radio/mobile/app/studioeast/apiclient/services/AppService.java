/*
 * Retrofit interface for the app-level endpoints. The ids set the call order: loginApp yields the
 * app user id that every apps/{id} call takes, and setPreference and removePreference need both an
 * account id and that app id. Each Call runs only when it is executed or enqueued.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.AppSettings;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginAppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.DataFilter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup.StartupPopup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's own calls: its login, and what the server keeps per app (its id is the app user id).
 */
public interface AppService {

    /**
     * The app logs in by its package name and gets its token and app user id.
     */
    @GET("auth/app")
    Call<LoginAppResponse> loginApp(@Query("package") String packageName);

    @GET("apps/{id}/settings")
    Call<AppSettings> getAppSettings(@Path("id") String appId);

    @GET("apps/{id}/menus")
    Call<List<Menu>> getMenus(@Path("id") String appId);

    /**
     * TypeAccount has no import, so it resolves to a type in this services package.
     */
    @GET("apps/{id}/account-types")
    Call<TypeAccount> getAccountType(@Path("id") String appId);

    @GET("apps/{id}/startup-popups")
    Call<StartupPopup> getStartupPopup(@Path("id") String appId);

    @GET("apps/{id}/preference-curations")
    Call<List<CurationPagesMetadata>> getPreferenceCurations(@Path("id") String appId);

    /**
     * The items of one preference curation, chosen by its data filter.
     */
    @POST("apps/{id}/preference-curations/{curationId}/contents")
    Call<DataListModel> getPreferenceCurationContents(@Path("id") String appId, @Path("curationId") String curationId, @Body DataFilter dataFilter);

    /**
     * Adds or removes one content among the account's preferences in this app.
     */
    @POST("accounts/{id}/preferences")
    Call<Void> setPreference(@Path("id") String accountId, @Query("appId") String appId,
                             @Query("contentType") String contentType, @Query("contentId") String contentId);

    @DELETE("accounts/{id}/preferences")
    Call<Void> removePreference(@Path("id") String accountId, @Query("appId") String appId,
                                @Query("contentType") String contentType, @Query("contentId") String contentId);
}
