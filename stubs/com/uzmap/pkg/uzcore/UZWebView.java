// Stand-in for the hybrid-app engine's web view, which cannot be had here: it only carries the
// Context that the engine runs the modules on.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZWebView {

    private final Context context;

    public UZWebView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
