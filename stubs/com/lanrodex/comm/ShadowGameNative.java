// Stand-in for the C++ game under Robolectric: it takes GameNative.oderFinish's result, logs it
// and keeps the index and result it was handed.
package com.lanrodex.comm;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(GameNative.class)
public class ShadowGameNative {
    public static int index = -1;
    public static int result = -1;

    @Implementation
    protected static void oderFinish(int index, int result) {
        Log.d("ShadowGameNative", "oderFinish " + index + " " + result);
        ShadowGameNative.index = index;
        ShadowGameNative.result = result;
    }

    @Resetter
    public static void reset() {
        index = -1;
        result = -1;
    }
}
