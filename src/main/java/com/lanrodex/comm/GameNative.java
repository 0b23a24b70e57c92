/*
 * Static bridge from the activity to analytics and billing: setContext gives GameUmeng the
 * activity and keeps one IAPListener in iapListener, lifecycle calls are passed on (onStart to
 * billing only), and native oderFinish returns a purchase's index and result to the game.
 */
package com.lanrodex.comm;

import com.lanrodex.ddp.yyh.Candy2;

public class GameNative
{
	//当前渠道
	public static String CUR_CHANNEL="yyh";
	//计费
	public static IAPListener iapListener=null;

	/**
	 * 初始化统计与计费
	 */
	public static void setContext(Candy2 ct)
	{
		GameUmeng.setContext(ct);
		iapListener=new IAPListener(ct, new GameHandler());
	}

	public static void onStart()
	{
		IAPListener.onStart();
	}

	public static void onResume()
	{
		GameUmeng.onResume();
		IAPListener.onResume();
	}

	public static void onPause()
	{
		GameUmeng.onPause();
		IAPListener.onPause();
	}

	/**
	 * 购买结束，结果交给游戏：1为成功，0为失败
	 */
	public static native void oderFinish(int index,int result);
}
