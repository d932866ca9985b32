package io.privonor.core.net;

/**
 * The local entry of the error path.
 */
public class ErrorEntry extends LogEntry {
    /**
     * The level is fixed at ERROR; the message may end in " - " followed by the throwable text.
     */
    public ErrorEntry(String title) {
        super(title, LogLevel.ERROR);
    }
}
