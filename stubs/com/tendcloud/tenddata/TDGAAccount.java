// Stand-in for TalkingData's player account: each call is written to the device log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    private static final String TAG = "TDGAAccount";

    public enum AccountType { ANONYMOUS }

    public static TDGAAccount setAccount(String accountId) {
        Log.d(TAG, "setAccount " + accountId);
        return new TDGAAccount();
    }

    public void setAccountType(AccountType type) {
        Log.d(TAG, "setAccountType " + type);
    }

    public void setLevel(int level) {
        Log.d(TAG, "setLevel " + level);
    }
}
