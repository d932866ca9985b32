package io.privonor.core.net;

import java.util.Map;

/**
 * A logging context: the info it adds to every entry.
 */
public interface LogContext {
    /**
     * ContextLogger reads this on every log call and never caches it.
     */
    Map<String, String> getInfo();
}
