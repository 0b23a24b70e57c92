// Stand-in for TalkingData's item purchases: each call is written to the device log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {
    public static void onPurchase(String item, int number, double price) {
        Log.d("TDGAItem", "onPurchase " + item + " " + number + " " + price);
    }
}
