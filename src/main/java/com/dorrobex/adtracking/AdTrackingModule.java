/*
 * Exposes TalkingData ad-tracking calls to the script side of a UZ web view: each jsmethod_ method
 * reads its named parameters from the UZModuleContext with optString or optInt, forwards them to
 * the matching static TalkingDataAppCpa call, and then answers the same context through
 * MouleUtil.succes. The methods keep no state of their own, and only jsmethod_onCustEvent can
 * answer with MouleUtil.error instead.
 */
package com.dorrobex.adtracking;

import com.dorrobex.adtracking.Utils.MouleUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class AdTrackingModule extends UZModule {

    public AdTrackingModule(UZWebView webView) {
        super(webView);
    }
    /**
     * Makes no SDK call and only answers success, so a script can check that the module is
     * reachable.
     */
    public void jsmethod_test(UZModuleContext moduleContext){
        MouleUtil.succes(moduleContext);
    }
    /**
     * 初始化TD SDK
     * @param moduleContext 参数：appid、channelId
     */
    public void jsmethod_init(UZModuleContext moduleContext){
        String appid = moduleContext.optString("appid");
        String channelId = moduleContext.optString("channelId");
        // context() comes from UZModule and supplies the Android context, while appid and
        // channelId are passed on exactly as read.
        TalkingDataAppCpa.init(context(), appid, channelId);
        MouleUtil.succes(moduleContext);
    }
    public void jsmethod_onRegister(UZModuleContext moduleContext){
        String userId = moduleContext.optString("userId");
        TalkingDataAppCpa.onRegister(userId);
        MouleUtil.succes(moduleContext);
    }
    public void jsmethod_onLogin(UZModuleContext moduleContext){
        String userId = moduleContext.optString("userId");
        TalkingDataAppCpa.onLogin(userId);
        MouleUtil.succes(moduleContext);
    }
    public void jsmethod_onReceiveDeepLink(UZModuleContext moduleContext){
        String deepLink = moduleContext.optString("deepLink");
        TalkingDataAppCpa.onReceiveDeepLink(deepLink);
        MouleUtil.succes(moduleContext);
    }
    public void jsmethod_onPay(UZModuleContext moduleContext){
        /**
         * userId：用户帐号ID。
         orderId：订单ID。
         amount：付款金额，int类型。
         currency：货币类型，如 CNY。
         payType：付款方式，如 Alipay。
         */
        String userId = moduleContext.optString("userId");
        String orderId = moduleContext.optString("orderId");
        // Read with optInt because the onPay call takes the amount as an int.
        int amount = moduleContext.optInt("amount");
        String currency = moduleContext.optString("currency");
        String payType = moduleContext.optString("payType");
        TalkingDataAppCpa.onPay(userId,orderId,amount,currency ,payType);
        MouleUtil.succes(moduleContext);

    }
    public void jsmethod_onCustEvent(UZModuleContext moduleContext){
        int event = moduleContext.optInt("event");
        // Numbers outside 1 to 10, such as 0 or 11, get the error message and return before any
        // SDK call, so succes is never sent for them.
        if(event<1||event>10){
            MouleUtil.error(moduleContext,"event must [1-10]");
            return;
        }
        // Each number n calls onCustEventn, so event 3 calls onCustEvent3, and no default branch
        // is needed because the range was checked above.
        switch (event){
            case 1:
                TalkingDataAppCpa.onCustEvent1();
                break;
            case 2:
                TalkingDataAppCpa.onCustEvent2();
                break;
            case 3:
                TalkingDataAppCpa.onCustEvent3();
                break;
            case 4:
                TalkingDataAppCpa.onCustEvent4();
                break;
            case 5:
                TalkingDataAppCpa.onCustEvent5();
                break;
            case 6:
                TalkingDataAppCpa.onCustEvent6();
                break;
            case 7:
                TalkingDataAppCpa.onCustEvent7();
                break;
            case 8:
                TalkingDataAppCpa.onCustEvent8();
                break;
            case 9:
                TalkingDataAppCpa.onCustEvent9();
                break;
            case 10:
                TalkingDataAppCpa.onCustEvent10();
                break;

        }
        MouleUtil.succes(moduleContext);
    }
}
