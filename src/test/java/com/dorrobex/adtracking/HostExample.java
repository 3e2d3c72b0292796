/*
 * Replays a file of calls against one AdTrackingModule and prints the callback's ret and err for
 * each. For wxPay it prints the broadcasts WXPayEntryActivity sent and whether the activity is
 * finishing. call and payResult are also used by the other tests, so changing what they return
 * changes those tests. Logcat goes to standard output, so the SDK's recorded calls appear between
 * the printed answers.
 */
package com.dorrobex.adtracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.i137723.qfo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: plays the engine's and WeChat's parts over the real classes, one call a line of the
 * file named by -Dcalls, as "<method> <JSON parameters>"; "wxPay {"errCode":N}" plays WeChat
 * returning a pay result. Run: mvn -q test -Dtest=HostExample -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** The engine's part: calls jsmethod_<method> with the script's parameters. */
    static UZModuleContext call(AdTrackingModule module, String method, JSONObject params) throws Exception {
        // The context only holds the parameters and whatever the module answers; the caller reads
        // ret and err from it after invoke returns.
        UZModuleContext moduleContext = new UZModuleContext(params);
        // Looked up by name at run time: an unknown method throws NoSuchMethodException, and an
        // exception thrown inside the method arrives wrapped in InvocationTargetException.
        AdTrackingModule.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, moduleContext);
        return moduleContext;
    }

    /** WeChat's part: sends a pay result through the SDK's channel; returns the intent it starts. */
    public static Intent payResult(Application app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Adds the token key and value that the SDK's own messages carry, so the bundle is taken
        // as one of them.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Under Robolectric the start is recorded, not carried out. This takes that intent so the
        // caller can build the activity from it.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void run() throws Exception {
        // Robolectric's captured logcat, including the SDK's recorded calls, is printed along with
        // this run's own lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        AdTrackingModule module = new AdTrackingModule(new UZWebView(app));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            // Splits at the first run of whitespace only, so JSON containing spaces stays whole; a
            // bare method name gets {}.
            String[] parts = line.trim().split("\\s+", 2);
            JSONObject params = new JSONObject(parts.length > 1 ? parts[1] : "{}");
            System.out.println("> " + line.trim());
            if (parts[0].equals("wxPay")) {
                // Drops earlier broadcasts so only those caused by this pay result are printed.
                shadowOf(app).clearBroadcastIntents();
                Activity activity = Robolectric.buildActivity(WXPayEntryActivity.class,
                        payResult(app, params.optInt("errCode"))).create().get();
                for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                    System.out.println("broadcast " + sent.getAction() + " package " + sent.getPackage()
                            + " errCode " + sent.getIntExtra("errCode", 0));
                }
                System.out.println("finished " + activity.isFinishing());
            } else {
                try {
                    UZModuleContext moduleContext = call(module, parts[0], params);
                    System.out.println("ret " + moduleContext.ret() + " err " + moduleContext.err());
                } catch (NoSuchMethodException e) {
                    System.out.println("no method jsmethod_" + parts[0]);
                }
            }
        }
    }
}
