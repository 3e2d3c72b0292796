/*
 * Drives AdTrackingModule through HostExample.call the way the engine does. It then reads what
 * reached the TalkingDataAppCpa class from its logcat lines. sdkCalls clears those lines after
 * each look, so every check sees only the calls made by its own method. Each JSON parameter object
 * must give exactly one expected SDK call. An onCustEvent outside 1 to 10 must answer an error and
 * reach no SDK call at all.
 */
package com.dorrobex.adtracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTrackingModuleTest {

    /**
     * One module serves every call in a test, and Robolectric's application gives the web view its
     * Context.
     */
    private final AdTrackingModule module = new AdTrackingModule(new UZWebView(RuntimeEnvironment.getApplication()));

    /** Calls the method as the engine does; checks the callback's success and what reached the SDK. */
    private void succeeds(String method, String params, String... expectedCalls) throws Exception {
        UZModuleContext moduleContext = HostExample.call(module, method, new JSONObject(params));
        assertTrue(moduleContext.ret().getBoolean("status"));
        assertNull(moduleContext.err());
        // Comparing whole lists means the method must reach the SDK exactly these times, in this
        // order, and nothing more.
        assertEquals(List.of(expectedCalls), sdkCalls());
    }

    /** What reached the ad SDK, one call a line, since the last look. */
    private List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataAppCpa")) {
            calls.add(item.msg);
        }
        // Without clearing, a later succeeds in the same test would also see the lines of earlier
        // calls.
        ShadowLog.clear();
        return calls;
    }

    @Test
    public void testAnswersSuccess() throws Exception {
        succeeds("test", "{}");
    }

    @Test
    public void initForwardsAppIdAndChannel() throws Exception {
        succeeds("init", "{\"appid\":\"A1\",\"channelId\":\"store\"}", "init(A1, store)");
    }

    @Test
    public void userEventsForwardTheirValue() throws Exception {
        succeeds("onRegister", "{\"userId\":\"u1\"}", "onRegister(u1)");
        succeeds("onLogin", "{\"userId\":\"u2\"}", "onLogin(u2)");
        succeeds("onReceiveDeepLink", "{\"deepLink\":\"app://open\"}", "onReceiveDeepLink(app://open)");
    }

    @Test
    public void onPayForwardsEveryValue() throws Exception {
        succeeds("onPay", "{\"userId\":\"u1\",\"orderId\":\"o1\",\"amount\":12,\"currency\":\"CNY\",\"payType\":\"Alipay\"}", "onPay(u1, o1, 12, CNY, Alipay)");
    }

    @Test
    public void onCustEventCallsTheNumberedEvent() throws Exception {
        for (int event = 1; event <= 10; event++) {
            // For example, event 3 must reach onCustEvent3() and no other event.
            succeeds("onCustEvent", "{\"event\":" + event + "}", "onCustEvent" + event + "()");
        }
    }

    @Test
    public void onCustEventOutOfRangeAnswersErrorWithoutSdkCall() throws Exception {
        // 0 and 11 are the values just outside 1 to 10.
        for (int event : new int[] {0, 11}) {
            UZModuleContext moduleContext = HostExample.call(module, "onCustEvent", new JSONObject("{\"event\":" + event + "}"));
            assertEquals(false, moduleContext.ret().getBoolean("status"));
            assertEquals("event must [1-10]", moduleContext.err().getString("msg"));
        }
        // Checked once after the loop: neither out-of-range call may have reached the SDK.
        assertEquals(List.of(), sdkCalls());
    }
}
