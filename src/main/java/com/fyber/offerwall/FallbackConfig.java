package com.fyber.offerwall;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value configuration; a key it lacks is read from its fallback configuration.
 */
public class FallbackConfig {

    public final Map<String, Object> values = new HashMap<>();
    public FallbackConfig fallback;

    public Object get(String key) {
        Object value = values.get(key);
        // A key mapped to null counts as missing, so it also falls through the fallback chain.
        return value == null && fallback != null ? fallback.get(key) : value;
    }

    /**
     * Thrown when a network instance has no configuration.
     */
    public static final class NotConfiguredException extends Exception {
        public NotConfiguredException(String message) {
            super(message);
        }
    }
}
