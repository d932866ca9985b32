/*
 * Keeps the ten most recent log entries in memory and, on error and fatal calls, hands that queue
 * to a ReportSendJob together with the sender. Each method first checks enabledLevels.
 * info(message), error and fatal need it only to be non-empty, while warn, debug and the titled
 * info calls also need their level name in it. Titles are normalized to lowercase dotted form
 * before an entry is built.
 */
package io.privonor.core.net;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BufferedLogger implements Logger {
    /**
     * Concurrent queue, so several threads can add entries. The same queue object is passed to
     * each ReportSendJob.
     */
    private final ConcurrentLinkedQueue<LogEntry> recentEntries;
    private final ReportSender sender;
    /**
     * Used as the entry title for the info calls that take no title of their own.
     */
    private final String classTag;
    /**
     * enabledLevels holds the enabled level names. When LogUtils.isEmpty(enabledLevels) is true,
     * every method logs nothing.
     */
    private final String enabledLevels;

    public BufferedLogger(ReportSender sender, String classTag, String enabledLevels) {
        recentEntries = new ConcurrentLinkedQueue<>();
        this.enabledLevels = enabledLevels;
        this.sender = sender;
        this.classTag = classTag;
    }

    /**
     * Example: " Payment  Failed " trims to "Payment  Failed" and lowercases, then each of the two
     * spaces becomes a dot, giving "payment..failed".
     */
    private static String normalizeTitle(String name) {
        // Each whitespace character inside the name becomes a dot.
        return name.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", ".");
    }

    @Override
    public void info(String message) {
        // Checks only that some level is enabled, not INFO in particular, unlike info(title,
        // message).
        if (!isEnabled()) return;
        addEntry(new InfoEntry(normalizeTitle(classTag)).withMessage(message));
    }

    @Override
    public void error(String title, String message) {
        // Both short error overloads funnel into the five-argument error with ERROR level and no
        // info map.
        error(title, message, null, LogLevel.ERROR, null);
    }

    @Override
    public void error(String title, String message, Throwable throwable, LogLevel level) {
        error(title, message, throwable, level, null);
    }

    void info(String message, Map<String, String> info) {
        if (!isEnabled()) return;
        addEntry(new InfoEntry(normalizeTitle(classTag)).withMessage(message).withInfo(info));
    }

    void error(String title, String message, Throwable throwable, LogLevel level, Map<String, String> info) {
        if (!isEnabled()) return;
        // The throwable text goes only into the buffered entry. The MessageChain passed to the
        // report job is built from the original message.
        StringBuilder messageBuilder = new StringBuilder(message);
        if (throwable != null) {
            messageBuilder.append(" - ").append(throwable.toString());
        }
        // The entry is always an ErrorEntry, whatever level is passed; level reaches only the
        // report job. The entry is added before the job is built, so the queue handed over already
        // holds it.
        addEntry(new ErrorEntry(normalizeTitle(title)).withMessage(messageBuilder.toString()).withInfo(info));
        MessageChain messageChain = new MessageChain(message);
        LogUtils.runInBackground(new ReportSendJob(sender, level, recentEntries, messageChain, throwable).withInfo(info));
    }

    // keeps only the ten most recent entries
    private void addEntry(LogEntry log) {
        // Drops the oldest entry first. With ten queued, an eleventh call removes the head and
        // then appends, leaving ten.
        if (recentEntries.size() >= 10) {
            recentEntries.poll();
        }
        recentEntries.add(log);
    }

    public ReportSender getSender() {
        return sender;
    }

    @Override
    public BufferedLogger getBufferedLogger() {
        return this;
    }

    /**
     * Builds a new ContextLogger around this instance on each call, leaving this logger unchanged.
     */
    @Override
    public Logger withContext(LogContext context) {
        return new ContextLogger(this, context);
    }

    private boolean isEnabled() {
        return !LogUtils.isEmpty(enabledLevels);
    }

    /**
     * Plain substring match on level names, so a name that sits inside another name in
     * enabledLevels also passes.
     */
    private boolean isLevelEnabled(LogLevel level) {
        // If enabledLevels is "ERROR,WARN" and level.toString() yields "WARN", this returns true;
        // for DEBUG it returns false.
        return !LogUtils.isEmpty(enabledLevels) && enabledLevels.contains(level.toString());
    }

    @Override
    public void warn(String title, String message) {
        LogLevel level = LogLevel.WARN;
        // The warn methods gate on WARN and log at WARN.
        if (!isLevelEnabled(level)) return;
        addEntry(new LogEntry(normalizeTitle(title), level).withMessage(message));
    }

    @Override
    public void warn(String title, Throwable throwable) {
        LogLevel level = LogLevel.WARN;
        if (!isLevelEnabled(level)) return;
        addEntry(new LogEntry(normalizeTitle(title), level).withMessage(throwable.toString()));
    }

    @Override
    public void fatal(String title, String message) {
        // Logs as FATAL through fatal(title, message, info), not at WARN.
        fatal(title, message, null);
    }

    public void warn(String title, String message, Map<String, String> info) {
        LogLevel level = LogLevel.WARN;
        if (!isLevelEnabled(level)) return;
        addEntry(new LogEntry(normalizeTitle(title), level).withMessage(message).withInfo(info));
    }

    @Override
    public void warn(String title, String message, Throwable throwable) {
        LogLevel level = LogLevel.WARN;
        if (!isLevelEnabled(level)) return;
        addEntry(new LogEntry(normalizeTitle(title), level).withMessage(message + " - " + throwable.toString()));
    }

    void warn(String title, Throwable throwable, Map<String, String> info) {
        LogLevel level = LogLevel.WARN;
        if (!isLevelEnabled(level)) return;
        addEntry(new LogEntry(normalizeTitle(title), level).withMessage(throwable.toString()).withInfo(info));
    }

    @Override
    public void debug(String title, String message, Throwable throwable) {
        if (!isLevelEnabled(LogLevel.DEBUG)) return;
        // Messages starting with "JSONObject" are dropped before any entry is made; a null message
        // passes this check.
        if (message != null && message.startsWith("JSONObject")) return;
        addEntry(new DebugEntry(normalizeTitle(title)).withMessage(message + " - " + throwable.toString()));
    }

    void warn(String title, String message, Throwable throwable, Map<String, String> info) {
        LogLevel level = LogLevel.WARN;
        if (!isLevelEnabled(level)) return;
        addEntry(new LogEntry(normalizeTitle(title), level).withMessage(message + " - " + throwable.toString()).withInfo(info));
    }

    void info(String title, String message, Map<String, String> info) {
        // Unlike info(message), the titled info calls need INFO to appear in enabledLevels.
        if (!isLevelEnabled(LogLevel.INFO)) return;
        addEntry(new InfoEntry(normalizeTitle(title)).withMessage(message).withInfo(info));
    }

    @Override
    public void info(String title, String message) {
        if (!isLevelEnabled(LogLevel.INFO)) return;
        addEntry(new InfoEntry(normalizeTitle(title)).withMessage(message));
    }

    @Override
    public void error(String title, String message, Throwable throwable) {
        error(title, message, throwable, LogLevel.ERROR, null);
    }

    /**
     * Gated by isEnabled only, so FATAL need not be named in enabledLevels. Like error, it buffers
     * the entry first and then builds a report job, here with no throwable.
     */
    void fatal(String title, String message, Map<String, String> info) {
        if (!isEnabled()) return;
        LogLevel level = LogLevel.FATAL;
        addEntry(new LogEntry(normalizeTitle(title), level).withMessage(message).withInfo(info));
        MessageChain messageChain = new MessageChain(message);
        LogUtils.runInBackground(new ReportSendJob(sender, level, recentEntries, messageChain, null).withInfo(info));
    }

    void debug(String title, String message, Throwable throwable, Map<String, String> info) {
        if (!isLevelEnabled(LogLevel.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) return;
        // The throwable's text is joined to the message with " - ", as in the warn overloads.
        addEntry(new DebugEntry(normalizeTitle(title)).withMessage(message + " - " + throwable.toString()).withInfo(info));
    }

    void debug(String title, String message, Map<String, String> info) {
        if (!isLevelEnabled(LogLevel.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) return;
        addEntry(new DebugEntry(normalizeTitle(title)).withMessage(message).withInfo(info));
    }

    @Override
    public void debug(String title, String message) {
        if (!isLevelEnabled(LogLevel.DEBUG)) return;
        if (message != null && message.startsWith("JSONObject")) return;
        addEntry(new DebugEntry(normalizeTitle(title)).withMessage(message));
    }
}
