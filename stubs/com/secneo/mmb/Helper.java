// Stand-in for SecNeo's protection helper: it only logs that it was installed.
package com.secneo.mmb;

import android.app.Application;
import android.util.Log;

public class Helper {
    public static void install(Application application) {
        Log.d("Helper", "install " + application.getClass().getName());
    }
}
