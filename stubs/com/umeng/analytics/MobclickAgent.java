// Stand-in for Umeng analytics: each call is written to the device log. Online parameters are
// read from the app's SharedPreferences "umeng_online_config".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    /**
     * Only logs here; Umeng's call fetches the online parameters from its server.
     */
    public static void updateOnlineConfig(Context context) {
        Log.d(TAG, "updateOnlineConfig");
    }

    public static String getConfigParams(Context context, String key) {
        String value = context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
        Log.d(TAG, "getConfigParams " + key + "=" + value);
        return value;
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "onEvent " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        Log.d(TAG, "onEventValue " + eventId + " " + map + " " + value);
    }
}
