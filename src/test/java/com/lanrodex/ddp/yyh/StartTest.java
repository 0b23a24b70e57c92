/*
 * Checks that launching Candy2 under Robolectric installs the app's MainApplication, shows the
 * cocos2d-x GL view, starts analytics and billing, and passes resume and pause on to them. Its
 * logged helper is shared by the other tests.
 */
package com.lanrodex.ddp.yyh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lanrodex.comm.GameNative;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * True when any log entry under the tag has exactly this message; the SDK classes here log
     * each call, so this shows that the call was made.
     */
    public static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void launchStartsAnalyticsAndBilling() {
        Candy2 activity = Robolectric.setupActivity(Candy2.class);

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // Helper logs the class of the application it was given.
        assertTrue(logged("Helper", "install " + MainApplication.class.getName()));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(logged("UMGameAgent", "init"));
        assertNotNull(GameNative.iapListener);
    }

    @Test
    public void lifecycleReachesAnalyticsAndBilling() {
        // setup() runs create, start and resume, so the resume logs are there before pause is
        // called.
        ActivityController<Candy2> controller = Robolectric.buildActivity(Candy2.class).setup();
        assertTrue(logged("UMGameAgent", "onResume"));
        assertTrue(logged("TalkingDataGA", "onResume"));
        assertTrue(logged("Utils", "onResume"));

        controller.pause();
        assertTrue(logged("UMGameAgent", "onPause"));
        assertTrue(logged("TalkingDataGA", "onPause"));
        assertTrue(logged("Utils", "onPause"));
    }
}
