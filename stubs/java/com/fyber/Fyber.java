// Stands in for the vendor's legacy offer wall SDK entry point: keeps the settings the offer wall is opened with.
package com.fyber;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class Fyber {

    private static volatile Fyber started;

    public final String appId;
    public String userId;
    public String securityToken;
    public final Map<String, String> parameters = new HashMap<>();

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    // The settings in force, or null before start().
    public static Fyber getStarted() {
        return started;
    }

    public Fyber withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Fyber withParameters(Map<String, String> parameters) {
        this.parameters.putAll(parameters);
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    public Fyber start() {
        started = this;
        return this;
    }
}
