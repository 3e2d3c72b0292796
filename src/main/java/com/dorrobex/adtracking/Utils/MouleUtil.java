/*
 * Answers a script call through its module context: success sends {"status":true}, and error sends
 * {"status":false} with {"msg":msg} as the error object. Both pass true as the context's last
 * argument.
 */
package com.dorrobex.adtracking.Utils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回调脚本的结果
 */
public class MouleUtil {

    public static void succes(UZModuleContext moduleContext)
    {
        moduleContext.success(status(true), true);
    }

    public static void error(UZModuleContext moduleContext, String msg)
    {
        JSONObject err = new JSONObject();
        try {
            err.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.error(status(false), err, true);
    }

    private static JSONObject status(boolean status)
    {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
