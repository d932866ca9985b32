package io.privonor.core.net;

import java.util.Map;

/**
 * A log entry.
 */
public class i {
    public final String a;
    public final LogLevel b;
    public String c;
    public Map<String, String> d;

    public i(String title, LogLevel level) {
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
