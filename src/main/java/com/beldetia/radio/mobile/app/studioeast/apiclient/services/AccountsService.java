/*
 * Retrofit interface for the account, profile, follow, organization, notification and picture
 * endpoints. Each method returns a Call that does nothing until it is executed or enqueued. The
 * paths have no leading slash, so they resolve against the client's base URL. Calls typed
 * Call<Void> discard any body, so their outcome is read from the status code alone.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.google.gson.JsonObject;
import com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility.Accessibility;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.AccountCurrentRolesRadio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.AccountStatsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.CoverPictureResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.ProfilePictureResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.SignUpRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.UpdateRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.BlockedAccount;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Notification;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.OrganizationAccount;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountsService {

    /**
     * Logs an account in by username or email; app_id is the app's user id.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<LoginResponse> login(@Field("username") String username, @Field("password") String password, @Field("app_id") String appId);

    /**
     * Logs in as another account the caller manages (accountId, targetAccountId in the body).
     */
    @POST("auth/switch-account")
    Call<LoginResponse> switchAccount(@Body JsonObject body);

    /**
     * logout sends no body, and only the status code tells the result.
     */
    @POST("auth/logout")
    Call<Void> logout();

    /**
     * Sign up is sent with the app's token rather than an account's.
     */
    @POST("accounts")
    Call<Account> signUp(@Header("Authorization") String appToken, @Body SignUpRequest signUpRequest);

    /**
     * The membership of whoever the token belongs to; the app's token gets the guests' one.
     */
    @GET("accounts/me/accessibility")
    Call<Accessibility> getAccessibility();

    /**
     * Takes no id: the literal me segment stands for the caller, as in getAccessibility.
     */
    @DELETE("accounts/me")
    Call<Void> deleteAccount();

    /**
     * Retrofit percent-encodes the id before putting it into the path, so it stays one segment.
     */
    @GET("accounts/{id}")
    Call<Account> getProfile(@Path("id") String id);

    /**
     * UPDATE sends the whole sign-up form; the PATCH calls send only the fields they set.
     */
    @PUT("accounts/{id}")
    Call<Void> UPDATE(@Path("id") String id, @Body UpdateRequest updateRequest);

    /**
     * Gson writes the whole Account. With its default settings null fields are skipped, so only
     * the Account's non-null exposed fields reach the PATCH.
     */
    @PATCH("accounts/{id}")
    Call<Account> updateUserSetting(@Path("id") String id, @Body Account account);

    /**
     * Same PATCH path as updateUserSetting, but the caller builds the JsonObject, so exactly the
     * properties put into it are sent.
     */
    @PATCH("accounts/{id}")
    Call<Account> updateDesc(@Path("id") String id, @Body JsonObject body);

    /**
     * The body is the nested Account.DefaultAccount object alone, not a whole Account.
     */
    @PUT("accounts/{id}/default-account")
    Call<Account> updateUserStatus(@Path("id") String id, @Body Account.DefaultAccount defaultAccount);

    @PUT("accounts/{id}/account-type")
    Call<Account> changeUserAccountType(@Path("id") String id, @Body JsonObject body);

    @GET("accounts/{id}/stats")
    Call<AccountStatsResponse> getAccountStats(@Path("id") String id);

    /**
     * follow, unfollow and isFollowing share one path; isFollowing answers 2xx only while the
     * caller follows the account.
     */
    @POST("accounts/{id}/follow")
    Call<Void> follow(@Path("id") String id);

    @DELETE("accounts/{id}/follow")
    Call<Void> unfollow(@Path("id") String id);

    /**
     * Callers read response.isSuccessful() for the answer. A network failure goes to onFailure
     * instead and says nothing about following.
     */
    @GET("accounts/{id}/follow")
    Call<Void> isFollowing(@Path("id") String id);

    /**
     * GET_FOLLOWER and GET_FOLLOWING return plain lists with no paging data, so the next offset
     * comes from counting. Example: after two pages with limit 10 the next offset is 20.
     */
    @GET("accounts/{id}/followers")
    Call<List<Account>> GET_FOLLOWER(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    @GET("accounts/{id}/followings")
    Call<List<Account>> GET_FOLLOWING(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Uploads and documents come back as DataListModel, unlike the follower lists.
     */
    @GET("accounts/{id}/uploads")
    Call<DataListModel> getAcountUploads(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    @GET("accounts/{id}/documents")
    Call<DataListModel> getAccountDocument(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Takes two path parameters: the account, and the radio whose roles for that account are
     * fetched.
     */
    @GET("accounts/{id}/radios/{radioId}/roles")
    Call<AccountCurrentRolesRadio> getCurrentRadioRoles(@Path("id") String id, @Path("radioId") String radioId);

    /**
     * The organizations the account may switch to, and the admins of an organization account.
     */
    @GET("accounts/{id}/organizations")
    Call<OrganizationAccount> getMyOrganization(@Path("id") String id);

    @GET("accounts/{id}/organization-admins")
    Call<OrganizationAccount> getOrganizationAdmin(@Path("id") String id);

    /**
     * Both take accountId and organizationAccountId in the body.
     */
    @POST("organization-admins")
    Call<Void> addOrganizationAdmin(@Body JsonObject body);

    @HTTP(method = "DELETE", path = "organization-admins", hasBody = true)
    Call<Void> removeOrganizationAdmin(@Body JsonObject body);

    /**
     * Notifications are the caller's; no account id is passed.
     */
    @GET("notifications")
    Call<List<Notification>> getNotification(@Query("offset") int offset, @Query("limit") int limit);

    @PUT("notifications/read-all")
    Call<Void> markAllReadNotification();

    /**
     * read travels as a query string value, such as read=true, not in a body.
     */
    @PUT("notifications/{id}")
    Call<Void> readNotification(@Path("id") String id, @Query("read") String read);

    /**
     * Blocked accounts come wrapped in a BlockedAccount object rather than as a list.
     */
    @GET("userBlockedAccounts")
    Call<BlockedAccount> getUserBlockedAccount(@Query("offset") int offset, @Query("limit") int limit);

    @Multipart
    @POST("accounts/upload/profilePicture")
    Call<ProfilePictureResponse> uploadProfilePicture(@Part MultipartBody.Part file);

    @Multipart
    @POST("accounts/upload/coverPicture")
    Call<CoverPictureResponse> uploadCoverPicture(@Part MultipartBody.Part file);
}
