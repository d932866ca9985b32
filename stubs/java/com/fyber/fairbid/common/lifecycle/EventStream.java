// Stands in for the mediation SDK's display event stream: events sent to it, the first one kept in a future.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.common.concurrency.SettableFuture;

public final class EventStream<T> {

    public final SettableFuture<T> firstEventFuture = SettableFuture.create();

    public void sendEvent(T event) {
        firstEventFuture.set(event);
    }
}
