// Stand-in for the ad-tracking SDK, an ad service that is not rebuilt here: each call is only
// recorded, with its arguments, as a logcat line under the tag "TalkingDataAppCpa".
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {

    private static void record(String call) {
        Log.i("TalkingDataAppCpa", call);
    }

    public static void init(Context context, String appId, String channelId) {
        // The Context is ignored here, whereas the real SDK's init uses it to start tracking for
        // that app.
        record("init(" + appId + ", " + channelId + ")");
    }

    public static void onRegister(String userId) {
        record("onRegister(" + userId + ")");
    }

    public static void onLogin(String userId) {
        record("onLogin(" + userId + ")");
    }

    public static void onReceiveDeepLink(String deepLink) {
        record("onReceiveDeepLink(" + deepLink + ")");
    }

    public static void onPay(String userId, String orderId, int amount, String currency, String payType) {
        record("onPay(" + userId + ", " + orderId + ", " + amount + ", " + currency + ", " + payType + ")");
    }

    public static void onCustEvent1() { record("onCustEvent1()"); }
    public static void onCustEvent2() { record("onCustEvent2()"); }
    public static void onCustEvent3() { record("onCustEvent3()"); }
    public static void onCustEvent4() { record("onCustEvent4()"); }
    public static void onCustEvent5() { record("onCustEvent5()"); }
    public static void onCustEvent6() { record("onCustEvent6()"); }
    public static void onCustEvent7() { record("onCustEvent7()"); }
    public static void onCustEvent8() { record("onCustEvent8()"); }
    public static void onCustEvent9() { record("onCustEvent9()"); }
    public static void onCustEvent10() { record("onCustEvent10()"); }
}
