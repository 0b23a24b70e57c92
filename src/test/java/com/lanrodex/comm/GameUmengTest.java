/*
 * Checks how GameUmeng turns game events, each a name, a number, a text and a count, into Umeng,
 * UMGameAgent and TalkingData calls, found through their log lines by StartTest.logged. Each test
 * launches Candy2 first, so the app's start-up setup has run.
 */
package com.lanrodex.comm;

import static com.lanrodex.ddp.yyh.StartTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.lanrodex.ddp.yyh.Candy2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameUmengTest {
    private Candy2 activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(Candy2.class);
    }

    @Test
    public void stageEventsGoToLevel() {
        // A level start with 3 gives a Umeng event keyed 关卡, UMGameAgent level "3" and TalkingData
        // mission 第3关, the names that stageWin then closes.
        GameUmeng.sendMassage("level", 3, "", 0);
        assertTrue(logged("MobclickAgent", "onEvent level {关卡=3}"));
        assertTrue(logged("UMGameAgent", "startLevel 3"));
        assertTrue(logged("TDGAMission", "onBegin 第3关"));

        GameUmeng.sendMassage("stageWin", 3, "", 0);
        assertTrue(logged("UMGameAgent", "finishLevel 3"));
        assertTrue(logged("TDGAMission", "onCompleted 第3关"));

        // Here the number is the target left and the count a percentage: 4 and 40 give 4剩余：40%,
        // and the mission fails with cause lose.
        GameUmeng.sendMassage("stageFail", 4, "", 40);
        assertTrue(logged("UMGameAgent", "failLevel 4"));
        assertTrue(logged("MobclickAgent", "onEventValue loss_num {剩余目标=4剩余：40%} 1"));
        assertTrue(logged("TalkingDataGA", "onEvent loss_num {剩余目标=4剩余：40%}"));
        assertTrue(logged("TDGAMission", "onFailed 第4关 lose"));

        // For win_num the number and count are joined as 5步数：12.
        GameUmeng.sendMassage("win_num", 5, "", 12);
        assertTrue(logged("TalkingDataGA", "onEvent win_num {剩余步数=5步数：12}"));

        GameUmeng.sendMassage("loss_type", 6, "", 2);
        assertTrue(logged("MobclickAgent", "onEventValue loss_type {失败类型=6类型：2} 1"));
    }

    @Test
    public void buyEventsGoToBuyMoneyAndBuyItem() {
        // CUR_ORDER is read after clickBuy, which sets it; 600 is logged as 600.0 CNY with 0.0
        // virtual currency and the channel as payment type.
        GameUmeng.sendMassage("clickBuy", 3, "gem", 600);
        String order = GameUmeng.CUR_ORDER;
        assertTrue(logged("TDGAVirtualCurrency",
                "onChargeRequest " + order + " gem 600.0 CNY 0.0 " + GameNative.CUR_CHANNEL));

        // money must close the charge under that same order id, so it stays after clickBuy.
        GameUmeng.sendMassage("money", 3, "gem", 600);
        assertTrue(logged("UMGameAgent", "pay 600.0 gem 1 1.0 5"));
        assertTrue(logged("TDGAVirtualCurrency", "onChargeSuccess " + order));

        GameUmeng.sendMassage("firstBuy", 3, "gem", 600);
        assertTrue(logged("TalkingDataGA", "onEvent firstBuy {关卡与道具=3/gem}"));

        // The count 2 is both Umeng's event value and the purchase number.
        GameUmeng.sendMassage("item", 3, "hammer", 2);
        assertTrue(logged("MobclickAgent", "onEventValue item {道具=hammer} 2"));
        assertTrue(logged("TDGAItem", "onPurchase hammer 2 0.0"));
    }

    @Test
    public void startAndUnknownEvents() {
        GameUmeng.sendMassage("start", 0, "", 0);
        assertTrue(logged("MobclickAgent", "onEventValue start {type=LoadEnd} 1"));

        // An event with no case of its own goes out with other=7; Umeng gets the text and value 4,
        // TalkingData gets the count under 个数.
        GameUmeng.sendMassage("share", 7, "wechat", 4);
        assertTrue(logged("MobclickAgent", "onEventValue share {other=7, type=wechat} 4"));
        assertTrue(logged("TalkingDataGA", "onEvent share {other=7, 个数=4}"));
    }

    @Test
    public void beginAndEndMarkers() {
        GameUmeng.updateBegin();
        GameUmeng.updateEnd();
        assertTrue(logged("MobclickAgent", "onEventValue start {type=GameBegin} 1"));
        assertTrue(logged("MobclickAgent", "onEventValue start {type=GameEnd} 1"));
    }

    @Test
    public void talkingDataAccountIsTheDeviceAndVersion() {
        // ANDROID_ID is set first because the TalkingData account id is built from it: a1b2c3 and
        // version 1.0 give a1b2c3_1.0.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        GameUmeng.startTDanalytics("1.0", 7);
        assertTrue(logged("TalkingDataGA", "init YOUR_TALKINGDATA_APP_ID 1.0"));
        assertTrue(logged("TDGAAccount", "setAccount a1b2c3_1.0"));
        assertTrue(logged("TDGAAccount", "setAccountType ANONYMOUS"));
        assertTrue(logged("TDGAAccount", "setLevel 7"));
    }

    @Test
    public void onlineParametersComeFromTheStoredConfig() {
        // Under these tests MobclickAgent reads online parameters from this preferences file; a
        // key not stored comes back as an empty string.
        activity.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE)
                .edit().putString("gift", "on").commit();

        assertEquals("on", GameUmeng.getConfigParams("gift"));
        assertEquals("", GameUmeng.getConfigParams("missing"));
    }
}
