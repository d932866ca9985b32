package io.privonor.core.net;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Logger that buffers recent entries in a bounded queue and, for errors and fatals, also hands
 * that queue to the sender.
 */
public class BufferedLogger implements Logger {
    private final ConcurrentLinkedQueue<LogEntry> a;
    private final ReportSender c;
    private final String b;
    /**
     * d holds the enabled level names. When LogUtils.isEmpty(d) is true, every method logs nothing.
     */
    private final String d;

    public BufferedLogger(ReportSender sender, String classTag, String enabledLevels) {
        a = new ConcurrentLinkedQueue<>();
        this.d = enabledLevels;
        this.c = sender;
        b = classTag;
    }

    private static String b(String name) {
        // Each whitespace character inside the name becomes a dot.
        return name.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", ".");
    }

    @Override
    public void a(String message) {
        if (!c()) return;
        // Uses the logger's own class tag as the title.
        a(new InfoEntry(b(b)).withMessage(message));
    }

    @Override
    public void a(String title, String message) {
        a(title, message, null, LogLevel.ERROR, null);
    }

    @Override
    public void a(String title, String message, Throwable throwable, LogLevel level) {
        a(title, message, throwable, level, null);
    }

    void a(String message, Map<String, String> info) {
        if (!c()) return;
        a(new InfoEntry(b(b)).withMessage(message).withInfo(info));
    }

    /**
     * Error path: the local entry gets the throwable text, but the chain sent on gets only the
     * bare message.
     */
    void a(String title, String message, Throwable throwable, LogLevel level, Map<String, String> info) {
        if (!c()) return;
        StringBuilder messageBuilder = new StringBuilder(message);
        if (throwable != null) {
            messageBuilder.append(" - ").append(throwable.toString());
        }
        a(new ErrorEntry(b(title)).withMessage(messageBuilder.toString()).withInfo(info));
        MessageChain messageChain = new MessageChain(message);
        // Passes the live queue, so entries added later may still show up in the send.
        LogUtils.runInBackground(new ReportSendJob(c, level, a, messageChain, throwable).withInfo(info));
    }

    // keeps only the ten most recent entries
    private void a(LogEntry log) {
        // The size check and then the poll are not atomic, so parallel callers can briefly go past
        // ten entries.
        if (a.size() >= 10) {
            a.poll();
        }
        a.add(log);
    }

    public ReportSender b() {
        return c;
    }

    @Override
    public BufferedLogger a() {
        return this;
    }

    @Override
    public Logger a(LogContext context) {
        return new ContextLogger(this, context);
    }

    private boolean c() {
        return !LogUtils.isEmpty(d);
    }

    /**
     * Plain substring match on level names, so a name that sits inside another name in d also
     * passes.
     */
    private boolean a(LogLevel level) {
        return !LogUtils.isEmpty(d) && d.contains(level.toString());
    }

    @Override
    public void b(String title, String message) {
        LogLevel level = LogLevel.WARN;
        // The methods below gate on WARN and log at WARN, whatever their error-like names.
        if (!a(level)) return;
        a(new LogEntry(b(title), level).withMessage(message));
    }

    @Override
    public void a(String title, Throwable throwable) {
        LogLevel level = LogLevel.WARN;
        if (!a(level)) return;
        a(new LogEntry(b(title), level).withMessage(throwable.toString()));
    }

    @Override
    public void c(String title, String message) {
       // Logs as FATAL through d, not at WARN.
       d(title, message, null);
    }

    public void c(String title, String message, Map<String, String> info) {
        LogLevel level = LogLevel.WARN;
        if (!a(level)) return;
        a(new LogEntry(b(title), level).withMessage(message).withInfo(info));
    }

    @Override
    public void a(String title, String message, Throwable throwable) {
        LogLevel level = LogLevel.WARN;
        if (!a(level)) return;
        a(new LogEntry(b(title), level).withMessage(message + " - " + throwable.toString()));
    }

    void a(String title, Throwable throwable, Map<String, String> info) {
        LogLevel level = LogLevel.WARN;
        if (!a(level)) return;
        a(new LogEntry(b(title), level).withMessage(throwable.toString()).withInfo(info));
    }

    @Override
    public void b(String title, String message, Throwable throwable) {
        // DEBUG entries whose message starts with "JSONObject" are dropped. A null throwable
        // throws on toString.
        if (!a(LogLevel.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) return;
        a(new DebugEntry(b(title)).withMessage(message + " - " + throwable.toString()));
    }

    void b(String title, String message, Throwable throwable, Map<String, String> info) {
        LogLevel level = LogLevel.WARN;
        if (!a(level)) return;
        a(new LogEntry(b(title), level).withMessage(message + " - " + throwable.toString()).withInfo(info));

    }

    void b(String title, String message, Map<String, String> info) {
        if (!a(LogLevel.INFO)) return;
        a(new InfoEntry(b(title)).withMessage(message).withInfo(info));
    }

    @Override
    public void e(String title, String message) {
        if (!a(LogLevel.INFO)) return;
        a(new InfoEntry(b(title)).withMessage(message));
    }

    @Override
    public void c(String title, String message, Throwable throwable) {
        // Same as the two-argument error overload but keeps the throwable text.
        a(title, message, throwable, LogLevel.ERROR, null);
    }

    void d(String title, String message, Map<String, String> info) {
        if (!c()) return;
        // FATAL skips the per-level check and only needs logging enabled.
        LogLevel level = LogLevel.FATAL;
        a(new LogEntry(b(title), level).withMessage(message).withInfo(info));
        MessageChain messageChain = new MessageChain(message);
        LogUtils.runInBackground(new ReportSendJob(c, level, a, messageChain, null).withInfo(info));
    }

    void a(String title, String message, Throwable throwable, Map<String, String> info) {
        if (!a(LogLevel.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) return;
        a(new DebugEntry(
                b(
                        title)).withMessage(message + " - " + throwable.toString()).withInfo(info));
    }

    void a(String title, String message, Map<String, String> info) {
        if (!a(LogLevel.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) return;
        a(new DebugEntry(b(title)).withMessage(message).withInfo(info));
    }

    @Override
    public void d(String title, String message) {
        if (!a(LogLevel.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) return;
        a(new DebugEntry(b(title)).withMessage(message));
    }
}
