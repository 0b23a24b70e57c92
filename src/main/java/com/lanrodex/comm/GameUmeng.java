/*
 * Routes game analytics events to two reporting libraries, the Umeng agents (MobclickAgent,
 * UMGameAgent) and TalkingDataGA, through static methods that all share one Candy2 context.
 * setContext must run before any other call, because every report passes that context;
 * startTDanalytics then initialises TalkingData and registers an anonymous account, and
 * onResume/onPause forward the activity lifecycle to both libraries. sendMassage is the common
 * entry point: it matches the event id against the UM_EVENT_ID_* strings and hands off to Level,
 * BuyMoney, BuyItem or LoadEnd, or reports an unmatched id as a generic event. CUR_ORDER carries
 * an order id from a click-buy event to the later money event.
 */
package com.lanrodex.comm;

import com.lanrodex.ddp.yyh.Candy2;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

public class GameUmeng
{
	//友盟用数据收集时的ID
	public static String UM_EVENT_ID_GAME_LEVEL="level";
	/**
	 * The ids are compared with equals in sendMassage and Level, so changing a value changes both
	 * the reported event name and which branch handles it.
	 */
	public static String UM_EVENT_ID_BUY_ITEM="item";
	public static String UM_EVENT_ID_BUY_MONEY="money";
	public static String UM_EVENT_ID_STAGE_WIN="stageWin";
	public static String UM_EVENT_ID_STAGE_FAIL="stageFail";
	public static String UM_EVENT_ID_CLICK_BUY="clickBuy";
	public static String UM_EVENT_ID_FIRST_BUY="firstBuy";
	public static String UM_EVENT_ID_LOSS_NUM="loss_num";
	public static String UM_EVENT_ID_LOSS_TYPE="loss_type";
	public static String UM_EVENT_ID_WIN_NUM="win_num";
	public static String UM_EVENT_ID_START="start";
	/**
	 * Set to the current time in milliseconds when a clickBuy event arrives and passed to
	 * onChargeSuccess on the next money event; it stays empty until the first clickBuy.
	 */
	public static String CUR_ORDER="";
	
	//游戏上下文
	public static Candy2 context;
	
	/**
	 * 初始化各种分析平台
	 */
	public static void setContext(Candy2 ct)
	{
		// Stored first because the agent calls below and every later report read this static
		// field.
		context=ct;
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(context);
		MobclickAgent.updateOnlineConfig(context);
	}
	
