/*
 * Posts a helper Report to reports and decodes the reply as the same type; the names are fully
 * qualified because this interface is also called Report.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Report {

    @POST("reports")
    Call<com.beldetia.radio.mobile.app.studioeast.helper.Report> REPORT(@Body com.beldetia.radio.mobile.app.studioeast.helper.Report report);

}
