// Stands in for the mediation SDK's pause signal: a named paused flag with listeners told of pauses and resumes.
package com.fyber.fairbid.common.concurrency;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PauseSignal {

    public interface Listener {
        void onResume(PauseSignal signal);

        void onPause(PauseSignal signal);
    }

    public final String name;
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public long pauseTimeMs;
    public long resumeTimeMs;

    public PauseSignal(String name) {
        this.name = name;
    }
}
