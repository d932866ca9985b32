// Stands in for the mediation SDK's pause signal: a named paused flag with listeners told of pauses and resumes.
package com.fyber.fairbid.common.concurrency;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PauseSignal {

    public interface a_2 {
        void a(PauseSignal signal);

        void b(PauseSignal signal);
    }

    public final String a;
    public final AtomicBoolean b = new AtomicBoolean(false);
    public final List<a_2> c = new CopyOnWriteArrayList<>();
    public long d;
    public long e;

    public PauseSignal(String name) {
        this.a = name;
    }
}
