/*
 * Attaches the base context through the wrapper superclass, then passes this application to
 * Helper.install.
 */
package com.lanrodex.ddp.yyh;

import android.content.Context;

import com.secneo.mmb.Helper;
import com.unicom.shield.UnicomApplicationWrapper;

public class MainApplication extends UnicomApplicationWrapper {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the application it receives already has its base
        // context.
        Helper.install(MainApplication.this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
