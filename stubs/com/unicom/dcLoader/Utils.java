// Stand-in for China Unicom billing: pay answers 1 (paid) only after a test's own call to
// setPaid(true), else 2 (failed).
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
    private static final String TAG = "Utils";
    private static final Utils instance = new Utils();
    private static boolean paid = false;

    public interface UnipayPayResultListener {
        void PayResult(String orderid, int result, int flags, String resultInfo);
    }

    public static Utils getInstances() {
        return instance;
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        Log.d(TAG, "pay " + payCode);
        // Answers at once with no payment screen, unlike Unicom's billing.
        listener.PayResult(payCode, paid ? 1 : 2, 0, paid ? "paid" : "not paid");
    }

    public void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Context context) {
        Log.d(TAG, "onPause");
    }
}
