// Stands in for the mediation SDK's settable future: a result set once, handed to listeners on their executors.
package com.fyber.fairbid.common.concurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SettableFuture<V> {

    public interface Listener<V> {
        void onComplete(V result, Throwable error);
    }

    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private V value;
    private Throwable error;

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    public boolean set(V value) {
        return complete(value, null);
    }

    public boolean setException(Throwable error) {
        return complete(null, error);
    }

    private boolean complete(V value, Throwable error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) return false;
            done = true;
            this.value = value;
            this.error = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Runnable listener : toRun) listener.run();
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (error != null) throw new ExecutionException(error);
        return value;
    }

    // A Kotlin function rather than a Runnable, so Kotlin tells a no-argument lambda from a Listener one.
    public void addListener(Function0<Unit> listener, Executor executor) {
        Runnable run = () -> executor.execute(listener::invoke);
        synchronized (this) {
            if (!done) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    public void addListener(Listener<V> listener, Executor executor) {
        addListener(() -> {
            listener.onComplete(value, error);
            return Unit.INSTANCE;
        }, executor);
    }
}
