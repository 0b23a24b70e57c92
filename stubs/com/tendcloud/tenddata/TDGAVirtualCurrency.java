// Stand-in for TalkingData's charges: each call is written to the device log.
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Charges only reach the log; TalkingData's SDK uploads them for analytics.
 */
public class TDGAVirtualCurrency {
    private static final String TAG = "TDGAVirtualCurrency";

    public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
            String currencyType, double virtualCurrencyAmount, String paymentType) {
        Log.d(TAG, "onChargeRequest " + orderId + " " + iapId + " " + currencyAmount + " "
                + currencyType + " " + virtualCurrencyAmount + " " + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        Log.d(TAG, "onChargeSuccess " + orderId);
    }
}
