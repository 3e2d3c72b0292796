// Stand-in for the hybrid-app engine's call context: made from the parameters object that the
// script passed; what a module answers is kept for the script's callback to read as ret and err.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

    private final JSONObject params;
    private JSONObject ret;
    private JSONObject err;

    public UZModuleContext(JSONObject params) {
        this.params = params;
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public int optInt(String name) {
        return params.optInt(name);
    }

    /**
     * The delete flag is ignored and nothing reaches a script; the answer is only kept for ret(),
     * whereas the engine's context passes it to the script's callback.
     */
    public void success(JSONObject ret, boolean delete) {
        this.ret = ret;
    }

    /**
     * A later answer on the same context overwrites the earlier one. A success after an error
     * leaves the old err in place.
     */
    public void error(JSONObject ret, JSONObject err, boolean delete) {
        this.ret = ret;
        this.err = err;
    }

    public JSONObject ret() {
        return ret;
    }

    public JSONObject err() {
        return err;
    }
}
