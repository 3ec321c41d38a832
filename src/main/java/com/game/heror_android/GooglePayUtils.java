/*
 * Each instance holds one purchase request and its own a_2 client, built from the activity. pay()
 * starts the billing flow with the product id and type, and its listener logs the response code.
 * Only a result equal to a_2.OK for the "inapp" type goes on to consume the returned token, and
 * that result is only logged. Any other type or response code ends after the first log line.
 */
package com.game.heror_android;

import android.util.Log;

import com.android.billingclient.api.a_2;

/**
 * Buys one product through the billing client and logs the answer. A paid in-app product is
 * consumed, so that it can be bought again.
 */
public class GooglePayUtils {
    private static final String TAG = "===GooglePayUtils";
    private final AppActivity activity;
    private final String payload;
    private final String productId;
    private final String productType;
    private final a_2 billingClient;

    public GooglePayUtils(AppActivity activity, String payload, String productId, String productType) {
        this.activity = activity;
        this.payload = payload;
        this.productId = productId;
        this.productType = productType;
        this.billingClient = new a_2(activity);
    }

    public void pay() {
        Log.d(TAG, "pay: " + productId + " " + productType + " payload=" + payload);
        billingClient.launchBillingFlow(activity, productId, productType, new a_2.PurchaseListener() {
            @Override
            public void onPurchaseResult(int responseCode, String purchaseToken) {
                Log.d(TAG, "pay result: " + productId + " responseCode=" + responseCode);
                // Comparing against the literal first means a null productType gives false instead
                // of a NullPointerException.
                if (responseCode == a_2.OK && "inapp".equals(productType)) {
                    // The inner listener's parameters shadow the outer ones, so the log below
                    // prints the consume call's own response code.
                    billingClient.consume(purchaseToken, new a_2.PurchaseListener() {
                        @Override
                        public void onPurchaseResult(int responseCode, String purchaseToken) {
                            Log.d(TAG, "consume result: " + productId + " responseCode=" + responseCode);
                        }
                    });
                }
            }
        });
    }
}
