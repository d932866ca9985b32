package com.fyber.offerwall;

/**
 * A network instance: its name and its configuration, null when it is not configured.
 */
public final class NetworkInstanceInfo {

    public final String name;
    /**
     * Null means not configured; NetworkConfig.setNetworkInstance then throws
     * NotConfiguredException.
     */
    public final FallbackConfig config;

    public NetworkInstanceInfo(String name, FallbackConfig config) {
        this.name = name;
        this.config = config;
    }
}
