/*
 * Runs a single one-time purchase or subscription for the product id and type passed as launch
 * extras. It registers itself as the listener of the shared GooglePayHelper and then starts the
 * billing connection. When setup reports OK, it queries the product details and launches the
 * purchase flow for the first result. Later outcomes arrive through the same listener. Success and
 * error codes become a status panel with a back button to MainActivity, while cancellation and
 * setup problems close the screen with a toast. Missing extras or an unrecognised type close it at
 * once.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.databinding.GooglePayActivityBinding;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GooglePayActivity extends AppCompatActivity {

    /**
     * The only accepted values of the "type" extra. buy() maps them to INAPP and SUBS; any other
     * value ends in a toast and finish.
     */
    private static final String TYPE_PRODUCT = "product";
    private static final String TYPE_SUBSCRIBE = "subscribe";

    private GooglePayActivityBinding binding;

    private String skuId;
    private String type;
    /**
     * Set before the first product query. If an OK setup result reaches buy() a second time, the
     * activity finishes instead of starting a second purchase flow.
     */
    boolean isCalled = false;

    /**
     * The listener is set before startConnection because, when the client is already ready,
     * startConnection reports through the listener straight away.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Both the "id" and "type" extras are required. Without either, the screen closes before
        // any layout is inflated, so binding stays null.
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }

        Bundle bundle = intent.getExtras();
        skuId = bundle.getString("id", null);
        type = bundle.getString("type", null);
        if (skuId == null || type == null){
            finish();
            return;
        }

        binding = GooglePayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The helper is a singleton with one listener slot, so this replaces whatever listener an
        // earlier screen set. Every later billing outcome is delivered here.
        GooglePayHelper.getInstance().setListener(new GooglePayHelper.GooglePayListener() {
            @Override
            public void onBillingStart(BillingResult billingResult) {
                // Only OK continues to the purchase. Timeout and disconnection show a connectivity
                // toast, unsupported or unavailable service shows a not-available toast, and every
                // other code shows a generic toast; all three close the screen.
                switch (billingResult.getResponseCode()) {
                    case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                        Toast.makeText(getApplicationContext(), getString(R.string.check_your_internet), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                        Toast.makeText(getApplicationContext(), getString(R.string.this_feature_not_available), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BillingClient.BillingResponseCode.OK:
                        buy();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }

            @Override
            public void onSuccess() {
                showInfo(getString(R.string.payment_successful), getString(R.string.thank_you), R.drawable.ic_payment_success);
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onError(int code) {
                handleResponse(code);
            }
        });

        GooglePayHelper.getInstance().startConnection();
    }

    /**
     * Hides the loading spinner and shows the result panel. It returns early when binding was
     * never inflated.
     */
    private void showInfo(String status, String info, int resId) {
        if (binding == null) return;
        binding.tvInfo.setText(info);
        binding.tvStatus.setText(status);
        binding.imgState.setImageResource(resId);
        binding.viewStatus.setVisibility(View.VISIBLE);
        binding.lading.spinKit.setVisibility(View.GONE);

        // The back button is only wired once a result is shown, and it leads to the main screen.
        binding.btnBack.setOnClickListener(view -> {
            goMainApp();
        });
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the activities
     * stacked above it in that task.
     */
    private void goMainApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds a one-item product query for skuId, with the product type taken from the "type"
     * extra, and launches the purchase flow from its answer.
     */
    private void buy() {
        if (isCalled) {
            finish();
        } else {
            isCalled = true;
            List<String> skuIds = new ArrayList<>();
            skuIds.add(skuId);

            SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
            // "product" queries one-time items (INAPP) and "subscribe" queries subscriptions
            // (SUBS).
            if (type.equals(TYPE_PRODUCT))
                paramsBuilder.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP);
            else if (type.equals(TYPE_SUBSCRIBE))
                paramsBuilder.setSkusList(skuIds).setType(BillingClient.SkuType.SUBS);
            else {
                Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // Only one id is requested, so the first entry of the details list is the product to
            // buy. An empty or null list means the store does not offer it.
            GooglePayHelper.getInstance().querySkuDetailsAsync(paramsBuilder.build(), (billingResult, skuDetailsList) -> {

                // If skuDetailsList isn't null / empty, continue to purchase its first item
                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    BillingFlowParams billingFlowParams =
                            BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();

                    // A non-OK launch result closes the screen at once. With OK, the outcome
                    // arrives later through the helper's purchase listener as onSuccess, onCancel
                    // or onError.
                    BillingResult responseCode = GooglePayHelper.getInstance().launchBillingFlow(this, billingFlowParams);
                    if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_launch_payment), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.package_not_available), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }

    /**
     * Turns an error code into the status panel. ERROR_VALIDATE_SERVER is the helper's own code
     * for failed server validation; the rest are billing response codes. A code with no case here
     * shows nothing, so the spinner stays.
     */
    private void handleResponse(int code) {
        switch (code) {
            // from listener
            case GooglePayHelper.ERROR_VALIDATE_SERVER:
                showInfo(getString(R.string.payment_failed), getString(R.string.error_validate_server), R.drawable.ic_payment_failed);
                break;

            // from google
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                showInfo(getString(R.string.payment_failed), getString(R.string.service_timeout), R.drawable.ic_payment_failed);
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                showInfo(getString(R.string.payment_failed), getString(R.string.feature_not_supported), R.drawable.ic_payment_failed);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                showInfo(getString(R.string.payment_failed), getString(R.string.user_canceled), R.drawable.ic_payment_failed);
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                showInfo(getString(R.string.payment_failed), getString(R.string.service_unavailable), R.drawable.ic_payment_failed);
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                showInfo(getString(R.string.payment_failed), getString(R.string.billing_unavailable), R.drawable.ic_payment_failed);
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                showInfo(getString(R.string.payment_failed), getString(R.string.item_unavailable), R.drawable.ic_payment_failed);
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                // Only the developer-error case appends the numeric code to its message.
                showInfo(getString(R.string.payment_failed), getString(R.string.something_wrong) + code, R.drawable.ic_payment_failed);
                break;
            case BillingClient.BillingResponseCode.ERROR:
                // The generic ERROR case leaves the status title empty and puts the failure text
                // in the info line.
                showInfo("", getString(R.string.payment_failed), R.drawable.ic_payment_failed);
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // An item the user already owns uses its own title and icon instead of the failure
                // ones.
                showInfo(getString(R.string.already_owned), getString(R.string.yeay), R.drawable.ic_payment_owned);
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                showInfo(getString(R.string.payment_failed), getString(R.string.server_disconnected), R.drawable.ic_payment_failed);
                break;
        }
    }
}
