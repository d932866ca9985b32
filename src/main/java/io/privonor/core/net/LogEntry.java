/*
 * Title and level are fixed at construction. Message and info start as null and are set by the
 * chainable with methods, which change this entry and return it.
 */
package io.privonor.core.net;

import java.util.Map;

/**
 * A log entry.
 */
public class LogEntry {
    public final String title;
    public final LogLevel level;
    public String message;
    public Map<String, String> info;

    public LogEntry(String title, LogLevel level) {
        this.title = title;
        this.level = level;
    }

    public LogEntry withMessage(String message) {
        this.message = message;
        return this;
    }

    public LogEntry withInfo(Map<String, String> info) {
        this.info = info;
        return this;
    }
}
