/*
 * Picks a carrier billing SDK from the SIM and runs in-app purchases through it, reporting every
 * outcome to GameNative.oderFinish with the item index and 1 for success or 0 otherwise. The
 * constructor must run first: it stores the Candy2 context and handler in static fields, detects
 * the operator from the SIM in checkOperator and initialises the matching SDK in sdkInit.
 * sendOrder then turns the given string into an index into the per-operator code arrays and
 * dispatches to mmOrder, unicomOrder, egameOrder or noCard. Results come back asynchronously,
 * through this class's OnPurchaseListener callbacks or through anonymous listeners, and all of
 * them read the static curPayIndex that sendOrder set.
 */
package com.lanrodex.comm;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.lanrodex.ddp.yyh.Candy2;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
    //游戏主体
    public static Candy2 context = null;
    public static GameHandler iapHandler = null;
    //购买的对象
    public static Purchase purchase = null;
    //当前购买项
    public static int curPayIndex = 0;

    //应用ID
    private static String APPID = "YOUR_MM_APP_ID";
    //应用密钥
    private static String APPKEY = "YOUR_MM_APP_KEY";
    //初始化结果
    public static boolean initResult = false;

    //当前运营商
    private static final int operator_none=0;
    private static final int operator_cmcc=1;
    private static final int operator_cucc=2;
    private static final int operator_ctcc=3;
    /**
     * Stays operator_none when the SIM is not ready or its id matches no prefix, and sendOrder
     * then routes to noCard.
     */
    private static int cur_operator=operator_none;

    //计费点名字
    public static String[] payNames={"2元钻石","4元钻石","9元钻石","15元钻石","10元礼包"};
    /**
     * The code arrays are indexed in parallel by curPayIndex, so entry i in each must describe the
     * same item; with five entries the valid indexes are 0 to 4.
     */
    public static String[] payCodes={"paycode_2","paycode_4","paycode_9","paycode_15","paycode_10"};
    //价格，单位为分
    public static String[] moneys={"200","400","900","1500","1000"};
    //是否可被重复购买；1为可重复，0为不可被重复
    public static String[] isrepeateds={"1","1","1","1","1"};

    //mm计费点代码
    public static String[] pay_mm={"30000926400801",
            "30000926400802",
            "30000926400803",
            "30000926400804",
            "30000926400805",
    };

    //基地计费点代码
    public static String[] pay_jidi={
            "001",
            "002",
            "003",
            "004",
            "005",
    };

    //翼支付计费点代码
    public static String[] pay_egame={
            "TOOL1",
            "TOOL2",
            "TOOL3",
            "TOOL4",
            "TOOL5",
    };

    //联通支付计费点代码
    public static String[] pay_unicom={
            "001",
            "002",
            "003",
            "004",
            "005",
    };

    //电话管理器
    private TelephonyManager telephonyManager;

    public final String TAG="cocos2d-x debug info";

    public IAPListener(Context context,GameHandler handler)
    {
        super();
        // Each new instance replaces the static context, and checkOperator needs it set before it
        // asks for the telephony service.
        this.context = (Candy2) context;
        iapHandler=handler;
        // The order matters, because sdkInit switches on cur_operator and only checkOperator sets
        // it.
        checkOperator();
        sdkInit();
    }

    public void sdkInit()
    {
        switch (cur_operator)
        {
            case operator_cmcc:
                // purchase is assigned only on this branch, so mmOrder depends on this operator
                // having been detected.
                purchase = Purchase.getInstance();
                try {
                    // Exceptions from setAppInfo or init are logged and swallowed, so construction
                    // continues and initResult stays false.
                    purchase.setAppInfo(APPID, APPKEY);
                    //初始化计费代码
                    purchase.init(context, this);
                    Log.d(TAG,"初始化…0…");
                } catch (Exception e1) {
                    Log.d(TAG,"初始化，崩溃0……");
                    e1.printStackTrace();
                }
                break;
            // Nothing is initialised here for this operator; unicomOrder calls
            // Utils.getInstances() directly.
            case operator_cucc:
                break;
            case operator_ctcc:
                EgamePay.init(context);
                break;
        }
    }

    /**
     * 检查当前运营商
     */
    public void checkOperator()
    {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without a ready SIM nothing is read and the operator keeps its previous value.
        if(getSimState()){
            String IMSI = telephonyManager.getSubscriberId();
            String operator = telephonyManager.getSimOperator();
            // The subscriber id is preferred and the SIM operator code is used only when it is
            // null; its leading digits pick the operator, e.g. an id starting 46001 sets
            // operator_cucc, and an unmatched id leaves cur_operator unchanged.
            String operString = (IMSI == null) ? operator : IMSI;

            Log.d("PayLib", "operator = " + operator);
            if (operString != null){
                if (operString.startsWith("46000")||operString.startsWith("46002")||
                        operString.startsWith("46007")) {
                    cur_operator=operator_cmcc;
                }else if(operString.startsWith("46001")){
                    cur_operator=operator_cucc;
                }else if(operString.startsWith("46003")){
                    cur_operator=operator_ctcc;
                }
            }
        }
    }

    /**
     * 返回SIM卡状态
     */
    public boolean getSimState()
    {
        // telephonyManager must already have been set by checkOperator.
        return telephonyManager.getSimState()==telephonyManager.SIM_STATE_READY;
    }

    /**
     * 获取当前购买项的计费点代码
     */
    public String getPayCode()
    {
        // Stays empty for operator_none; an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        String code="";
        switch (cur_operator)
        {
            case operator_cmcc:
                code=pay_mm[curPayIndex];
                break;
            case operator_cucc:
                code=pay_unicom[curPayIndex];
                break;
            case operator_ctcc:
                code=pay_egame[curPayIndex];
                break;
        }
        return code;
    }

    public void sendOrder(String payCode)
    {
        // payCode is the item index as a decimal string, e.g. "2" selects the third entry of each
        // array; non-numeric text throws NumberFormatException before anything is ordered.
        curPayIndex=Integer.parseInt(payCode);
        switch (cur_operator)
        {
            case operator_cmcc:
                mmOrder();
                break;
            case operator_cucc:
                unicomOrder();
                break;
            case operator_ctcc:
                egameOrder();
                break;
            default:
                noCard();
                break;
        }
    }

    public void mmOrder()
    {
        try
        {
            // The outcome arrives later in onBillingFinish; an exception from order is only
            // printed, and no oderFinish is sent for it.
            purchase.order(context, getPayCode(), this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void unicomOrder()
    {
        Utils.getInstances().pay(context, getPayCode(), new Utils.UnipayPayResultListener() {
            @Override
            public void PayResult(String orderid, int result, int flags, String resultInfo)
            {
                // Only result 1 counts as success; every other value is reported as failure.
                switch (result)
                {
                    case 1:
                        //支付成功
                        GameNative.oderFinish(curPayIndex,1);
                        break;
                    case 2:
                        GameNative.oderFinish(curPayIndex, 0);
                        break;
                    case 3:
                        GameNative.oderFinish(curPayIndex, 0);
                        break;
                    default:
                        GameNative.oderFinish(curPayIndex, 0);
                        break;
                }
            }
        });
    }

    public void egameOrder()
    {
        HashMap<String, String> payParams = new HashMap<String, String>();
        // 必填参数，其他参数根据需要添加
        payParams.put("toolsAlias", pay_egame[curPayIndex]);
        EgamePay.pay(context, payParams, new EgamePayListener() {
            @Override
            public void paySuccess(Map<String, String> params) {
                GameNative.oderFinish(curPayIndex, 1);
            }

            @Override
            public void payFailed(Map<String, String> params, int errorInt) {
                // The error code is shown to the player before the failure is reported.
                Toast.makeText(context, "错误代码："+errorInt, Toast.LENGTH_LONG).show();
                GameNative.oderFinish(curPayIndex, 0);
            }

            @Override
            public void payCancel(Map<String, String> params) {
                GameNative.oderFinish(curPayIndex, 0);
            }
        });
    }

    public void noCard()
    {
        // Reached when no operator was detected; the order fails at once, so the game is not left
        // waiting for a result.
        Toast.makeText(context, "手机卡无效！", Toast.LENGTH_LONG).show();
        //如果手机卡无效
        GameNative.oderFinish(curPayIndex, 0);
    }

    public static void onStart()
    {
    }

    public static void onResume() {
        // Forwards the lifecycle to the Utils singleton whichever operator was detected.
        Utils.getInstances().onResume(context);
    }

    public static void onPause() {
        Utils.getInstances().onPause(context);
    }

    public static void onDestroy()
    {
    }

    /**
     *  初始化结束时，调用此方法
     *   code, 状态码，1010000代表初始化成功；
     * */
    @Override
    public void onInitFinish(String code) {
        Log.d(TAG,"Init finish, status code = " + code);
        String result = "初始化结果：" + Purchase.getReason(code);
        Log.d(TAG,result);

        // Only the exact string 1010000 counts as success; a null code would throw here.
        initResult = code.equals("1010000");
    }

    /**
     * 计费过程结束时，调用此方法
     * code, 状态码，计费成功返回代码:  1020000
     * */
    @Override
    public void onBillingFinish(String code, HashMap<String, Object> arg1) {
            Log.d(TAG,"billing finish, status code = " + code);
            // Three status codes are treated as success, compared ignoring case; any other code,
            // including null, is reported as failure.
            if("1030000".equalsIgnoreCase(code)||"1020000".equalsIgnoreCase(code)||
                    "1090003".equalsIgnoreCase(code))
            {
                //订购成功
                GameNative.oderFinish(curPayIndex, 1);
            }else
            {
                GameNative.oderFinish(curPayIndex, 0);
            }
    }



    /**
     * The remaining listener callbacks are empty, so queries, unsubscribes and SDK download or
     * apply steps have no effect in the game.
     */
    @Override
    public void onQueryFinish(String arg0, HashMap<String, Object> arg1)
    {

    }

    @Override
    public void onUnsubscribeFinish(String arg0)
    {

    }

    @Override
    public void onAfterApply()
    {

    }

    @Override
    public void onAfterDownload()
    {

    }

    @Override
    public void onBeforeApply()
    {

    }


    @Override
    public void onBeforeDownload()
    {

    }
}
