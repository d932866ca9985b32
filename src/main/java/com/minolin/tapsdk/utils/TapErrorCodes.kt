/*
 * Error codes passed to the error callback, each with a fixed number and message; the message is
 * private and is read through errorMessage.
 */
package com.minolin.tapsdk.utils

enum class TapErrorCodes(val code: Int, private val message: String) {
    NETWORK_ERROR(1, "No internet connection"),
    NETWORK_TIMEOUT(2, "The survey page could not be loaded"),
    UNABLE_TO_DECODE(3, "Unable to decode the message of the survey page"),
    MISSING_ATTRIBUTE(4, "The placement's configuration is missing an attribute"),
    MISSING_USER_IDENTIFIER(5, "The user identifier is missing");

    fun errorMessage(): String = message
}
