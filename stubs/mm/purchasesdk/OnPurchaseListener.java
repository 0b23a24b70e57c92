// Stand-in for China Mobile MM billing's listener: the callbacks IAPListener implements.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onInitFinish(String code);

    void onBillingFinish(String code, HashMap<String, Object> result);

    void onQueryFinish(String code, HashMap<String, Object> result);

    void onUnsubscribeFinish(String code);

    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();
}
