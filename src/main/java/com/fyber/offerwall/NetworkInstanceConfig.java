/*
 * Builds a NetworkConfig from an empty JSON object and attaches the given network instance; if the
 * instance is not configured, the exception is only logged and construction still completes.
 */
package com.fyber.offerwall;

import com.fyber.fairbid.internal.Logger;

import org.json.JSONObject;

public final class NetworkInstanceConfig extends FallbackConfig {
    public final NetworkConfig networkConfig = NetworkConfig.Factory.fromJson(new JSONObject());

    public NetworkInstanceConfig(NetworkInstanceInfo networkInstance) {
        try {
            networkConfig.setNetworkInstance(networkInstance);
        } catch (NotConfiguredException notConfiguredException) {
            Logger.debug("There's not gonna be a default fallback value for the non configured Network Instance");
        }
    }
}
