// Stand-in for China Telecom Egame billing: pay succeeds only after a test's own call to
// setPaid(true), else it fails with NOT_PAID.
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
    public static final int NOT_PAID = -1;
    private static final String TAG = "EgamePay";
    private static boolean paid = false;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    /**
     * Calls back at once with no payment screen, unlike Egame's billing.
     */
    public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
        Log.d(TAG, "pay " + params);
        if (paid) {
            listener.paySuccess(params);
        } else {
            listener.payFailed(params, NOT_PAID);
        }
    }
}
