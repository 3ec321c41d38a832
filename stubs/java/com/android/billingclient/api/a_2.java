// Stand-in for the Google Play billing client (billing services are not rebuilt). Every purchase is
// answered unpaid (BILLING_UNAVAILABLE); only a test's own call to setPaidForTest makes it answer paid.
// Answers come later, on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class a_2 {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    public interface PurchaseListener {
        void onPurchaseResult(int responseCode, String purchaseToken);
    }

    private static boolean paid;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public a_2(Context context) {
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public void launchBillingFlow(Activity activity, String productId, String productType, PurchaseListener listener) {
        boolean answer = paid;
        handler.post(() -> listener.onPurchaseResult(answer ? OK : BILLING_UNAVAILABLE,
                answer ? UUID.randomUUID().toString() : null));
    }

    public void consume(String purchaseToken, PurchaseListener listener) {
        handler.post(() -> listener.onPurchaseResult(OK, purchaseToken));
    }
}
