/*
 * Static helpers: a null-or-empty string check, and one shared daemon thread that runs send jobs
 * in the order they are submitted.
 */
package io.privonor.core.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogUtils {
    /**
     * Daemon threads do not keep the JVM alive, so jobs still queued at exit never run.
     */
    private static final ExecutorService SEND_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "privonor-send");
        thread.setDaemon(true);
        return thread;
    });

    private LogUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    // runs the send job off the caller's thread
    public static void runInBackground(Runnable job) {
        SEND_EXECUTOR.execute(job);
    }
}
