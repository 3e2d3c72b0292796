// Stand-in for the engine's WeChat pay module: reads the WeChat app id that the app sets as the
// meta-data "wx_app_id" in its manifest.
package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {

    public static String getAppId(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("wx_app_id");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
