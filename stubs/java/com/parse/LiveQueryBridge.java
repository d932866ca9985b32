// Stands in for the Parse LiveQuery Android client: its reach into the SDK (server, keys, session, query and object codecs).
package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveQueryBridge {
    private LiveQueryBridge() {
    }

    // The LiveQuery server shares the REST server's address: http(s) becomes ws(s).
    public static String url() {
        return ParseRESTCommand.server.toString().replaceFirst("^http", "ws");
    }

    public static JSONObject connect() throws JSONException {
        ParsePlugins plugins = ParsePlugins.get();
        return new JSONObject().put("op", "connect").put("applicationId", plugins.applicationId())
                .put("clientKey", plugins.clientKey()).put("sessionToken", ParseUser.getCurrentSessionToken());
    }

    public static JSONObject query(ParseQuery<?> query) throws JSONException {
        JSONObject state = query.getBuilder().build().toJSON(PointerEncoder.get());
        return new JSONObject().put("className", query.getClassName()).put("where", state.optJSONObject("where"));
    }

    public static <T extends ParseObject> T decode(JSONObject object, String className) {
        return ParseObject.fromJSON(object, className, ParseDecoder.get());
    }
}
