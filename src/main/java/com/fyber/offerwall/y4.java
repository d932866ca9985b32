package com.fyber.offerwall;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value configuration; a key it lacks is read from its fallback configuration.
 */
public class y4 {

    public final Map<String, Object> a = new HashMap<>();
    public y4 b;

    public Object a(String key) {
        Object value = a.get(key);
        return value == null && b != null ? b.a(key) : value;
    }

    /**
     * Thrown when a network instance has no configuration.
     */
    public static final class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
