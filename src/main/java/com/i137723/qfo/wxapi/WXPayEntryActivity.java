/*
 * Receives WeChat Pay results from the WeChat SDK and forwards the error code to the app as a
 * broadcast limited to its own package. Both onCreate and onNewIntent hand the incoming intent to
 * the SDK, which calls onResp; onResp broadcasts the code and closes the activity.
 */
package com.i137723.qfo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appId = Util.getAppId(getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, appId);

        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this newest delivery.
        setIntent(intent);
        // Relies on onCreate having already set mWxApi.
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("wxPay", String.valueOf(resp.errCode));
        Log.e("wxPay", String.valueOf(resp.errStr));
        Intent intent = new Intent();
        intent.putExtra("errCode", resp.errCode);
        // Receivers must listen for the package name followed by ".weixinpay".
        intent.setAction(getPackageName()+".weixinpay");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // Closes the activity once the result is sent.
        this.finish();

	}

    @Override
    public void onReq(BaseReq req) {

        }

}
