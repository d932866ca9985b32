/*
 * Carries the fixed parts of one report and hands them to a ReportSender when run. The queue of
 * recent entries is shared, not copied, until run takes a snapshot, so entries added between
 * creating the job and running it are included.
 */
package io.privonor.core.net;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The send job of an error or fatal report. The recent entries are read when it runs.
 */
public class ReportSendJob implements Runnable {
    private final ReportSender sender;
    private final LogLevel level;
    private final ConcurrentLinkedQueue<LogEntry> recent;
    private final MessageChain messageChain;
    private final Throwable throwable;
    private Map<String, String> info;

    public ReportSendJob(ReportSender sender, LogLevel level, ConcurrentLinkedQueue<LogEntry> recent, MessageChain messageChain, Throwable throwable) {
        this.sender = sender;
        this.level = level;
        this.recent = recent;
        this.messageChain = messageChain;
        this.throwable = throwable;
    }

    /**
     * Optional; if it is never called, the sender receives a null info map.
     */
    public ReportSendJob withInfo(Map<String, String> info) {
        this.info = info;
        return this;
    }

    @Override
    public void run() {
        sender.send(level, new ArrayList<>(recent), messageChain, throwable, info);
    }
}
