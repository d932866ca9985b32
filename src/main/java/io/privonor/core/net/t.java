package io.privonor.core.net;

/**
 * Log levels, matched by name against the enabled-levels string.
 */
public enum t {
    ERROR, WARN, DEBUG, INFO, FATAL
}
