package io.privonor.core.net;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The send job of an error or fatal report. The recent entries are read when it runs.
 */
public class ReportSendJob implements Runnable {
    private final ReportSender a;
    private final LogLevel b;
    private final ConcurrentLinkedQueue<LogEntry> c;
    private final MessageChain d;
    private final Throwable e;
    private Map<String, String> f;

    public ReportSendJob(ReportSender sender, LogLevel level, ConcurrentLinkedQueue<LogEntry> recent, MessageChain messageChain, Throwable throwable) {
        a = sender;
        b = level;
        c = recent;
        d = messageChain;
        e = throwable;
    }

    public ReportSendJob a(Map<String, String> info) {
        f = info;
        return this;
    }

    @Override
    public void run() {
        a.send(b, new ArrayList<>(c), d, e, f);
    }
}
