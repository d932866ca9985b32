/*
 * Adapts a BufferedLogger to the Logger interface, adding the bound context's info to every call.
 * Each method forwards its arguments unchanged. getInfo is called again on every call instead of
 * being cached, so each entry gets the context's info as it is at that moment.
 */
package io.privonor.core.net;

/**
 * A logger bound to a context: every entry carries the context's info.
 */
public class ContextLogger implements Logger {
    private final BufferedLogger logger;
    private final LogContext context;

    public ContextLogger(BufferedLogger logger, LogContext context) {
        this.logger = logger;
        this.context = context;
    }

    @Override
    public void info(String message) {
        logger.info(message, context.getInfo());
    }

    @Override
    public void error(String title, String message) {
        // Error calls that give no level are sent as ERROR; the four-argument overload lets the
        // caller choose the level.
        logger.error(title, message, null, LogLevel.ERROR, context.getInfo());
    }

    @Override
    public void error(String title, String message, Throwable throwable, LogLevel level) {
        logger.error(title, message, throwable, level, context.getInfo());
    }

    @Override
    public BufferedLogger getBufferedLogger() {
        return logger;
    }

    @Override
    public Logger withContext(LogContext context) {
        // The new logger is built from the buffered logger and the given context only; this
        // logger's own context is not passed on.
        return logger.withContext(context);
    }

    @Override
    public void warn(String title, String message) {
        logger.warn(title, message, context.getInfo());
    }

    @Override
    public void warn(String title, Throwable throwable) {
        logger.warn(title, throwable, context.getInfo());
    }

    @Override
    public void fatal(String title, String message) {
        logger.fatal(title, message, context.getInfo());
    }

    @Override
    public void warn(String title, String message, Throwable throwable) {
        logger.warn(title, message, throwable, context.getInfo());
    }

    @Override
    public void debug(String title, String message, Throwable throwable) {
        logger.debug(title, message, throwable, context.getInfo());
    }

    @Override
    public void info(String title, String message) {
        logger.info(title, message, context.getInfo());
    }

    @Override
    public void error(String title, String message, Throwable throwable) {
        logger.error(title, message, throwable, LogLevel.ERROR, context.getInfo());
    }

    @Override
    public void debug(String title, String message) {
        logger.debug(title, message, context.getInfo());
    }
}
