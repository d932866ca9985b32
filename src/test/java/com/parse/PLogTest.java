/*
 * Checks, under Robolectric with a plain Application, that PLog writes nothing until a level is
 * set and then passes on only messages at or above that level. Each test reads the lines back
 * through ShadowLog by tag.
 */
package com.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PLogTest {

    /**
     * The log level is static state, so the silent level is restored after each test whatever
     * order the tests run in.
     */
    @After
    public void reset() {
        PLog.setLogLevel(PLog.LOG_LEVEL_NONE);
    }

    @Test
    public void writesNothingByDefault() {
        PLog.e("T", "error");
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());
    }

    @Test
    public void writesOnlyAtOrAboveTheLevelSet() {
        PLog.setLogLevel(Log.WARN);
        PLog.i("T", "info");
        PLog.w("T", "warn");
        PLog.e("T", "error", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(2, logs.size());
        // The info call is below WARN and is dropped, so the warning is the first entry.
        assertEquals(Log.WARN, logs.get(0).type);
        // An error with a throwable is expected as the message, a newline, and then the
        // throwable's trace, which opens with its class and message.
        assertTrue(logs.get(1).msg.startsWith("error\njava.lang.IllegalStateException: boom"));
    }
}
