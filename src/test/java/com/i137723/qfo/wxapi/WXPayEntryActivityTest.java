/*
 * Checks that WXPayEntryActivity turns each pay result into a broadcast to its own package. This
 * holds both for the result it is launched with and for one delivered later through onNewIntent.
 * The activity must also be finishing right after its first create.
 */
package com.i137723.qfo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorrobex.adtracking.HostExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void payResultIsBroadcastToOwnPackageAtLaunchAndOnNewIntent() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, HostExample.payResult(app, -2)).create();
        // The activity is already finishing, yet the new intent below must still be handled.
        assertTrue(controller.get().isFinishing());
        controller.newIntent(HostExample.payResult(app, 0));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        // The order in which the results were sent: the launch first, then the new intent.
        int[] errCodes = {-2, 0};
        for (int i = 0; i < 2; i++) {
            assertEquals("com.i137723.qfo.weixinpay", sent.get(i).getAction());
            assertEquals("com.i137723.qfo", sent.get(i).getPackage());
            // The default 1 matches neither expected code, so a missing extra fails the check.
            assertEquals(errCodes[i], sent.get(i).getIntExtra("errCode", 1));
        }
    }
}
