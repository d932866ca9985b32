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
    public void a(String message) {
        logger.a(message, context.getInfo());
    }

    @Override
    public void a(String title, String message) {
        logger.a(title, message, null, LogLevel.ERROR, context.getInfo());
    }

    @Override
    public void a(String title, String message, Throwable throwable, LogLevel level) {
        logger.a(title, message, throwable, level, context.getInfo());
    }

    @Override
    public BufferedLogger a() {
        return logger;
    }

    @Override
    public Logger a(LogContext context) {
        return logger.a(context);
    }

    @Override
    public void b(String title, String message) {
        logger.c(title, message, context.getInfo());
    }

    @Override
    public void a(String title, Throwable throwable) {
        logger.a(title, throwable, context.getInfo());
    }

    @Override
    public void c(String title, String message) {
        logger.d(title, message, context.getInfo());
    }

    @Override
    public void a(String title, String message, Throwable throwable) {
        logger.b(title, message, throwable, context.getInfo());
    }

    @Override
    public void b(String title, String message, Throwable throwable) {
        logger.a(title, message, throwable, context.getInfo());
    }

    @Override
    public void e(String title, String message) {
        logger.b(title, message, context.getInfo());
    }

    @Override
    public void c(String title, String message, Throwable throwable) {
        logger.a(title, message, throwable, LogLevel.ERROR, context.getInfo());
    }

    @Override
    public void d(String title, String message) {
        logger.a(title, message, context.getInfo());
    }
}
