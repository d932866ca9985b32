package io.privonor.core.net;

/**
 * The SDK's logger.
 */
public interface Logger {
    void a(String message);

    void a(String title, String message);

    void a(String title, String message, Throwable throwable, LogLevel level);

    BufferedLogger a();

    Logger a(LogContext context);

    void b(String title, String message);

    void a(String title, Throwable throwable);

    void c(String title, String message);

    void a(String title, String message, Throwable throwable);

    void b(String title, String message, Throwable throwable);

    void e(String title, String message);

    void c(String title, String message, Throwable throwable);

    void d(String title, String message);
}
