/*
 * Static logging helpers: the log methods send messages to the Android log, logTimeCamp reports
 * whole seconds since its previous call, and writeToFile appends timestamped lines to a file under
 * external storage while IN_DEBUG is true.
 */
package com.dorrobex.adtracking.Utils;

import android.util.Log;

import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 测试用的log输出
 */
public class LogUtil {

    private static final boolean DEBUG = true;
    private static final String TAG = "uz_adTracking";
    static long sLastTimeCamp = System.currentTimeMillis();

    /**
     * The TAG parameter shadows the class constant, so this method logs under the caller's tag.
     */
    public static void log(String TAG,String message)
    {
        // Concatenating with an empty string turns a null message into the text null.
        Log.i(TAG, "" + message);
    }

    public static void logi(String message)
    {
        Log.i(TAG, "" + message);
    }

    public static void logd(String message)
    {
        Log.d(TAG, "" + message);
    }

    public static void logw(String message)
    {
        Log.w(TAG, "" + message);
    }

    public static void loge(String message)
    {
        Log.e(TAG, "" + message);
    }

    public static void logv(String message)
    {
        Log.v(TAG, "" + message);
    }


    public static void logTimeCamp(String message)
    {
        long now = System.currentTimeMillis();
        // Integer division truncates, so 2500 ms since the last call logs 2s, and the first call
        // measures from class loading.
        int step = (int) ((now - sLastTimeCamp) / 1000);
        sLastTimeCamp = now;

        Log.v(TAG, step + "s, " + message);
    }


    private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());
    private static String nowTimeFormatStr(){
        return formatter.format(new Date());
    }

    private static boolean IN_DEBUG = true;
    /**
     * Affects only writeToFile, since the other log methods ignore this flag.
     */
    public static void setDebug(boolean flag){
        IN_DEBUG = flag;
    }

    public static final void writeToFile(String content){
        if(IN_DEBUG){
            LogUtil.logv(content);
            try {
                String infoPath = UZUtility.getExternaStoragePath()+".timer/";
                File path  = new File(infoPath,"info.log");
                if (!path.getParentFile().exists())
                    path.getParentFile().mkdirs();
                // Opened in append mode so each call adds a line instead of replacing the file.
                FileOutputStream fos = new FileOutputStream(path, true);
                try {
                    fos.write((nowTimeFormatStr()+":"+ content + "\n").getBytes());
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                // Any failure is printed and swallowed, so callers never learn whether the line
                // was written.
                e.printStackTrace();
            }
        }
    }
}
