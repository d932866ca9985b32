/*
 * Tests BufferedLogger through a ReportSender lambda that queues each report so a test can wait
 * for it. An error or fatal call sends a report holding the last ten buffered entries, the bare
 * message chain, the throwable and any context info. The level string decides what is kept. With
 * "ERROR", info and debug calls are dropped. With an empty or null string, nothing is kept or
 * sent.
 */
package io.privonor.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LoggerTest {
    private static final String ALL = "ERROR WARN DEBUG INFO FATAL";

    /**
     * Holds the five arguments of one ReportSender call so a test can assert on them after the
     * send.
     */
    private static class Report {
        final LogLevel level;
        final List<LogEntry> recent;
        final MessageChain chain;
        final Throwable throwable;
        final Map<String, String> info;

        Report(LogLevel level, List<LogEntry> recent, MessageChain chain, Throwable throwable, Map<String, String> info) {
            this.level = level;
            this.recent = recent;
            this.chain = chain;
            this.throwable = throwable;
            this.info = info;
        }
    }

    /**
     * Shared by all reports of one test instance, in the order they were sent, which the last test
     * relies on.
     */
    private final LinkedBlockingQueue<Report> sent = new LinkedBlockingQueue<>();
    private final ReportSender sender = (level, recent, chain, throwable, info) -> sent.add(new Report(level, recent, chain, throwable, info));

    /**
     * Waits up to five seconds, so a report sent off the test thread is still seen; it fails with
     * "nothing sent" if none arrives.
     */
    private Report nextReport() throws InterruptedException {
        Report report = sent.poll(5, TimeUnit.SECONDS);
        assertTrue("nothing sent", report != null);
        return report;
    }

    @Test
    public void anErrorSendsTheTenMostRecentEntriesAndTheBareMessage() throws Exception {
        BufferedLogger logger = new BufferedLogger(sender, "Tag", ALL);
        // Twelve info entries plus the error make 13, more than the ten a report carries.
        for (int n = 1; n <= 12; n++) logger.info("Title " + n, "m" + n);
        IllegalStateException boom = new IllegalStateException("boom");
        logger.error(" Net ", "failed", boom);

        Report report = nextReport();
        assertEquals(LogLevel.ERROR, report.level);
        assertEquals(10, report.recent.size());
        // The last ten of 13 are m4 to m12 (nine entries) plus the error, so m4 comes first.
        assertEquals("m4", report.recent.get(0).message);
        LogEntry error = report.recent.get(9);
        // The title " Net " is trimmed and lowercased to "net".
        assertEquals("net", error.title);
        // The buffered entry joins the message and the throwable's toString with " - ", while the
        // report's chain below keeps the bare message.
        assertEquals("failed - " + boom, error.message);
        assertEquals("failed", report.chain.message);
        assertSame(boom, report.throwable);
    }

    @Test
    public void aFatalIsSentWithItsLevelAndAContextLoggerAddsItsInfo() throws Exception {
        // Only FATAL is named here, yet the error call further down is still kept and reported,
        // since its recent list holds two entries.
        BufferedLogger logger = new BufferedLogger(sender, "Tag", "FATAL");
        logger.fatal("Init", "dead");
        Report fatal = nextReport();
        assertEquals(LogLevel.FATAL, fatal.level);
        assertEquals(LogLevel.FATAL, fatal.recent.get(0).level);
        // fatal takes no throwable here, so the report carries none.
        assertNull(fatal.throwable);

        Map<String, String> context = Collections.singletonMap("placement", "wall");
        // withContext takes a supplier of the info map, and both the report and the buffered entry
        // carry the map.
        logger.withContext(() -> context).error("Load", "timeout");
        Report error = nextReport();
        assertEquals("timeout", error.chain.message);
        assertEquals(context, error.info);
        // The context logger writes into the same buffer as the fatal entry before it, so the
        // error sits at index 1.
        assertEquals(context, error.recent.get(1).info);
    }

    @Test
    public void nothingIsKeptOrSentWhenNoLevelIsEnabled() throws Exception {
        // Both an empty and a null level string must turn the logger off. A report from either
        // would come first in the queue and break the check below.
        for (String none : new String[]{"", null}) {
            BufferedLogger off = new BufferedLogger(sender, "Tag", none);
            off.info("Title", "info");
            off.error("Title", "error");
            off.fatal("Title", "fatal");
        }
        // reports go out in order, so the first one is this logger's
        BufferedLogger errorsOnly = new BufferedLogger(sender, "Tag", "ERROR");
        errorsOnly.info("Title", "info");
        errorsOnly.debug("Title", "debug");
        errorsOnly.error("Title", "error");
        Report report = nextReport();
        assertEquals("error", report.chain.message);
        // recent holds only the error, because with only ERROR named the info and debug calls were
        // not kept.
        assertEquals(1, report.recent.size());
    }
}
