package io.privonor.core.net;

import java.util.Map;

/**
 * A log entry.
 */
public class LogEntry {
    public final String a;
    public final LogLevel b;
    public String c;
    public Map<String, String> d;

    public LogEntry(String title, LogLevel level) {
        a = title;
        b = level;
    }

    public LogEntry a(String message) {
        c = message;
        return this;
    }

    public LogEntry a(Map<String, String> info) {
        d = info;
        return this;
    }
}
