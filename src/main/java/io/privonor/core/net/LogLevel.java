package io.privonor.core.net;

/**
 * Log levels, matched by name against the enabled-levels string.
 */
public enum LogLevel {
    /**
     * Names are substring-matched, so renaming a level changes which settings enable it.
     */
    ERROR, WARN, DEBUG, INFO, FATAL
}
