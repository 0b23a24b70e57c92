// Stand-in for China Mobile MM billing: init answers 1010000; an order answers 1030000 (paid)
// only after a test's own call to setPaid(true), else 1030001 (not paid).
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
    private static final String TAG = "Purchase";
    private static final Purchase instance = new Purchase();
    private static boolean paid = false;

    public static Purchase getInstance() {
        return instance;
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static String getReason(String code) {
        return "code " + code;
    }

    public void setAppInfo(String appId, String appKey) {
        Log.d(TAG, "setAppInfo " + appId + " " + appKey);
    }

    public void init(Context context, OnPurchaseListener listener) {
        Log.d(TAG, "init");
        listener.onInitFinish("1010000");
    }

    /**
     * The callback comes at once with no order screen, unlike MM billing.
     */
    public void order(Context context, String payCode, OnPurchaseListener listener) {
        Log.d(TAG, "order " + payCode);
        listener.onBillingFinish(paid ? "1030000" : "1030001", null);
    }
}
