/*
 * Holds a purchase's order id, package name, product id and token as four plain fields that Gson
 * reads and writes under keys matching the field names. A new instance has every field null, and
 * only the setters fill them, so any field the caller leaves unset goes into the body as null.
 * Nothing here checks the values; the class only carries them to the request.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A Google Play purchase sent to the server, which checks it before the app acknowledges it.
 */
public class GooglePayValidateModel {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("packageName")
    private String packageName;

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("purchaseToken")
    private String purchaseToken;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
