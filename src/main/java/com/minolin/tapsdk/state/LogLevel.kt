package com.minolin.tapsdk.state

/**
 * Sent to the page by ordinal.
 */
enum class LogLevel {
    /**
     * Sent by ordinal, so inserting a constant before ERROR renumbers it.
     */
    ERROR
}
