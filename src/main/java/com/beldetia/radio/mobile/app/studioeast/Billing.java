/*
 * Activity that opens a Google Play Billing connection as soon as it is created, queries two
 * one-time products once setup reports OK, and starts the purchase screen for the first product
 * returned. Data flows from onCreate through the async setup callback into asd, then through the
 * async details callback into launchBillingFlow, while the loading layout stays on screen.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Billing extends AppCompatActivity {
    /**
     * Built in onCreate; asd and its callback read it, so asd must not run before onCreate has
     * built the client.
     */
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_item_full_page);

        // The builder needs a listener; results of a launched purchase flow arrive here.
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

            }
        };

        // The builder requires enablePendingPurchases before build, or build throws.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // Connection is asynchronous, so the product query can only start from this callback.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other code leaves the loading layout showing and runs no query.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    asd();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Asks for details of two in-app ids and, on the async reply, launches the purchase flow for
     * the first result.
     */
    void asd() {
        List<String> skuList = new ArrayList<> ();
        skuList.add("premium_upgrade");
        skuList.add("test.product.001");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // INAPP limits the query to one-time products; subscription ids would not be returned.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Runs before the null check, so a null list logs as "null".
                        Log.e("llllllllllll", new Gson().toJson(skuDetailsList));
                        // The list is null or empty when the query failed or neither id matches a
                        // product; nothing is launched then.
                        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                            return;
                        }
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();

                        // Returns at once with a launch code; the purchase outcome itself comes to
                        // purchasesUpdatedListener.
                        BillingResult responseCode = billingClient.launchBillingFlow(Billing.this, flowParams);

                        Log.e("llllllllllll", responseCode.getResponseCode() + "");
                    }
                });
    }
}
