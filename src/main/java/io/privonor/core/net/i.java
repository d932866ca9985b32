package io.privonor.core.net;

import java.util.Map;

/**
 * A log entry.
 */
public class i {
    public final String a;
    public final t b;
    public String c;
    public Map<String, String> d;

    public i(String title, t level) {
        a = title;
        b = level;
    }

    public i a(String message) {
        c = message;
        return this;
    }

    public i a(Map<String, String> info) {
        d = info;
        return this;
    }
}
