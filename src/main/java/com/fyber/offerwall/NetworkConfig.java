/*
 * Builds a FallbackConfig from a JSON object's top-level entries and attaches a network instance's
 * configuration as its fallback. fromJson copies each key with its value as stored, so nested
 * objects stay JSON objects. setNetworkInstance throws for an instance without a configuration and
 * leaves the fallback unchanged.
 */
package com.fyber.offerwall;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Network configuration read from JSON, falling back to a network instance's configuration.
 */
public final class NetworkConfig extends FallbackConfig {

    public void setNetworkInstance(NetworkInstanceInfo networkInstance) throws NotConfiguredException {
        if (networkInstance.config == null) {
            throw new NotConfiguredException("Network instance " + networkInstance.name + " is not configured");
        }
        fallback = networkInstance.config;
    }

    public static final class Factory {
        public static NetworkConfig fromJson(JSONObject json) {
            NetworkConfig config = new NetworkConfig();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.values.put(key, json.opt(key));
            }
            return config;
        }
    }
}