	public static void startTDanalytics(String resVersion,int stage)
    {
    	// resVersion is passed as init's third argument and also appended to the account id, so
    	// each resource version gets its own anonymous account per device, e.g. device id "abc"
    	// and version "2" give "abc_2".
    	TalkingDataGA.init(context, "YOUR_TALKINGDATA_APP_ID", resVersion);
        TDGAAccount account=TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context)+"_"+resVersion);
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        // The stage number is recorded as the account level.
        account.setLevel(stage);
    }
	
    public static void onResume()
    {
    	UMGameAgent.onResume(context);
    	TalkingDataGA.onResume(context);
    }
    
    public static void onPause()
    {
    	UMGameAgent.onPause(context);
    	TalkingDataGA.onPause(context);
    }
    
    public static String getConfigParams(String key)
    {
    	// Returns whatever online parameter MobclickAgent holds for key; updateOnlineConfig in
    	// setContext requests those values.
    	return MobclickAgent.getConfigParams(context, key);
    }
	
	/**
	 * 不同统计平台均会调用
	 */
	public static void sendMassage(String event_id,int level,String type,int num)
	{
		// The event id chooses the handler, and ids in this first group go to Level, which splits
		// them further. loss_num is in no group, so a direct loss_num call falls to the generic
		// branch.
		if(event_id.equals(UM_EVENT_ID_GAME_LEVEL)||
				event_id.equals(UM_EVENT_ID_STAGE_WIN)||
				event_id.equals(UM_EVENT_ID_WIN_NUM)||
				event_id.equals(UM_EVENT_ID_STAGE_FAIL)||
				event_id.equals(UM_EVENT_ID_LOSS_TYPE))
		{
			Level(event_id,level,num);
		}else if(event_id.equals(UM_EVENT_ID_BUY_MONEY)||
				event_id.equals(UM_EVENT_ID_CLICK_BUY)||
				event_id.equals(UM_EVENT_ID_FIRST_BUY))
		{
			BuyMoney(event_id,level,type,num);
		}else if(event_id.equals(UM_EVENT_ID_BUY_ITEM))
		{
			BuyItem(event_id,type,num);
		}else if (event_id.equals(UM_EVENT_ID_START)) {
			// start ignores level, type and num and only sends the LoadEnd marker.
			LoadEnd();
		}else
		{
			 // Any other id is sent to both libraries: Umeng gets type and level with num as the
			 // numeric value, TalkingData gets level and num as strings.
			 Map<String, String> map_value = new HashMap<String, String>();
	         map_value.put("type", ""+type);// 购买类型还是数量
	         map_value.put("other", ""+level);// 购买的关卡
	         
	         MobclickAgent.onEventValue(context, event_id, map_value, num);
	         
	         Map<String, Object> tdmap=new HashMap<String, Object>();
	         tdmap.put("other", ""+level);
	         tdmap.put("个数",""+num);
	         TalkingDataGA.onEvent(event_id, tdmap);
		}
	}
	
	/**
	 * 游戏开始更新
	 */
	public static void updateBegin()
	{
		 // updateBegin, updateEnd and LoadEnd all report under the start id with value 1 and
		 // differ only in the type attribute, which is what separates the three stages.
		 Map<String, String> map_value = new HashMap<String, String>();
         map_value.put("type", "GameBegin");
		 
         MobclickAgent.onEventValue(context, UM_EVENT_ID_START, map_value, 1);
	}
	
	public static void updateEnd()
	{
		 Map<String, String> map_value = new HashMap<String, String>();
         map_value.put("type", "GameEnd");
		 
         MobclickAgent.onEventValue(context, UM_EVENT_ID_START, map_value, 1);
	}
	
	public static void LoadEnd()
	{
		 Map<String, String> map_value = new HashMap<String, String>();
         map_value.put("type", "LoadEnd");
		 
         MobclickAgent.onEventValue(context, UM_EVENT_ID_START, map_value, 1);
	}
	
	/**
	 * 友盟平台用通关的设置
	 */
	public static void Level(String event_id,int level,int num)
	{
		// The level is sent as a string under one key; the win-count and loss-type branches ignore
		// this map and build their own.
		HashMap<String,String> map=new HashMap<String,String>();
		map.put("关卡", ""+level);
		
		if(event_id.equals(UM_EVENT_ID_GAME_LEVEL))
		{
			MobclickAgent.onEvent(context, event_id,map);
			
			// Level numbers go to UMGameAgent as plain strings and to TDGAMission inside a
			// formatted mission name, so begin, completion and failure of one level share that
			// name; e.g. level 7 produces the same name in onBegin and onCompleted.
			UMGameAgent.startLevel(""+level);
			TDGAMission.onBegin("第"+level+"关");
		}else if(event_id.equals(UM_EVENT_ID_STAGE_WIN))
		{
			UMGameAgent.finishLevel(""+level);
			MobclickAgent.onEvent(context, event_id,map);
			TDGAMission.onCompleted("第"+level+"关");
		}else if(event_id.equals(UM_EVENT_ID_STAGE_FAIL))
		{
			UMGameAgent.failLevel(""+level);
			MobclickAgent.onEvent(context, event_id,map);
			// A failed stage also emits a loss_num event, with num taken as the share of target
			// left.
			LoseNum(UM_EVENT_ID_LOSS_NUM, level, num);
			TDGAMission.onFailed("第"+level+"关", "lose");
		}else if(event_id.equals(UM_EVENT_ID_WIN_NUM))
		{
			WinNum(event_id, level, num);
		}else if(event_id.equals(UM_EVENT_ID_LOSS_TYPE))
		{
			LoseType(event_id, level, num);
		}
	}
	
	/**
	 * 友盟平台用购买金钱的设置
	 */
	public static void BuyMoney(String event_id,int level,String type,int num)
	{
		if(event_id.equals(UM_EVENT_ID_BUY_MONEY))
		{
			HashMap<String,String> map=new HashMap<String,String>();
			map.put("道具与价格", type+"/"+num);
			MobclickAgent.onEvent(context, event_id,map);
			
			// Reports the purchase with num as the amount and type as the item, then closes the
			// TalkingData charge that the preceding clickBuy opened under CUR_ORDER.
			UMGameAgent.pay(num, type, 1, 1.0, 5);
			TDGAVirtualCurrency.onChargeSuccess(CUR_ORDER);
		}else if(event_id.equals(UM_EVENT_ID_CLICK_BUY))
		{
			MobclickAgent.onEvent(context, event_id);
			// A new order id is taken from the clock so that the later money event completes this
			// same charge request.
			CUR_ORDER=(System.currentTimeMillis()+"");
			// num is sent as the amount in CNY, the virtual currency amount is 0, and the channel
			// comes from GameNative.CUR_CHANNEL.
			TDGAVirtualCurrency.onChargeRequest(CUR_ORDER,
					type, num, "CNY", 0, GameNative.CUR_CHANNEL);
		}else if(event_id.equals(UM_EVENT_ID_FIRST_BUY))
		{
			HashMap<String,String> map=new HashMap<String,String>();
			map.put("关卡与道具", level+"/"+type);
			MobclickAgent.onEvent(context, event_id,map);
			
			Map<String, Object> newmap = new HashMap<String, Object>();
			newmap.put("关卡与道具",  level+"/"+type);
			TalkingDataGA.onEvent(event_id, newmap);
		}
	}
	
	/**
	 * 友盟平台用购买道具的设置
	 */
	public static void BuyItem(String event_id,String type,int num)
	{
		HashMap<String,String> map=new HashMap<String,String>();
		map.put("道具", type);
		
		// num is the event value for Umeng and the item count for TDGAItem.onPurchase, with price
		// 0.
		MobclickAgent.onEventValue(context, event_id,map,num);
		
		TDGAItem.onPurchase(type, num, 0);
	}
	
	public static void LoseNum(String event_id,int level,int num)
	{
		// duration is always 1, so each call counts once and all the detail sits in the attribute
		// string; e.g. level 12 with num 30 gives "12剩余：30%".
		int duration=1;
		Map<String,String> map_value=new HashMap<String,String>();
		map_value.put("剩余目标", ""+level+"剩余："+num+"%");

		MobclickAgent.onEventValue(context, event_id, map_value, duration);
		
		Map<String, Object> newmap = new HashMap<String, Object>();
		newmap.put("剩余目标",  ""+level+"剩余："+num+"%");
		TalkingDataGA.onEvent(event_id, newmap);
	}
	
	public static void LoseType(String event_id,int level,int num)
	{
		int duration=1;
		Map<String,String> map_value=new HashMap<String,String>();
		// Same pattern as LoseNum, with num as the failure type; e.g. level 5 and num 2 give
		// "5类型：2".
		map_value.put("失败类型", ""+level+"类型："+num);
		
		MobclickAgent.onEventValue(context, event_id, map_value, duration);
		
		Map<String, Object> newmap = new HashMap<String, Object>();
		newmap.put("失败类型",  ""+level+"类型："+num);
		TalkingDataGA.onEvent(event_id, newmap);
	}
	
	public static void WinNum(String event_id,int level,int num)
	{
		int duration=1;
		Map<String,String> map_value=new HashMap<String,String>();
		// Same pattern again, with num as the steps left; e.g. level 3 and num 8 give "3步数：8".
		map_value.put("剩余步数", ""+level+"步数："+num);
		
		MobclickAgent.onEventValue(context, event_id, map_value, duration);
		
		Map<String, Object> newmap = new HashMap<String, Object>();
		newmap.put("剩余步数",  ""+level+"步数："+num);
		TalkingDataGA.onEvent(event_id, newmap);
	}
}
