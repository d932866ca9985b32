/*
 * A LogEntry fixed at DEBUG level, built from a title alone.
 */
package io.privonor.core.net;

/**
 * A DEBUG entry.
 */
public class DebugEntry extends LogEntry {
    public DebugEntry(String title) {
        super(title, LogLevel.DEBUG);
    }
}
