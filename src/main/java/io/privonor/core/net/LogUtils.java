package io.privonor.core.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogUtils {
    private static final ExecutorService a = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "privonor-send");
        thread.setDaemon(true);
        return thread;
    });

    private LogUtils() {
    }

    public static boolean a(String value) {
        return value == null || value.isEmpty();
    }

    // runs the send job off the caller's thread
    public static void a(Runnable job) {
        a.execute(job);
    }
}
