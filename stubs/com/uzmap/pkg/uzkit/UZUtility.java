// Stand-in for the hybrid-app engine's utility class: the external storage root, ending in '/'.
package com.uzmap.pkg.uzkit;

import android.os.Environment;

public class UZUtility {

    public static String getExternaStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
