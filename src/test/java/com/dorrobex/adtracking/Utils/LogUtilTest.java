/*
 * Checks LogUtil against Robolectric's captured logcat and its external storage. It covers each
 * call's level and tag, the whole-second gap that logTimeCamp puts before a message, and that
 * writeToFile appends dated lines to .timer/info.log only while debug is on.
 */
package com.dorrobex.adtracking.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    private static void assertLogged(int level, String tag, String msg) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Only the newest line is checked, so each assert must come straight after its own log
        // call.
        ShadowLog.LogItem last = logs.get(logs.size() - 1);
        assertEquals(level, last.type);
        assertEquals(tag, last.tag);
        assertEquals(msg, last.msg);
    }

    @Test
    public void logcatCallsUseTheirLevelAndTag() {
        LogUtil.log("pay", null);
        // A null message is logged as the text "null".
        assertLogged(Log.INFO, "pay", "null");
        LogUtil.logi("i");
        assertLogged(Log.INFO, "uz_adTracking", "i");
        LogUtil.logd("d");
        assertLogged(Log.DEBUG, "uz_adTracking", "d");
        LogUtil.logw("w");
        assertLogged(Log.WARN, "uz_adTracking", "w");
        LogUtil.loge("e");
        assertLogged(Log.ERROR, "uz_adTracking", "e");
        LogUtil.logv("v");
        assertLogged(Log.VERBOSE, "uz_adTracking", "v");
    }

    @Test
    public void logTimeCampPrefixesWholeSecondsSinceLastCall() {
        // Setting the last time 2500 ms back yields "2s", showing the gap is cut to whole seconds
        // rather than rounded up.
        LogUtil.sLastTimeCamp = System.currentTimeMillis() - 2500;
        LogUtil.logTimeCamp("first");
        assertLogged(Log.VERBOSE, "uz_adTracking", "2s, first");
        // The first call reset the last time, so this call a moment later shows 0s.
        LogUtil.logTimeCamp("second");
        assertLogged(Log.VERBOSE, "uz_adTracking", "0s, second");
    }

    @Test
    public void writeToFileAppendsDatedLinesUntilDebugIsOff() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), ".timer");
        // The folder must not exist yet, so writeToFile is what creates it.
        assertFalse(folder.exists());
        File log = new File(folder, "info.log");
        try {
            LogUtil.writeToFile("one");
            LogUtil.writeToFile("two");
            LogUtil.setDebug(false);
            LogUtil.writeToFile("three");
        } finally {
            // Debug is set through a static call and would otherwise stay off for later tests.
            LogUtil.setDebug(true);
        }
        List<String> lines = Files.readAllLines(log.toPath());
        assertEquals(2, lines.size());
        // The pattern is a four-digit year, month and day with dashes, a space, and a time with
        // dashes, then a colon and the message.
        assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d:one"));
        assertTrue(lines.get(1), lines.get(1).endsWith(":two"));
    }
}
