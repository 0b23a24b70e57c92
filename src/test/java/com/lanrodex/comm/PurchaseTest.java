/*
 * Checks that a purchase goes to the billing SDK chosen from the SIM (China Mobile MM, China
 * Unicom or China Telecom) and that the outcome reaches the game through GameNative.oderFinish,
 * whose index and result ShadowGameNative keeps. The billing SDKs here fail every payment until a
 * test calls setPaid(true), so each test sees the failure first.
 */
package com.lanrodex.comm;

import static com.lanrodex.ddp.yyh.StartTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import com.lanrodex.ddp.yyh.Candy2;
import com.unicom.dcLoader.Utils;

import java.lang.reflect.Field;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Before
    public void freshProcess() throws Exception {
        // IAPListener keeps the carrier and the init result in statics, as a process does.
        Field operator = IAPListener.class.getDeclaredField("cur_operator");
        // The field is written by reflection, so its access does not matter.
        operator.setAccessible(true);
        operator.setInt(null, 0);
        // Cleared so the China Mobile test's check proves that its own launch set it.
        IAPListener.initResult = false;
    }

    @After
    public void unpaid() {
        Purchase.setPaid(false);
        Utils.setPaid(false);
        EgamePay.setPaid(false);
    }

    private static IAPListener launchWithSim(int state, String subscriber, String operator) {
        // The SIM is set before the launch, since the launch builds the listener; it is returned
        // from GameNative, where setContext kept it.
        ShadowTelephonyManager sim = shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        sim.setSimState(state);
        sim.setSubscriberId(subscriber);
        sim.setSimOperator(operator);
        Robolectric.setupActivity(Candy2.class);
        return GameNative.iapListener;
    }

    private static void assertGameGot(int index, int result) {
        assertEquals(index, ShadowGameNative.index);
        assertEquals(result, ShadowGameNative.result);
    }

    @Test
    public void chinaMobileOrdersThroughMm() {
        IAPListener listener = launchWithSim(TelephonyManager.SIM_STATE_READY, "460071234567890", "46007");
        assertTrue(IAPListener.initResult);

        // Index "2" orders MM pay code 30000926400803; unpaid, the game gets 2 and 0, and after
        // setPaid(true) it gets 2 and 1.
        listener.sendOrder("2");
        assertTrue(logged("Purchase", "order 30000926400803"));
        assertGameGot(2, 0);

        Purchase.setPaid(true);
        listener.sendOrder("2");
        assertGameGot(2, 1);

        // Init code 1010001 sets initResult back to false.
        listener.onInitFinish("1010001");
        assertFalse(IAPListener.initResult);
    }

    @Test
    public void chinaUnicomOrdersThroughUnipayWhenOnlyTheOperatorIsKnown() {
        // With no subscriber id, the operator code 46001 alone picks Unicom, where index "1" pays
        // code 002.
        IAPListener listener = launchWithSim(TelephonyManager.SIM_STATE_READY, null, "46001");

        listener.sendOrder("1");
        assertTrue(logged("Utils", "pay 002"));
        assertGameGot(1, 0);

        Utils.setPaid(true);
        listener.sendOrder("1");
        assertGameGot(1, 1);
    }

    @Test
    public void chinaTelecomFailureShowsTheErrorCode() {
        IAPListener listener = launchWithSim(TelephonyManager.SIM_STATE_READY, "460031234567890", "46003");

        // Index "4" is sent as alias TOOL5; the failure code -1 is shown in a toast after 错误代码：.
        listener.sendOrder("4");
        assertTrue(logged("EgamePay", "pay {toolsAlias=TOOL5}"));
        assertEquals("错误代码：" + EgamePay.NOT_PAID, ShadowToast.getTextOfLatestToast());
        assertGameGot(4, 0);
    }

    @Test
    public void noReadySimIsAnInvalidCard() {
        IAPListener listener = launchWithSim(TelephonyManager.SIM_STATE_ABSENT, "460001234567890", "46000");

        // A SIM that is not ready fails the order even with an MM subscriber id.
        listener.sendOrder("3");
        assertEquals("手机卡无效！", ShadowToast.getTextOfLatestToast());
        assertGameGot(3, 0);
    }
}
