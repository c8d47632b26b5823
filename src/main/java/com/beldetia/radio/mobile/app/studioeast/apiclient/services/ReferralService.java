/*
 * Wraps the referral endpoints: looking up a code, checking or redeeming a referral, counting an
 * account's referrals over four periods, and reading the ranking, pending reward and rule list.
 * The first path segment holds a code, a device id or an account id depending on the method, so
 * callers must pass the kind of id each parameter names.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralCode;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralCount;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralMyReward;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRankResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRedeem;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRedeemRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRule;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReferralService {

    @GET("codes/{id}")
    Call<ReferralCode> getCode(@Path("id") String id);

    @GET("codes/{deviceId}/refer")
    Call<ReferralRedeem> getSelfRefer(@Path("deviceId") String deviceId);

    @POST("codes/{code}/referrals")
    Call<ReferralRedeem> redeem(@Path("code") String code, @Body ReferralRedeemRequest codeRedeemRequest);

    /**
     * The four count calls differ only in their last path segment (today, weekly, monthly, all),
     * and each returns a ReferralCount.
     */
    @GET("codes/{accountId}/referrals/count/today")
    Call<ReferralCount> getCountToday(@Path("accountId") String accountId);

    @GET("codes/{accountId}/referrals/count/weekly")
    Call<ReferralCount> getCountWeekly(@Path("accountId") String accountId);

    @GET("codes/{accountId}/referrals/count/monthly")
    Call<ReferralCount> getCountMonthly(@Path("accountId") String accountId);

    @GET("codes/{accountId}/referrals/count/all")
    Call<ReferralCount> getCountAll(@Path("accountId") String accountId);


    /**
     * The codeId argument fills the {between} path segment, while the code argument is sent as the
     * codeId query value.
     */
    @GET("ranking/{between}")
    Call<ReferralRankResponse> getRank(@Path("between") String codeId,@Query("codeId") String code);

    @GET("waitingReward/{code}")
    Call<ReferralMyReward> getMyReward(@Path("code") String code);

    @GET("rules")
    Call<List<ReferralRule>> getRules();



}
