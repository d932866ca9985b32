package com.fyber.offerwall;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Network configuration read from JSON, falling back to a network instance's configuration.
 */
public final class nd extends y4 {

    public void a(dh networkInstance) throws y4.a_2 {
        if (networkInstance.b == null) {
            throw new y4.a_2("Network instance " + networkInstance.a + " is not configured");
        }
        b = networkInstance.b;
    }

    public static final class a_2 {
        public static nd a(JSONObject json) {
            nd config = new nd();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.a.put(key, json.opt(key));
            }
            return config;
        }
    }
}
