/*
 * An empty Handler subclass, handed to the billing listener that GameNative.setContext builds.
 */
package com.lanrodex.comm;

import android.os.Handler;

public class GameHandler extends Handler
{
}
