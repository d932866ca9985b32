/*
 * Turns activity pause and resume callbacks into app-wide pause and resume events, with the pause
 * delayed by pauseDelayMs. A pause posts a delayed message on the main looper. If no resume
 * removes that message first, handleMessage marks the signal paused, records the time and notifies
 * the listeners. A resume cancels any pending message and, when the signal was paused, clears the
 * flag, records the resume time and notifies the listeners. Compare-and-set on the paused flag
 * keeps each transition from firing twice.
 */
package com.fyber.offerwall;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fyber.fairbid.common.concurrency.PauseSignal;
import com.fyber.fairbid.internal.Logger;

import java.util.Locale;

public class DelayedPauseSignal extends PauseSignal implements Application.ActivityLifecycleCallbacks {

    /**
     * The only message code that this handler's callback acts on.
     */
    private static final int MSG_ON_PAUSE = 123;

    public final int pauseDelayMs;

    public final Handler handler;

    public DelayedPauseSignal(int pauseDelayMs, String name) {
        super(name);
        this.pauseDelayMs = pauseDelayMs;
        // Messages are handled on the main thread, and the callback acts only on MSG_ON_PAUSE.
        this.handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    private boolean handleMessage(Message message) {
        if (message.what == MSG_ON_PAUSE) {
            if (paused.compareAndSet(false, true)) {
                Logger.info(
                        String.format(
                                Locale.ENGLISH,
                                "PauseSignal \"%s\" is pausing...",
                                name
                        )
                );
                pauseTimeMs = System.currentTimeMillis();
                // The resume time starts equal to the pause time until a resume records its own.
                resumeTimeMs = pauseTimeMs;
                for (PauseSignal.Listener listener : listeners) {
                    listener.onPause(this);
                }
            }
            // Returning true marks the message as handled; returning false lets the Handler
            // process other messages itself.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Schedules at most one pending pause and none while already paused, so quick activity
        // switches within the delay never pause.
        if (!handler.hasMessages(MSG_ON_PAUSE) && !paused.get()) {
            // With pauseDelayMs of 500, a pause at 0 followed by a resume at 300 cancels the
            // message, so no pause happens; a resume at 600 comes after the pause and fires
            // onResume.
            handler.sendEmptyMessageDelayed(MSG_ON_PAUSE, pauseDelayMs);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Any pending pause is dropped first, so a resume within the delay cancels the pause entirely.
        handler.removeMessages(MSG_ON_PAUSE);

        if (paused.compareAndSet(true, false)) {
            resumeTimeMs = System.currentTimeMillis();
            // The paused flag was just set to false, so the logged duration is resumeTimeMs -
            // pauseTimeMs.
            Logger.info(
                    String.format(
                            Locale.ENGLISH,
                            "PauseSignal \"%s\" is resuming after %dms",
                            name,
                            paused.get()
                                    ? System.currentTimeMillis() - pauseTimeMs
                                    : resumeTimeMs - pauseTimeMs
                    )
            );
            for (PauseSignal.Listener listener : listeners) {
                listener.onResume(this);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no-op
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // no-op
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // no-op
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // no-op
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // no-op
    }
}
