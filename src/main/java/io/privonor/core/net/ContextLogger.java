package io.privonor.core.net;

/**
 * A logger bound to a context: every entry carries the context's info.
 */
public class ContextLogger implements s {
    private final a0 a;
    private final LogContext b;

    public ContextLogger(a0 logger, LogContext context) {
        a = logger;
        b = context;
    }

    @Override
    public void a(String message) {
        a.a(message, b.getInfo());
    }

    @Override
    public void a(String title, String message) {
        a.a(title, message, null, LogLevel.ERROR, b.getInfo());
    }

    @Override
    public void a(String title, String message, Throwable throwable, LogLevel level) {
        a.a(title, message, throwable, level, b.getInfo());
    }

    @Override
    public a0 a() {
        return a;
    }

    @Override
    public s a(LogContext context) {
        return a.a(context);
    }

    @Override
    public void b(String title, String message) {
        a.c(title, message, b.getInfo());
    }

    @Override
    public void a(String title, Throwable throwable) {
        a.a(title, throwable, b.getInfo());
    }

    @Override
    public void c(String title, String message) {
        a.d(title, message, b.getInfo());
    }

    @Override
    public void a(String title, String message, Throwable throwable) {
        a.b(title, message, throwable, b.getInfo());
    }

    @Override
    public void b(String title, String message, Throwable throwable) {
        a.a(title, message, throwable, b.getInfo());
    }

    @Override
    public void e(String title, String message) {
        a.b(title, message, b.getInfo());
    }

    @Override
    public void c(String title, String message, Throwable throwable) {
        a.a(title, message, throwable, LogLevel.ERROR, b.getInfo());
    }

    @Override
    public void d(String title, String message) {
        a.a(title, message, b.getInfo());
    }
}
