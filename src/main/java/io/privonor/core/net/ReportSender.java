package io.privonor.core.net;

import java.util.List;
import java.util.Map;

/**
 * Sends error and fatal reports: the level, the recent entries, the message chain, the throwable
 * (may be null) and the info map (may be null).
 */
public interface ReportSender {
    /**
     * This is called on the single send thread, with recent as its own list copy.
     */
    void send(LogLevel level, List<LogEntry> recent, MessageChain messageChain, Throwable throwable, Map<String, String> info);
}
