/*
 * A LogEntry fixed at INFO level, built from a title alone.
 */
package io.privonor.core.net;

/**
 * An INFO entry.
 */
public class InfoEntry extends LogEntry {
    public InfoEntry(String title) {
        super(title, LogLevel.INFO);
    }
}
