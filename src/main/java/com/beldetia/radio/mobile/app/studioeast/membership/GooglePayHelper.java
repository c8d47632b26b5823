/*
 * Wraps one Play Billing client for the whole app. It connects the client, queries product details
 * and existing purchases, launches purchase flows and completes each purchase. Purchases pass
 * through handlePurchase, which reads the product id and sends the order data to the app's payment
 * server for validation. After validation succeeds, the purchase is consumed or acknowledged
 * according to its id prefix. Every result goes to the single GooglePayListener set by the current
 * screen, and an outcome reported while no listener is set is dropped. The last setup result is
 * cached so startConnection can answer at once when the client is already ready.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;

public class GooglePayHelper {

    /**
     * Passed to onError when server validation fails or no payment service exists.
     * GooglePayActivity maps it to a validation-server message.
     */
    public static final int ERROR_VALIDATE_SERVER = -100;
    /**
     * Holds SERVICE_DISCONNECTED until setup finishes, then holds the latest setup result.
     * startConnection replays it when the client is already ready.
     */
    private BillingResult billingResultState = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build();
    private GooglePayListener googlePayListener;

    private static GooglePayHelper INSTANCE = null;
    /**
     * Created on first call and reused afterwards, so every caller shares one billing client and
     * one listener slot.
     */
    public static GooglePayHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GooglePayHelper();
        }
        return INSTANCE;
    }

    private final BillingClient billingClient;

    private final PaymentService paymentService;
    /**
     * Receives the outcome of billingClient.startConnection. Setup results are cached before being
     * forwarded, so a later startConnection on a ready client reports the same result.
     */
    private final BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            billingResultState = billingResult;
            if (googlePayListener != null) {
                googlePayListener.onBillingStart(billingResult);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Try to restart the connection on the next request to
            // Google Play by calling the startConnection() method.
        }
    };


    /**
     * Receives the results of queryPurchasesAsync. Each returned purchase is passed to
     * handlePurchase, which skips purchases that are not purchased or are already acknowledged.
     */
    PurchasesResponseListener purchasesResponseListener = (billingResult, purchases) -> {
        // process every returned purchase
        if(!purchases.isEmpty())
            for(Purchase purchase:purchases)
                handlePurchase(purchase);
    };



    /**
     * Both the payment service and the billing client are built on the application context, so the
     * helper does not hold a reference to any activity.
     */
    public GooglePayHelper() {

        paymentService = ServiceGenerator.createServicePayment(PaymentService.class, SvaraApplication.getAppContext());

        // Handles results of a launched purchase flow. OK with a list handles each purchase.
        // USER_CANCELED calls onCancel. Any other code, including OK with a null list, goes to
        // onError with that code.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                if (googlePayListener != null) {
                    googlePayListener.onCancel();
                }
            } else {
                if (googlePayListener != null) {
                    googlePayListener.onError(billingResult.getResponseCode());
                }
            }
        };

        // The listener set here receives the results of every purchase flow this client launches.
        billingClient = BillingClient.newBuilder(SvaraApplication.getAppContext())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    /**
     * Callbacks for the current screen: the setup result, then exactly one of success, cancel or
     * error for a purchase outcome.
     */
    public interface GooglePayListener {
        void onBillingStart(BillingResult billingResult);
        void onSuccess();
        void onCancel();
        void onError(int code);
    }

    /**
     * Replaces the previous listener; only one screen is notified at a time.
     */
    public void setListener(GooglePayListener listener) {
        googlePayListener = listener;
    }

    /**
     * A ready client is not reconnected; the cached setup result is replayed instead, or a generic
     * toast is shown when no listener is set. Otherwise connection is asynchronous, and its result
     * arrives in billingClientStateListener.
     */
    public void startConnection() {
        if (billingClient.isReady()) {
            if (googlePayListener != null) {
                googlePayListener.onBillingStart(billingResultState);
            }
            else {
                Toast.makeText(SvaraApplication.getAppContext(), SvaraApplication.getAppContext().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        billingClient.startConnection(billingClientStateListener);
    }

    /**
     * Runs two separate queries, one for one-time items and one for subscriptions. Both feed
     * purchasesResponseListener, so each type reaches handlePurchase on its own.
     */
    public void queryPurchasesAsync() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,purchasesResponseListener);
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,purchasesResponseListener);
    }

    public void querySkuDetailsAsync(SkuDetailsParams skuDetailsParams, SkuDetailsResponseListener listener) {
        billingClient.querySkuDetailsAsync(skuDetailsParams, listener);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return billingClient.launchBillingFlow(activity, params);
    }

    // Validates and then acknowledges or consumes a purchased, not yet acknowledged item,
    // depending on the prefix of its product id
    private void handlePurchase(Purchase purchase) {
        // Example: product id "consume_coins" is consumed, while "single_x" and "subs_month" are
        // acknowledged. An id that could not be parsed becomes "" and matches no prefix, so the
        // user gets a toast and the listener gets onCancel.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            if (!purchase.isAcknowledged()) {
                String productId = getProductIdFromJson(purchase.getOriginalJson());
                if (productId.startsWith("consume")) {
                    handleConsumeProduct(purchase, productId);
                } else if (productId.startsWith("single")) {
                    handleSingleProduct(purchase, productId);
                } else if (productId.startsWith("subs")) {
                    handleSubscription(purchase, productId);
                } else {
                    Toast.makeText(SvaraApplication.getAppContext(), SvaraApplication.getAppContext().getString(R.string.productid_not_match) + productId + SvaraApplication.getAppContext().getString(R.string.please_contact_developer), Toast.LENGTH_SHORT).show();
                    if (googlePayListener != null) {
                        googlePayListener.onCancel();
                    }
                }

            }
        }
    }

    /**
     * Copies the order id, package name and purchase token from the purchase, together with the
     * parsed product id, into the body sent for server validation.
     */
    private GooglePayValidateModel createValidateModel(Purchase purchase, String productId) {
        GooglePayValidateModel model = new GooglePayValidateModel();
        model.setOrderId(purchase.getOrderId());
        model.setPackageName(purchase.getPackageName());
        model.setProductId(productId);
        model.setPurchaseToken(purchase.getPurchaseToken());
        return model;
    }

    /**
     * Consumption runs only after the server accepts the purchase, so a failed validation leaves
     * the purchase unconsumed. A missing payment service reports ERROR_VALIDATE_SERVER without
     * calling the server.
     */
    private void handleConsumeProduct(Purchase purchase, String productId) {
        if (paymentService == null) {
            if (googlePayListener != null) {
                googlePayListener.onError(ERROR_VALIDATE_SERVER);
            }
            return;
        }

        GooglePayValidateModel model = createValidateModel(purchase, productId);
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        // A server error skips the consume step and reports ERROR_VALIDATE_SERVER instead of a
        // billing code.
        paymentService.validate(model).enqueue(new ResponseHelper<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse body) {
                ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (googlePayListener != null) {
                            googlePayListener.onSuccess();
                        }
                    } else {
                        if (googlePayListener != null) {
                            googlePayListener.onError(billingResult.getResponseCode());
                        }
                    }
                };

                // Consuming the purchase lets the same product be bought again. The consume result
                // decides between onSuccess and onError.
                billingClient.consumeAsync(consumeParams, listener);
            }

            @Override
            public void onError(String message) {
                if (googlePayListener != null) {
                    googlePayListener.onError(ERROR_VALIDATE_SERVER);
                }
            }
        });
    }

    /**
     * Same validate-first order as the consume path, but the purchase is acknowledged instead of
     * consumed, so it stays owned by the user.
     */
    private void handleSingleProduct(Purchase purchase, String productId) {
        if (paymentService == null) {
            if (googlePayListener != null) {
                googlePayListener.onError(ERROR_VALIDATE_SERVER);
            }
            return;
        }

        GooglePayValidateModel model = createValidateModel(purchase, productId);
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        paymentService.validate(model).enqueue(new ResponseHelper<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse body) {
                AcknowledgePurchaseResponseListener listener = billingResult -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (googlePayListener != null) {
                            googlePayListener.onSuccess();
                        }
                    } else {
                        if (googlePayListener != null) {
                            googlePayListener.onError(billingResult.getResponseCode());
                        }
                    }
                };
                // A non-OK acknowledge result reaches the listener as a billing error code after
                // the server has already accepted the order.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            }

            @Override
            public void onError(String message) {
                if (googlePayListener != null) {
                    googlePayListener.onError(ERROR_VALIDATE_SERVER);
                }
            }
        });
    }

    /**
     * Subscriptions follow the single-product path: server validation, then acknowledgement.
     */
    private void handleSubscription(Purchase purchase, String productId) {
        handleSingleProduct(purchase, productId);
    }

    /**
     * Reads the "productId" field of the purchase JSON. A parse failure, a missing field or a
     * non-string value returns "", which matches no prefix in handlePurchase.
     */
    public String getProductIdFromJson(String payload) {
        try {
            return new Gson().fromJson(payload, JsonObject.class).get("productId").getAsString();
        } catch (Exception e) {
            return "";
        }
    }
}
