/*
 * Pairs a model with the response body carrying its bytes; WriteFile names the saved file after
 * the model's id and streams the content from the body. Neither field is checked for null.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

import okhttp3.ResponseBody;

public class WriteModel {

    private BaseModel model;
    private ResponseBody responseBody;

    public WriteModel(BaseModel model, ResponseBody responseBody) {
        this.model = model;
        this.responseBody = responseBody;
    }

    public BaseModel getModel() {
        return model;
    }

    public void setModel(BaseModel model) {
        this.model = model;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }
}
