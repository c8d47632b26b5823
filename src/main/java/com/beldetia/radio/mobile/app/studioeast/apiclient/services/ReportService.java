/*
 * Fetches the available report types and posts reports, blocks and unblocks, each as a JSON body
 * with no response body kept.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.BlockBody;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.ReportBody;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.ReportFilter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.ReportType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportService {
    /**
     * Retrofit's string conversion, by default toString(), turns the ReportFilter object into the
     * filter query value; a null filter omits the parameter.
     */
    @GET("userReportTypes")
    Call<List<ReportType>> getReportType(@Query("filter")ReportFilter filter);

    @POST("userReports")
    Call<Void> report(@Body ReportBody body);

    @POST("userBlockedAccounts/block")
    Call<Void> block(@Body BlockBody body);

    @POST("userBlockedAccounts/unblock")
    Call<Void> unblock(@Body BlockBody body);



}
