/*
 * Logging contract implemented by ContextLogger: levelled methods that take a title and a message,
 * some with a throwable. It also gives access to the underlying BufferedLogger and derives a
 * logger bound to a LogContext.
 */
package io.privonor.core.net;

/**
 * The SDK's logger.
 */
public interface Logger {
    void info(String message);

    void error(String title, String message);

    void error(String title, String message, Throwable throwable, LogLevel level);

    BufferedLogger getBufferedLogger();

    Logger withContext(LogContext context);

    void warn(String title, String message);

    void warn(String title, Throwable throwable);

    void fatal(String title, String message);

    void warn(String title, String message, Throwable throwable);

    void debug(String title, String message, Throwable throwable);

    void info(String title, String message);

    void error(String title, String message, Throwable throwable);

    void debug(String title, String message);
}
